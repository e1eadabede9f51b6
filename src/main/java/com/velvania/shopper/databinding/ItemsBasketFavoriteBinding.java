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
 * Binding for R.layout.items_basket_favorite. It has no view fields and no variables, so callers
 * reach the layout only through getRoot().
 */
public abstract class ItemsBasketFavoriteBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observed fields; the Impl passes 0.
   */
  protected ItemsBasketFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot is ignored when root is null, and the view then comes back detached.
   */
  @NonNull
  public static ItemsBasketFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_basket_favorite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemsBasketFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemsBasketFavoriteBinding>inflateInternal(inflater, R.layout.items_basket_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsBasketFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_basket_favorite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemsBasketFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemsBasketFavoriteBinding>inflateInternal(inflater, R.layout.items_basket_favorite, null, false, component);
  }

  /**
   * view must be the root inflated from R.layout.items_basket_favorite.
   */
  public static ItemsBasketFavoriteBinding bind(@NonNull View view) {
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
  public static ItemsBasketFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemsBasketFavoriteBinding)bind(component, view, R.layout.items_basket_favorite);
  }
}
