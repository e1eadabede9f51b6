/*
 * Fills the FragmentStoryDisplayBinding fields from a root FrameLayout and fourteen id-tagged
 * views. sViewsWithIds assigns each id a slot and mapBindings fills an array of that size. The
 * private constructor then casts each slot to its declared type and passes it to the superclass.
 * invalidateAll marks the binding pending. With no variables or observables, executeBindings only
 * clears mDirtyFlags.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentStoryDisplayBindingImpl extends FragmentStoryDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 14, because slot 0 is reserved for the root. A new id needs a fresh
        // slot and a larger array count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.story_view_container, 1);
        sViewsWithIds.put(R.id.story_display_image, 2);
        sViewsWithIds.put(R.id.story_display_video, 3);
        sViewsWithIds.put(R.id.story_display_video_progress, 4);
        sViewsWithIds.put(R.id.previous, 5);
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.story_overlay, 7);
        sViewsWithIds.put(R.id.stories_progress_view, 8);
        sViewsWithIds.put(R.id.story_display_profile, 9);
        sViewsWithIds.put(R.id.story_display_profile_picture, 10);
        sViewsWithIds.put(R.id.story_display_nick, 11);
        sViewsWithIds.put(R.id.dismiss_the_story_linear_layout, 12);
        sViewsWithIds.put(R.id.scroll_up_container, 13);
        sViewsWithIds.put(R.id.scroll_up_linear_layout, 14);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // runtime information
    // long field that stores all dirty flags
    private long mDirtyFlags = -1L;

    public FragmentStoryDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. dismissTheStoryLinearLayout, first in the
        // signature, comes from slot 12, and storyViewContainer, last, from slot 1. Each cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.velvania.shopper.app_modules.story.customview.StoriesProgressView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is a FrameLayout that is separate from storyViewContainer in slot 1.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so the binding reports pending until
        // executeBindings.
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
        // True whenever a flag bit is set, from construction or invalidateAll until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no expression writes to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
