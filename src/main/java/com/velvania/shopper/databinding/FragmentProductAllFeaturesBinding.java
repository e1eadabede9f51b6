/*
 * Provides the product-features layout's one reachable view, a RecyclerView, as a final field,
 * along with static inflate and bind entry points. Each entry point passes
 * R.layout.fragment_product_all_features to ViewDataBinding, using the given component or
 * DataBindingUtil.getDefaultComponent().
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

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_product_all_features, the views that the code reaches.
 */
public abstract class FragmentProductAllFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes slot 1 of its view walk here, and 0 as _localFieldCount because the layout
   * has no observed fields.
   */
  protected FragmentProductAllFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProductAllFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAllFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated top view; attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<FragmentProductAllFeaturesBinding>inflateInternal(inflater, R.layout.fragment_product_all_features, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductAllFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAllFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout parameters are dropped and the caller must add the
    // view to a container itself.
    return ViewDataBinding.<FragmentProductAllFeaturesBinding>inflateInternal(inflater, R.layout.fragment_product_all_features, null, false, component);
  }

  public static FragmentProductAllFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductAllFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view of this layout instead of inflating a new one.
    return (FragmentProductAllFeaturesBinding)bind(component, view, R.layout.fragment_product_all_features);
  }
}
