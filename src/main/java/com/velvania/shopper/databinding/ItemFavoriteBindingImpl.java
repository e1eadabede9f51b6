/*
 * Connects the item_favorite view tree to ItemFavoriteBinding. A static table maps twenty-five
 * view ids to slot indices, and mapBindings fills a 26-slot array in which slot 0 is the CardView
 * root. The constructor hands each slot to the base class in that class's parameter order.
 * setVariable routes id 7 to setData, which only stores the ProductItem, and executeBindings reads
 * and clears the dirty flags without pushing values into any view.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.shopper.R;

@SuppressWarnings("unchecked")
public class ItemFavoriteBindingImpl extends ItemFavoriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the id table alone drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot index in the bindings array, and numbering starts at 1 because slot
        // 0 holds the root. An index changed here must also be changed in the matching cast in the
        // constructor.
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.discount_percent, 2);
        sViewsWithIds.put(R.id.stock, 3);
        sViewsWithIds.put(R.id.show_extra_area, 4);
        sViewsWithIds.put(R.id.product_brand_text_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.comment_rank_linear_layout, 7);
        sViewsWithIds.put(R.id.comment_rank_rating_bar, 8);
        sViewsWithIds.put(R.id.comment_rank_text_view, 9);
        sViewsWithIds.put(R.id.price_container, 10);
        sViewsWithIds.put(R.id.price_not_discounted, 11);
        sViewsWithIds.put(R.id.price_sell, 12);
        sViewsWithIds.put(R.id.numeric1, 13);
        sViewsWithIds.put(R.id.numeric1_txt, 14);
        sViewsWithIds.put(R.id.product_stock_status_text_view, 15);
        sViewsWithIds.put(R.id.select_first_variant_linear_layout, 16);
        sViewsWithIds.put(R.id.select_first_variant_text_view, 17);
        sViewsWithIds.put(R.id.select_first_variant_image_view, 18);
        sViewsWithIds.put(R.id.select_second_variant_linear_layout, 19);
        sViewsWithIds.put(R.id.select_second_variant_text_view, 20);
        sViewsWithIds.put(R.id.select_second_variant_image_view, 21);
        sViewsWithIds.put(R.id.single_size_linear_layout, 22);
        sViewsWithIds.put(R.id.single_size_text_view, 23);
        sViewsWithIds.put(R.id.add_to_cart_material_button, 24);
        sViewsWithIds.put(R.id.show_similar_products_material_button, 25);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots are the 25 ids in the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. The casts follow the base constructor's
        // parameter order, not slot order; for example, slot 24 (add_to_cart_material_button)
        // comes first because addToCartMaterialButton is the first view parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.webkit.WebView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root's tag is cleared once mapping has captured it.
        this.cardview.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The data bit, 0x1, is not set here.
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
        // Any other id leaves the variable unset and returns false, which reports that this
        // binding has no such variable.
        if (7 == variableId) {
            setData((com.velvania.shopper.model.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velvania.shopper.model.ProductItem Data) {
        // Stores the reference only. It sets no dirty flag and requests no rebind, so calling it
        // does not by itself schedule executeBindings.
        this.mData = Data;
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
            // The flags are copied and zeroed in one locked step, so an invalidation made at the
            // same time is not lost between the read and the reset.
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
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
