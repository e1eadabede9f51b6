/*
 * Fills a country row: the model's title goes into the text view, and its code is passed along
 * with the image view to downloadImage. setCountry sets bit 0x1 and invalidateAll sets bit 0x2 of
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, and for either bit it
 * reads both strings and updates both views. No work here depends on which bit is set, so a model
 * change and a full invalidation do the same thing.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCountryRegionBindingImpl extends ItemCountryRegionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because every view in this layout is tagged for binding, so none needs a separate id
    // slot.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCountryRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots hold the root at 0, the image at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCountryRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings fills both views even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags. A pending 0x1 bit is covered anyway, since both bits lead to the same
      // refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the only variable accepted here. Other ids return false, and an object that is not a
    // CountryModel fails the cast.
    if (6 == variableId) {
      setCountry((com.velvania.shopper.model.data.CountryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountry(@Nullable com.velvania.shopper.model.data.CountryModel Country) {
    this.mCountry = Country;
    synchronized(this) {
      // ORed so that a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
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
    // Snapshots and clears the flags under the lock, so a setCountry that arrives during this pass
    // sets bits for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velvania.shopper.model.data.CountryModel country = mCountry;
    java.lang.String countryTitle = null;
    java.lang.String countryCode = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When country is null, both strings stay null, so downloadImage gets a null code and the
        // title text is set to null.
        if (country != null) {
          // read country.title
          countryTitle = country.getTitle();
          // read country.code
          countryCode = country.getCode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // downloadImage receives the image view and the raw code string. Any mapping from code to
      // image happens inside that call.
      com.velvania.shopper.util.ExtensionKt.downloadImage(this.image, countryCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, countryTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): country
      flag 1 (0x2L): null
    flag mapping end*/
}
