/*
 * Concrete binding that shows either the similar products list or an empty view, depending on the
 * showEmptyView LiveData of the bound SimilarProductsViewModel. Three paths mark the binding
 * dirty, and each requests a rebind: setView sets bit 0x2, a LiveData change sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4. executeBindings then takes and clears the flags
 * under the lock, re-registers the LiveData observer in slot 0, and sets both views' visibility so
 * that exactly one of them shows.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSimilarProductsBottomSheetBindingImpl extends FragmentSimilarProductsBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings fills its three slots without any id lookups: the root at
        // 0, the list at 1 and the empty view at 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSimilarProductsBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSimilarProductsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The single local field slot holds the showEmptyView LiveData.
        super(component, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.velvania.shopper.custom_views.MySlowlyRecyclerview) bindings[1]
            );
        this.llEmptyView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSimilarProducts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone clears the other bits, and the 0x7 mask in executeBindings
                // still matches it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the binding id of the "view" variable
        if (35 == variableId) {
            setView((com.velvania.shopper.app_modules.favorite.similar_products.SimilarProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.velvania.shopper.app_modules.favorite.similar_products.SimilarProductsViewModel View) {
        // The field is written before the flag is set, so the pending rebind reads the new model.
        // The notification then tells observers of this binding that the property changed.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showEmptyView LiveData registered in executeBindings. Other slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewShowEmptyView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewShowEmptyView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewShowEmptyView, int fieldId) {
        // Any change reported as BR._all sets bit 0x1 and returns true to request a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewShowEmptyView = null;
        com.velvania.shopper.app_modules.favorite.similar_products.SimilarProductsViewModel view = mView;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewShowEmptyViewGetValue = false;

        int emptyViewVisibility = 0;
        int listVisibility = 0;

        // Any of the three bits means the visibilities must be recomputed, since each one can
        // change the value shown.
        if ((dirtyFlags & 0x7L) != 0) {


                if (view != null) {
                    // read view.showEmptyView
                    viewShowEmptyView = view.getShowEmptyView();
                }
                // This runs even when the LiveData is null. A new model moves the slot 0 observer
                // to its own LiveData, and null removes the old observer so a replaced model stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewShowEmptyView);


                // safeUnbox turns a null value into false, so a model whose LiveData holds no
                // value yet shows the list.
                if (viewShowEmptyView != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(view.showEmptyView.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewShowEmptyViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewShowEmptyView.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewShowEmptyViewGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(view.showEmptyView.getValue()) ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewShowEmptyViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(view.showEmptyView.getValue()) ? View.GONE : View.VISIBLE
                listVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewShowEmptyViewGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when showEmptyView holds true, llEmptyView gets VISIBLE and the list
            // gets GONE. False, a null value or no model gives the reverse, so exactly one of the
            // two is shown.
            this.llEmptyView.setVisibility(emptyViewVisibility);
            this.rvSimilarProducts.setVisibility(listVisibility);
        }
    }
}
