/*
 * Keeps the comment EditText and the comment property of the bound AboutAppItem in step, in both
 * directions. setData and property-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes data.comment into the EditText. In
 * the other direction, the text watcher installed on a full pass fires the inverse listener, which
 * writes the edited text back through setComment. Every read or write of mDirtyFlags happens
 * inside synchronized(this), so a bit set while a pass is running is not lost between the read and
 * the reset.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ActivityAboutTheAppBindingImpl extends ActivityAboutTheAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to their slots in the bindings array, e.g. app_desc to slot 5. Slot
        // 0 (the root) and slot 1 (the comment EditText) are not in this map; the constructor
        // clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_customer, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.app_version, 4);
        sViewsWithIds.put(R.id.app_desc, 5);
        sViewsWithIds.put(R.id.card_comment, 6);
        sViewsWithIds.put(R.id.send_comment, 7);
        sViewsWithIds.put(R.id.card_velvania, 8);
        sViewsWithIds.put(R.id.powered_by_text, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.velvania_logo, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAboutTheAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutTheAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the data item, which is local field 0 in
        // onFieldChange. Each cast takes the slot listed in sViewsWithIds, so the order here must
        // match the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[11]
            );
        this.commentEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x4 bit, so the first pass both writes the text and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own still passes the 0x7 mask in
                // executeBindings, so a full invalidation refreshes the text as well as the
                // watcher.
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
        // 7 is the variable id of "data"
        if (7 == variableId) {
            setData((com.velvania.shopper.model.AboutAppItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.model.AboutAppItem Data) {
        // Moves observation of local field 0 to the new item before it is stored, so later
        // property changes on it reach onFieldChange and the old item is no longer followed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the data variable only after the 0x1 bit is set, so
        // the rebind requested next is sure to see that bit.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that something became dirty, which lets the base class schedule a
        // rebind; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.velvania.shopper.model.AboutAppItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.velvania.shopper.model.AboutAppItem Data, int fieldId) {
        // 0: any property changed, 5: the comment property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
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
            // Taking the flags and zeroing them under the lock means a change that arrives during
            // the pass sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataComment = null;
        com.velvania.shopper.model.AboutAppItem data = mData;

        // Any of the three bits causes the comment to be re-read; with no item bound, dataComment
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.comment
                    dataComment = data.getComment();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the view alone when the text already matches, so text that the
            // watcher has just written back does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEdit, dataComment);
        }
        // Only a full invalidation (0x4) installs the watcher, so it is attached once rather than
        // again on every setData.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditandroidTextAttrChanged);
        }
    }
    @Nullable
    private InverseBindingListener commentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.comment
            //         is data.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEdit);
            // data
            com.velvania.shopper.model.AboutAppItem data = mData;
            // data.setComment(callbackArg_0)
            if (data != null) { data.setComment(((java.lang.String) callbackArg_0)); }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.comment
        flag 2 (0x4L): null
    flag mapping end*/
}
