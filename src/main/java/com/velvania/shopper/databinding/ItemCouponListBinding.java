/*
 * Declares the typed holder for the item_coupon_list layout. It has sixteen view references, among
 * them labels, value text views, a copy button, two plain views and a container, plus one bindable
 * CouponModel. Instances come from the static inflate and bind methods, which hand the layout id
 * to ViewDataBinding. The concrete subclass locates the views, implements setData and updates the
 * texts and typefaces.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.model.data.CouponModel;

public abstract class ItemCouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final TextView areaTextView;

  /**
   * Exposed as a plain View, as is topLine, so callers get only the base View API for these two.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView code;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView finishDateLabel;

  @NonNull
  public final TextView finishDateTextView;

  @NonNull
  public final TextView isUsed;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final TextView minPriceTextView;

  @NonNull
  public final TextView percentValueTextView;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final View topLine;

  /**
   * Backing value for getData. setData in the subclass writes it, and it is null until then.
   */
  @Bindable
  protected CouponModel mData;

  /**
   * Parameters follow alphabetical field order. The subclass must pass each view in exactly this
   * position: many parameters share the TextView type, so a swapped pair would still compile but
   * bind the wrong view.
   */
  protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaLabel, TextView areaTextView, View bottomLine, LinearLayout centerLayout,
      TextView code, MaterialButton copyButton, TextView descriptionTextView,
      TextView finishDateLabel, TextView finishDateTextView, TextView isUsed, TextView minPriceLabel,
      TextView minPriceTextView, TextView percentValueTextView, TextView startDateLabel,
      TextView startDateTextView, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLabel = areaLabel;
    this.areaTextView = areaTextView;
    this.bottomLine = bottomLine;
    this.centerLayout = centerLayout;
    this.code = code;
    this.copyButton = copyButton;
    this.descriptionTextView = descriptionTextView;
    this.finishDateLabel = finishDateLabel;
    this.finishDateTextView = finishDateTextView;
    this.isUsed = isUsed;
    this.minPriceLabel = minPriceLabel;
    this.minPriceTextView = minPriceTextView;
    this.percentValueTextView = percentValueTextView;
    this.startDateLabel = startDateLabel;
    this.startDateTextView = startDateTextView;
    this.topLine = topLine;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
   */
  public abstract void setData(@Nullable CouponModel data);

  @Nullable
  public CouponModel getData() {
    return mData;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the caller adds the row to its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCouponListBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_coupon_list, through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id picks which binding the library creates, and
    // the result is then cast to this type.
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponListBinding>inflateInternal(inflater, R.layout.item_coupon_list, null, false, component);
  }

  @Deprecated
  public static ItemCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ItemCouponListBinding)bind(component, view, R.layout.item_coupon_list);
  }
}
