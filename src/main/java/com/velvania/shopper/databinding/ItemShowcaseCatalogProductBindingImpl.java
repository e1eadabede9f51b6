/*
 * Locates the views of item_showcase_catalog_product and hands them to its parent's typed fields.
 * A static table maps each view id to a slot in a 19-entry array, which mapBindings fills from the
 * inflated tree, with slot 0 holding the root. The private constructor then casts each slot to its
 * field's type and passes them on in the parent's parameter order. The layout binds no variables
 * or observable fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings writes nothing to the views.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.shopper.R;

@SuppressWarnings("unchecked")
public class ItemShowcaseCatalogProductBindingImpl extends ItemShowcaseCatalogProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this table, not the field order. For example,
        // R.id.day_of_remaining maps to 9, so bindings[9] becomes dayOfRemaining even though it is
        // the parent constructor's first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.new_product, 2);
        sViewsWithIds.put(R.id.stock, 3);
        sViewsWithIds.put(R.id.s1, 4);
        sViewsWithIds.put(R.id.s2, 5);
        sViewsWithIds.put(R.id.s3, 6);
        sViewsWithIds.put(R.id.s4, 7);
        sViewsWithIds.put(R.id.deal_container_linear_layout, 8);
        sViewsWithIds.put(R.id.day_of_remaining, 9);
        sViewsWithIds.put(R.id.hour_of_remaining, 10);
        sViewsWithIds.put(R.id.minute_of_remaining, 11);
        sViewsWithIds.put(R.id.discount_percent, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.price_container, 14);
        sViewsWithIds.put(R.id.price_not_discounted, 15);
        sViewsWithIds.put(R.id.price_sell, 16);
        sViewsWithIds.put(R.id.special_discount_in_the_cart_containerr, 17);
        sViewsWithIds.put(R.id.special_discount_in_the_cartt, 18);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemShowcaseCatalogProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is root slot 0 plus the 18 ids in the table. Every slot number in the table must stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemShowcaseCatalogProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.webkit.WebView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings reads view tags to find bound views. Once mapping is done the root's plain
        // tag is cleared, and setRootTag records this binding on the root view.
        this.productContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1 before requesting a rebind, so hasPendingBindings
                // stays true until the scheduled executeBindings pass clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the same lock invalidateAll uses. An invalidation
            // that arrives after this point therefore leaves fresh flags for another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
