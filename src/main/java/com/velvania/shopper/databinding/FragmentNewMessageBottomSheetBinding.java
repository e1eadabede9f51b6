/*
 * Holds the views of the new-message bottom sheet as typed final fields and provides the static
 * ways to obtain them. Every inflate and bind overload settles on a data binding component and
 * passes the layout id to ViewDataBinding. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). FragmentNewMessageBottomSheetBindingImpl then fills these
 * fields through the protected constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_new_message_bottom_sheet, the new-message form; it declares no variables.
 */
public abstract class FragmentNewMessageBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor to a view inside the inflated tree.
   */
  @NonNull
  public final Spinner departmentSpinner;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views are matched by position, not by type, so this parameter order must match the order in
   * which the subclass casts its slot array. The subclass passes 0 as _localFieldCount because
   * this layout observes nothing.
   */
  protected FragmentNewMessageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner departmentSpinner,
      EditText subjectEditText,
      LinearLayout productContainer,
      ImageView productImage,
      TextView productTitle,
      EditText messageEditText,
      MaterialButton sendButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentSpinner = departmentSpinner;
    this.subjectEditText = subjectEditText;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentNewMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated sheet is added to root; when false, root still supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_new_message_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so layout parameters on the layout's top view are
    // dropped until some parent adds it.
    return ViewDataBinding.<FragmentNewMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_new_message_bottom_sheet, null, false, component);
  }

  public static FragmentNewMessageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMessageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // relies on the layout id resolving to this binding type.
    return (FragmentNewMessageBottomSheetBinding)bind(component, view, R.layout.fragment_new_message_bottom_sheet);
  }
}
