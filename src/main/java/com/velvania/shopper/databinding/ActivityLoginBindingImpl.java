/*
 * Implements the login binding as two-way text binding between a LoginDataItem and four views:
 * activeButton, email, password and phoneEditText. In the forward direction, setData registers the
 * item as observed local field 0, marks bit 0x1 dirty and schedules a rebind, and each property
 * change the item reports sets one bit in onChangeData. executeBindings then snapshots and clears
 * mDirtyFlags, calls only the getters whose masks match and pushes the strings to the views. In
 * the reverse direction, the four InverseBindingListener fields are attached as text watchers on
 * the first pass and copy edited text back into the matching setter of the current item. Every
 * read and write of mDirtyFlags inside a method happens under synchronized(this).
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids listed here fill slots 6 to 39 of the bindings array. Slots 0 to 5 hold the root and
        // the five views whose tags the constructor clears, matched by tag, which is why the array
        // has 40 entries.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.email_login_form, 7);
        sViewsWithIds.put(R.id.decision_bar, 8);
        sViewsWithIds.put(R.id.decision_phone_container, 9);
        sViewsWithIds.put(R.id.decision_phone, 10);
        sViewsWithIds.put(R.id.line_bottom_phone_decision, 11);
        sViewsWithIds.put(R.id.between_telmail_line, 12);
        sViewsWithIds.put(R.id.decision_email_container, 13);
        sViewsWithIds.put(R.id.decision_email, 14);
        sViewsWithIds.put(R.id.line_bottom_email_decision, 15);
        sViewsWithIds.put(R.id.email_frame_layout, 16);
        sViewsWithIds.put(R.id.email_image_view, 17);
        sViewsWithIds.put(R.id.phone_container, 18);
        sViewsWithIds.put(R.id.country_code_picker, 19);
        sViewsWithIds.put(R.id.password_frame_layout, 20);
        sViewsWithIds.put(R.id.password_image_view, 21);
        sViewsWithIds.put(R.id.password_input_layout, 22);
        sViewsWithIds.put(R.id.forgot_password, 23);
        sViewsWithIds.put(R.id.loginAlertMessageTextView, 24);
        sViewsWithIds.put(R.id.options_layout, 25);
        sViewsWithIds.put(R.id.signin, 26);
        sViewsWithIds.put(R.id.sign_up_dealer, 27);
        sViewsWithIds.put(R.id.sign_up_text_view, 28);
        sViewsWithIds.put(R.id.sign_up, 29);
        sViewsWithIds.put(R.id.desc_multi, 30);
        sViewsWithIds.put(R.id.facebook, 31);
        sViewsWithIds.put(R.id.login_facebook_icon_image_view, 32);
        sViewsWithIds.put(R.id.login_facebook_text_view, 33);
        sViewsWithIds.put(R.id.fb_button, 34);
        sViewsWithIds.put(R.id.google, 35);
        sViewsWithIds.put(R.id.login_google_icon_image_view, 36);
        sViewsWithIds.put(R.id.login_google_text_view, 37);
        sViewsWithIds.put(R.id.progressBarLayout, 38);
        sViewsWithIds.put(R.id.fragment, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener activeButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher installed on the first binding pass; while no item is set, the
        // edit is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of com.velvania.shopper.model.LoginDataItem.activeButtonName
            //         is com.velvania.shopper.model.LoginDataItem.setActiveButtonName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activeButton);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.velvania.shopper.model.LoginDataItem data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setActiveButtonName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for email. If the item then reports field id 8, onChangeData sets bit 0x2
        // and the next pass sets the email text again.
        @Override
        public void onChange() {
            // Inverse of com.velvania.shopper.model.LoginDataItem.email
            //         is com.velvania.shopper.model.LoginDataItem.setEmail((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // data
            com.velvania.shopper.model.LoginDataItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for password; field id 25 is the matching change notification, setting bit
        // 0x8.
        @Override
        public void onChange() {
            // Inverse of com.velvania.shopper.model.LoginDataItem.password
            //         is com.velvania.shopper.model.LoginDataItem.setPassword((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.velvania.shopper.model.LoginDataItem data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for phoneEditText; field id 26 is the matching change notification, setting
        // bit 0x4.
        @Override
        public void onChange() {
            // Inverse of com.velvania.shopper.model.LoginDataItem.phone
            //         is com.velvania.shopper.model.LoginDataItem.setPhone((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            // data
            com.velvania.shopper.model.LoginDataItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks root once and returns 40 view slots; sIncludes is null, so no included
     * layouts are bound.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, the LoginDataItem registered in
        // slot 0 by updateRegistration. Argument order must match the superclass parameter list
        // exactly; the index after each cast is the slot assigned by tag or by sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.ScrollView) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.facebook.login.widget.LoginButton) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            );
        // The tags on the bound views were only used to locate them during mapBindings; clearing
        // them leaves getTag() free for other code.
        this.activeButton.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phoneEditText.setTag(null);
        this.simpleDrawProgress.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20 and requests the first pass, which both installs the watchers and
        // reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every property mask includes it, so this one flag
                // forces all reads.
                mDirtyFlags = 0x20L;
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
        // 7 is the same variable id that setData reports through notifyPropertyChanged; any other
        // id returns false and stores nothing.
        if (7 == variableId) {
            setData((com.velvania.shopper.model.LoginDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.model.LoginDataItem Data) {
        // Registers local field 0 on the new item, dropping the listener on any previous item, so
        // change callbacks route to onChangeData. Bit 0x1 is in every property mask, so all four
        // getters run on the next pass. A null item leaves the strings null, and the views receive
        // null text.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.velvania.shopper.model.LoginDataItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.velvania.shopper.model.LoginDataItem Data, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setData uses, so every view is refreshed. Each
        // other recognised id sets one bit that only one property mask contains. Example: id 25
        // sets 0x8, and of the masks 0x25, 0x29, 0x31 and 0x23 only 0x29 overlaps it, so only the
        // password is read and set. Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so changes made while this pass runs
        // set fresh bits that are kept for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPhone = null;
        java.lang.String dataPassword = null;
        java.lang.String dataActiveButtonName = null;
        java.lang.String dataEmail = null;
        com.velvania.shopper.model.LoginDataItem data = mData;

        // 0x3f covers bits 0x1 through 0x20. Each inner test also checks data for null, so a
        // cleared item leaves every string null.
        if ((dirtyFlags & 0x3fL) != 0) {





                // Mask 0x25 is phone's bit 0x4 plus the whole-item bit 0x1 and the refresh bit
                // 0x20.
                if (((dirtyFlags & 0x25L) != 0) && (data != null)) {
                    // read data.phone
                    dataPhone = data.getPhone();
                }
                if (((dirtyFlags & 0x29L) != 0) && (data != null)) {
                    // read data.password
                    dataPassword = data.getPassword();
                }
                if (((dirtyFlags & 0x31L) != 0) && (data != null)) {
                    // read data.activeButtonName
                    dataActiveButtonName = data.getActiveButtonName();
                }
                if (((dirtyFlags & 0x23L) != 0) && (data != null)) {
                    // read data.email
                    dataEmail = data.getEmail();
                }
        }
        // Text is pushed only under the same mask that read it, so a property that did not change
        // keeps its view text.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activeButton, dataActiveButtonName);
        }
        // Runs on the first pass and after any invalidateAll: it installs the four inverse
        // listeners as text watchers and starts the "loading" animation. setData alone never
        // reaches this block.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activeButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activeButtonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.simpleDrawProgress, "loading");
        }
        // Example: after setData the flags are 0x1, which overlaps 0x23, 0x29 and 0x25, so all
        // three fields get the item's values. Bit 0x20 is clear, so the watchers are not installed
        // again.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, dataEmail);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, dataPassword);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, dataPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
