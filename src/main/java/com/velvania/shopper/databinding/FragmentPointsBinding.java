/*
 * Exposes the points layout's total text and its two RecyclerViews as final fields and offers
 * static inflate and bind entry points. Each entry point passes R.layout.fragment_points to
 * ViewDataBinding with either a given or the default binding component.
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
 * Binding for R.layout.fragment_points: the point total, the point types and the point history.
 */
public abstract class FragmentPointsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView totalPoint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Views are matched by position: the subclass passes slots 1, 2 and 3 in exactly this parameter
   * order. Both lists are RecyclerViews, so swapping these parameters would put the wrong list in
   * each field and no cast would catch it.
   */
  protected FragmentPointsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView totalPoint, androidx.recyclerview.widget.RecyclerView categoryRecyclerView, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalPoint = totalPoint;
    this.categoryRecyclerView = categoryRecyclerView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; when false, root only lends layout
    // parameters to the top view.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the caller must add the root view itself, and layout
    // parameters on the top view are not applied here.
    return ViewDataBinding.<FragmentPointsBinding>inflateInternal(inflater, R.layout.fragment_points, null, false, component);
  }

  public static FragmentPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view from this layout rather than inflating one.
    return (FragmentPointsBinding)bind(component, view, R.layout.fragment_points);
  }
}
