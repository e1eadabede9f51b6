/*
 * Concrete binding for a layout with a toolbar, a content area, a fragment container and a
 * progress overlay. The constructor maps nine views, clears the tags of the root and the progress
 * image, and calls invalidateAll to set dirty bit 0x1 and request a rebind. executeBindings takes
 * and clears the bits under the lock and, while 0x1 is set, runs the "loading" animation adapter
 * on the progress image. There are no variables, so only a full invalidation sets that bit.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ActivitySimpleActionBarLayoutBindingImpl extends ActivitySimpleActionBarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 8. Slots 0 and 1 are the root frame and the progress image, both
        // found by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.toolbar_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.progress_bar_layout, 7);
        sViewsWithIds.put(R.id.fragment, 8);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySimpleActionBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the two tagged views plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleActionBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slot numbers are out of
        // sequence; each cast has to match the type of the view in that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tagged views lose their binding markers here, which leaves their tags free for
        // other code.
        this.simpleDrawProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit is what makes the first pass start the animation; it replaces the
                // initial all-ones value.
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
            // There are no variables, so every id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen in one locked step, so an invalidateAll during the pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the adapter runs again after each full invalidation
        // and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.simpleDrawProgress, "loading");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
