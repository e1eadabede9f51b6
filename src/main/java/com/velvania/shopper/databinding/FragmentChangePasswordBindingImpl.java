/*
 * Binds a PasswordChangeFields object to the three password fields in both directions and applies
 * one-time styling. From data to view: setData or a change reported by the object sets bit 0x1,
 * invalidateAll sets 0x2, and requestRebind schedules executeBindings. executeBindings pushes the
 * three strings into the EditTexts when either bit is set, and only with 0x2 does it apply
 * typefaces, the loading animation and the text watchers. From view to data: each watcher calls
 * one of the three InverseBindingListener fields, which copies the field's current text into the
 * matching setter of mData.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Five id-only views take slots 7 to 11, after slots 0 to
        // 6, which hold the views with binding expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_old_input, 7);
        sViewsWithIds.put(R.id.password_new_input, 8);
        sViewsWithIds.put(R.id.password_confirm_input, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.progress_bar_layout, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.newPasswordConfirm
            //         is data.setNewPasswordConfirm((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordConfirm);
            // localize variables for thread safety
            com.velvania.shopper.model.data.PasswordChangeFields data = mData;
            // If no data is set yet, the edit is dropped and the text stays only in the view.
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setNewPasswordConfirm(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Called by the text watcher on passwordNew after each edit; executeBindings installs that
     * watcher, which is the only place this listener is handed out.
     */
    private androidx.databinding.InverseBindingListener passwordNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.newPassword
            //         is data.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordNew);
            // localize variables for thread safety
            com.velvania.shopper.model.data.PasswordChangeFields data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes through setOldPasword. Like the other two listeners, it exists from construction but
     * can only fire once executeBindings has installed its watcher.
     */
    private androidx.databinding.InverseBindingListener passwordOldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.oldPasword
            //         is data.setOldPasword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordOld);
            // localize variables for thread safety
            com.velvania.shopper.model.data.PasswordChangeFields data = mData;
            boolean dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setOldPasword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of twelve slots, which the private constructor casts into the
        // superclass fields by position; for example, slot 2 becomes passwordOld and slot 4
        // becomes passwordConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that marked these views for mapBindings are cleared now that the views are held
        // in fields.
        this.buttonUpdatePassword.setTag(null);
        this.changePasswordContainer.setTag(null);
        this.passwordConfirm.setTag(null);
        this.passwordNew.setTag(null);
        this.passwordOld.setTag(null);
        this.simpleDrawProgress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first pass, which applies the styling and
        // watchers. The texts are set too, because 0x2 falls inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7 is accepted, the same id that setData passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setData((com.velvania.shopper.model.data.PasswordChangeFields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.velvania.shopper.model.data.PasswordChangeFields Data) {
        // Registering on local field 0 moves the change listener from the previous object to this
        // one, so later edits to an old object no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // This schedules executeBindings rather than running it, so several setData calls before
        // the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.velvania.shopper.model.data.PasswordChangeFields) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.velvania.shopper.model.data.PasswordChangeFields Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the data object marks the binding dirty; any other field id
            // returns false and triggers no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        java.lang.String dataNewPassword = null;
        java.lang.String dataNewPasswordConfirm = null;
        com.velvania.shopper.model.data.PasswordChangeFields data = mData;
        java.lang.String dataOldPasword = null;

        // Either bit means the texts must be refreshed: 0x1 after the data changes, 0x2 on a full
        // invalidate. If data is null, the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.newPassword
                    dataNewPassword = data.getNewPassword();
                    // read data.newPasswordConfirm
                    dataNewPasswordConfirm = data.getNewPasswordConfirm();
                    // read data.oldPasword
                    dataOldPasword = data.getOldPasword();
                }
        }
        // Styling, the loading animation and the text watchers depend on no data, so they run only
        // on a full invalidate. For example, after setData alone the flags are 0x1, so 0x1 & 0x2
        // is 0 and only the setText calls below run.
        if ((dirtyFlags & 0x2L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonUpdatePassword, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.passwordConfirm, "medium");
            // The watcher forwards every text change to passwordConfirmandroidTextAttrChanged, and
            // the three null callbacks mean no other handlers run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordConfirmandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.passwordNew, "medium");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordNewandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.passwordOld, "medium");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordOld, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordOldandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.simpleDrawProgress, "loading");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.title, "bold");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // Writing back text that the watcher just copied into the data therefore does not
            // restart the cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordConfirm, dataNewPasswordConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordNew, dataNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordOld, dataOldPasword);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces the value with 0x2
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
