/*
 * Concrete binding for item_order_product. It tracks pending work in a two-bit dirty mask and
 * applies that work in executeBindings. The constructor maps the inflated tree into eight slots,
 * hands the typed views to the parent, clears their tags and calls invalidateAll so the first pass
 * runs. setData and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings copies and clears the mask, writes the product name when either bit is set, and
 * applies bold typefaces only when bit 0x2 is set.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderDetailItem;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expression get the fixed slots 5 to 7. mapBindings finds
        // slots 0 to 4 through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 5);
        sViewsWithIds.put(R.id.evaluate_the_product, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed while mapping, so they are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.productName.setTag(null);
        this.property.setTag(null);
        this.quantityStockUnit.setTag(null);
        this.sellingPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones start value with 0x2.
                // Both the 0x3 and 0x2 masks match that, so the next pass writes the text and the
                // typefaces.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            setData((com.velvania.shopper.model.OrderDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderDetailItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Only bit 0x1 is added, so a pending 0x2 survives. 7 is the data variable's id for
            // property listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setData that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProductName = null;
        com.velvania.shopper.model.OrderDetailItem data = mData;

        // Example: after only setData, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the name is
        // re-read, while 0x1 & 0x2 is zero, so the typefaces are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataProductName stays null and the TextView receives null text.
                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, dataProductName);
        }
        // Typeface styles never depend on data, so they are applied only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productName, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.property, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.quantityStockUnit, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.sellingPrice, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
