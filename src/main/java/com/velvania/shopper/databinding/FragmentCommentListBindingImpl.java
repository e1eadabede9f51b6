/*
 * Binds the comment list layout to a view model and shows or hides the progress view from the
 * model's loading LiveData. Three events set a bit in mDirtyFlags and ask for a rebind: setting
 * the data variable, a change in that LiveData, and invalidateAll. executeBindings then takes and
 * clears the bits under the object lock and redraws only what those bits touch. The LiveData is
 * registered again on each pass as local field 0, which is how its later changes come back through
 * onFieldChange.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentCommentListBindingImpl extends FragmentCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the list and the button have ids, at slots 3 and 4. Slots 0 to 2 have no entry
        // here, so mapBindings finds them through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.fab_button, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a change in data.loading, 0x2 a new data variable and 0x4 a full invalidation.
     * Starting at -1 marks everything pending until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two tagged views and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the single slot used for the
        // loading LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags only served to locate the views during mapping, and they are cleared once the
        // views are held.
        this.mboundView0.setTag(null);
        this.noCommentText.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set earlier are replaced. 0x4 alone
                // still passes the 0x7 mask, so every binding is recomputed.
                mDirtyFlags = 0x4L;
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
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            setData((com.velvania.shopper.app_modules.product_comment.CommentListFragmentViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so a caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.app_modules.product_comment.CommentListFragmentViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's data property see the change before the rebind runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered in executeBindings, so the cast
                // matches what that slot holds.
                return onChangeDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLoading, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so one pass works on a single model even if setData
        // runs meanwhile.
        com.velvania.shopper.app_modules.base.BaseViewModel data = mData;
        int dataLoadingViewProgress = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataLoadingJavaLangObject = null;
        boolean dataLoadingJavaLangObjectBoolean0 = false;

        // Any of the three bits recomputes loading. For example, after setData the flags are 0x2,
        // and 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read data.loading
                    dataLoadingJavaLangObject = (data != null) ? data.getLoading() : null;

                    // Registering in slot 0 replaces whatever LiveData that slot held, so an
                    // earlier model's loading stops triggering rebinds. A null leaves the slot
                    // empty.
                    updateLiveDataRegistration(0, dataLoadingJavaLangObject);

                    // read ViewDataBinding.safeUnbox(data.loading.getValue())
                    dataLoadingJavaLangObjectBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(dataLoadingJavaLangObject != null ? dataLoadingJavaLangObject.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(dataLoadingJavaLangObjectBoolean0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(data.loading.getValue()) ? View.VISIBLE : View.GONE
                    dataLoadingViewProgress = ((dataLoadingJavaLangObjectBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This runs only on a full invalidation. The fixed typeface and animation are applied
        // after construction or invalidateAll, not when data or loading changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.noCommentText, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.progress, "loading");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progress.setVisibility(dataLoadingViewProgress);
        }
    }
}
