/*
 * Binds the select-size dialog layout to the fields of FragmentSelectSizeDialogBinding and applies
 * fixed text styles once, with no data variables. The constructor collects 17 views into an array,
 * passes 16 of them to the superclass and keeps the root FrameLayout in its own field, because the
 * superclass has none for it. It then clears the binding tags, registers on the root and schedules
 * a first pass. The one dirty bit drives hasPendingBindings and executeBindings, which styles the
 * text views and buttons through DataBindingAdatpers.setTypeFace.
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

public class FragmentSelectSizeDialogBindingImpl extends FragmentSelectSizeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Five untagged views are put in slots 12 to 16 by id; for example
        // R.id.select_size_recyclerview goes to slot 15 and becomes selectSizeRecyclerview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_the_dialog_linear_layout, 12);
        sViewsWithIds.put(R.id.product_container, 13);
        sViewsWithIds.put(R.id.product_image_view, 14);
        sViewsWithIds.put(R.id.select_size_recyclerview, 15);
        sViewsWithIds.put(R.id.selected_container, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSelectSizeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots run from 0 to 16. Slots 0 to 11 come from binding tags and 12 to 16 from
        // the id map, so adding a mapped id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSizeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: 10 to addToCartMaterialButton, 12 to
        // dismissTheDialogLinearLayout, 11 to notifyMeButton, 5 to priceTextView, 13 to
        // productContainer, 3 to reducedPriceFromTheCartTextView, 9 to
        // remainingProductCountTextView, 8 to selectSizeErrorMessageTextView, 7 to
        // selectSizeTitleTextView and 16 to selectedContainer.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[10]
            , (LinearLayout) bindings[12]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[16]
            );
        // Clears binding tags on the tagged views and the root; the views in slots 12 to 16 came
        // from the id map and are not touched.
        this.addToCartMaterialButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyMeButton.setTag(null);
        this.priceTextView.setTag(null);
        this.productBrandTextView.setTag(null);
        this.productRunningOutTextView.setTag(null);
        this.productTitleTextView.setTag(null);
        this.reducedPriceFromTheCartTextView.setTag(null);
        this.reducedPriceTextView.setTag(null);
        this.remainingProductCountTextView.setTag(null);
        this.selectSizeErrorMessageTextView.setTag(null);
        this.selectSizeTitleTextView.setTag(null);
        // Attaches this binding to the root so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the single flag; it means the styles are due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs after construction or after an invalidateAll
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock keeps an invalidation made during
        // the style calls for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Eleven views are styled; the id-mapped containers, the image and the recycler view get
        // no style.
        if ((dirtyFlags & 0x1L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.addToCartMaterialButton, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.notifyMeButton, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.priceTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productBrandTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productRunningOutTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productTitleTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.reducedPriceFromTheCartTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.reducedPriceTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.remainingProductCountTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectSizeErrorMessageTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectSizeTitleTextView, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
