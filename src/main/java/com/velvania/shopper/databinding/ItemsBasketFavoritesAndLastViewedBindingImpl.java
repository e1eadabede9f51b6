/*
 * Fills the view fields of ItemsBasketFavoritesAndLastViewedBinding by walking the inflated tree
 * once and passing each view it finds to the parent constructor. The class binds no variables or
 * expressions, so its dirty-flag methods only mark and clear a pending state. invalidateAll marks
 * that state, requestRebind schedules executeBindings, and executeBindings clears the state
 * without updating any view. Flag reads and writes take the instance lock, so a check and a clear
 * cannot interleave.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.shopper.R;

@SuppressWarnings("unchecked")
public class ItemsBasketFavoritesAndLastViewedBindingImpl extends ItemsBasketFavoritesAndLastViewedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has nothing nested to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.product_stock_status_text_view, 4);
        sViewsWithIds.put(R.id.selectFirstVariantLL, 5);
        sViewsWithIds.put(R.id.selectFirstVariantTV, 6);
        sViewsWithIds.put(R.id.selectFirstVariantIV, 7);
        sViewsWithIds.put(R.id.selectSecondVariantLL, 8);
        sViewsWithIds.put(R.id.selectSecondVariantTV, 9);
        sViewsWithIds.put(R.id.selectSecondVariantIV, 10);
        sViewsWithIds.put(R.id.single_size_linear_layout, 11);
        sViewsWithIds.put(R.id.single_size_text_view, 12);
        sViewsWithIds.put(R.id.button_add_basket, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemsBasketFavoritesAndLastViewedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the id slots 1 to 13. Adding a view id needs this count raised
        // with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemsBasketFavoritesAndLastViewedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and reorders the slots into the parent's parameter order;
        // slot 13, the add-to-basket button, goes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first executeBindings, because mDirtyFlags starts with every
            // bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value, because the class has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is what makes hasPendingBindings return false
            // afterwards. The copied value is not used, because there are no expressions to
            // refresh.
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
