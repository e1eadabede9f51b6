/*
 * Gives typed, non-null access to the thirteen views of the items_basket_favorites_and_last_viewed
 * layout, so callers need no findViewById lookups. Every inflate overload creates the layout, and
 * every bind overload attaches to a view already built from it. Both routes end in a
 * ViewDataBinding helper that builds the binding object for this layout id. Callers then read the
 * public final fields directly, and those references never change for the life of the binding.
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
 * Abstract, so only a subclass such as ItemsBasketFavoritesAndLastViewedBindingImpl fills the view
 * fields; callers get instances from the static factories, not from new.
 */
public abstract class ItemsBasketFavoritesAndLastViewedBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonAddBasket;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView productStockStatusTextView;

  @NonNull
  public final android.widget.ImageView selectFirstVariantIV;

  @NonNull
  public final android.widget.LinearLayout selectFirstVariantLL;

  @NonNull
  public final android.widget.TextView selectFirstVariantTV;

  @NonNull
  public final android.widget.ImageView selectSecondVariantIV;

  @NonNull
  public final android.widget.LinearLayout selectSecondVariantLL;

  @NonNull
  public final android.widget.TextView selectSecondVariantTV;

  @NonNull
  public final android.widget.LinearLayout singleSizeLinearLayout;

  @NonNull
  public final android.widget.TextView singleSizeTextView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in alphabetical field order, not in layout order, so a subclass must pass
   * each view in the matching position or a field would hold the wrong widget. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ItemsBasketFavoritesAndLastViewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton buttonAddBasket,
      android.widget.ImageView photo,
      android.widget.TextView price,
      android.widget.TextView productStockStatusTextView,
      android.widget.ImageView selectFirstVariantIV,
      android.widget.LinearLayout selectFirstVariantLL,
      android.widget.TextView selectFirstVariantTV,
      android.widget.ImageView selectSecondVariantIV,
      android.widget.LinearLayout selectSecondVariantLL,
      android.widget.TextView selectSecondVariantTV,
      android.widget.LinearLayout singleSizeLinearLayout,
      android.widget.TextView singleSizeTextView,
      android.widget.TextView title) {
    // The base class is set up first; the assignments after it only store references and never
    // touch the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddBasket = buttonAddBasket;
    this.photo = photo;
    this.price = price;
    this.productStockStatusTextView = productStockStatusTextView;
    this.selectFirstVariantIV = selectFirstVariantIV;
    this.selectFirstVariantLL = selectFirstVariantLL;
    this.selectFirstVariantTV = selectFirstVariantTV;
    this.selectSecondVariantIV = selectSecondVariantIV;
    this.selectSecondVariantLL = selectSecondVariantLL;
    this.selectSecondVariantTV = selectSecondVariantTV;
    this.singleSizeLinearLayout = singleSizeLinearLayout;
    this.singleSizeTextView = singleSizeTextView;
    this.title = title;
  }

  /**
   * Supplies DataBindingUtil's app-wide default component, which is null unless one has been
   * registered.
   */
  @NonNull
  public static ItemsBasketFavoritesAndLastViewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_basket_favorites_and_last_viewed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemsBasketFavoritesAndLastViewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating against root lets the layout params of the layout's root element resolve against
    // that parent. With attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ItemsBasketFavoritesAndLastViewedBinding>inflateInternal(inflater, R.layout.items_basket_favorites_and_last_viewed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsBasketFavoritesAndLastViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the layout's root params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.items_basket_favorites_and_last_viewed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemsBasketFavoritesAndLastViewedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag make this the same as the three-argument form called
    // with no container.
    return ViewDataBinding.<ItemsBasketFavoritesAndLastViewedBinding>inflateInternal(inflater, R.layout.items_basket_favorites_and_last_viewed, null, false, component);
  }

  /**
   * Wraps a view that already exists, for example one made with a plain LayoutInflater, instead of
   * inflating a new one.
   */
  public static ItemsBasketFavoritesAndLastViewedBinding bind(@NonNull View view) {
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
  public static ItemsBasketFavoritesAndLastViewedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from this layout id, so the helper returns the subclass
    // for it.
    return (ItemsBasketFavoritesAndLastViewedBinding)bind(component, view, R.layout.items_basket_favorites_and_last_viewed);
  }
}
