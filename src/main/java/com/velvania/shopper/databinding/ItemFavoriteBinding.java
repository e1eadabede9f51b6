/*
 * Gives typed public access to the twenty-six views of the item_favorite layout and to one
 * bindable ProductItem. Callers get an instance from an inflate overload, which inflates the
 * layout, or from a bind overload, which wraps an already inflated view. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * A concrete subclass implements setData and supplies the views through the protected constructor,
 * which must receive them in the order of its parameters.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public abstract class ItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton addToCartMaterialButton;

  /**
   * This is the layout root: the subclass passes the view it mapped into slot 0.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardview;

  @NonNull
  public final android.widget.LinearLayout commentRankLinearLayout;

  @NonNull
  public final android.widget.RatingBar commentRankRatingBar;

  @NonNull
  public final android.widget.TextView commentRankTextView;

  @NonNull
  public final android.widget.TextView discountPercent;

  @NonNull
  public final android.widget.LinearLayout numeric1;

  /**
   * This field is typed as a WebView, unlike the other text-bearing fields, so callers cannot put
   * plain text on it through setText.
   */
  @NonNull
  public final android.webkit.WebView numeric1Txt;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceNotDiscounted;

  @NonNull
  public final android.widget.TextView priceSell;

  @NonNull
  public final android.widget.TextView productBrandTextView;

  @NonNull
  public final android.widget.TextView productStockStatusTextView;

  @NonNull
  public final android.widget.ImageView selectFirstVariantImageView;

  @NonNull
  public final android.widget.LinearLayout selectFirstVariantLinearLayout;

  @NonNull
  public final android.widget.TextView selectFirstVariantTextView;

  @NonNull
  public final android.widget.ImageView selectSecondVariantImageView;

  @NonNull
  public final android.widget.LinearLayout selectSecondVariantLinearLayout;

  @NonNull
  public final android.widget.TextView selectSecondVariantTextView;

  @NonNull
  public final android.widget.ImageView showExtraArea;

  @NonNull
  public final com.google.android.material.button.MaterialButton showSimilarProductsMaterialButton;

  @NonNull
  public final android.widget.LinearLayout singleSizeLinearLayout;

  @NonNull
  public final android.widget.TextView singleSizeTextView;

  @NonNull
  public final android.widget.TextView stock;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.velvania.shopper.model.ProductItem mData;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * map one to one, by position, onto the fields, so swapping two parameters of the same type
   * would silently swap the views.
   */
  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton addToCartMaterialButton,
      androidx.cardview.widget.CardView cardview,
      android.widget.LinearLayout commentRankLinearLayout,
      android.widget.RatingBar commentRankRatingBar,
      android.widget.TextView commentRankTextView,
      android.widget.TextView discountPercent,
      android.widget.LinearLayout numeric1,
      android.webkit.WebView numeric1Txt,
      android.widget.ImageView photo,
      android.widget.LinearLayout priceContainer,
      android.widget.TextView priceNotDiscounted,
      android.widget.TextView priceSell,
      android.widget.TextView productBrandTextView,
      android.widget.TextView productStockStatusTextView,
      android.widget.ImageView selectFirstVariantImageView,
      android.widget.LinearLayout selectFirstVariantLinearLayout,
      android.widget.TextView selectFirstVariantTextView,
      android.widget.ImageView selectSecondVariantImageView,
      android.widget.LinearLayout selectSecondVariantLinearLayout,
      android.widget.TextView selectSecondVariantTextView,
      android.widget.ImageView showExtraArea,
      com.google.android.material.button.MaterialButton showSimilarProductsMaterialButton,
      android.widget.LinearLayout singleSizeLinearLayout,
      android.widget.TextView singleSizeTextView,
      android.widget.TextView stock,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartMaterialButton = addToCartMaterialButton;
    this.cardview = cardview;
    this.commentRankLinearLayout = commentRankLinearLayout;
    this.commentRankRatingBar = commentRankRatingBar;
    this.commentRankTextView = commentRankTextView;
    this.discountPercent = discountPercent;
    this.numeric1 = numeric1;
    this.numeric1Txt = numeric1Txt;
    this.photo = photo;
    this.priceContainer = priceContainer;
    this.priceNotDiscounted = priceNotDiscounted;
    this.priceSell = priceSell;
    this.productBrandTextView = productBrandTextView;
    this.productStockStatusTextView = productStockStatusTextView;
    this.selectFirstVariantImageView = selectFirstVariantImageView;
    this.selectFirstVariantLinearLayout = selectFirstVariantLinearLayout;
    this.selectFirstVariantTextView = selectFirstVariantTextView;
    this.selectSecondVariantImageView = selectSecondVariantImageView;
    this.selectSecondVariantLinearLayout = selectSecondVariantLinearLayout;
    this.selectSecondVariantTextView = selectSecondVariantTextView;
    this.showExtraArea = showExtraArea;
    this.showSimilarProductsMaterialButton = showSimilarProductsMaterialButton;
    this.singleSizeLinearLayout = singleSizeLinearLayout;
    this.singleSizeTextView = singleSizeTextView;
    this.stock = stock;
    this.title = title;
  }

  /**
   * Only the contract is declared here; the stored value is read back through getData.
   */
  public abstract void setData(@Nullable com.velvania.shopper.model.ProductItem data);

  @Nullable
  public com.velvania.shopper.model.ProductItem getData() {
    // Returns null before any setData call, or when null was passed to it.
    return mData;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was ever set; the four-argument overload accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_favorite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_favorite under root, attaching to it only when attachToRoot is true,
    // and returns the result typed as this binding.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_favorite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater does not attach the inflated root and applies no parent's
    // layout params to it.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  public static ItemFavoriteBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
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
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the item_favorite layout id and casts the returned
    // binding to this type.
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}
