/*
 * Typed handle on the fragment_profile layout. The constructor fills twenty final view fields
 * once, and the bindable mData holds ProfileFragment.AccountVariables. The subclass supplies the
 * views and implements setData, which stores mData and flags a rebind; getData only reads it back.
 * The static inflate and bind methods fill in DataBindingUtil's default component when none is
 * given. They then pass R.layout.fragment_profile to the library, which builds the subclass that
 * fills these fields.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.profile.ProfileFragment;

/**
 * Profile tab: welcome or account header, the menu list, last viewed products and the country,
 * language and currency selectors.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton countryButton;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final MaterialButton currencyButton;

  @NonNull
  public final TextView languageAndCurrencyTitle;

  @NonNull
  public final MaterialButton languageButton;

  @NonNull
  public final LinearLayout languageCurrencyContainer;

  @NonNull
  public final LinearLayout lastViewedContainer;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ProgressBar pbCountryIcon;

  @NonNull
  public final ImageView profileOkIV;

  @NonNull
  public final RecyclerView recyclerLastViewed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLastViewedMore;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final LinearLayout welcomeContainer;

  @Bindable
  protected ProfileFragment.AccountVariables mData;

  /**
   * Parameters arrive in field order. The subclass takes each view out of its mapped array by
   * index, so argument position and array index differ; for example, accountContainer comes from
   * bindings[5].
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountContainer,
      AppBarLayout appBarLayout,
      MaterialButton countryButton,
      ImageView countryIcon,
      MaterialButton currencyButton,
      TextView languageAndCurrencyTitle,
      MaterialButton languageButton,
      LinearLayout languageCurrencyContainer,
      LinearLayout lastViewedContainer,
      LinearLayout llCountry,
      MaterialButton loginButton,
      ProgressBar pbCountryIcon,
      ImageView profileOkIV,
      RecyclerView recyclerLastViewed,
      RecyclerView recyclerView,
      TextView textLastViewedMore,
      Toolbar toolBar,
      ImageView userIcon,
      TextView userNameTextView,
      LinearLayout welcomeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.appBarLayout = appBarLayout;
    this.countryButton = countryButton;
    this.countryIcon = countryIcon;
    this.currencyButton = currencyButton;
    this.languageAndCurrencyTitle = languageAndCurrencyTitle;
    this.languageButton = languageButton;
    this.languageCurrencyContainer = languageCurrencyContainer;
    this.lastViewedContainer = lastViewedContainer;
    this.llCountry = llCountry;
    this.loginButton = loginButton;
    this.pbCountryIcon = pbCountryIcon;
    this.profileOkIV = profileOkIV;
    this.recyclerLastViewed = recyclerLastViewed;
    this.recyclerView = recyclerView;
    this.textLastViewedMore = textLastViewedMore;
    this.toolBar = toolBar;
    this.userIcon = userIcon;
    this.userNameTextView = userNameTextView;
    this.welcomeContainer = welcomeContainer;
  }

  /**
   * The subclass assigns mData, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setData(@Nullable ProfileFragment.AccountVariables data);

  @Nullable
  public ProfileFragment.AccountVariables getData() {
    return mData;
  }

  /**
   * Uses the default component and forwards the parent and attach flag unchanged.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the explicit type argument fixes the returned
   * binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Falls back to the default component, with no parent view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attach false, the new root gets no layout params from a container and has
   * to be attached by the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Uses the default component; the overload below casts the result to this type.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast expects the library's lookup for fragment_profile to yield a
   * FragmentProfileBinding.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
