/*
 * Resolves the ten id-bearing views of item_my_messages plus the root card and hands them to
 * ItemMyMessagesBinding. It keeps a dirty-flag word that invalidateAll, hasPendingBindings and
 * executeBindings share inside synchronized(this). The model arrives through setMyMessagesModel or
 * through setVariable with id 18. executeBindings clears the flags without writing to any view.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvania.shopper.R;
import com.velvania.shopper.model.data.GetTicketsResponse;

public class ItemMyMessagesBindingImpl extends ItemMyMessagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ten ids take slots 1 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.no_area, 2);
        sViewsWithIds.put(R.id.tv_ticket_id, 3);
        sViewsWithIds.put(R.id.department_area, 4);
        sViewsWithIds.put(R.id.tv_department_name, 5);
        sViewsWithIds.put(R.id.linear_situtation, 6);
        sViewsWithIds.put(R.id.situtation_image, 7);
        sViewsWithIds.put(R.id.situtation_text, 8);
        sViewsWithIds.put(R.id.last_updated_area, 9);
        sViewsWithIds.put(R.id.tv_update_date_time_stamp, 10);
    }

    public ItemMyMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, is passed as cardViewMessage, so that field is the root card
        // itself. The other casts follow the id map, for example slot 4 for department_area.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            );
        // Clears the root's tag after lookup. setRootTag then stores this binding on the root so
        // it can be retrieved from that view.
        this.cardViewMessage.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag; the model flag 0x1 stays clear.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings for the next frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted. Any other id leaves the binding unchanged and returns false.
        if (18 == variableId) {
            setMyMessagesModel((GetTicketsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyMessagesModel(@Nullable GetTicketsResponse MyMessagesModel) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mMyMessagesModel = MyMessagesModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no tracked field changed, so the base class does not rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myMessagesModel
        flag 1 (0x2L): null
    flag mapping end*/
}
