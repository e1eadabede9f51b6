/*
 * Gives access to a binding for the empty_product_gallery layout, either wrapping a view that
 * already exists or inflating a new one. Overloads without a component use the library's default
 * binding component. The overloads that take one call the base class with this layout's id and
 * cast the result to this type.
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

public abstract class EmptyProductGalleryBinding extends ViewDataBinding {
  /**
   * The subclass supplies the count of observable local fields, zero in the implementation.
   */
  protected EmptyProductGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyProductGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; in either case the returned binding wraps
    // the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyProductGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of the empty product gallery layout.
    return (EmptyProductGalleryBinding)bind(component, view, R.layout.empty_product_gallery);
  }

  @Deprecated
  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null.
    return (EmptyProductGalleryBinding)inflateInternal(inflater, R.layout.empty_product_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it; the caller must add the returned root
    // view.
    return (EmptyProductGalleryBinding)inflateInternal(inflater, R.layout.empty_product_gallery, null, false, component);
  }
}
