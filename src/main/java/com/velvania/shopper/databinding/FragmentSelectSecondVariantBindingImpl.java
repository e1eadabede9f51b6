/*
 * Binds the select-second-variant layout to the fields declared in
 * FragmentSelectSecondVariantBinding and applies fixed text styles once, with no data variables.
 * The public constructor gathers 15 views into an array, and the private one casts each slot to
 * the superclass parameter it fills. It then clears the binding tags and requests a first pass.
 * The shared dirty flag links invalidateAll, hasPendingBindings and executeBindings, and
 * executeBindings styles each view through DataBindingAdatpers.setTypeFace.
 */
package com.velvania.shopper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

public class FragmentSelectSecondVariantBindingImpl extends FragmentSelectSecondVariantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created.
        sIncludes = null;
        // Maps untagged views to slots by id; for example R.id.product_image_view lands in slot 13
        // and becomes productImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_the_dialog_linear_layout, 12);
        sViewsWithIds.put(R.id.product_image_view, 13);
        sViewsWithIds.put(R.id.select_recyclerview, 14);
    }

    public FragmentSelectSecondVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots run from 0 to 14, with slots 12 to 14 coming from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSecondVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field follows the superclass parameter order: 12 to
        // dismissTheDialogLinearLayout, 11 to notifyMeButton, 3 to percentageOfDiscountTextView, 1
        // to productBrandTextView, 13 to productImageView, 14 to selectRecyclerview, root slot 0
        // to selectSizeLinearLayout, and 10 to selectVariantMaterialButton.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[14]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[10]
            );
        // Clears the binding tags of the tagged views, including the root in
        // selectSizeLinearLayout; the id-mapped views are left alone.
        this.notifyMeButton.setTag(null);
        this.percentageOfDiscountTextView.setTag(null);
        this.productBrandTextView.setTag(null);
        this.productRunningOutTextView.setTag(null);
        this.productTitleTextView.setTag(null);
        this.realPriceTextView.setTag(null);
        this.remainingProductCountTextView.setTag(null);
        this.salePriceTextView.setTag(null);
        this.selectErrorMessageTextView.setTag(null);
        this.selectSizeLinearLayout.setTag(null);
        this.selectTitleTextView.setTag(null);
        this.selectVariantMaterialButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Overrides the initial all-ones flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is defined for this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the styles have not been applied since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the superclass was given 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a concurrent invalidateAll is either seen now or
        // triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The same fixed styles are reapplied on every pass where the bit is set, so repeated
        // passes give the same result.
        if ((dirtyFlags & 0x1L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.notifyMeButton, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.percentageOfDiscountTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productBrandTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productRunningOutTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productTitleTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.realPriceTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.remainingProductCountTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.salePriceTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectErrorMessageTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectTitleTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectVariantMaterialButton, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
