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
 * Binding for R.layout.item_related_products_banner. cvRoot is the root CardView, and the other
 * three fields are child views with ids.
 */
public abstract class ItemRelatedProductsBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvRoot;

  @NonNull
  public final android.widget.FrameLayout frmErrorView;

  @NonNull
  public final android.widget.ImageView imgBanner;

  @NonNull
  public final android.widget.TextView tvErrorView;

  /**
   * Views arrive in field-name order (cvRoot, frmErrorView, imgBanner, tvErrorView). That differs
   * from the slot order in the Impl, so match each argument by name and type, not position.
   */
  protected ItemRelatedProductsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvRoot,
      android.widget.FrameLayout frmErrorView,
      android.widget.ImageView imgBanner,
      android.widget.TextView tvErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.frmErrorView = frmErrorView;
    this.imgBanner = imgBanner;
    this.tvErrorView = tvErrorView;
  }

  /**
   * Uses DataBindingUtil's default component, null unless one was set globally. attachToRoot true
   * adds the view to root; false uses root only for layout params.
   */
  @NonNull
  public static ItemRelatedProductsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_related_products_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRelatedProductsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedProductsBannerBinding>inflateInternal(inflater, R.layout.item_related_products_banner, root, attachToRoot, component);
  }

  /**
   * Without a parent, layout params on the CardView root are not applied until the view is
   * attached somewhere.
   */
  @NonNull
  public static ItemRelatedProductsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_related_products_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRelatedProductsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedProductsBannerBinding>inflateInternal(inflater, R.layout.item_related_products_banner, null, false, component);
  }

  /**
   * The layout id is fixed to item_related_products_banner, so view must be the root of that
   * layout.
   */
  public static ItemRelatedProductsBannerBinding bind(@NonNull View view) {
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
  public static ItemRelatedProductsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRelatedProductsBannerBinding)bind(component, view, R.layout.item_related_products_banner);
  }
}
