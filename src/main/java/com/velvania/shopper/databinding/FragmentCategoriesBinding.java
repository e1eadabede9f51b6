/*
 * Holds typed references to the views of the fragment_categories layout. It offers static
 * factories that either inflate that layout or bind an already inflated view, and each returns
 * this abstract type. Every factory ends in the library's inflateInternal or bind call with
 * R.layout.fragment_categories. The concrete subclass created there maps the views and passes them
 * into the protected constructor. Overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;

public abstract class FragmentCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LayoutSearchBarBinding containerSearchBar;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolBarRelative;

  protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, CoordinatorLayout container, LayoutSearchBarBinding containerSearchBar,
      LinearLayout headerContainer, TextView headerTextView, RecyclerView recyclerView,
      RelativeLayout toolBarRelative) {
    // The local field count goes to the base class, which sizes its table of observed objects from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.container = container;
    this.containerSearchBar = containerSearchBar;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
    this.toolBarRelative = toolBarRelative;
  }

  public static FragmentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the cast
    // assumes the view's layout matches that id.
    return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCategoriesBinding)inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated tree is returned unattached and the
    // caller must add its root view itself.
    return (FragmentCategoriesBinding)inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
  }
}
