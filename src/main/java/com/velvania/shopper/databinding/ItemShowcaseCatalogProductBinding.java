/*
 * Gives typed access to the views of the item_showcase_catalog_product layout. Each public final
 * field holds one view of the inflated tree: the product photo, the title and price views, the
 * stock and remaining-time texts, and a WebView. Callers get an instance in one of two ways. The
 * inflate overloads create the layout, and the bind overloads wrap a view that has already been
 * inflated. Each overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil.getDefaultComponent(). The fields are filled once by the constructor, which a
 * concrete subclass calls after it has located the views.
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
 * Abstract, so the views are supplied by a subclass, and instances come from the static factories
 * here or from DataBindingUtil.
 */
public abstract class ItemShowcaseCatalogProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dayOfRemaining;

  @NonNull
  public final android.widget.LinearLayout dealContainerLinearLayout;

  @NonNull
  public final android.widget.TextView discountPercent;

  @NonNull
  public final android.widget.TextView hourOfRemaining;

  @NonNull
  public final android.widget.TextView minuteOfRemaining;

  @NonNull
  public final android.widget.TextView newProduct;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceNotDiscounted;

  @NonNull
  public final android.widget.TextView priceSell;

  /**
   * The layout's root view. The concrete binding fills it from slot 0 of its mapped views, the
   * slot that holds the root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productContainer;

  @NonNull
  public final android.widget.TextView s1;

  @NonNull
  public final android.widget.TextView s2;

  @NonNull
  public final android.widget.TextView s3;

  @NonNull
  public final android.widget.TextView s4;

  @NonNull
  public final android.widget.LinearLayout specialDiscountInTheCartContainerr;

  /**
   * A WebView rather than a TextView, so its content is rendered as web content. This name and its
   * container's name end in a doubled letter, and code referring to either field must spell it
   * exactly that way.
   */
  @NonNull
  public final android.webkit.WebView specialDiscountInTheCartt;

  @NonNull
  public final android.widget.TextView stock;

  @NonNull
  public final android.widget.TextView title;

  protected ItemShowcaseCatalogProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dayOfRemaining,
      android.widget.LinearLayout dealContainerLinearLayout,
      android.widget.TextView discountPercent,
      android.widget.TextView hourOfRemaining,
      android.widget.TextView minuteOfRemaining,
      android.widget.TextView newProduct,
      android.widget.ImageView photo,
      android.widget.LinearLayout priceContainer,
      android.widget.TextView priceNotDiscounted,
      android.widget.TextView priceSell,
      androidx.constraintlayout.widget.ConstraintLayout productContainer,
      android.widget.TextView s1,
      android.widget.TextView s2,
      android.widget.TextView s3,
      android.widget.TextView s4,
      android.widget.LinearLayout specialDiscountInTheCartContainerr,
      android.webkit.WebView specialDiscountInTheCartt,
      android.widget.TextView stock,
      android.widget.TextView title) {
    // The superclass must be initialised with the root view before the view fields are stored.
    // _localFieldCount is the number of observable fields the subclass watches, and the concrete
    // binding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayOfRemaining = dayOfRemaining;
    this.dealContainerLinearLayout = dealContainerLinearLayout;
    this.discountPercent = discountPercent;
    this.hourOfRemaining = hourOfRemaining;
    this.minuteOfRemaining = minuteOfRemaining;
    this.newProduct = newProduct;
    this.photo = photo;
    this.priceContainer = priceContainer;
    this.priceNotDiscounted = priceNotDiscounted;
    this.priceSell = priceSell;
    this.productContainer = productContainer;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.specialDiscountInTheCartContainerr = specialDiscountInTheCartContainerr;
    this.specialDiscountInTheCartt = specialDiscountInTheCartt;
    this.stock = stock;
    this.title = title;
  }

  @NonNull
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_catalog_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_showcase_catalog_product and returns its binding. With attachToRoot
    // false, the root ViewGroup only supplies layout parameters. With a null root there are none.
    return ViewDataBinding.<ItemShowcaseCatalogProductBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // parent layout parameters until it is added to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_catalog_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseCatalogProductBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product, null, false, component);
  }

  public static ItemShowcaseCatalogProductBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, so the view must come from this
    // layout.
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
  public static ItemShowcaseCatalogProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binder for this layout id and builds the binding over the view. The view's tag
    // must identify this layout, or the lookup fails.
    return (ItemShowcaseCatalogProductBinding)bind(component, view, R.layout.item_showcase_catalog_product);
  }
}
