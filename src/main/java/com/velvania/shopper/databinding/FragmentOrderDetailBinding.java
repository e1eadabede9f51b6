/*
 * Gives typed access to the views of the fragment_order_detail layout together with one bindable
 * OrderItem variable, using the Android Data Binding library. Each view reference is a public
 * final field that the constructor fills once, from views a generated subclass finds in the
 * inflated tree. The subclass also implements setData, while getData here only returns the
 * protected mData field. Instances come from the static inflate overloads, which build a new tree,
 * or from bind, which wraps an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderItem;

/**
 * Abstract so that the data binding runtime can supply the concrete class that implements setData
 * and the binding step; other code should depend on this type only.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  /**
   * MaterialButton is a subclass of Button, so this field and backButtonBase accept any Button
   * listener or styling call as well as the Material-specific ones.
   */
  @NonNull
  public final MaterialButton actionBarHelperButton;

  @NonNull
  public final MaterialButton backButtonBase;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it places itself at the edge of the views it
   * references, so other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView buyerInvoice;

  /**
   * A plain Button, unlike the two MaterialButton fields above, so code that needs Material-only
   * setters cannot use them on this field or on trackCargo.
   */
  @NonNull
  public final Button cancelOrReturnOrder;

  @NonNull
  public final TextView cityTown;

  @NonNull
  public final TextView cityTownInvoice;

  @NonNull
  public final TextView headerAddress;

  @NonNull
  public final TextView headerDeliveryAddress;

  @NonNull
  public final TextView headerInvoiceAddress;

  @NonNull
  public final TextView headerProductsServices;

  @NonNull
  public final TextView headerTextViewBase;

  @NonNull
  public final TextView lblCargo;

  @NonNull
  public final TextView lblCargoPrice;

  @NonNull
  public final TextView lblCargoTrackNumber;

  @NonNull
  public final TextView lblDeliveryDate;

  @NonNull
  public final TextView lblDeliveryTime;

  @NonNull
  public final TextView lblDiscountTotal;

  @NonNull
  public final TextView lblOrderCode;

  @NonNull
  public final TextView lblOrderDate;

  @NonNull
  public final TextView lblOrderStatus;

  @NonNull
  public final TextView lblPaymentType;

  @NonNull
  public final TextView lblServicePrice;

  @NonNull
  public final TextView lblTotalPrice;

  /**
   * Declared as an ImageView, not a ProgressBar, so any progress animation has to come from its
   * drawable rather than from ProgressBar methods.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * Only the view reference lives here; the code that owns this binding must set the adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewProducts;

  @NonNull
  public final RelativeLayout toolBarBase;

  @NonNull
  public final Button trackCargo;

  @NonNull
  public final TextView tvCargo;

  @NonNull
  public final TextView tvCargoPrice;

  @NonNull
  public final TextView tvCargoTrackNumber;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryMobile;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDiscountTotal;

  @NonNull
  public final TextView tvInvoiceAddress;

  @NonNull
  public final TextView tvInvoiceMobile;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvTotalPrice;

  @Bindable
  protected OrderItem mData;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and the subclass's call must
   * keep that order. Most of them are TextViews, so a swapped pair would still compile but would
   * wire the wrong views.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionBarHelperButton, MaterialButton backButtonBase, Barrier barrier,
      TextView buyer, TextView buyerInvoice, Button cancelOrReturnOrder, TextView cityTown,
      TextView cityTownInvoice, TextView headerAddress, TextView headerDeliveryAddress,
      TextView headerInvoiceAddress, TextView headerProductsServices,
      TextView headerTextViewBase, TextView lblCargo, TextView lblCargoPrice,
      TextView lblCargoTrackNumber, TextView lblDeliveryDate, TextView lblDeliveryTime,
      TextView lblDiscountTotal, TextView lblOrderCode, TextView lblOrderDate,
      TextView lblOrderStatus, TextView lblPaymentType, TextView lblServicePrice,
      TextView lblTotalPrice, ImageView progressBar, RecyclerView recyclerviewProducts,
      RelativeLayout toolBarBase, Button trackCargo, TextView tvCargo, TextView tvCargoPrice,
      TextView tvCargoTrackNumber, TextView tvDeliveryAddress, TextView tvDeliveryDate,
      TextView tvDeliveryMobile, TextView tvDeliveryName, TextView tvDeliveryTime,
      TextView tvDiscountTotal, TextView tvInvoiceAddress, TextView tvInvoiceMobile,
      TextView tvInvoiceName, TextView tvOrderCode, TextView tvOrderDate, TextView tvOrderStatus,
      TextView tvPaymentType, TextView tvServicePrice, TextView tvTotalPrice) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelperButton = actionBarHelperButton;
    this.backButtonBase = backButtonBase;
    this.barrier = barrier;
    this.buyer = buyer;
    this.buyerInvoice = buyerInvoice;
    this.cancelOrReturnOrder = cancelOrReturnOrder;
    this.cityTown = cityTown;
    this.cityTownInvoice = cityTownInvoice;
    this.headerAddress = headerAddress;
    this.headerDeliveryAddress = headerDeliveryAddress;
    this.headerInvoiceAddress = headerInvoiceAddress;
    this.headerProductsServices = headerProductsServices;
    this.headerTextViewBase = headerTextViewBase;
    this.lblCargo = lblCargo;
    this.lblCargoPrice = lblCargoPrice;
    this.lblCargoTrackNumber = lblCargoTrackNumber;
    this.lblDeliveryDate = lblDeliveryDate;
    this.lblDeliveryTime = lblDeliveryTime;
    this.lblDiscountTotal = lblDiscountTotal;
    this.lblOrderCode = lblOrderCode;
    this.lblOrderDate = lblOrderDate;
    this.lblOrderStatus = lblOrderStatus;
    this.lblPaymentType = lblPaymentType;
    this.lblServicePrice = lblServicePrice;
    this.lblTotalPrice = lblTotalPrice;
    this.progressBar = progressBar;
    this.recyclerviewProducts = recyclerviewProducts;
    this.toolBarBase = toolBarBase;
    this.trackCargo = trackCargo;
    this.tvCargo = tvCargo;
    this.tvCargoPrice = tvCargoPrice;
    this.tvCargoTrackNumber = tvCargoTrackNumber;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryMobile = tvDeliveryMobile;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvInvoiceMobile = tvInvoiceMobile;
    this.tvInvoiceName = tvInvoiceName;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentType = tvPaymentType;
    this.tvServicePrice = tvServicePrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Left to the subclass; whether the views reflect the new value, and when, depends on that
   * implementation.
   */
  public abstract void setData(@Nullable OrderItem data);

  /**
   * Returns whatever mData holds, which is null while the subclass has not stored a value.
   */
  @Nullable
  public OrderItem getData() {
    return mData;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_order_detail under root, attaches it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is inflated with no parent layout parameters and is left
    // unattached for the caller to add.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been registered with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id; the cast assumes the view is the
    // root of a fragment_order_detail tree.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
