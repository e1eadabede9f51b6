/*
 * Concrete campaign-selection binding that keeps paracikEditText and data.paracik in step in both
 * directions. Three dirty bits drive it: 0x1 when the LiveData changes, 0x2 when setData replaces
 * the model, and 0x4 on invalidateAll. executeBindings takes and clears the bits, reads
 * data.paracik, registers an observer on it as local field 0, and writes the unboxed value into
 * the field. Only on a full rebind does it also attach a text watcher. When the text changes, that
 * watcher's listener parses the text and calls setValue on the LiveData, which makes the observer
 * set 0x1 and start the next pass.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.BR;
import com.velvania.shopper.R;

public class FragmentHopiSelectCampaignBindingImpl extends FragmentHopiSelectCampaignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed here. It belongs to paracikEditText, which has a binding expression
        // and is found by mapBindings through its tag instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.toolbar_text, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.welcome_text_name, 6);
        sViewsWithIds.put(R.id.welcome_text_cart_price, 7);
        sViewsWithIds.put(R.id.remaining_paracik, 8);
        sViewsWithIds.put(R.id.campaign_for_my_cart_recycler_view, 9);
        sViewsWithIds.put(R.id.other_campaign_container, 10);
        sViewsWithIds.put(R.id.campaign_other_recycler_view, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHopiSelectCampaignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the bound EditText and eleven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHopiSelectCampaignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the paracik LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the EditText after mapBindings has found it.
        this.paracikEditText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass both writes the value and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here. executeBindings installs the text watcher only when this
                // bit is present.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setData notifies, so setVariable(7, model) goes through setData.
        // Any other id is refused with false.
        if (7 == variableId) {
            setData((com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel Data) {
        // Stored before the flag is set so that the next pass reads the new model.
        this.mData = Data;
        synchronized(this) {
            // Example: calling setData on a clean binding gives flags 0x2. The next pass rereads
            // data.paracik, because 0x2 & 0x7 is non-zero, but skips the watcher, because 0x2 &
            // 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings only with data.paracik, which justifies
                // this cast.
                return onChangeDataParacik((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataParacik(androidx.lifecycle.MutableLiveData<java.lang.Double> DataParacik, int fieldId) {
        // Only a change to all properties, BR._all, marks 0x1. Any other id returns false and
        // leaves the flags as they are.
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
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Double> dataParacik = null;
        java.lang.Double dataParacikGetValue = null;
        // Stays 0.0 when data, data.paracik or its value is null, because safeUnbox maps a null
        // Double to 0.0. The field then receives 0.0.
        double safeUnboxDataParacikGetValue = 0.0;
        com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel data = mData;

        // Any of the three bits rereads the value. Example: a LiveData update alone gives 0x1, 0x1
        // & 0x7 is non-zero, so the new value reaches the field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.paracik
                    dataParacik = data.getParacik();
                }
                // Binds slot 0 to the current LiveData. Passing null, because there is no model or
                // no paracik, drops any earlier observer, so an old model's changes stop marking
                // this binding. LiveData is only observed once a lifecycle owner is set.
                updateLiveDataRegistration(0, dataParacik);


                if (dataParacik != null) {
                    // read data.paracik.getValue()
                    dataParacikGetValue = dataParacik.getValue();
                }


                // read ViewDataBinding.safeUnbox(data.paracik.getValue())
                safeUnboxDataParacikGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataParacikGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.velvania.shopper.util.DataBindingAdatpers.setDouble(this.paracikEditText, safeUnboxDataParacikGetValue);
        }
        // Only 0x4 installs the watcher, so it is attached on the first pass or after
        // invalidateAll, not after every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paracikEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, paracikEditTextandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener paracikEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher reports changed text. It reads mData into a local variable, so a
        // setData call during the handler cannot switch models halfway through, and then writes
        // the parsed number into data.paracik.
        @Override
        public void onChange() {
            // Inverse of data.paracik.getValue()
            //         is data.paracik.setValue((java.lang.Double) callbackArg_0)
            double callbackArg_0 = com.velvania.shopper.util.DataBindingAdatpers.getTextAsDouble(paracikEditText);
            // localize variables for thread safety
            // data
            com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel data = mData;
            // data.paracik
            androidx.lifecycle.MutableLiveData<java.lang.Double> dataParacik = null;

            // With no model, or a model whose paracik is null, the typed value is not stored
            // anywhere.
            if (data != null) {
                // data.paracik
                dataParacik = data.getParacik();
                // setValue notifies observers, including this binding's slot-0 observer, which
                // sets 0x1 and schedules a pass that writes the value back into the field.
                // LiveData requires setValue to run on the main thread.
                if (dataParacik != null) {
                    // data.paracik.setValue((java.lang.Double) callbackArg_0)
                    dataParacik.setValue(((java.lang.Double) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): data.paracik
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
