/*
 * Concrete profile binding. A static id table tells mapBindings which views of the layout to
 * collect, and the constructor hands those views by index to the typed fields. The state is
 * mDirtyFlags, guarded by the instance lock: bit 0x1 marks a changed mData and bit 0x2 marks a
 * full invalidation. setVariable routes id 7 to setData, which sets bit 0x1 and requests a rebind,
 * and executeBindings then clears every bit. No fields are observed, so only these calls start a
 * rebind.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so these indices run from 1 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.welcome_container, 3);
        sViewsWithIds.put(R.id.login_button, 4);
        sViewsWithIds.put(R.id.account_container, 5);
        sViewsWithIds.put(R.id.user_icon, 6);
        sViewsWithIds.put(R.id.user_name_text_view, 7);
        sViewsWithIds.put(R.id.profileOkIV, 8);
        sViewsWithIds.put(R.id.last_viewed_container, 9);
        sViewsWithIds.put(R.id.text_last_viewed_more, 10);
        sViewsWithIds.put(R.id.recycler_last_viewed, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.language_currency_container, 13);
        sViewsWithIds.put(R.id.language_and_currency_title, 14);
        sViewsWithIds.put(R.id.ll_country, 15);
        sViewsWithIds.put(R.id.country_icon, 16);
        sViewsWithIds.put(R.id.pb_country_icon, 17);
        sViewsWithIds.put(R.id.country_button, 18);
        sViewsWithIds.put(R.id.language_button, 19);
        sViewsWithIds.put(R.id.currency_button, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the twenty mapped ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the parent
        // constructor's parameter order, not index order, so accountContainer takes bindings[5]
        // and appBarLayout takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so the binding
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the invalidation bit replaces any earlier value.
                // setData followed by invalidateAll leaves 0x2, while invalidateAll followed by
                // setData leaves 0x3.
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
        // Only id 7 is taken; any other id changes nothing and returns false. The value is cast to
        // AccountVariables, so an object of another type throws ClassCastException.
        if (7 == variableId) {
            setData((com.velvania.shopper.app_modules.profile.ProfileFragment.AccountVariables) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.app_modules.profile.ProfileFragment.AccountVariables Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in the data bit so that a pending invalidation survives; for example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 7 that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads neither mData nor any view; resetting the flags to 0 is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
