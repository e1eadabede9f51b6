/*
 * Binds one PointsModel into three text views. setPointModel stores the model, sets dirty bit 0x1,
 * reports the property change and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * When either bit is set, executeBindings reads Receivable, RecordTime and Debt from the model and
 * turns null values into zero with safeUnbox. It then passes the results to the
 * DataBindingAdatpers helpers for tvEarnedPoint, tvTarih and tvUsedPoint.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.shopper.R;

@SuppressWarnings("unchecked")
public class ItemPointsBindingImpl extends ItemPointsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are not listed here; mapBindings fills them from views tagged in the
        // layout, not by id lookup. Slot 0 is the root.
        sViewsWithIds.put(R.id.ll_siparis_puani, 4);
        sViewsWithIds.put(R.id.iv_siparis_puani, 5);
        sViewsWithIds.put(R.id.tv_siparis_puani, 6);
        sViewsWithIds.put(R.id.tv_siparis_detay, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_earned_point_with_icon, 9);
        sViewsWithIds.put(R.id.tv_used_point_with_icon, 10);
        sViewsWithIds.put(R.id.tv_bottom_line, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root, the three tagged slots and the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example,
        // slot 8 comes first and slot 1 comes ninth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views receive values in executeBindings, and their tags are cleared once
        // mapping has captured them.
        this.tvEarnedPoint.setTag(null);
        this.tvTarih.setTag(null);
        this.tvUsedPoint.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is separate from the model bit 0x1, and either
                // one makes executeBindings write the views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (27 == variableId) {
            setPointModel((com.velvania.shopper.model.data.PointsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike a setter that only stores, this one both marks the binding dirty and schedules a
     * pass.
     */
    public void setPointModel(@Nullable com.velvania.shopper.model.data.PointsModel PointModel) {
        this.mPointModel = PointModel;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers listening on this binding are told that property 27 changed.
        notifyPropertyChanged(27);
        // This schedules executeBindings for later instead of running it now.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local means the whole pass uses one model, even if
        // setPointModel runs again meanwhile.
        com.velvania.shopper.model.data.PointsModel pointModel = mPointModel;
        java.lang.Integer pointModelReceivable = null;
        java.lang.Long pointModelRecordTime = null;
        java.lang.Integer pointModelDebt = null;
        // The primitive results start at zero, and the views receive these values when the model
        // is null.
        int androidxDatabindingViewDataBindingSafeUnboxPointModelReceivable = 0;
        long androidxDatabindingViewDataBindingSafeUnboxPointModelRecordTime = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPointModelDebt = 0;

        // The mask 0x3 covers both the model bit and the invalidate bit. For example, after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 = 2, and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three boxed values stay null, and safeUnbox turns each one
                // into 0 or 0L, so the views get zeros instead of an unboxing
                // NullPointerException.
                if (pointModel != null) {
                    // read pointModel.Receivable
                    pointModelReceivable = pointModel.getReceivable();
                    // read pointModel.RecordTime
                    pointModelRecordTime = pointModel.getRecordTime();
                    // read pointModel.Debt
                    pointModelDebt = pointModel.getDebt();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pointModel.Receivable)
                androidxDatabindingViewDataBindingSafeUnboxPointModelReceivable = androidx.databinding.ViewDataBinding.safeUnbox(pointModelReceivable);
                // read androidx.databinding.ViewDataBinding.safeUnbox(pointModel.RecordTime)
                androidxDatabindingViewDataBindingSafeUnboxPointModelRecordTime = androidx.databinding.ViewDataBinding.safeUnbox(pointModelRecordTime);
                // read androidx.databinding.ViewDataBinding.safeUnbox(pointModel.Debt)
                androidxDatabindingViewDataBindingSafeUnboxPointModelDebt = androidx.databinding.ViewDataBinding.safeUnbox(pointModelDebt);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.velvania.shopper.util.DataBindingAdatpers.setText(this.tvEarnedPoint, androidxDatabindingViewDataBindingSafeUnboxPointModelReceivable);
            // RecordTime reaches setTimeStamp as a primitive long, so a missing time arrives as
            // 0L.
            com.velvania.shopper.util.DataBindingAdatpers.setTimeStamp(this.tvTarih, androidxDatabindingViewDataBindingSafeUnboxPointModelRecordTime);
            // Debt goes to tvUsedPoint through the same int setText helper that Receivable uses.
            com.velvania.shopper.util.DataBindingAdatpers.setText(this.tvUsedPoint, androidxDatabindingViewDataBindingSafeUnboxPointModelDebt);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
