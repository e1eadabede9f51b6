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
 * Base type for item_filter_detail. It holds five non-null views, fixed at construction, and
 * declares no bindable variables.
 */
public abstract class ItemFilterDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkImageView;

  @NonNull
  public final android.widget.RadioButton isSelectRadioButton;

  @NonNull
  public final android.widget.ImageView ivFiltersColor;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Views are passed in field-name order, and subclasses must keep that sequence. The two
   * ImageView parameters would accept each other's view without a compile error.
   */
  protected ItemFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView checkImageView,
      android.widget.RadioButton isSelectRadioButton,
      android.widget.ImageView ivFiltersColor,
      android.view.View line,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.isSelectRadioButton = isSelectRadioButton;
    this.ivFiltersColor = ivFiltersColor;
    this.line = line;
    this.textView = textView;
  }

  /**
   * Passes the default DataBindingComponent, which may be null.
   */
  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filter_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDetailBinding>inflateInternal(inflater, R.layout.item_filter_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is built without parent layout params and is left unattached.
   */
  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_filter_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDetailBinding>inflateInternal(inflater, R.layout.item_filter_detail, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_filter_detail.
   */
  public static ItemFilterDetailBinding bind(@NonNull View view) {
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
  public static ItemFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (ItemFilterDetailBinding)bind(component, view, R.layout.item_filter_detail);
  }
}
