/*
 * Declares the typed view holder for the item_order_return_product layout. It holds eleven public
 * view references (a check box, an image, an editable note, two spinners, a container and several
 * text views) plus one bindable OrderDetailItem. Static factories inflate the layout or attach to
 * an existing view. Overloads without a component pass DataBindingUtil's default component to
 * their siblings, which call ViewDataBinding with this layout's id. The subclass supplies setData.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderDetailItem;

public abstract class ItemOrderReturnProductBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView property;

  @NonNull
  public final LinearLayout quantitySpinnerContainer;

  @NonNull
  public final TextView quantityStockUnit;

  @NonNull
  public final Spinner reasonSpinner;

  /**
   * Its text is not set by this holder. The subclass only gives it a medium typeface.
   */
  @NonNull
  public final TextView returnStatusMessage;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final Spinner spinner;

  /**
   * Holds the item last given to setData and is returned by getData. It is null until then.
   */
  @Bindable
  protected OrderDetailItem mData;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in this exact position.
   */
  protected ItemOrderReturnProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ImageView image, EditText note, TextView productName,
      TextView property, LinearLayout quantitySpinnerContainer, TextView quantityStockUnit,
      Spinner reasonSpinner, TextView returnStatusMessage, TextView sellingPrice, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.note = note;
    this.productName = productName;
    this.property = property;
    this.quantitySpinnerContainer = quantitySpinnerContainer;
    this.quantityStockUnit = quantityStockUnit;
    this.reasonSpinner = reasonSpinner;
    this.returnStatusMessage = returnStatusMessage;
    this.sellingPrice = sellingPrice;
    this.spinner = spinner;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. Null clears the bound
   * name.
   */
  public abstract void setData(@Nullable OrderDetailItem data);

  @Nullable
  public OrderDetailItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, like the next overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemOrderReturnProductBinding>inflateInternal(inflater, R.layout.item_order_return_product, null, false, component);
  }

  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the form most callers use, for example from a list adapter that passes its parent
    // with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only shapes the layout
    // params.
    return ViewDataBinding.<ItemOrderReturnProductBinding>inflateInternal(inflater, R.layout.item_order_return_product, root, attachToRoot, component);
  }

  public static ItemOrderReturnProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemOrderReturnProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_order_return_product.
    return (ItemOrderReturnProductBinding)bind(component, view, R.layout.item_order_return_product);
  }
}
