/*
 * Binds the select-first-variant layout to typed view fields and applies fixed text styles once,
 * with no data variables. The public constructor walks the inflated view tree into a 15-slot array
 * and hands the slots to the superclass constructor. It then clears view tags, registers itself on
 * the root and marks itself dirty so a first bind is scheduled. The single dirty bit is shared by
 * invalidateAll, hasPendingBindings and executeBindings; the last applies the "bold" and "medium"
 * styles through DataBindingAdatpers.setTypeFace.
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

public class FragmentSelectFirstVariantBindingImpl extends FragmentSelectFirstVariantBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag are found by id and put in fixed slots:
        // dismiss_the_dialog_linear_layout in 12, product_image_view in 13 and select_recyclerview
        // in 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_the_dialog_linear_layout, 12);
        sViewsWithIds.put(R.id.product_image_view, 13);
        sViewsWithIds.put(R.id.select_recyclerview, 14);
    }

    public FragmentSelectFirstVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, indices 0 to 14. Slots 0 to 11 come from views tagged
        // for binding and 12 to 14 come from the id map above, so the count must stay one more
        // than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSelectFirstVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to FrameLayout; the 0 means this binding observes no fields.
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
        // Each view with a binding tag has that tag cleared so the tag is free for other use; the
        // id-mapped views in slots 12 to 14 carry no binding tag and are skipped.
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
        // Stores this binding on the root so it can later be found again from that view.
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all ones to 0x1 and a first
        // bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings reads; setting it means the fixed
                // styles must be applied again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so an invalidateAll arriving during the style
        // calls sets the bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the style strings are passed; each view gets "bold" or "medium" once per pass.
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
