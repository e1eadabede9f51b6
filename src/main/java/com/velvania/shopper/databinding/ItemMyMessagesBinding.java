/*
 * Exposes the card, container and text or image views of the item_my_messages layout as typed
 * fields and holds one bindable GetTicketsResponse model. The static inflate and bind methods pass
 * R.layout.item_my_messages to ViewDataBinding, which produces the concrete subclass. That
 * subclass resolves the views, feeds them to the constructor in parameter order and implements
 * setMyMessagesModel. getMyMessagesModel returns whatever that setter last stored, and null before
 * any model is set.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvania.shopper.R;
import com.velvania.shopper.model.data.GetTicketsResponse;

public abstract class ItemMyMessagesBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is the layout's root view itself, not a nested child.
   */
  @NonNull
  public final MaterialCardView cardViewMessage;

  @NonNull
  public final LinearLayout departmentArea;

  @NonNull
  public final LinearLayout lastUpdatedArea;

  @NonNull
  public final LinearLayout linearSitutation;

  @NonNull
  public final LinearLayout noArea;

  @NonNull
  public final ImageView situtationImage;

  @NonNull
  public final TextView situtationText;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateDateTimeStamp;

  /**
   * Backing field for the model. Whether assigning it also schedules a rebind is left to the
   * subclass's setter.
   */
  @Bindable
  protected GetTicketsResponse mMyMessagesModel;

  /**
   * Takes eleven views already resolved by the subclass, in this exact order, plus the count of
   * observable fields the binding tracks.
   */
  protected ItemMyMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardViewMessage, LinearLayout departmentArea, LinearLayout lastUpdatedArea,
      LinearLayout linearSitutation, LinearLayout noArea, ImageView situtationImage,
      TextView situtationText, TextView tvDepartmentName, TextView tvTicketId, TextView tvTitle,
      TextView tvUpdateDateTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewMessage = cardViewMessage;
    this.departmentArea = departmentArea;
    this.lastUpdatedArea = lastUpdatedArea;
    this.linearSitutation = linearSitutation;
    this.noArea = noArea;
    this.situtationImage = situtationImage;
    this.situtationText = situtationText;
    this.tvDepartmentName = tvDepartmentName;
    this.tvTicketId = tvTicketId;
    this.tvTitle = tvTitle;
    this.tvUpdateDateTimeStamp = tvUpdateDateTimeStamp;
  }

  /**
   * Abstract so the subclass controls storage. setVariable with the matching id calls it as well.
   */
  public abstract void setMyMessagesModel(@Nullable GetTicketsResponse mMyMessagesModel);

  @Nullable
  public GetTicketsResponse getMyMessagesModel() {
    return mMyMessagesModel;
  }

  @NonNull
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_my_messages and returns the binding created for that layout.
    // With attachToRoot true, the view joins root at once.
    return ViewDataBinding.<ItemMyMessagesBinding>inflateInternal(inflater, R.layout.item_my_messages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemMyMessagesBinding>inflateInternal(inflater, R.layout.item_my_messages, null, false, component);
  }

  public static ItemMyMessagesBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_messages.
    return (ItemMyMessagesBinding)bind(component, view, R.layout.item_my_messages);
  }
}
