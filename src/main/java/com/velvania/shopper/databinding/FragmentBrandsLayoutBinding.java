/*
 * Holds the one view of the fragment_brands_layout layout that callers use, a
 * MySlowlyRecyclerview, as a final field. The bind and inflate overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * call ViewDataBinding.bind or inflateInternal with R.layout.fragment_brands_layout and cast the
 * result, while FragmentBrandsLayoutBindingImpl provides the concrete instance.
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
import com.velvania.shopper.custom_views.MySlowlyRecyclerview;

public abstract class FragmentBrandsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MySlowlyRecyclerview recyclerView;

  /**
   * Receives the list from slot 1 of the array built in FragmentBrandsLayoutBindingImpl, which
   * passes 0 for _localFieldCount.
   */
  protected FragmentBrandsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySlowlyRecyclerview recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentBrandsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the binding returned for this layout is of another
    // class.
    return (FragmentBrandsLayoutBinding)bind(bindingComponent, view, R.layout.fragment_brands_layout);
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentBrandsLayoutBinding)inflateInternal(inflater, R.layout.fragment_brands_layout, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentBrandsLayoutBinding)inflateInternal(inflater, R.layout.fragment_brands_layout, null, false, bindingComponent);
  }
}
