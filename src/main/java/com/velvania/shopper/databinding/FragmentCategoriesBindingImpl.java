/*
 * Binds the categories screen. The public constructor has mapBindings walk the root view into an
 * array of eight slots. The private constructor casts those slots into the superclass fields,
 * clears their tags and calls invalidateAll. Rebinding is driven by mDirtyFlags, which is guarded
 * by this object's lock: invalidateAll and search bar changes set bits, requestRebind schedules
 * executeBindings, and executeBindings takes and clears the bits, applies the header typeface when
 * bit 0x2 is set, and then runs the included search bar's bindings.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.velvania.shopper.R;

public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all: the search bar layout is included inside slot 1,
        // the AppBarLayout, and its binding takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_bar"},
            new int[] {3},
            new int[] {R.layout.layout_search_bar});
        // Views that have an id but no binding expression are placed in slots 4 to 7, so
        // mapBindings can still find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_relative, 4);
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.back_arrow, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final AppBarLayout mboundView1;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 gives one observed slot, local field id 0, which onFieldChange treats as the
        // search bar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.velvania.shopper.databinding.LayoutSearchBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.container.setTag(null);
        // Registers this binding as the search bar's container, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.containerSearchBar);
        this.headerTextView.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and bit 0x2 is the only bit executeBindings tests
                // before setting the header typeface.
                mDirtyFlags = 0x2L;
        }
        containerSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so callers waiting on this binding also
        // wait for the search bar.
        if (containerSearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerSearchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerSearchBar((com.velvania.shopper.databinding.LayoutSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerSearchBar(com.velvania.shopper.databinding.LayoutSearchBarBinding ContainerSearchBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // bindings run sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerTextView, "semi_bold");
        }
        // This runs on every pass, whatever bits were set, so the search bar is refreshed both
        // after invalidateAll and after its own change.
        executeBindingsOn(containerSearchBar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerSearchBar
        flag 1 (0x2L): null
    flag mapping end*/
}
