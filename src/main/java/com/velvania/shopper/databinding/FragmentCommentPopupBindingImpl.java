/*
 * Concrete binding for the comment popup. It maps the layout's views into the order the base
 * constructor expects and applies a bold typeface to the multi-product count text. It watches no
 * observables, so only invalidateAll schedules work, and the constructor calls it once.
 * executeBindings then applies the typeface and clears the pending bit, while setData only stores
 * the item.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentCommentPopupBindingImpl extends FragmentCommentPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 2 to 25. Slot 0, the root, and slot 1, tvProductMulti, have no entry and
        // are located by their tags instead.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.cl_image_info, 5);
        sViewsWithIds.put(R.id.iv_product, 6);
        sViewsWithIds.put(R.id.rl_product_multi, 7);
        sViewsWithIds.put(R.id.iv_product_multi, 8);
        sViewsWithIds.put(R.id.product_name, 9);
        sViewsWithIds.put(R.id.product_price, 10);
        sViewsWithIds.put(R.id.piece_count, 11);
        sViewsWithIds.put(R.id.title_star, 12);
        sViewsWithIds.put(R.id.rating_bar, 13);
        sViewsWithIds.put(R.id.cl_comment, 14);
        sViewsWithIds.put(R.id.txt_comment_title, 15);
        sViewsWithIds.put(R.id.comment_title, 16);
        sViewsWithIds.put(R.id.txt_comment, 17);
        sViewsWithIds.put(R.id.comment_edtText, 18);
        sViewsWithIds.put(R.id.ll_dont_name, 19);
        sViewsWithIds.put(R.id.checkbox_comments, 20);
        sViewsWithIds.put(R.id.txt_checkbox, 21);
        sViewsWithIds.put(R.id.ll_selected_cancel_ok, 22);
        sViewsWithIds.put(R.id.btn_cancel, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
        sViewsWithIds.put(R.id.btn_rating, 25);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets 0x2, the single bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0 plus the 25 views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCommentPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to
        // dispatch. Arguments follow the base constructor's parameter order, not slot numbers; for
        // example, btnCancel comes first but sits in slot 23.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that marked the root and slot 1 for mapping.
        this.mboundView0.setTag(null);
        this.tvProductMulti.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, since it is the only bit executeBindings tests.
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
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            setData((com.velvania.shopper.model.OrderDetailItem) variable);
        }
        else {
            // Ids other than 7 are rejected with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.model.OrderDetailItem Data) {
        // Stores the item for getData. It sets no dirty bit and calls no rebind, so this call
        // refreshes no view.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is reported and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so an invalidateAll during the pass
            // leaves 0x2 set for the next one.
            mDirtyFlags = 0;
        }

        // True after construction or any invalidateAll; otherwise the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvProductMulti, "bold");
        }
    }
}
