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
 * Binding for item_showcase_single_banner. It exposes only the two views with ids, and the root
 * stays reachable through getRoot().
 */
public abstract class ItemShowcaseSingleBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.webkit.WebView singleBannerWV;

  /**
   * The order is image, then singleBannerWV, matching the field order. The two types differ, so a
   * swapped pair would fail at the cast rather than bind silently.
   */
  protected ItemShowcaseSingleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.webkit.WebView singleBannerWV) {
    // The base class takes the root and the watched field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.singleBannerWV = singleBannerWV;
  }

  @NonNull
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_single_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, and the cast relies on it belonging to this binding.
    return ViewDataBinding.<ItemShowcaseSingleBannerBinding>inflateInternal(inflater, R.layout.item_showcase_single_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unresolved until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_showcase_single_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseSingleBannerBinding>inflateInternal(inflater, R.layout.item_showcase_single_banner, null, false, component);
  }

  public static ItemShowcaseSingleBannerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_showcase_single_banner.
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
  public static ItemShowcaseSingleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id yields this binding type.
    return (ItemShowcaseSingleBannerBinding)bind(component, view, R.layout.item_showcase_single_banner);
  }
}
