/*
 * Declares the typed view holder for the item_order_product layout. It holds seven public view
 * references and one bindable OrderDetailItem, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to its sibling, and that sibling calls
 * ViewDataBinding with this layout's id. setData is abstract, so a concrete subclass decides how a
 * new item reaches the views.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderDetailItem;

public abstract class ItemOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final Button evaluateTheProduct;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView quantityStockUnit;

  @NonNull
  public final TextView sellingPrice;

  /**
   * Holds the item last passed to setData and is read by getData. It stays null until setData
   * assigns it.
   */
  @Bindable
  protected OrderDetailItem mData;

  /**
   * The views arrive already located, so the constructor only stores them; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button evaluateTheProduct, TextView line, ImageView photo, TextView productName,
      TextView property, TextView quantityStockUnit, TextView sellingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateTheProduct = evaluateTheProduct;
    this.line = line;
    this.photo = photo;
    this.productName = productName;
    this.property = property;
    this.quantityStockUnit = quantityStockUnit;
    this.sellingPrice = sellingPrice;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable OrderDetailItem data);

  @Nullable
  public OrderDetailItem getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params. With
    // attachToRoot true, the new view is added to it.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from item_order_product.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
