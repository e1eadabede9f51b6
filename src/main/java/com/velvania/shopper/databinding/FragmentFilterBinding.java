/*
 * Holds typed references to the filter layout's four reachable views, three MaterialButtons and a
 * RecyclerView, and provides static factories that create the binding. inflate inflates the layout
 * through ViewDataBinding, which constructs the concrete subclass that calls the protected
 * constructor here. bind attaches to a view tree that is already inflated. The overloads without a
 * component use DataBindingUtil's default one and delegate to the deprecated overloads.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_filter, the views that the code reaches.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton clearFilterButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton filterProductsButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass calls this with views already cast from its slot array. All four fields are final
   * and are set exactly once.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton clearFilterButton,
      MaterialButton closeButton,
      MaterialButton filterProductsButton,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilterButton = clearFilterButton;
    this.closeButton = closeButton;
    this.filterProductsButton = filterProductsButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a root without a parent; root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent-derived layout parameters.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an inflated copy of this layout.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
