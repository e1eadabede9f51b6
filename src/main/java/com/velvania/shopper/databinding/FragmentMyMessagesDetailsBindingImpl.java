/*
 * Concrete binding for fragment_my_messages_details, with a LinearLayout root and nine views that
 * have ids. sViewsWithIds gives the ids slots 1 to 9, and mapBindings fills a ten-slot array. The
 * constructor casts each slot and passes it to the parent, then keeps slot 0 privately as the
 * root. The layout has no variables, so invalidateAll sets a single dirty flag and executeBindings
 * only clears it.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentMyMessagesDetailsBindingImpl extends FragmentMyMessagesDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from linear_product 1 to passive_message 9; since several views share a type,
        // an index here that disagrees with the constructor's casts would not throw but would bind
        // the wrong view.
        sViewsWithIds.put(R.id.linear_product, 1);
        sViewsWithIds.put(R.id.img_product, 2);
        sViewsWithIds.put(R.id.text_product, 3);
        sViewsWithIds.put(R.id.button_detail, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.message_edit_text, 6);
        sViewsWithIds.put(R.id.send_message, 7);
        sViewsWithIds.put(R.id.linear_passive_message, 8);
        sViewsWithIds.put(R.id.passive_message, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentMyMessagesDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and slots 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyMessagesDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The parent does not expose the root, so this class keeps it only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and schedules a rebind; with no variables, executeBindings only clears the
        // flag, so the views keep whatever the layout XML gives them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
