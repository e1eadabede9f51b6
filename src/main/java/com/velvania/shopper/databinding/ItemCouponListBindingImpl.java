/*
 * Fills a coupon row from a CouponModel. setData raises bit 0x1 of mDirtyFlags, invalidateAll
 * raises bit 0x2 and runs once from the constructor, and each requests a rebind; executeBindings
 * takes and clears the flags under the lock. Either bit copies the code, description and
 * application area into three text views, while bit 0x2 alone reapplies a medium or semi_bold
 * typeface to thirteen views. In this class the date, minimum price, percent and used views
 * receive only a typeface, never text.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ItemCouponListBindingImpl extends ItemCouponListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two plain views and the container have ids but no bound expression, so they take slots
    // 14 to 16, after the tagged views at 0 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_line, 14);
    sViewsWithIds.put(R.id.center_layout, 15);
    sViewsWithIds.put(R.id.bottom_line, 16);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 17-slot array: the root, thirteen tagged views and the three id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in alphabetical field order, so slot numbers do not follow the parameter
    // order. For example, code is slot 1, areaLabel slot 7, topLine slot 14 and bottomLine slot
    // 16. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[14]
        );
    // Clears the binding tags that were used to find the tagged views. The three id-only views are
    // not touched.
    this.areaLabel.setTag(null);
    this.areaTextView.setTag(null);
    this.code.setTag(null);
    this.copyButton.setTag(null);
    this.descriptionTextView.setTag(null);
    this.finishDateLabel.setTag(null);
    this.finishDateTextView.setTag(null);
    this.isUsed.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.minPriceLabel.setTag(null);
    this.minPriceTextView.setTag(null);
    this.percentValueTextView.setTag(null);
    this.startDateLabel.setTag(null);
    this.startDateTextView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass applies every typeface and fills the texts, even before a
    // model exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning here drops a pending 0x1 bit, which loses nothing because bit 0x2 also passes
      // the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 is the only accepted variable. Other ids return false, and an object that is not a
    // CouponModel fails the cast.
    if (7 == variableId) {
      setData((com.velvania.shopper.model.data.CouponModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.velvania.shopper.model.data.CouponModel Data) {
    this.mData = Data;
    synchronized(this) {
      // ORed so that a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers are told of the change using the same id that setVariable uses.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a setData arriving mid-pass sets bits for
    // a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvania.shopper.model.data.CouponModel data = mData;
    java.lang.String dataCode = null;
    java.lang.String dataDescription = null;
    java.lang.String dataApplicationArea = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When data is null, all three strings stay null and the three text views are set to null.
        if (data != null) {
          // read data.code
          dataCode = data.getCode();
          // read data.description
          dataDescription = data.getDescription();
          // read data.applicationArea
          dataApplicationArea = data.getApplicationArea();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaTextView, dataApplicationArea);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, dataCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, dataDescription);
    }
    // Only a full invalidation reaches this block, so setting a new coupon leaves the fonts as
    // they were. Labels and the date, area and price values get medium; the code, copy button,
    // description, used view and percent get semi_bold.
    if ((dirtyFlags & 0x2L) != 0) {

      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.areaLabel, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.areaTextView, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.code, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.copyButton, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.descriptionTextView, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.finishDateLabel, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.finishDateTextView, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.isUsed, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.minPriceLabel, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.minPriceTextView, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.percentValueTextView, "semi_bold");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.startDateLabel, "medium");
      com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.startDateTextView, "medium");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
