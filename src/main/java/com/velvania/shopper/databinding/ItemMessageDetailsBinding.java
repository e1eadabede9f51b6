/*
 * Exposes the views of the item_message_details layout as typed fields and holds one bindable
 * GetTicketDetailsResponse model. Callers get an instance through the static inflate or bind
 * methods. These pass the layout id to ViewDataBinding, which returns the concrete subclass. That
 * subclass resolves the views, hands them to the constructor and implements the model setter. The
 * eight views form incoming and outgoing pairs of container, message, name and time views.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.data.GetTicketDetailsResponse;

public abstract class ItemMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintIncoming;

  @NonNull
  public final ConstraintLayout constraintOutgoing;

  @NonNull
  public final TextView messageIncoming;

  @NonNull
  public final TextView messageOutgoing;

  @NonNull
  public final TextView nameIncoming;

  @NonNull
  public final TextView nameOutgoing;

  @NonNull
  public final TextView timeIncoming;

  @NonNull
  public final TextView timeOutgoing;

  /**
   * Backing field for the model. The setter is abstract, so the subclass decides whether storing a
   * value also schedules a rebind.
   */
  @Bindable
  protected GetTicketDetailsResponse mMyMessagesDetailsModel;

  /**
   * Receives views the subclass has already resolved from the inflated layout, in exactly this
   * parameter order. It also receives the number of observable fields the binding tracks.
   */
  protected ItemMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintIncoming, ConstraintLayout constraintOutgoing,
      TextView messageIncoming, TextView messageOutgoing, TextView nameIncoming,
      TextView nameOutgoing, TextView timeIncoming, TextView timeOutgoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintIncoming = constraintIncoming;
    this.constraintOutgoing = constraintOutgoing;
    this.messageIncoming = messageIncoming;
    this.messageOutgoing = messageOutgoing;
    this.nameIncoming = nameIncoming;
    this.nameOutgoing = nameOutgoing;
    this.timeIncoming = timeIncoming;
    this.timeOutgoing = timeOutgoing;
  }

  /**
   * Implemented by the subclass. setVariable reaches the same setter when it is given the matching
   * variable id.
   */
  public abstract void setMyMessagesDetailsModel(@Nullable GetTicketDetailsResponse mMyMessagesDetailsModel);

  /**
   * Returns whatever the setter last stored, which is null until a model is set.
   */
  @Nullable
  public GetTicketDetailsResponse getMyMessagesDetailsModel() {
    return mMyMessagesDetailsModel;
  }

  @NonNull
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_message_details and returns the binding built for that layout.
    // With attachToRoot true, the view is added to root immediately.
    return ViewDataBinding.<ItemMessageDetailsBinding>inflateInternal(inflater, R.layout.item_message_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<ItemMessageDetailsBinding>inflateInternal(inflater, R.layout.item_message_details, null, false, component);
  }

  public static ItemMessageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_message_details. The cast holds only if the view
    // came from that layout.
    return (ItemMessageDetailsBinding)bind(component, view, R.layout.item_message_details);
  }
}
