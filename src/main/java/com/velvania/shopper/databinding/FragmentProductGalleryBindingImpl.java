/*
 * Builds the gallery binding from an inflated tree and ties the two included layouts' bindings to
 * it. The walk fills twenty slots, creating the nested search bar and empty-state bindings in
 * slots 3 and 4 inside the containers in slots 1 and 2. Invalidation, pending checks, the
 * lifecycle owner and rebinding all pass down to both nested bindings. Three flag bits track
 * whether this binding or either child is dirty.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.BR;
import com.velvania.shopper.R;

public class FragmentProductGalleryBindingImpl extends FragmentProductGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 20 to match the slot array. Slot 0 is the root, slots 1 and 2 are containers,
        // slots 3 and 4 are the nested bindings, and slots 5 to 19 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 includes layout_search_bar, whose binding goes to slot 3 and becomes
        // containerSearchBar.
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_bar"},
            new int[] {3},
            new int[] {R.layout.layout_search_bar});
        // Slot 2 includes empty_product_gallery. Its binding goes to slot 4 as emptyView, and slot
        // 2 itself becomes emptyViewContainer.
        sIncludes.setIncludes(2, 
            new String[] {"empty_product_gallery"},
            new int[] {4},
            new int[] {R.layout.empty_product_gallery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.base_container, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view_widget, 8);
        sViewsWithIds.put(R.id.filter_bar_container, 9);
        sViewsWithIds.put(R.id.sort_container, 10);
        sViewsWithIds.put(R.id.sort_text_view, 11);
        sViewsWithIds.put(R.id.sort_activated_view, 12);
        sViewsWithIds.put(R.id.filter_container, 13);
        sViewsWithIds.put(R.id.filter_text_view, 14);
        sViewsWithIds.put(R.id.filter_activated_view, 15);
        sViewsWithIds.put(R.id.grid_type_button, 16);
        sViewsWithIds.put(R.id.bottom_page_up_button, 17);
        sViewsWithIds.put(R.id.progress_bar_layout, 18);
        sViewsWithIds.put(R.id.shimmer_layout, 19);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentProductGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProductGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, one per nested binding, matching the ids 0 and 1 that
        // onFieldChange switches on. Slots follow the parent's parameter order, not numeric order;
        // for example, slot 17 comes third and becomes bottomPageUpButton.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.velvania.shopper.databinding.LayoutSearchBarBinding) bindings[3]
            , (com.velvania.shopper.databinding.EmptyProductGalleryBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Links each nested binding to this one so that its rebind requests go through this
        // binding. This must come after super, because super is where the fields are assigned.
        setContainedBinding(this.containerSearchBar);
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The tags of the root and both include containers are cleared before setRootTag marks the
        // root with this binding.
        this.emptyViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is flag 2, this binding's own flag; bits 0x1 and 0x2 are left for
                // changes reported by the two nested bindings.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so one call schedules a full pass over all three
        // bindings.
        containerSearchBar.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true if this binding or either child has work; the children are checked after
        // the lock is released.
        if (containerSearchBar.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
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
        // Passed down so the included layouts use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        containerSearchBar.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search bar binding and 1 is the empty-state binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerSearchBar((com.velvania.shopper.databinding.LayoutSearchBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((com.velvania.shopper.databinding.EmptyProductGalleryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerSearchBar(com.velvania.shopper.databinding.LayoutSearchBarBinding ContainerSearchBar, int fieldId) {
        // Only a whole-binding change, BR._all, sets flag 0x1 and returns true; any other fieldId
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.velvania.shopper.databinding.EmptyProductGalleryBinding EmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as for the search bar, with flag 0x2 for the empty-state binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All three flags clear at once, since this layout writes nothing to its own views.
            // The nested bindings then run their own pending work, search bar first.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(containerSearchBar);
        executeBindingsOn(emptyView);
    }
    /* flag mapping
        flag 0 (0x1L): containerSearchBar
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): null
    flag mapping end*/
}
