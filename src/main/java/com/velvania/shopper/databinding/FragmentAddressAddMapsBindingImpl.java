/*
 * Maps the views of the address map layout onto the fields of FragmentAddressAddMapsBinding
 * without binding any data. The static table gives each view id its slot in the array that
 * mapBindings fills, and the private constructor casts the slots into the superclass fields.
 * mDirtyFlags only tracks whether a rebind is pending, which executeBindings clears without
 * touching any view.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentAddressAddMapsBindingImpl extends FragmentAddressAddMapsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root RelativeLayout, so the ids take slots 1 to 9; the 10 passed to
        // mapBindings covers slots 0 through 9.
        sViewsWithIds.put(R.id.cv_slide, 1);
        sViewsWithIds.put(R.id.pb_slide, 2);
        sViewsWithIds.put(R.id.iv_slide, 3);
        sViewsWithIds.put(R.id.tv_slide, 4);
        sViewsWithIds.put(R.id.iv_center_position, 5);
        sViewsWithIds.put(R.id.place_holder, 6);
        sViewsWithIds.put(R.id.fab_user_location, 7);
        sViewsWithIds.put(R.id.fl_send_information, 8);
        sViewsWithIds.put(R.id.send_information, 9);
    }

    public FragmentAddressAddMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddressAddMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so cvSlide from bindings[1] comes first and
        // the root from bindings[0] goes to rlAutoMap.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.rlAutoMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Reports true for any id, ignoring the value.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
