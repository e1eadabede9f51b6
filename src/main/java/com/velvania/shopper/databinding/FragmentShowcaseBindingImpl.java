/*
 * Concrete binding for the showcase layout. It locates every view once through mapBindings, hands
 * them to the parent constructor, and passes lifecycle, invalidation and rebinding on to the
 * embedded search bar binding. Dirty state lives in one long guarded by this object's monitor: bit
 * 0x1 marks a change reported by the search bar binding, and bit 0x2 marks a full invalidation. No
 * variables or expressions are bound at this level, so executeBindings only clears the flags and
 * runs pending bindings on the included search bar.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentShowcaseBindingImpl extends FragmentShowcaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match the 13 passed to mapBindings below. The include at binding index 2
        // holds the layout_search_bar layout, and its binding is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"layout_search_bar"},
            new int[] {3},
            new int[] {com.velvania.shopper.R.layout.layout_search_bar});
        // This maps view ids to fixed indices in the bindings array, from base_container at 4
        // through bottom_action_button at 12. Indices 0 to 3 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvania.shopper.R.id.base_container, 4);
        sViewsWithIds.put(com.velvania.shopper.R.id.tool_bar_relative, 5);
        sViewsWithIds.put(com.velvania.shopper.R.id.search_bar_extra_action_container, 6);
        sViewsWithIds.put(com.velvania.shopper.R.id.search_bar_extra_action_badge, 7);
        sViewsWithIds.put(com.velvania.shopper.R.id.search_bar_extra_action_view, 8);
        sViewsWithIds.put(com.velvania.shopper.R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(com.velvania.shopper.R.id.recycler_view, 10);
        sViewsWithIds.put(com.velvania.shopper.R.id.bottom_page_up_button, 11);
        sViewsWithIds.put(com.velvania.shopper.R.id.bottom_action_button, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentShowcaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShowcaseBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 gives the single slot 0 that onFieldChange uses for the search
        // bar binding. Each cast relies on the index layout set up in the static block.
        super(component, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.velvania.shopper.databinding.LayoutSearchBarBinding) bindings[3]
            , (com.velvania.shopper.custom_views.MySlowlyRecyclerview) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Registering the included binding as a child means its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.containerSearchBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // This schedules the first bind so the views are populated without waiting for a change.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which drops any pending 0x1 bit because
                // a full rebind covers it. The search bar is invalidated too, so its own views
                // refresh.
                mDirtyFlags = 0x2L;
        }
        containerSearchBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if this binding's flags are nonzero or the included binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerSearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Both arguments are ignored and true is returned for every id, so nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe LiveData under the same
        // lifecycle.
        containerSearchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, holding the included search bar binding. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerSearchBar((com.velvania.shopper.databinding.LayoutSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerSearchBar(com.velvania.shopper.databinding.LayoutSearchBarBinding ContainerSearchBar, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true to request a rebind.
        // Specific property ids are ignored.
        if (fieldId == com.velvania.shopper.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset without being read, because nothing at this level depends on
            // them. The included binding tracks its own.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(containerSearchBar);
    }
}
