/*
 * Declares typed references to the multi-splash layout's views, along with static factories that
 * inflate that layout or bind an existing view tree to it. Every inflate and bind overload ends in
 * a library call keyed on R.layout.activity_multi_splash. The concrete subclass fills the final
 * fields through the protected constructor, so each field is set once and never reassigned.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.activity_multi_splash: the start-up screen's loading overlay, its failure
 * message with the retry button, and the web view of the web-app mode.
 */
public abstract class ActivityMultiSplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout failureLayout;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final Button retryButton;

  /**
   * This is the progress image that the subclass animates with the "loading" animation during
   * binding passes.
   */
  @NonNull
  public final ImageView simpleDrawProgress;

  @NonNull
  public final WebView webView;

  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the subclass
   * watches; the shown implementation passes 0.
   */
  protected ActivityMultiSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout failureLayout, TextView failureText, RelativeLayout progressBarLayout,
      Button retryButton, ImageView simpleDrawProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failureLayout = failureLayout;
    this.failureText = failureText;
    this.progressBarLayout = progressBarLayout;
    this.retryButton = retryButton;
    this.simpleDrawProgress = simpleDrawProgress;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMultiSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout params for the returned view.
    return ViewDataBinding.<ActivityMultiSplashBinding>inflateInternal(inflater, R.layout.activity_multi_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root are not applied, and the
    // caller must attach the returned view itself.
    return ViewDataBinding.<ActivityMultiSplashBinding>inflateInternal(inflater, R.layout.activity_multi_splash, null, false, component);
  }

  public static ActivityMultiSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_multi_splash. The cast assumes the library
    // returns this layout's binding for that id.
    return (ActivityMultiSplashBinding)bind(component, view, R.layout.activity_multi_splash);
  }
}
