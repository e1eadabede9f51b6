/*
 * Typed access to the activity_story layout through static factories. Each factory pairs that
 * layout id with a component and lets ViewDataBinding do the inflating or binding. If no component
 * is passed, DataBindingUtil's default is looked up first.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.activity_story; the layout has no views that the code reaches, only its
 * root.
 */
public abstract class ActivityStoryBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes zero.
   */
  protected ActivityStoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root attaches nothing and supplies no parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the untyped component straight to inflateInternal.
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The views are inflated with no parent and are not attached.
    return ViewDataBinding.<ActivityStoryBinding>inflateInternal(inflater, R.layout.activity_story, null, false, component);
  }

  public static ActivityStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an activity_story layout; any other view fails the cast.
    return (ActivityStoryBinding)bind(component, view, R.layout.activity_story);
  }
}
