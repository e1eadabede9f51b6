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
 * Binding for personalization_bottom_sheet_dialog. It holds the title, the save action, a text
 * view, a progress bar and the list, each as a final reference set once.
 */
public abstract class PersonalizationBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView personalizationRecyclerview;

  @NonNull
  public final android.widget.TextView personalizationTitleTextView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView savePersonalization;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * Views arrive in alphabetical order of field name. A subclass must pass them in this order, or
   * a view lands in the wrong field.
   */
  protected PersonalizationBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView personalizationRecyclerview,
      android.widget.TextView personalizationTitleTextView,
      android.widget.ProgressBar progressBar,
      android.widget.TextView savePersonalization,
      android.widget.TextView textView) {
    // The subclass passes 0 for _localFieldCount, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizationRecyclerview = personalizationRecyclerview;
    this.personalizationTitleTextView = personalizationTitleTextView;
    this.progressBar = progressBar;
    this.savePersonalization = savePersonalization;
    this.textView = textView;
  }

  @NonNull
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. A null root leaves attachToRoot with no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personalization_bottom_sheet_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. It must stay this class's own layout for the returned type to
    // hold.
    return ViewDataBinding.<PersonalizationBottomSheetDialogBinding>inflateInternal(inflater, R.layout.personalization_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.personalization_bottom_sheet_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root's XML layout parameters are not applied against a
    // parent.
    return ViewDataBinding.<PersonalizationBottomSheetDialogBinding>inflateInternal(inflater, R.layout.personalization_bottom_sheet_dialog, null, false, component);
  }

  public static PersonalizationBottomSheetDialogBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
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
  public static PersonalizationBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from personalization_bottom_sheet_dialog.
    return (PersonalizationBottomSheetDialogBinding)bind(component, view, R.layout.personalization_bottom_sheet_dialog);
  }
}
