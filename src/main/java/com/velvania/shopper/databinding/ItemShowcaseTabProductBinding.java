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
 * Binding for item_showcase_tab_product, exposing its two RecyclerViews. Nothing here sets an
 * adapter or layout manager, so the caller must supply both before any items can show.
 */
public abstract class ItemShowcaseTabProductBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView buttonRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView catalogRecycler;

  /**
   * buttonRecycler comes before catalogRecycler. Both have the same type, so swapping them
   * compiles but crosses the two fields.
   */
  protected ItemShowcaseTabProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView buttonRecycler,
      androidx.recyclerview.widget.RecyclerView catalogRecycler) {
    // The base class receives the root and the watched field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRecycler = buttonRecycler;
    this.catalogRecycler = catalogRecycler;
  }

  @NonNull
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the caller must add the root to a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_tab_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, and the cast relies on it belonging to this binding.
    return ViewDataBinding.<ItemShowcaseTabProductBinding>inflateInternal(inflater, R.layout.item_showcase_tab_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes wait until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_tab_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseTabProductBinding>inflateInternal(inflater, R.layout.item_showcase_tab_product, null, false, component);
  }

  public static ItemShowcaseTabProductBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_showcase_tab_product.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShowcaseTabProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id yields this binding type.
    return (ItemShowcaseTabProductBinding)bind(component, view, R.layout.item_showcase_tab_product);
  }
}
