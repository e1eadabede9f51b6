/*
 * Exposes seven views of R.layout.fragment_velvania_setting_viewer as final fields set by the
 * protected constructor: a title and body TextView, a WebView, a ProgressBar, a CheckBox, a close
 * MaterialButton and a plain View. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that is already inflated.
 * Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_velvania_setting_viewer, the views that the code reaches.
 */
public abstract class FragmentVelvaniaSettingViewerBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive in alphabetical field order. body and title are both TextView, so swapping them
   * compiles but puts each text in the other's view.
   */
  protected FragmentVelvaniaSettingViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body,
      CheckBox checkBox,
      MaterialButton closeButton,
      View line,
      ProgressBar progressBar,
      TextView title,
      WebView webView) {
    // The base class gets _localFieldCount before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.line = line;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentVelvaniaSettingViewerBinding>inflateInternal(inflater, R.layout.fragment_velvania_setting_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and false, so the tree comes back detached.
    return ViewDataBinding.<FragmentVelvaniaSettingViewerBinding>inflateInternal(inflater, R.layout.fragment_velvania_setting_viewer, null, false, component);
  }

  public static FragmentVelvaniaSettingViewerBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an existing root view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from the setting-viewer layout.
    return (FragmentVelvaniaSettingViewerBinding)bind(component, view, R.layout.fragment_velvania_setting_viewer);
  }
}
