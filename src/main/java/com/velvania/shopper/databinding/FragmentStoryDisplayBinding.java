/*
 * Exposes fourteen views of R.layout.fragment_story_display as final fields, set once by the
 * protected constructor. They cover an image, a media3 PlayerView with its ProgressBar, a
 * StoriesProgressView, three plain Views, and several containers for the profile, dismiss and
 * scroll-up areas. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to a view that is already inflated. Calls without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.story.customview.StoriesProgressView;

/**
 * Binding for R.layout.fragment_story_display, the views that the code reaches.
 */
public abstract class FragmentStoryDisplayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dismissTheStoryLinearLayout;

  /**
   * Typed only as View, so code that needs more than View methods must cast it.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final LinearLayout scrollUpContainer;

  @NonNull
  public final LinearLayout scrollUpLinearLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final ImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final LinearLayout storyDisplayProfile;

  @NonNull
  public final ImageView storyDisplayProfilePicture;

  /**
   * The field holds the view only; no player is set on it in this class.
   */
  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final View storyOverlay;

  @NonNull
  public final FrameLayout storyViewContainer;

  /**
   * Arguments follow alphabetical field order. Three are plain View and four are LinearLayout, so
   * swapping two of the same type compiles but wires the wrong views.
   */
  protected FragmentStoryDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dismissTheStoryLinearLayout,
      View next,
      View previous,
      LinearLayout scrollUpContainer,
      LinearLayout scrollUpLinearLayout,
      StoriesProgressView storiesProgressView,
      ImageView storyDisplayImage,
      TextView storyDisplayNick,
      LinearLayout storyDisplayProfile,
      ImageView storyDisplayProfilePicture,
      PlayerView storyDisplayVideo,
      ProgressBar storyDisplayVideoProgress,
      View storyOverlay,
      FrameLayout storyViewContainer) {
    // _localFieldCount goes to the base class before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissTheStoryLinearLayout = dismissTheStoryLinearLayout;
    this.next = next;
    this.previous = previous;
    this.scrollUpContainer = scrollUpContainer;
    this.scrollUpLinearLayout = scrollUpLinearLayout;
    this.storiesProgressView = storiesProgressView;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
    this.storyViewContainer = storyViewContainer;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree.
    return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, null, false, component);
  }

  public static FragmentStoryDisplayBinding bind(@NonNull View view) {
    // Attaches to an existing root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for the view to belong to the story-display layout.
    return (FragmentStoryDisplayBinding)bind(component, view, R.layout.fragment_story_display);
  }
}
