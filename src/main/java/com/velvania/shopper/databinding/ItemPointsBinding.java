/*
 * Typed view holder for the item_points layout. It holds eleven public view references and one
 * bindable PointsModel exposed through setPointModel and getPointModel. Static factories inflate
 * item_points or attach to a view inflated from it. Overloads without a component forward
 * DataBindingUtil's default component to the component-taking versions, which call ViewDataBinding
 * with the layout id. How the model reaches the views is left to the concrete subclass that
 * implements setPointModel.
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

import com.velvania.shopper.R;
import com.velvania.shopper.model.data.PointsModel;

public abstract class ItemPointsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSiparisPuani;

  @NonNull
  public final LinearLayout llSiparisPuani;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvEarnedPoint;

  @NonNull
  public final TextView tvEarnedPointWithIcon;

  @NonNull
  public final TextView tvSiparisDetay;

  @NonNull
  public final TextView tvSiparisPuani;

  @NonNull
  public final TextView tvTarih;

  @NonNull
  public final TextView tvUsedPoint;

  @NonNull
  public final TextView tvUsedPointWithIcon;

  /**
   * Holds the last model given to setPointModel and is read by getPointModel. It is null until a
   * model is set.
   */
  @Bindable
  protected PointsModel mPointModel;

  /**
   * Each view lands in the field of the same name. A subclass must keep this parameter order,
   * which is alphabetical by field name.
   */
  protected ItemPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSiparisPuani, LinearLayout llSiparisPuani,
      TextView tvBottomLine, TextView tvEarnedPoint, TextView tvEarnedPointWithIcon,
      TextView tvSiparisDetay, TextView tvSiparisPuani, TextView tvTarih, TextView tvUsedPoint,
      TextView tvUsedPointWithIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSiparisPuani = ivSiparisPuani;
    this.llSiparisPuani = llSiparisPuani;
    this.tvBottomLine = tvBottomLine;
    this.tvEarnedPoint = tvEarnedPoint;
    this.tvEarnedPointWithIcon = tvEarnedPointWithIcon;
    this.tvSiparisDetay = tvSiparisDetay;
    this.tvSiparisPuani = tvSiparisPuani;
    this.tvTarih = tvTarih;
    this.tvUsedPoint = tvUsedPoint;
    this.tvUsedPointWithIcon = tvUsedPointWithIcon;
  }

  /**
   * Implementations store the model and request a rebind. Null is allowed by the annotation.
   */
  public abstract void setPointModel(@Nullable PointsModel pointModel);

  /**
   * Returns the stored reference as it is, which may be null.
   */
  @Nullable
  public PointsModel getPointModel() {
    return mPointModel;
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned detached, with no parent layout params.
    return ViewDataBinding.<ItemPointsBinding>inflateInternal(inflater, R.layout.item_points, null, false, component);
  }

  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual call from an adapter, with the parent as root and attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only supplies layout params.
    return ViewDataBinding.<ItemPointsBinding>inflateInternal(inflater, R.layout.item_points, root, attachToRoot, component);
  }

  public static ItemPointsBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_points, so the returned binding is this
    // type.
    return (ItemPointsBinding)bind(component, view, R.layout.item_points);
  }
}
