/*
 * Holds the views of the price-alarm form together with the AddAlarmData it shows, and provides
 * static factories that inflate or attach R.layout.fragment_add_price_alarm. Each inflate or bind
 * overload without a component argument forwards to the deprecated overload that takes one,
 * passing DataBindingUtil.getDefaultComponent(). Those overloads call the inherited
 * ViewDataBinding helpers. setData is left abstract so the subclass decides how a new data object
 * marks the binding dirty, while getData only returns mData.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.custom_views.CurrencyEdittext;
import com.velvania.shopper.model.data.AddAlarmData;

public abstract class FragmentAddPriceAlarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alarmDayContainer;

  @NonNull
  public final EditText alarmDayEdit;

  @NonNull
  public final ImageView alarmDayEditClear;

  @NonNull
  public final LinearLayout alarmPriceContainer;

  @NonNull
  public final CurrencyEdittext alarmPriceEdit;

  @NonNull
  public final ImageView alarmPriceEditClear;

  @NonNull
  public final Button buttonCancelAlarm;

  @NonNull
  public final Button buttonSaveAlarm;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentPriceEdit;

  @NonNull
  public final LinearLayout editableFieldsContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass can assign it in setData and read it from its text-change listeners;
   * it stays null until setData is called.
   */
  @Bindable
  protected AddAlarmData mData;

  /**
   * The subclass passes the views in exactly this parameter order, each cast from its own slot, so
   * reordering parameters here means reordering the casts there.
   */
  protected FragmentAddPriceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarmDayContainer, EditText alarmDayEdit, ImageView alarmDayEditClear,
      LinearLayout alarmPriceContainer, CurrencyEdittext alarmPriceEdit,
      ImageView alarmPriceEditClear, Button buttonCancelAlarm, Button buttonSaveAlarm,
      RelativeLayout cardContainer, ConstraintLayout constraintLayout, TextView currentPriceEdit,
      LinearLayout editableFieldsContainer, ImageView profileImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmDayContainer = alarmDayContainer;
    this.alarmDayEdit = alarmDayEdit;
    this.alarmDayEditClear = alarmDayEditClear;
    this.alarmPriceContainer = alarmPriceContainer;
    this.alarmPriceEdit = alarmPriceEdit;
    this.alarmPriceEditClear = alarmPriceEditClear;
    this.buttonCancelAlarm = buttonCancelAlarm;
    this.buttonSaveAlarm = buttonSaveAlarm;
    this.cardContainer = cardContainer;
    this.constraintLayout = constraintLayout;
    this.currentPriceEdit = currentPriceEdit;
    this.editableFieldsContainer = editableFieldsContainer;
    this.profileImage = profileImage;
    this.title = title;
  }

  /**
   * Null is accepted; getData reads back whatever the implementation stores in mData.
   */
  public abstract void setData(@Nullable AddAlarmData Data);

  @Nullable
  public AddAlarmData getData() {
    return mData;
  }

  @NonNull
  public static FragmentAddPriceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddPriceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view and without attaching, by way of the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPriceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with the layout id fixed to
    // fragment_add_price_alarm.
    return ViewDataBinding.<FragmentAddPriceAlarmBinding>inflateInternal(inflater, R.layout.fragment_add_price_alarm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddPriceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so no parent's layout parameters
    // are applied to the root.
    return ViewDataBinding.<FragmentAddPriceAlarmBinding>inflateInternal(inflater, R.layout.fragment_add_price_alarm, null, false, component);
  }

  public static FragmentAddPriceAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPriceAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id and narrows its result to
    // this type.
    return (FragmentAddPriceAlarmBinding)bind(component, view, R.layout.fragment_add_price_alarm);
  }
}
