/*
 * Gives typed access to the views of the add-to-basket dialog layout: an apply button, a cancel
 * image, an icon, a title, two AutoCompleteTextView fields each with an image, and three
 * ConstraintLayout containers. The protected constructor stores views that an implementing class
 * has already located, and no listeners, text or adapters are set here. The static factories take
 * the default binding component when none is passed. They forward to bind or inflateInternal with
 * the fragment_add_basket_dialog layout id and cast the result to this type.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvania.shopper.R;

public abstract class FragmentAddBasketDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button apply;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Its type is AutoCompleteTextView, so choices come from an adapter plus typed text rather than
   * from a Spinner selection API.
   */
  @NonNull
  public final AutoCompleteTextView oneSpinner;

  /**
   * An ImageView paired by name with oneSpinner; this class wires no behaviour between them.
   */
  @NonNull
  public final ImageView oneSpinnerImage;

  @NonNull
  public final ConstraintLayout selectBodySize;

  @NonNull
  public final ConstraintLayout selectSize;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final AutoCompleteTextView twoSpinner;

  @NonNull
  public final ImageView twoSpinnerImage;

  /**
   * Each view parameter is expected to be non-null. Every field is final and assigned once here,
   * in the parameter order.
   */
  protected FragmentAddBasketDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button apply, ConstraintLayout constraint, ImageView imgIcon,
      ImageView ivCancel, AutoCompleteTextView oneSpinner, ImageView oneSpinnerImage,
      ConstraintLayout selectBodySize, ConstraintLayout selectSize, MaterialTextView tvTitle,
      AutoCompleteTextView twoSpinner, ImageView twoSpinnerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.constraint = constraint;
    this.imgIcon = imgIcon;
    this.ivCancel = ivCancel;
    this.oneSpinner = oneSpinner;
    this.oneSpinnerImage = oneSpinnerImage;
    this.selectBodySize = selectBodySize;
    this.selectSize = selectSize;
    this.tvTitle = tvTitle;
    this.twoSpinner = twoSpinner;
    this.twoSpinnerImage = twoSpinnerImage;
  }

  @NonNull
  public static FragmentAddBasketDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBasketDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the add-to-basket dialog layout, or the cast fails.
    return (FragmentAddBasketDialogBinding)bind(component, view, R.layout.fragment_add_basket_dialog);
  }

  @Deprecated
  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false applies that parent's layout params without adding
    // the view.
    return (FragmentAddBasketDialogBinding)inflateInternal(inflater, R.layout.fragment_add_basket_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller decides where the returned root view
    // goes.
    return (FragmentAddBasketDialogBinding)inflateInternal(inflater, R.layout.fragment_add_basket_dialog, null, false, component);
  }
}
