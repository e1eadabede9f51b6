/*
 * Builds the account settings binding from a view tree and gives the toolbar title a semi-bold
 * typeface. Two views are found by binding tags and four by their resource ids through
 * sViewsWithIds, giving six slots. The private constructor passes these slots, cast to their
 * types, up to the abstract class. The dirty-flag handshake between invalidateAll and
 * executeBindings is the same single-bit scheme, guarded by the instance lock.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.util.DataBindingAdatpers;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views without binding tags to slots 2 through 5. Slots 0 and 1, the
        // container and the title, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public FragmentAccountSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: two tagged views plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 4 holds the view whose id is back_button, so it is cast to MaterialButton
        // and passed as backButton.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[2]
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[3]
            , (TextView) bindings[1]
            );
        // Only the tagged views need their marker tags cleared; the views found by id are left
        // alone.
        this.accountSettingsContainer.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer's all-ones value, and narrows the mask to 0x1 before
        // scheduling the first pass.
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
            // No value is stored, and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent invalidation for
            // the following pass.
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 apply the typeface to toolbarTitle; flags 0 leave it as it is.
        if ((dirtyFlags & 0x1L) != 0) {
                DataBindingAdatpers.setTypeFace(this.toolbarTitle, "semi_bold");
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
