/*
 * Builds the new-message sheet binding from an inflated tree and keeps the dirty-flag state that
 * ViewDataBinding reads. The public constructor walks the tree once into nine slots, hands slots 1
 * to 8 to the parent constructor, tags the root and invalidates. The layout has no variables or
 * observed fields, so a rebind only clears the flag.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentNewMessageBottomSheetBindingImpl extends FragmentNewMessageBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots, leaving slot 0 for the root. For example, R.id.send_button goes to
   * slot 7, which the private constructor casts to MaterialButton and stores as sendButton.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.department_spinner, 1);
    sViewsWithIds.put(R.id.subject_edit_text, 2);
    sViewsWithIds.put(R.id.product_container, 3);
    sViewsWithIds.put(R.id.product_image, 4);
    sViewsWithIds.put(R.id.product_title, 5);
    sViewsWithIds.put(R.id.message_edit_text, 6);
    sViewsWithIds.put(R.id.send_button, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x1 and executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;

  public FragmentNewMessageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentNewMessageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Spinner) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the walk used to find the root; setRootTag then tags the root with this
    // binding so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Takes any id, stores nothing and reports true, since no variables are declared.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flags are reset: with no variables there is nothing to write into the views.
      mDirtyFlags = 0;
    }
  }
}
