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
 * Binding for R.layout.item_selected_point. It holds the root ConstraintLayout clContainer plus
 * ivTitle and tvTitle.
 */
public abstract class ItemSelectedPointBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.ImageView ivTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in field-name order. A subclass must pass the root as clContainer and the two
   * id'd views by matching name and type.
   */
  protected ItemSelectedPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContainer,
      android.widget.ImageView ivTitle,
      android.widget.TextView tvTitle) {
    // _localFieldCount is forwarded to ViewDataBinding; the Impl passes 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes DataBindingUtil's default component, null unless set globally. With attachToRoot true
   * the view joins root; with false, root only supplies layout params.
   */
  @NonNull
  public static ItemSelectedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_point, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedPointBinding>inflateInternal(inflater, R.layout.item_selected_point, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's declared layout params are not applied until the view is added to
   * one.
   */
  @NonNull
  public static ItemSelectedPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_point, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedPointBinding>inflateInternal(inflater, R.layout.item_selected_point, null, false, component);
  }

  /**
   * The layout id is fixed to item_selected_point, so view must be that layout's root.
   */
  public static ItemSelectedPointBinding bind(@NonNull View view) {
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
  public static ItemSelectedPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedPointBinding)bind(component, view, R.layout.item_selected_point);
  }
}
