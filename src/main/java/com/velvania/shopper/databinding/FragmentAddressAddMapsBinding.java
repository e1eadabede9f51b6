/*
 * Holds references to the views of the address map screen, which has no bound variables, and
 * provides static factories that inflate or attach R.layout.fragment_address_add_maps. Overloads
 * without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(), and those use the inherited ViewDataBinding helpers. The
 * concrete subclass fills the fields.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvania.shopper.R;

public abstract class FragmentAddressAddMapsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSlide;

  @NonNull
  public final FloatingActionButton fabUserLocation;

  @NonNull
  public final FrameLayout flSendInformation;

  @NonNull
  public final ImageView ivCenterPosition;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final ProgressBar pbSlide;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final RelativeLayout rlAutoMap;

  @NonNull
  public final Button sendInformation;

  @NonNull
  public final TextView tvSlide;

  /**
   * Each view arrives already cast by the subclass constructor in this parameter order; the
   * subclass passes the root from slot 0 as rlAutoMap, and the rest are views found by id.
   */
  protected FragmentAddressAddMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSlide, FloatingActionButton fabUserLocation, FrameLayout flSendInformation,
      ImageView ivCenterPosition, ImageView ivSlide, ProgressBar pbSlide, TextView placeHolder,
      RelativeLayout rlAutoMap, Button sendInformation, TextView tvSlide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSlide = cvSlide;
    this.fabUserLocation = fabUserLocation;
    this.flSendInformation = flSendInformation;
    this.ivCenterPosition = ivCenterPosition;
    this.ivSlide = ivSlide;
    this.pbSlide = pbSlide;
    this.placeHolder = placeHolder;
    this.rlAutoMap = rlAutoMap;
    this.sendInformation = sendInformation;
    this.tvSlide = tvSlide;
  }

  @NonNull
  public static FragmentAddressAddMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressAddMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressAddMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the layout id fixed to
    // fragment_address_add_maps.
    return ViewDataBinding.<FragmentAddressAddMapsBinding>inflateInternal(inflater, R.layout.fragment_address_add_maps, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddressAddMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentAddressAddMapsBinding>inflateInternal(inflater, R.layout.fragment_address_add_maps, null, false, component);
  }

  public static FragmentAddressAddMapsBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressAddMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the inherited static bind to this type.
    return (FragmentAddressAddMapsBinding)bind(component, view, R.layout.fragment_address_add_maps);
  }
}
