/*
 * Concrete binding for fragment_login_kvkk, whose root RelativeLayout is also the parent's
 * rlContainer field, so no separate root field is kept. Five ids map to slots 1 to 5, and
 * mapBindings fills a six-slot array. The constructor casts each slot and passes it to the parent.
 * The layout has no variables, so invalidateAll sets the one dirty flag and executeBindings clears
 * it.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentLoginKvkkBindingImpl extends FragmentLoginKvkkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: ll_iv_cancel 1, progress 2, fl_container 3, rv_kvkk 4, btn_apply 5; a renumbering
        // here must be mirrored in the constructor's bindings[] casts.
        sViewsWithIds.put(R.id.ll_iv_cancel, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.rv_kvkk, 4);
        sViewsWithIds.put(R.id.btn_apply, 5);
    }

    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentLoginKvkkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginKvkkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root's layout tag is cleared through rlContainer, because that field is the only
        // reference this class keeps to the root.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
