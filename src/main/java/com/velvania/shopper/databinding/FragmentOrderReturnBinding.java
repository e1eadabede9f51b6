/*
 * Declares the views of the order-return layout as public final fields and provides the static
 * entry points that create a binding for it. inflate and bind without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call the ViewDataBinding helpers with R.layout.fragment_order_return, and the helpers return the
 * concrete binding for that layout.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

public abstract class FragmentOrderReturnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final EditText generalNote;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views in parameter order. A subclass must pass them cast from the matching slots of
   * its mapped view array.
   */
  protected FragmentOrderReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, EditText generalNote, ImageView progressBar,
      RelativeLayout progressBarContainer, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.generalNote = generalNote;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  /**
   * Inflates the layout with the default component. When attachToRoot is true, the inflated tree
   * is added to root.
   */
  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * parent itself.
   */
  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_order_return. The view must come from
   * that layout.
   */
  public static FragmentOrderReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderReturnBinding>inflateInternal(inflater, R.layout.fragment_order_return, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentOrderReturnBinding>inflateInternal(inflater, R.layout.fragment_order_return, null, false, component);
  }

  @Deprecated
  public static FragmentOrderReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is called with this layout's id.
    return (FragmentOrderReturnBinding)bind(component, view, R.layout.fragment_order_return);
  }
}
