/*
 * Typed binding for a gallery page item whose one reachable view is the photo ImageView. The
 * subclass fills that field from the mapped view tree. The static inflate and bind overloads route
 * to ViewDataBinding with the adapter_view_pager_gallery_photo_item layout id, using
 * DataBindingUtil's default component when none is supplied.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.adapter_view_pager_gallery_photo_item, the views that the code reaches.
 */
public abstract class AdapterViewPagerGalleryPhotoItemBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the layout must contain an ImageView with the id photo.
   */
  @NonNull
  public final ImageView photo;

  /**
   * photo arrives already cast by the subclass and is stored without a check.
   */
  protected AdapterViewPagerGalleryPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller passes the parent view here, and may pass null; attachToRoot decides whether the
    // item is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels as an Object and is forwarded unchanged.
    return ViewDataBinding.<AdapterViewPagerGalleryPhotoItemBinding>inflateInternal(inflater, R.layout.adapter_view_pager_gallery_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the item comes back detached.
    return ViewDataBinding.<AdapterViewPagerGalleryPhotoItemBinding>inflateInternal(inflater, R.layout.adapter_view_pager_gallery_photo_item, null, false, component);
  }

  public static AdapterViewPagerGalleryPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a view inflated from this item layout.
    return (AdapterViewPagerGalleryPhotoItemBinding)bind(component, view, R.layout.adapter_view_pager_gallery_photo_item);
  }
}
