/*
 * Wires one AlarmItem into a list row and shows its product title in the single view that has no
 * id. setData stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings later
 * reads data.getProductData().getTitle() and writes it into mboundView1. The static id table tells
 * mapBindings which views go in which array slot, and the constructor passes slots 2 to 7 to the
 * public fields of the base class. All changes to the dirty bits happen under synchronized(this):
 * setters OR bits in, and executeBindings takes a copy and clears them.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.shopper.R;

@SuppressWarnings("unchecked")
public class ItemPriceAlarmListBindingImpl extends ItemPriceAlarmListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed
        // because the constructor reads them as the root ConstraintLayout and the title TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.delete_alarm, 3);
        sViewsWithIds.put(R.id.current_price, 4);
        sViewsWithIds.put(R.id.alarm_price, 5);
        sViewsWithIds.put(R.id.date_of_record, 6);
        sViewsWithIds.put(R.id.day_of_remaining, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPriceAlarmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 to 7, which matches the highest index, 7,
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPriceAlarmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, alarmPrice gets bindings[5] because R.id.alarm_price was put at 5. A local
        // field count of 0 means no observable fields are tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that later lookups of the binding from that
        // view find this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) by plain assignment, which also replaces any bits already set.
                // executeBindings tests the mask 0x3, so this bit alone is enough to refresh the
                // title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. mDirtyFlags starts as all ones, so
            // bindings are pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the data variable. For example, setVariable(7, item) calls setData(item),
        // while any other id returns false and changes nothing.
        if (7 == variableId) {
            setData((com.velvania.shopper.model.data.AlarmItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velvania.shopper.model.data.AlarmItem Data) {
        // The field is assigned before the dirty bit is set, so the next executeBindings always
        // sees the new item. notifyPropertyChanged(7) tells property listeners, and requestRebind
        // schedules the binding pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen together under the lock. A setData that arrives during
            // binding sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvania.shopper.model.data.AlarmItem data = mData;
        com.velvania.shopper.model.ProductItem dataProductData = null;
        java.lang.String dataProductDataTitle = null;

        // The mask 0x3 covers both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, dataProductData stays null and the title passed to setText is
                // null.
                if (data != null) {
                    // read data.ProductData
                    dataProductData = data.getProductData();
                }


                // A null product also leaves the title null, so the TextView receives null rather
                // than a stale title.
                if (dataProductData != null) {
                    // read data.ProductData.title
                    dataProductDataTitle = dataProductData.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductDataTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
