/*
 * Concrete binding for item_message_details. It locates the eight id-bearing views and the root
 * ConstraintLayout and passes the eight up to ItemMessageDetailsBinding. Pending work is tracked
 * in the dirty-flag word mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
 * each touch inside synchronized(this). The model arrives through setMyMessagesDetailsModel or
 * setVariable. executeBindings only clears the flags, so no view here is written from the model.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.data.GetTicketDetailsResponse;

public class ItemMessageDetailsBindingImpl extends ItemMessageDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids use slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_incoming, 1);
        sViewsWithIds.put(R.id.constraint_incoming, 2);
        sViewsWithIds.put(R.id.message_incoming, 3);
        sViewsWithIds.put(R.id.time_incoming, 4);
        sViewsWithIds.put(R.id.name_outgoing, 5);
        sViewsWithIds.put(R.id.constraint_outgoing, 6);
        sViewsWithIds.put(R.id.message_outgoing, 7);
        sViewsWithIds.put(R.id.time_outgoing, 8);
    }
    @NonNull
    private final ConstraintLayout rootConstraintLayout;

    public ItemMessageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange having nothing to
        // react to. Each cast index matches the map above; for example, slot 2 is
        // constraint_incoming.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after lookup. setRootTag then records this binding on the
        // root view so it can be found from that view later.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, because field initializers
        // run before this body. It also schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag from the mapping below; the model flag 0x1 is not
                // set.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run before the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted. For example, setVariable(17, null) stores null and returns true,
        // while any other id changes nothing and returns false.
        if (17 == variableId) {
            setMyMessagesDetailsModel((GetTicketDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyMessagesDetailsModel(@Nullable GetTicketDetailsResponse MyMessagesDetailsModel) {
        // Only stores the reference for getMyMessagesDetailsModel. It sets no dirty flag and
        // requests no rebind.
        this.mMyMessagesDetailsModel = MyMessagesDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no tracked field changed, so no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myMessagesDetailsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
