/*
 * Keeps a base fragment layout's loading overlay and content area in step with a
 * BaseFragmentViewModel. setModel stores the model and marks it dirty. executeBindings then reads
 * its loading and hideContent LiveData, registers them in observer slots 0 and 1, and turns each
 * Boolean into a visibility. Later LiveData changes return through onFieldChange, which sets only
 * the matching dirty bit so the next pass touches just the affected view. The progress animation
 * is set only on a full invalidation, because bit 0x8 is raised only by invalidateAll.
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

public class FragmentBaseBindingImpl extends FragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These five ids fill slots 4 to 8; slot 0 is the root and slots 1 to 3 are the views
        // mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_base, 4);
        sViewsWithIds.put(R.id.back_button_base, 5);
        sViewsWithIds.put(R.id.header_text_view_base, 6);
        sViewsWithIds.put(R.id.openToDeviceID, 7);
        sViewsWithIds.put(R.id.action_bar_helper_button, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three tagged views and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one each for model.loading and model.hideContent,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views.
        this.contentBase.setTag(null);
        this.progressBarLayoutBase.setTag(null);
        this.simpleDrawProgressBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask in executeBindings, so it forces all views, the
                // animation included, to be set.
                mDirtyFlags = 0x8L;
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
        // 16 is the same property id that setModel reports through notifyPropertyChanged; any
        // other id returns false.
        if (16 == variableId) {
            setModel((com.velvania.shopper.app_modules.base.BaseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velvania.shopper.app_modules.base.BaseFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model makes the next pass re-read
            // and re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // hideContent.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelHideContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1 and returns true; any other
        // field id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHideContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHideContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        java.lang.Boolean modelLoadingGetValue = null;
        boolean safeUnboxModelLoadingGetValue = false;
        int modelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHideContent = null;
        java.lang.Boolean modelHideContentGetValue = null;
        boolean safeUnboxModelHideContentGetValue = false;
        int modelHideContentViewGONEViewVISIBLE = 0;
        com.velvania.shopper.app_modules.base.BaseFragmentViewModel model = mModel;

        // 0xf covers all four flags; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is loading (0x1), model (0x4) and full refresh (0x8); a hideContent change alone
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.getLoading();
                    }
                    // Runs even when the model is null, so slot 0 always matches what the current
                    // model yields.
                    updateLiveDataRegistration(0, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.getValue()
                        modelLoadingGetValue = modelLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.loading.getValue())
                    safeUnboxModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoadingGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.GONE
                    modelLoadingViewVISIBLEViewGONE = ((safeUnboxModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is hideContent (0x2), model (0x4) and full refresh (0x8). Example: hideContent
            // true gives GONE for contentBase, while false or a null value gives VISIBLE, the
            // reverse sense of loading.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.hideContent
                        modelHideContent = model.getHideContent();
                    }
                    updateLiveDataRegistration(1, modelHideContent);


                    if (modelHideContent != null) {
                        // read model.hideContent.getValue()
                        modelHideContentGetValue = modelHideContent.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.hideContent.getValue())
                    safeUnboxModelHideContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelHideContentGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxModelHideContentGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(model.hideContent.getValue()) ? View.GONE : View.VISIBLE
                    modelHideContentViewGONEViewVISIBLE = ((safeUnboxModelHideContentGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.contentBase.setVisibility(modelHideContentViewGONEViewVISIBLE);
        }
        // Example: loading holding true shows progressBarLayoutBase; false or null (safeUnbox
        // yields false) hides it with GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.progressBarLayoutBase.setVisibility(modelLoadingViewVISIBLEViewGONE);
        }
        // Model and LiveData changes never set 0x8, so this runs only on the first pass and after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.simpleDrawProgressBase, "loading");
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.hideContent
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
