/*
 * Gives typed access to the views of the activity_coupon_game layout. These include a
 * LottieAnimationView and a KonfettiView from third-party libraries alongside standard buttons,
 * text views and images. It declares no bindable variables, so all behaviour lives in the caller
 * working with these fields. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvania.shopper.R;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ActivityCouponGameBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final LottieAnimationView lottieGiftBox;

  @NonNull
  public final TextView textReward;

  @NonNull
  public final TextView textShake;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores the views the subclass located; layoutRoot is the root view of the layout, slot 0 in
   * the subclass.
   */
  protected ActivityCouponGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, ImageView imageClose, FrameLayout layoutRoot,
      LottieAnimationView lottieGiftBox, TextView textReward, TextView textShake, TextView textTitle,
      KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.imageClose = imageClose;
    this.layoutRoot = layoutRoot;
    this.lottieGiftBox = lottieGiftBox;
    this.textReward = textReward;
    this.textShake = textShake;
    this.textTitle = textTitle;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public static ActivityCouponGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates without parent layout parameters; attachToRoot decides whether the
    // result joins root at once.
    return ViewDataBinding.<ActivityCouponGameBinding>inflateInternal(inflater, R.layout.activity_coupon_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy that the caller must attach itself.
    return ViewDataBinding.<ActivityCouponGameBinding>inflateInternal(inflater, R.layout.activity_coupon_game, null, false, component);
  }

  public static ActivityCouponGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout, casting the base result to this type.
    return (ActivityCouponGameBinding)bind(component, view, R.layout.activity_coupon_game);
  }
}
