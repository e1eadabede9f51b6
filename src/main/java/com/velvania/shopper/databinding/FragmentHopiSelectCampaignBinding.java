/*
 * Holds the campaign-selection layout's reachable views and one bindable variable, the view model
 * stored in mData. The subclass uses that model for a two-way binding on paracikEditText. inflate
 * builds the layout and its concrete subclass through ViewDataBinding, whose constructor passes
 * the twelve views into the protected constructor here. bind wraps a view tree that is already
 * inflated. The views stay fixed for the binding's life, while the model can be replaced at any
 * time through setData, which is the only path that also schedules a rebind. getData returns
 * whatever was last set, so code reading it shares the model the views show.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel;

/**
 * Hopi campaign picker; the paracık field is bound both ways to data.paracik.
 */
public abstract class FragmentHopiSelectCampaignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView campaignForMyCartRecyclerView;

  @NonNull
  public final RecyclerView campaignOtherRecyclerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout otherCampaignContainer;

  /**
   * The only view with a bound expression. The subclass writes data.paracik into it on each rebind
   * and writes the user's edits back into that LiveData.
   */
  @NonNull
  public final EditText paracikEditText;

  @NonNull
  public final TextView remainingParacik;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView welcomeTextCartPrice;

  @NonNull
  public final TextView welcomeTextName;

  /**
   * Written only by the subclass's setData, which also flags a rebind. Assigning the field another
   * way would leave the views showing the old model.
   */
  @Bindable
  protected HopiSelectCampaignViewModel mData;

  /**
   * The subclass passes one observed field here, the paracik LiveData, along with the views
   * already cast from its slot array.
   */
  protected FragmentHopiSelectCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton,
      RecyclerView campaignForMyCartRecyclerView,
      RecyclerView campaignOtherRecyclerView,
      MaterialButton confirmButton,
      LinearLayout otherCampaignContainer,
      EditText paracikEditText,
      TextView remainingParacik,
      NestedScrollView scrollView,
      Toolbar toolbar,
      TextView toolbarText,
      TextView welcomeTextCartPrice,
      TextView welcomeTextName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.campaignForMyCartRecyclerView = campaignForMyCartRecyclerView;
    this.campaignOtherRecyclerView = campaignOtherRecyclerView;
    this.confirmButton = confirmButton;
    this.otherCampaignContainer = otherCampaignContainer;
    this.paracikEditText = paracikEditText;
    this.remainingParacik = remainingParacik;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.welcomeTextCartPrice = welcomeTextCartPrice;
    this.welcomeTextName = welcomeTextName;
  }

  /**
   * The implementation stores the model, marks it dirty, notifies property id 7 and requests a
   * rebind. null is accepted and leaves the field with the value 0.0.
   */
  public abstract void setData(@Nullable HopiSelectCampaignViewModel data);

  @Nullable
  public HopiSelectCampaignViewModel getData() {
    // Returns the model last passed to setData, or null if none has been set.
    return mData;
  }

  @NonNull
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a root with no parent; root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<FragmentHopiSelectCampaignBinding>inflateInternal(inflater, R.layout.fragment_hopi_select_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHopiSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root.
    return ViewDataBinding.<FragmentHopiSelectCampaignBinding>inflateInternal(inflater, R.layout.fragment_hopi_select_campaign, null, false, component);
  }

  public static FragmentHopiSelectCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHopiSelectCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (FragmentHopiSelectCampaignBinding)bind(component, view, R.layout.fragment_hopi_select_campaign);
  }
}
