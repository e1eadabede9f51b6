/*
 * Declares the view handles and the LoginDataItem variable for R.layout.activity_login, plus the
 * static entry points that create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind. When no
 * component is given, DataBindingUtil.getDefaultComponent() is filled in, and the result is cast
 * to this type. The subclass's setData stores the item in mData, which getData returns; the
 * constructor only stores the views it is handed.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvania.shopper.R;
import com.velvania.shopper.model.LoginDataItem;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @Bindable
  protected LoginDataItem mData;

  @NonNull
  public final TextView activeButton;

  @NonNull
  public final View betweenTelmailLine;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final LinearLayout decisionBar;

  @NonNull
  public final TextView decisionEmail;

  @NonNull
  public final RelativeLayout decisionEmailContainer;

  @NonNull
  public final TextView decisionPhone;

  @NonNull
  public final RelativeLayout decisionPhoneContainer;

  @NonNull
  public final TextView descMulti;

  @NonNull
  public final EditText email;

  @NonNull
  public final FrameLayout emailFrameLayout;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final RelativeLayout facebook;

  @NonNull
  public final LoginButton fbButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RelativeLayout google;

  @NonNull
  public final View lineBottomEmailDecision;

  @NonNull
  public final View lineBottomPhoneDecision;

  @NonNull
  public final TextView loginAlertMessageTextView;

  @NonNull
  public final ImageView loginFacebookIconImageView;

  @NonNull
  public final TextView loginFacebookTextView;

  @NonNull
  public final ImageView loginGoogleIconImageView;

  @NonNull
  public final TextView loginGoogleTextView;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final FrameLayout passwordFrameLayout;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView signUpDealer;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView signin;

  /**
   * The progress image that the subclass animates with the "loading" animation on its first
   * binding pass.
   */
  @NonNull
  public final ImageView simpleDrawProgress;

  /**
   * Assigns each view argument to the field of the same name and does nothing else. Twelve
   * parameters are TextView and five are RelativeLayout, so views passed in the wrong order still
   * compile but swap the handles; callers must keep this exact order. _localFieldCount tells
   * ViewDataBinding how many observable objects the binding tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeButton, View betweenTelmailLine, ScrollView container,
      CountryCodePicker countryCodePicker, LinearLayout decisionBar, TextView decisionEmail,
      RelativeLayout decisionEmailContainer, TextView decisionPhone,
      RelativeLayout decisionPhoneContainer, TextView descMulti, EditText email,
      FrameLayout emailFrameLayout, ImageView emailImageView, LinearLayout emailLoginForm,
      RelativeLayout facebook, LoginButton fbButton, TextView forgotPassword, FrameLayout fragment,
      RelativeLayout google, View lineBottomEmailDecision, View lineBottomPhoneDecision,
      TextView loginAlertMessageTextView, ImageView loginFacebookIconImageView,
      TextView loginFacebookTextView, ImageView loginGoogleIconImageView,
      TextView loginGoogleTextView, LinearLayout optionsLayout, TextInputEditText password,
      FrameLayout passwordFrameLayout, ImageView passwordImageView,
      TextInputLayout passwordInputLayout, LinearLayout phoneContainer, EditText phoneEditText,
      RelativeLayout progressBarLayout, TextView signUp, TextView signUpDealer,
      TextView signUpTextView, TextView signin, ImageView simpleDrawProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeButton = activeButton;
    this.betweenTelmailLine = betweenTelmailLine;
    this.container = container;
    this.countryCodePicker = countryCodePicker;
    this.decisionBar = decisionBar;
    this.decisionEmail = decisionEmail;
    this.decisionEmailContainer = decisionEmailContainer;
    this.decisionPhone = decisionPhone;
    this.decisionPhoneContainer = decisionPhoneContainer;
    this.descMulti = descMulti;
    this.email = email;
    this.emailFrameLayout = emailFrameLayout;
    this.emailImageView = emailImageView;
    this.emailLoginForm = emailLoginForm;
    this.facebook = facebook;
    this.fbButton = fbButton;
    this.forgotPassword = forgotPassword;
    this.fragment = fragment;
    this.google = google;
    this.lineBottomEmailDecision = lineBottomEmailDecision;
    this.lineBottomPhoneDecision = lineBottomPhoneDecision;
    this.loginAlertMessageTextView = loginAlertMessageTextView;
    this.loginFacebookIconImageView = loginFacebookIconImageView;
    this.loginFacebookTextView = loginFacebookTextView;
    this.loginGoogleIconImageView = loginGoogleIconImageView;
    this.loginGoogleTextView = loginGoogleTextView;
    this.optionsLayout = optionsLayout;
    this.password = password;
    this.passwordFrameLayout = passwordFrameLayout;
    this.passwordImageView = passwordImageView;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneContainer = phoneContainer;
    this.phoneEditText = phoneEditText;
    this.progressBarLayout = progressBarLayout;
    this.signUp = signUp;
    this.signUpDealer = signUpDealer;
    this.signUpTextView = signUpTextView;
    this.signin = signin;
    this.simpleDrawProgress = simpleDrawProgress;
  }

  /**
   * Implemented by the subclass. Passing null clears the item, and the inverse text listeners then
   * skip writing edits back.
   */
  public abstract void setData(@Nullable LoginDataItem data);

  @Nullable
  public LoginDataItem getData() {
    return mData;
  }

  /**
   * Inflates activity_login into root with the default binding component; when attachToRoot is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument inflate but with an explicit component; it passes a null root and
   * false for attachToRoot.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  /**
   * Every other inflate overload ends here; the cast relies on activity_login producing this
   * binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_login, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view against R.layout.activity_login; the cast to this type relies on
   * that layout id.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
  }
}
