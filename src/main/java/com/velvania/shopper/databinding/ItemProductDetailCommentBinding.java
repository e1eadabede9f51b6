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
 * Binding for item_product_detail_comment. It exposes the six views that have IDs and declares no
 * variable or data setter.
 */
public abstract class ItemProductDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView comment;

  @NonNull
  public final android.widget.ImageView complaintButton;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes every view in after the layout is mapped. Arguments are positional, so
   * their order must match the subclass call.
   */
  protected ItemProductDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView comment,
      android.widget.ImageView complaintButton,
      android.widget.TextView date,
      android.widget.TextView name,
      android.widget.RatingBar ratingBar,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.complaintButton = complaintButton;
    this.date = date;
    this.name = name;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_detail_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_detail_comment. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemProductDetailCommentBinding>inflateInternal(inflater, R.layout.item_product_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_detail_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters on the layout's root element are not applied.
    return ViewDataBinding.<ItemProductDetailCommentBinding>inflateInternal(inflater, R.layout.item_product_detail_comment, null, false, component);
  }

  public static ItemProductDetailCommentBinding bind(@NonNull View view) {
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
  public static ItemProductDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_product_detail_comment layout.
    return (ItemProductDetailCommentBinding)bind(component, view, R.layout.item_product_detail_comment);
  }
}
