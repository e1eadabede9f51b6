/*
 * Holds typed references to the views of the fragment_change_password layout, together with one
 * bindable PasswordChangeFields object. It offers static factories that inflate that layout or
 * bind an existing view. Every factory leads to the library's inflateInternal or bind call with
 * R.layout.fragment_change_password, where the concrete subclass maps the views and calls the
 * protected constructor. The data is read through getData. setData is left to the subclass, which
 * in this program registers the object for change tracking and schedules a rebind.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.velvania.shopper.R;
import com.velvania.shopper.model.data.PasswordChangeFields;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonUpdatePassword;

  @NonNull
  public final FrameLayout changePasswordContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final TextInputLayout passwordConfirmInput;

  @NonNull
  public final EditText passwordNew;

  @NonNull
  public final TextInputLayout passwordNewInput;

  @NonNull
  public final EditText passwordOld;

  @NonNull
  public final TextInputLayout passwordOldInput;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView simpleDrawProgress;

  @NonNull
  public final TextView title;

  @Bindable
  protected PasswordChangeFields mData;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonUpdatePassword,
      FrameLayout changePasswordContainer, ImageView close, EditText passwordConfirm,
      TextInputLayout passwordConfirmInput, EditText passwordNew, TextInputLayout passwordNewInput,
      EditText passwordOld, TextInputLayout passwordOldInput, RelativeLayout progressBarLayout,
      ImageView simpleDrawProgress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdatePassword = buttonUpdatePassword;
    this.changePasswordContainer = changePasswordContainer;
    this.close = close;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordNew = passwordNew;
    this.passwordNewInput = passwordNewInput;
    this.passwordOld = passwordOld;
    this.passwordOldInput = passwordOldInput;
    this.progressBarLayout = progressBarLayout;
    this.simpleDrawProgress = simpleDrawProgress;
    this.title = title;
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component, so callers need no component
    // of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return (FragmentChangePasswordBinding)inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChangePasswordBinding)inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  @Nullable
  public PasswordChangeFields getData() {
    return mData;
  }

  /**
   * Implemented by the subclass, which stores the object, watches it for changes and requests a
   * rebind.
   */
  public abstract void setData(@Nullable PasswordChangeFields data);
}
