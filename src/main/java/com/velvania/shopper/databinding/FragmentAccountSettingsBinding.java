/*
 * Exposes the views of the account settings layout as public final fields: a coordinator
 * container, an app bar, a toolbar and its title, a back button and a RecyclerView. The protected
 * constructor receives views already located by the implementation class and only stores them. The
 * static bind and inflate overloads supply the default binding component when none is given. They
 * delegate to the base class with the fragment_account_settings layout id and cast the result to
 * this type.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout accountSettingsContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Nothing in this binding assigns an adapter or layout manager to this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The only view whose appearance the implementation changes, by setting a semi-bold typeface.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The parameter order is alphabetical rather than slot order; the implementation casts each
   * bindings slot to the matching parameter.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout accountSettingsContainer, AppBarLayout appBarLayout,
      MaterialButton backButton, RecyclerView recyclerView, Toolbar toolBar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingsContainer = accountSettingsContainer;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of the account settings layout.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null.
    return (FragmentAccountSettingsBinding)inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller adds the returned root to its hierarchy.
    return (FragmentAccountSettingsBinding)inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }
}
