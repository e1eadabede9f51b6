/*
 * Declares the view fields of the address list layout, plus static factories that either inflate
 * fragment_address_list or attach to an already inflated view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with a binding component, using
 * DataBindingUtil.getDefaultComponent() when the caller gives none.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;

public abstract class FragmentAddressListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView addressNotFoundImageView;

    @NonNull
    public final AppCompatTextView addressNotFoundTextView;

    @NonNull
    public final RelativeLayout btnContinue;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlApply;

    /**
     * _localFieldCount is handed straight to ViewDataBinding and sets how many observable fields a
     * subclass can track.
     */
    protected FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatImageView addressNotFoundImageView,
                                         AppCompatTextView addressNotFoundTextView,
                                         RelativeLayout btnContinue,
                                         RecyclerView recyclerView,
                                         RelativeLayout rlApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressNotFoundImageView = addressNotFoundImageView;
        this.addressNotFoundTextView = addressNotFoundTextView;
        this.btnContinue = btnContinue;
        this.recyclerView = recyclerView;
        this.rlApply = rlApply;
    }

    /**
     * Attaches the new view to root only when attachToRoot is true. When it is not attached, root
     * still supplies the layout parameters.
     */
    @Deprecated
    @NonNull
    public static FragmentAddressListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For views already inflated from fragment_address_list; view must be that layout's root.
     */
    public static FragmentAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_list, null, false, component);
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for fragment_address_list being this type.
        return (FragmentAddressListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_address_list);
    }
}
