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
 * Typed handle to the views of R.layout.item_product_detail_showcase_product. Each public field is
 * one view from that layout. It is set once in the constructor and never reassigned.
 */
public abstract class ItemProductDetailShowcaseProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView discountPercent;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceNotDiscounted;

  @NonNull
  public final android.widget.TextView priceSell;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productContainer;

  @NonNull
  public final android.widget.LinearLayout specialDiscountInTheCartContainerr;

  @NonNull
  public final android.webkit.WebView specialDiscountInTheCartt;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views arrive in field-name order, not in layout order. A subclass must pass each view to the
   * parameter whose name and type match, or a field ends up pointing at the wrong view.
   */
  protected ItemProductDetailShowcaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView discountPercent,
      android.widget.ImageView photo,
      android.widget.LinearLayout priceContainer,
      android.widget.TextView priceNotDiscounted,
      android.widget.TextView priceSell,
      androidx.constraintlayout.widget.ConstraintLayout productContainer,
      android.widget.LinearLayout specialDiscountInTheCartContainerr,
      android.webkit.WebView specialDiscountInTheCartt,
      android.widget.TextView title) {
    // _localFieldCount is the number of observable fields this binding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercent = discountPercent;
    this.photo = photo;
    this.priceContainer = priceContainer;
    this.priceNotDiscounted = priceNotDiscounted;
    this.priceSell = priceSell;
    this.productContainer = productContainer;
    this.specialDiscountInTheCartContainerr = specialDiscountInTheCartContainerr;
    this.specialDiscountInTheCartt = specialDiscountInTheCartt;
    this.title = title;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set globally. With
   * attachToRoot true the inflated view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_detail_showcase_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailShowcaseProductBinding>inflateInternal(inflater, R.layout.item_product_detail_showcase_product, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params declared on the layout's root are not applied until the
   * view is added to a parent.
   */
  @NonNull
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_detail_showcase_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailShowcaseProductBinding>inflateInternal(inflater, R.layout.item_product_detail_showcase_product, null, false, component);
  }

  /**
   * The layout id is fixed below, so view must be the root of an inflation of this layout. The
   * result is cast to this type.
   */
  public static ItemProductDetailShowcaseProductBinding bind(@NonNull View view) {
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
  public static ItemProductDetailShowcaseProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductDetailShowcaseProductBinding)bind(component, view, R.layout.item_product_detail_showcase_product);
  }
}
