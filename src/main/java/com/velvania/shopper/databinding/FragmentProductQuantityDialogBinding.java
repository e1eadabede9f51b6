/*
 * Gives typed entry points that inflate or bind the fragment_product_quantity_dialog layout.
 * Overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated variants. Those hand R.layout.fragment_product_quantity_dialog to
 * ViewDataBinding.inflateInternal. bind follows the same route, through the library's lookup by
 * layout. There are no typed child views, so only the root is reachable.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_product_quantity_dialog; the layout has no views that the code
 * reaches, only its root.
 */
public abstract class FragmentProductQuantityDialogBinding extends ViewDataBinding {
  /**
   * The subclass supplies 0 as the local field count because this layout observes nothing.
   */
  protected FragmentProductQuantityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the parent and attach flag go to
   * inflateInternal as given.
   */
  @NonNull
  @Deprecated
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_product_quantity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attach false: the returned root sits in no view tree until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentProductQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductQuantityDialogBinding>inflateInternal(inflater, R.layout.fragment_product_quantity_dialog, null, false, component);
  }

  public static FragmentProductQuantityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; casts the library's lookup for this layout to this binding type.
   */
  @Deprecated
  public static FragmentProductQuantityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductQuantityDialogBinding)bind(component, view, R.layout.fragment_product_quantity_dialog);
  }
}
