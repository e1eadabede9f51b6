/*
 * Gives typed access to the views of the activity_about_the_app layout and holds one bindable
 * AboutAppItem. Each static inflate and bind method hands this layout id to ViewDataBinding, which
 * builds the concrete binding and returns it as this type. The overloads that take no component
 * supply DataBindingUtil's default component. Callers then read the public view fields directly
 * and pass an item through setData, whose body is in the subclass; getData returns whatever that
 * call last stored in mData.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.AboutAppItem;

public abstract class ActivityAboutTheAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final CardView cardComment;

  @NonNull
  public final CardView cardCustomer;

  @NonNull
  public final CardView cardVelvania;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView poweredByText;

  @NonNull
  public final Button sendComment;

  @NonNull
  public final ImageView velvaniaLogo;

  /**
   * Written only by the subclass's setData, so getData returns null until an item is set or after
   * setData(null).
   */
  @Bindable
  protected AboutAppItem mData;

  /**
   * Receives views the subclass has already located and stores them unchanged; _localFieldCount
   * tells the base class how many observable objects this binding tracks, which is 1 here for the
   * data item.
   */
  protected ActivityAboutTheAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDesc, TextView appVersion, CardView cardComment, CardView cardCustomer,
      CardView cardVelvania, EditText commentEdit, TextView line, ImageView logo,
      TextView poweredByText, Button sendComment, ImageView velvaniaLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDesc = appDesc;
    this.appVersion = appVersion;
    this.cardComment = cardComment;
    this.cardCustomer = cardCustomer;
    this.cardVelvania = cardVelvania;
    this.commentEdit = commentEdit;
    this.line = line;
    this.logo = logo;
    this.poweredByText = poweredByText;
    this.sendComment = sendComment;
    this.velvaniaLogo = velvaniaLogo;
  }

  public abstract void setData(@Nullable AboutAppItem data);

  @Nullable
  public AboutAppItem getData() {
    return mData;
  }

  @NonNull
  public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the layout is inflated without a parent's layout parameters; attachToRoot
    // decides whether the new hierarchy is added to root straight away.
    return ViewDataBinding.<ActivityAboutTheAppBinding>inflateInternal(inflater, R.layout.activity_about_the_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy, so the caller must place
    // binding.getRoot() on screen itself, for example through setContentView.
    return ViewDataBinding.<ActivityAboutTheAppBinding>inflateInternal(inflater, R.layout.activity_about_the_app, null, false, component);
  }

  public static ActivityAboutTheAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutTheAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one; the base
    // result is cast to this type.
    return (ActivityAboutTheAppBinding)bind(component, view, R.layout.activity_about_the_app);
  }
}
