/*
 * Provides the factory methods that produce a binding for the delete dialog layout: inflate with
 * or without a parent, and bind for an existing view. Versions without a component use
 * DataBindingUtil's default component and delegate to the deprecated versions. Those pass
 * R.layout.fragment_delete_dialog to ViewDataBinding's inflateInternal or bind.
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
 * Binding for R.layout.fragment_delete_dialog; the layout has no views that the code reaches, only
 * its root.
 */
public abstract class FragmentDeleteDialogBinding extends ViewDataBinding {
  /**
   * FragmentDeleteDialogBindingImpl passes 0 observable slots, because the layout watches no data.
   */
  protected FragmentDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root carries no container layout parameters.
    return ViewDataBinding.<FragmentDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_delete_dialog, null, false, component);
  }

  public static FragmentDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_delete_dialog and casts the result to this
    // binding type.
    return (FragmentDeleteDialogBinding)bind(component, view, R.layout.fragment_delete_dialog);
  }
}
