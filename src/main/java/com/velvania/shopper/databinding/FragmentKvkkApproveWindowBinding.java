/*
 * Abstract binding for the fragment_kvkk_approve_window layout, built either by inflating that
 * layout or by attaching to a view tree already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin hands the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The layout
 * exposes no child views, and the concrete FragmentKvkkApproveWindowBindingImpl holds the
 * dirty-flag state.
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
 * Binding for R.layout.fragment_kvkk_approve_window; the layout has no views that the code
 * reaches, only its root.
 */
public abstract class FragmentKvkkApproveWindowBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; _localFieldCount is how many observable fields the binding tracks,
   * and the Impl passes 0.
   */
  protected FragmentKvkkApproveWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root, and the binding still wraps the layout's own root view.
    return ViewDataBinding.<FragmentKvkkApproveWindowBinding>inflateInternal(inflater, R.layout.fragment_kvkk_approve_window, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentKvkkApproveWindowBinding>inflateInternal(inflater, R.layout.fragment_kvkk_approve_window, null, false, component);
  }

  public static FragmentKvkkApproveWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKvkkApproveWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_kvkk_approve_window, because this
    // layout id decides which binding the library builds.
    return (FragmentKvkkApproveWindowBinding)bind(component, view, R.layout.fragment_kvkk_approve_window);
  }
}
