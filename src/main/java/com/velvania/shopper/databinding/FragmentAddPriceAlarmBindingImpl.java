/*
 * Binds the price-alarm form two ways with an AddAlarmData object: its alarm day and price are
 * shown in two edit fields, and edits are written back. setData stores the object, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then pushes the day and price into the edits when either bit is set.
 * Only on a full rebind (0x2) does it apply typefaces and attach the text watchers whose
 * InverseBindingListeners call setAlarmDay and setAlarmPrice.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.util.DataBindingAdatpers;

public class FragmentAddPriceAlarmBindingImpl extends FragmentAddPriceAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 13 hold views used only by id. Slots 0 to 6 hold the root, title,
        // currentPriceEdit, alarmPriceEdit, alarmDayEdit, buttonSaveAlarm and buttonCancelAlarm,
        // the views whose tags the constructor clears, giving 14 slots in all.
        sViewsWithIds.put(R.id.card_container, 7);
        sViewsWithIds.put(R.id.editable_fields_container, 8);
        sViewsWithIds.put(R.id.alarm_price_container, 9);
        sViewsWithIds.put(R.id.alarm_price_edit_clear, 10);
        sViewsWithIds.put(R.id.alarm_day_container, 11);
        sViewsWithIds.put(R.id.alarm_day_edit_clear, 12);
        sViewsWithIds.put(R.id.profile_image, 13);
    }
    // Writes the edited alarm day back into the bound data
    private InverseBindingListener alarmDayEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mData at the moment of the edit, so it follows the latest setData; when mData
            // is null the parsed value is dropped.
            int callbackArg_0 = DataBindingAdatpers.getTextAsInt(alarmDayEdit);
            com.velvania.shopper.model.data.AddAlarmData viewModel = mData;
            if (viewModel != null) {
                viewModel.setAlarmDay(callbackArg_0);
            }
        }
    };
    // Writes the edited alarm price back into the bound data
    private InverseBindingListener alarmPriceEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the day listener, but parses a double and passes it to setAlarmPrice.
            double callbackArg_0 = DataBindingAdatpers.getTextAsDouble(alarmPriceEdit);
            com.velvania.shopper.model.data.AddAlarmData viewModel = mData;
            if (viewModel != null) {
                viewModel.setAlarmPrice(callbackArg_0);
            }
        }
    };

    public FragmentAddPriceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddPriceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.velvania.shopper.custom_views.CurrencyEdittext) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.alarmDayEdit.setTag(null);
        this.alarmPriceEdit.setTag(null);
        this.buttonCancelAlarm.setTag(null);
        this.buttonSaveAlarm.setTag(null);
        this.constraintLayout.setTag(null);
        this.currentPriceEdit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 7 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false and the value is ignored.
        if (7 == variableId) {
            setData((com.velvania.shopper.model.data.AddAlarmData) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.model.data.AddAlarmData Data) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; because the data test masks 0x3, a full
                // rebind still pushes the data values.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setData that arrives during
            // this pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the fields show when data is null: setData(null) sets 0x1, the
        // getters are skipped, and the edits receive 0 and 0.0.
        int dataAlarmDay = 0;
        com.velvania.shopper.model.data.AddAlarmData data = mData;
        double dataAlarmPrice = 0.0;

        // 0x1: data changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0L) {
                if (data != null) {
                    dataAlarmDay = data.getAlarmDay();
                    dataAlarmPrice = data.getAlarmPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setText(this.alarmDayEdit, dataAlarmDay);
            com.velvania.shopper.util.DataBindingAdatpers.setDouble(this.alarmPriceEdit, dataAlarmPrice);
        }
        // Runs only on a full rebind. After setData alone the flags are 0x1, and 0x1 & 0x2 is 0,
        // so typefaces and watchers are set once per invalidateAll rather than on every data
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.alarmDayEdit, "semi_bold");
            // The watcher's last argument calls alarmDayEditandroidTextAttrChanged after each text
            // change; on the first pass it is attached after the setText above, so that initial
            // write does not go through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.alarmDayEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, alarmDayEditandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.alarmPriceEdit, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.alarmPriceEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, alarmPriceEditandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonCancelAlarm, "semi_bold");

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonSaveAlarm, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.currentPriceEdit, "semi_bold");

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.title, "medium");
        }
    }
}
