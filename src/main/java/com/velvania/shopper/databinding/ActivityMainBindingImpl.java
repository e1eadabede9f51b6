/*
 * Binds the main screen's layout to its views and to a SharedViewModel. The constructor first
 * collects the layout's views into an array, by tag and by id. It hands them to the parent class
 * and then calls invalidateAll, which sets a dirty bit and asks the library to schedule a rebind;
 * setModel sets a second bit. executeBindings takes and clears the bits and starts the "loading"
 * animation on the progress image when bit 0x2 is set. Every read and write of mDirtyFlags happens
 * under this object's monitor.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given its own slot in the bindings array. Slots 0 and 1 are left for the root
        // layout and the progress image, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.fragment_in_main, 2);
        sViewsWithIds.put(R.id.bottom_navigation_view, 3);
        sViewsWithIds.put(R.id.license_layout, 4);
        sViewsWithIds.put(R.id.license_txt, 5);
        sViewsWithIds.put(R.id.progress_bar_layout, 6);
        sViewsWithIds.put(R.id.fragment, 7);
    }

    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the two tagged views plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, so
        // View.getTag is free for other uses.
        this.mainConst.setTag(null);
        this.simpleDrawProgress.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, so the animation starts without any call from
        // outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, which replaces the initial all-ones value. Bit 0x1
                // belongs to the model and is set only by setModel.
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
        // Id 16 is the same id that setModel reports through notifyPropertyChanged. Any other id
        // returns false and nothing is stored.
        if (16 == variableId) {
            setModel((com.velvania.shopper.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velvania.shopper.SharedViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing this binding are told that the model property, id 16, changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A setModel call made during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, starts the animation. A pass triggered only by
        // setModel clears the flags and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.simpleDrawProgress, "loading");
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
