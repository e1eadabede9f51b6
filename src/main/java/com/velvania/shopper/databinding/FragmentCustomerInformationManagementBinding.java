/*
 * Base type for the customer information management layout. It holds final references to the
 * layout's container, header, scroll view, progress layout, shimmer container and its save and
 * delete buttons. It declares no data variable, so it only gives typed access to views. The static
 * inflate and bind methods build or attach a binding for fragment_customer_information_management
 * and return it as this type. Overloads without a binding component forward DataBindingUtil's
 * default one to the deprecated variants.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public abstract class FragmentCustomerInformationManagementBinding extends ViewDataBinding {

    /**
     * Every field is final and fixed in the constructor, so each keeps naming the same view for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout containerLinear;

    @NonNull
    public final android.widget.FrameLayout customerInformationContainer;

    @NonNull
    public final android.widget.Button deleteAccount;

    @NonNull
    public final android.widget.TextView headerTextView;

    @NonNull
    public final android.widget.RelativeLayout progressBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * A ShimmerFrameLayout from the shimmer library, held like any other view.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

    /**
     * Views arrive by position in the order listed, so a subclass must pass its mapped views in
     * this same order. Swapping two views of the same type would still compile.
     */
    protected FragmentCustomerInformationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLinear
        , android.widget.FrameLayout customerInformationContainer
        , android.widget.Button deleteAccount
        , android.widget.TextView headerTextView
        , android.widget.RelativeLayout progressBarLayout
        , com.google.android.material.button.MaterialButton saveButton
        , android.widget.ScrollView scrollView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLinear = containerLinear;
        this.customerInformationContainer = customerInformationContainer;
        this.deleteAccount = deleteAccount;
        this.headerTextView = headerTextView;
        this.progressBarLayout = progressBarLayout;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @NonNull
    public static FragmentCustomerInformationManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerInformationManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into root when attachToRoot is true and returns the binding for the
        // new tree.
        return androidx.databinding.ViewDataBinding.<FragmentCustomerInformationManagementBinding>inflateInternal(inflater, R.layout.fragment_customer_information_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomerInformationManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCustomerInformationManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated view is returned detached.
        return androidx.databinding.ViewDataBinding.<FragmentCustomerInformationManagementBinding>inflateInternal(inflater, R.layout.fragment_customer_information_management, null, false, bindingComponent);
    }

    public static FragmentCustomerInformationManagementBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerInformationManagementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind returns ViewDataBinding, and the layout id selects the binding type before
        // the cast.
        return (FragmentCustomerInformationManagementBinding)bind(bindingComponent, view, R.layout.fragment_customer_information_management);
    }

}
