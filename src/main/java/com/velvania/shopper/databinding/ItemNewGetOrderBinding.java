/*
 * Gives typed access to fifteen views of the item_new_get_order layout and holds the OrderItem
 * that the concrete subclass writes into them. The static inflate and bind methods route
 * R.layout.item_new_get_order through ViewDataBinding, which builds that subclass. The subclass
 * resolves the views, passes them to the constructor in parameter order and implements setData,
 * which records the item and schedules a rebind. getData returns the stored OrderItem, which is
 * null before setData is called.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderItem;

/**
 * The root CardView has no field here; the concrete binding keeps it privately.
 */
public abstract class ItemNewGetOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circleContainerBack;

  @NonNull
  public final ConstraintLayout circleContainerFront;

  /**
   * Receives the first product image when the subclass rebinds. circleTextFront, orderDate,
   * orderStatus, paymentType and totalPrice are the other views that pass writes to or styles.
   */
  @NonNull
  public final ImageView circlePhotoBack;

  @NonNull
  public final ImageView circlePhotoFront;

  @NonNull
  public final TextView circleTextFront;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView sayiSiparis;

  @NonNull
  public final TextView textOrderAgain;

  @NonNull
  public final TextView totalPrice;

  /**
   * Read by the subclass's executeBindings when a rebind runs, not at the moment it is assigned.
   */
  @Bindable
  protected OrderItem mData;

  /**
   * Takes fifteen views already resolved by the subclass, in this order, plus the count of
   * observable fields the binding tracks.
   */
  protected ItemNewGetOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circleContainerBack, ConstraintLayout circleContainerFront,
      ImageView circlePhotoBack, ImageView circlePhotoFront, TextView circleTextFront,
      ConstraintLayout clContainer, ConstraintLayout constraint, TextView detail,
      TextView orderDate, TextView orderStatus, LinearLayout paymentContainer,
      TextView paymentType, TextView sayiSiparis, TextView textOrderAgain, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleContainerBack = circleContainerBack;
    this.circleContainerFront = circleContainerFront;
    this.circlePhotoBack = circlePhotoBack;
    this.circlePhotoFront = circlePhotoFront;
    this.circleTextFront = circleTextFront;
    this.clContainer = clContainer;
    this.constraint = constraint;
    this.detail = detail;
    this.orderDate = orderDate;
    this.orderStatus = orderStatus;
    this.paymentContainer = paymentContainer;
    this.paymentType = paymentType;
    this.sayiSiparis = sayiSiparis;
    this.textOrderAgain = textOrderAgain;
    this.totalPrice = totalPrice;
  }

  /**
   * Implemented to store the item, mark it dirty, notify property callbacks and request a rebind.
   */
  public abstract void setData(@Nullable OrderItem data);

  @Nullable
  public OrderItem getData() {
    // Null until setData is called, including after inflate.
    return mData;
  }

  @NonNull
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_new_get_order and returns its binding. With attachToRoot true,
    // the view is added to root straight away.
    return ViewDataBinding.<ItemNewGetOrderBinding>inflateInternal(inflater, R.layout.item_new_get_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNewGetOrderBinding>inflateInternal(inflater, R.layout.item_new_get_order, null, false, component);
  }

  public static ItemNewGetOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGetOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_new_get_order.
    return (ItemNewGetOrderBinding)bind(component, view, R.layout.item_new_get_order);
  }
}
