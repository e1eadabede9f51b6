/*
 * Concrete filter detail binding that also owns the binding of an included price input bar. The
 * static setup puts the include in slot 1 under the root and five views that have ids in slots 2
 * to 6. The constructor registers the included binding as a contained child. Invalidation, pending
 * checks, the lifecycle owner and execution are each passed on to that child, so the two act as
 * one binding. The child is also the only observed field (local id 0), and a change to all of its
 * properties sets dirty bit 0x1.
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

public class FragmentFilterDetailBindingImpl extends FragmentFilterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 7 to match the slot count given to mapBindings. The first argument to setIncludes,
        // 0, means the include sits directly under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The tag, the slot and the layout resource line up by array index, so mapBindings places
        // the included binding in bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"layout_price_filter_input_bar"},
            new int[] {1},
            new int[] {R.layout.layout_price_filter_input_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.header_text_view, 3);
        sViewsWithIds.put(R.id.clear_filter_button, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the included binding and five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.velvania.shopper.databinding.LayoutPriceFilterInputBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Makes this binding the child's container, so a rebind that the child requests is routed
        // through this one.
        setContainedBinding(this.containerPriceInputBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's full-rebind flag; 0x1 is reserved for changes to the
                // child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind also reaches the included views.
        containerPriceInputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so executePendingBindings still runs
        // when only the child is dirty.
        if (containerPriceInputBar.hasPendingBindings()) {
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
        // Passed on so the child observes any LiveData with the same lifecycle as this binding.
        containerPriceInputBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included binding. Any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerPriceInputBar((com.velvania.shopper.databinding.LayoutPriceFilterInputBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerPriceInputBar(com.velvania.shopper.databinding.LayoutPriceFilterInputBarBinding ContainerPriceInputBar, int fieldId) {
        // Only BR._all, a change to every property, sets bit 0x1. Any specific property id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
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
            // This layout binds no expressions of its own, so it clears its flags and then runs
            // the child's pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(containerPriceInputBar);
    }
    /* flag mapping
        flag 0 (0x1L): containerPriceInputBar
        flag 1 (0x2L): null
    flag mapping end*/
}
