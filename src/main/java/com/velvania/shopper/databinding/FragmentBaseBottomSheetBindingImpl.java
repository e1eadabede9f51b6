/*
 * Drives the bottom sheet layout from a BaseBottomSheetViewModel. setView stores the model and
 * flags 0x40, and executeBindings reads six LiveData fields from it and registers each under local
 * ids 0 to 5. It turns their values into title texts and into the visibility of the content frame,
 * loader, error view and titles. A LiveData change reaches onFieldChange, which sets that field's
 * own bit, so the next pass redoes just the views that depend on it. The 0x80 bit from
 * invalidateAll also attaches five click listeners and the loading animation. Each click comes
 * back through _internalCallbackOnClick with its source id and calls the current model, if there
 * is one.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvania.shopper.BR;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel;
import com.velvania.shopper.generated.callback.OnClickListener;

public class FragmentBaseBottomSheetBindingImpl extends FragmentBaseBottomSheetBinding implements com.velvania.shopper.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header row and the state frame are located by id here, in slots 10 and 11;
        // slots 0 through 9 are not listed in this map.
        sViewsWithIds.put(R.id.ll_header, 10);
        sViewsWithIds.put(R.id.frm_state_view, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The views in slots 7 and 8 have no public field; in this class they only receive click
     * listeners.
     */
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final MaterialTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits 0x1 through 0x20 each mark one LiveData field (hideContent, loading, title,
     * showErrorView, secondTitle, showSecondTitle), 0x40 marks a new model and 0x80 a full
     * invalidate. The initial -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBaseBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local fields match the six LiveData registrations, ids 0 to 5, made in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 6
                , (MaterialButton) bindings[9]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        // Tags on captured views are cleared; setRootTag below tags the root with this binding
        // instead.
        this.btnRetry.setTag(null);
        this.frmContent.setTag(null);
        this.imgClose.setTag(null);
        this.imgLoading.setTag(null);
        this.llErrorView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvSecondTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Must come after the listeners are created: the 0x80 bit set here makes the first
        // executeBindings attach them, and because every per-field mask includes 0x80, the same
        // pass also reads all six fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x80 on its own already makes every block in
            // executeBindings run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the same id that setView reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged, and a variable of another type fails the
        // cast.
        if (35 == variableId) {
            setView((BaseBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable BaseBottomSheetViewModel View) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new model.
        this.mView = View;
        synchronized (this) {
            // 0x40 is part of every per-field mask, so a new model makes the next pass re-read and
            // re-register all six fields; the 0x80 block with the listeners and animation is not
            // repeated.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings;
        // returning true lets the base class schedule a rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewHideContent((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewShowErrorView((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewSecondTitle((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewShowSecondTitle((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewHideContent(MutableLiveData<Boolean> ViewHideContent, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other fieldId returns false. The five
        // handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewLoading(MutableLiveData<Boolean> ViewLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewTitle(MutableLiveData<String> ViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewShowErrorView(MutableLiveData<Boolean> ViewShowErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewSecondTitle(MutableLiveData<String> ViewSecondTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewShowSecondTitle(MutableLiveData<Boolean> ViewShowSecondTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change reported during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults matter: with no model every LiveData stays null, Boolean values unbox to
        // false, and the title counts as empty.
        java.lang.Boolean viewHideContentGetValue = null;
        boolean safeUnboxViewHideContentGetValue = false;
        int viewHideContentViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewLoadingGetValue = null;
        boolean safeUnboxViewLoadingGetValue = false;
        int viewLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewTitleGetValue = null;
        boolean viewTitleNotEmpty = false;
        int viewTitleNotEmptyViewVISIBLEViewGONE = 0;
        com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
        java.lang.Boolean viewShowErrorViewGetValue = null;
        boolean safeUnboxViewShowErrorViewGetValue = false;
        int viewShowErrorViewViewVISIBLEViewGONE = 0;
        java.lang.String viewSecondTitleGetValue = null;
        java.lang.Boolean viewShowSecondTitleGetValue = null;
        boolean safeUnboxViewShowSecondTitleGetValue = false;
        int viewShowSecondTitleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewShowSecondTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewHideContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewShowErrorView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewSecondTitle = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, so this runs on a full invalidate, a new model or a
            // hideContent change.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (view != null) {
                    // read View.hideContent
                    viewHideContent = view.getHideContent();
                }
                // Registering on each pass keeps the observer on the current model's LiveData; a
                // null here drops any earlier registration for id 0.
                updateLiveDataRegistration(0, viewHideContent);


                // getValue returns null until a value has been set; safeUnbox below covers that
                // case.
                if (viewHideContent != null) {
                    // read View.hideContent.getValue()
                    viewHideContentGetValue = viewHideContent.getValue();
                }

                // safeUnbox turns null into false, so without a value the content frame stays
                // VISIBLE.
                safeUnboxViewHideContentGetValue = safeUnbox(viewHideContentGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (safeUnboxViewHideContentGetValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // hidden content means the frame is gone
                viewHideContentViewGONEViewVISIBLE = ((safeUnboxViewHideContentGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xc2 is the loading bit plus the two shared bits 0x80 and 0x40.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (view != null) {
                    // read View.loading
                    viewLoading = view.getLoading();
                }
                updateLiveDataRegistration(1, viewLoading);


                if (viewLoading != null) {
                    // read View.loading.getValue()
                    viewLoadingGetValue = viewLoading.getValue();
                }

                // A null loading value unboxes to false, which hides the loader.
                safeUnboxViewLoadingGetValue = safeUnbox(viewLoadingGetValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (safeUnboxViewLoadingGetValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read View.loading.getValue() ? View.VISIBLE : View.GONE
                viewLoadingViewVISIBLEViewGONE = ((safeUnboxViewLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xc4 is the title bit plus the shared bits.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (view != null) {
                    // read View.title
                    viewTitle = view.getTitle();
                }
                updateLiveDataRegistration(2, viewTitle);


                if (viewTitle != null) {
                    // read View.title.getValue()
                    viewTitleGetValue = viewTitle.getValue();
                }

                // Null and "" both give false, so the title is GONE; a title such as "Saved" gives
                // VISIBLE.
                viewTitleNotEmpty = viewTitleGetValue != null && !viewTitleGetValue.isEmpty();
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewTitleNotEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // read !View.title.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewTitleNotEmptyViewVISIBLEViewGONE = ((viewTitleNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xc8 is the error-view bit plus the shared bits; a null value unboxes to false and
            // the error view goes GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (view != null) {
                    // read View.showErrorView
                    viewShowErrorView = view.getShowErrorView();
                }
                updateLiveDataRegistration(3, viewShowErrorView);


                if (viewShowErrorView != null) {
                    // read View.showErrorView.getValue()
                    viewShowErrorViewGetValue = viewShowErrorView.getValue();
                }

                safeUnboxViewShowErrorViewGetValue = safeUnbox(viewShowErrorViewGetValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (safeUnboxViewShowErrorViewGetValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read View.showErrorView.getValue() ? View.VISIBLE : View.GONE
                viewShowErrorViewViewVISIBLEViewGONE = ((safeUnboxViewShowErrorViewGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd0 covers only the second title's text; its visibility comes from showSecondTitle
            // under 0xe0, so either one can change without the other.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (view != null) {
                    // read View.secondTitle
                    viewSecondTitle = view.getSecondTitle();
                }
                updateLiveDataRegistration(4, viewSecondTitle);


                if (viewSecondTitle != null) {
                    // read View.secondTitle.getValue()
                    viewSecondTitleGetValue = viewSecondTitle.getValue();
                }
            }
            // 0xe0 is the showSecondTitle bit plus the shared bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (view != null) {
                    // read View.showSecondTitle
                    viewShowSecondTitle = view.getShowSecondTitle();
                }
                updateLiveDataRegistration(5, viewShowSecondTitle);


                if (viewShowSecondTitle != null) {
                    // read View.showSecondTitle.getValue()
                    viewShowSecondTitleGetValue = viewShowSecondTitle.getValue();
                }

                safeUnboxViewShowSecondTitleGetValue = safeUnbox(viewShowSecondTitleGetValue);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (safeUnboxViewShowSecondTitleGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read View.showSecondTitle.getValue() ? View.VISIBLE : View.GONE
                viewShowSecondTitleViewVISIBLEViewGONE = ((safeUnboxViewShowSecondTitleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Runs only when 0x80 is set; setView's 0x40 alone does not reach this block.
        if ((dirtyFlags & 0x80L) != 0) {

            // Listener source ids are 5 for the retry button, 2 for the close image, 3 for
            // mboundView7, 4 for mboundView8 and 1 for the second title.
            this.btnRetry.setOnClickListener(mCallback5);
            this.imgClose.setOnClickListener(mCallback2);
            // The loading image gets its animation only here; later passes just toggle its
            // visibility under 0xc2.
            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.imgLoading, "loading");
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.tvSecondTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.frmContent.setVisibility(viewHideContentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.imgLoading.setVisibility(viewLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.llErrorView.setVisibility(viewShowErrorViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTitle, viewSecondTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvSecondTitle.setVisibility(viewShowSecondTitleViewVISIBLEViewGONE);
        }
        // Text and visibility both come from the title alone, so they are set together under one
        // mask.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewTitleGetValue);
            this.tvTitle.setVisibility(viewTitleNotEmptyViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId comes from the OnClickListener created with that id. Each case copies mView into a
     * local before the null check, so a concurrent setView cannot clear it between the check and
     * the call; with no model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // View
                com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
                // View != null
                boolean viewJavaLangObjectNull = false;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Source 1 is the second title.
                    view.secondTitleClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // View
                com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
                // View != null
                boolean viewJavaLangObjectNull = false;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Source 2 is the close image, which asks the model to exit.
                    view.exit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // View
                com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
                // View != null
                boolean viewJavaLangObjectNull = false;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Source 3, mboundView7, triggers retry.
                    view.retry();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // View
                com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
                // View != null
                boolean viewJavaLangObjectNull = false;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Source 4, mboundView8, also triggers retry.
                    view.retry();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // View
                com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel view = mView;
                // View != null
                boolean viewJavaLangObjectNull = false;


                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Source 5 is the retry button.
                    view.retry();
                }
                break;
            }
        }
    }
}
