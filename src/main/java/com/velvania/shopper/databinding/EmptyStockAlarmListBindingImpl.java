/*
 * Keeps the empty stock alarm layout's root ConstraintLayout and TextView, and applies a semi-bold
 * typeface to the text view. mapBindings finds the two views by their binding tags, the private
 * constructor stores them, and then it invalidates everything. The one dirty bit in mDirtyFlags
 * links invalidateAll to executeBindings. It is set and cleared only while holding the instance
 * lock, so a rebind request is not lost between threads.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.util.DataBindingAdatpers;

public class EmptyStockAlarmListBindingImpl extends EmptyStockAlarmListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no include or id-based lookups in this layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView;

    public EmptyStockAlarmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root layout and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyStockAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the binding marker tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // Associates this binding with the root view so binding that view again can reuse it.
        setRootTag(root);
        // The field initializer has just set all ones; this replaces it with 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 ensures the next pass reapplies the typeface.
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
            // The id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers work.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and reset together under the lock, so an invalidation during the
            // pass stays set for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Example: after construction the flags are 0x1, so this call runs once; until
                // invalidateAll runs again, a rebind finds 0 and skips it.
                DataBindingAdatpers.setTypeFace(this.textView, "semi_bold");
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
