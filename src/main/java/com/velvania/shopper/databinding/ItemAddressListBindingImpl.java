/*
 * Fills the address row's views from an AddressModel. setData stores the model and raises bit 0x1
 * of mDirtyFlags, while invalidateAll, which the constructor runs once, sets bit 0x2; both request
 * a rebind. executeBindings later takes and clears the flags under the instance lock and acts on
 * each bit. Either bit refreshes four text views from the model, but only bit 0x2 reapplies the
 * typeface to five views, so fonts are set once per invalidation rather than on every model
 * change.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ItemAddressListBindingImpl extends ItemAddressListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no bound expression go into fixed slots 6 to 9 of the bindings
    // array, after the tagged views at 0 to 5. The constructor reads them back from those slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.materialButton, 6);
    sViewsWithIds.put(R.id.ll_invoice_delivery_container, 7);
    sViewsWithIds.put(R.id.rb_user_for_invoice, 8);
    sViewsWithIds.put(R.id.rb_user_for_delivery, 9);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public ItemAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns a 10-slot array indexed as above, which the
    // private constructor then distributes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Each slot is cast to its view type and passed in the base constructor's parameter order. For
   * example, slot 5 becomes address and slot 1 becomes title. The 0 means no observable fields are
   * tracked.
   */
  private ItemAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that were used to locate the bound views once the array has been built.
    this.address.setTag(null);
    this.districtCity.setTag(null);
    this.fullName.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.phoneNumber.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first bind. The typeface calls run on that pass only because this sets bit
    // 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which replaces any pending 0x1 bit. That loses nothing, because
      // 0x2 alone also passes the 0x3 mask and triggers the text refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the all-ones start value that exists before
      // the constructor finishes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 7 is recognised, and any other id returns false. An object that is not an
    // AddressModel fails the cast with ClassCastException, while null passes through.
    if (7 == variableId) {
      setData((com.velvania.shopper.model.data.AddressModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.velvania.shopper.model.data.AddressModel Data) {
    this.mData = Data;
    synchronized(this) {
      // ORed so that a pending 0x2 bit from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers using the same id that setVariable accepts.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags under the lock, so a setData arriving during this method sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvania.shopper.model.data.AddressModel data = mData;
    java.lang.String dataDistrict = null;
    java.lang.String dataDistrictCity = null;
    java.lang.String dataProvince = null;
    java.lang.String dataCountry = null;
    java.lang.String dataTown = null;
    java.lang.String dataCity = null;
    java.lang.String dataFullName = null;
    java.lang.String dataAddress = null;
    java.lang.String dataMobilePhone = null;

    // The 0x3 mask covers both a new model and a full invalidation. When data is null, every
    // string read below stays null.
    if ((dirtyFlags & 0x3L) != 0) {

        // For district A, town B, city C, province D and country E, the steps below build "A / B /
        // C / D / E". Java string concatenation writes a null part as the text null, and when data
        // is null all five parts are null.
        if (data != null) {
          // read data.district
          dataDistrict = data.getDistrict();
          // read data.province
          dataProvince = data.getProvince();
          // read data.country
          dataCountry = data.getCountry();
          // read data.town
          dataTown = data.getTown();
          // read data.city
          dataCity = data.getCity();
          // read data.fullName
          dataFullName = data.getFullName();
          // read data.address
          dataAddress = data.getAddress();
          // read data.mobilePhone
          dataMobilePhone = data.getMobilePhone();
        }


        // read (data.district + " / ") + data.town
        dataDistrictCity = (dataDistrict + " / ") + dataTown;
        // read ((((data.district + " / ") + data.town) + " / ") + data.city) + " / "
        dataDistrictCity = ((dataDistrictCity + " / ") + dataCity) + " / ";
        // read ((((((data.district + " / ") + data.town) + " / ") + data.city) + " / ") + data.province) + " / "
        dataDistrictCity = (dataDistrictCity + dataProvince) + " / ";
        // read ((((((((data.district + " / ") + data.town) + " / ") + data.city) + " / ") + data.province) + " / ") + data.country)
        dataDistrictCity = dataDistrictCity + dataCountry;
    }
    // Pushes the four computed strings into their views. title, materialButton and the two radio
    // buttons receive no text here.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.districtCity, dataDistrictCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, dataFullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, dataMobilePhone);
    }
    // Reached only after invalidateAll, so changing the model alone does not reapply the semi_bold
    // typeface to these five text views.
    if ((dirtyFlags & 0x2L) != 0) {

      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.address, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.districtCity, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.fullName, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.phoneNumber, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.title, "semi_bold");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
