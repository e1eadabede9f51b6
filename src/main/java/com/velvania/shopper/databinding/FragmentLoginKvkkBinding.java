/*
 * Abstract binding for fragment_login_kvkk that holds six of its views as public final fields,
 * each assigned once in the constructor. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands
 * R.layout.fragment_login_kvkk to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentLoginKvkkBindingImpl maps the views from the inflated tree and passes them up by slot
 * index.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_login_kvkk, the views that the code reaches.
 */
public abstract class FragmentLoginKvkkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llIvCancel;

  @NonNull
  public final ProgressBar progress;

  /**
   * rlContainer is the layout's root view, slot 0 in the subclass, not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvKvkk;

  /**
   * Parameters arrive in alphabetical field order, not in the subclass's slot order, so each
   * argument is matched to its slot only by the cast written in FragmentLoginKvkkBindingImpl.
   */
  protected FragmentLoginKvkkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnApply,
      FrameLayout flContainer,
      LinearLayout llIvCancel,
      ProgressBar progress,
      RelativeLayout rlContainer,
      RecyclerView rvKvkk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.flContainer = flContainer;
    this.llIvCancel = llIvCancel;
    this.progress = progress;
    this.rlContainer = rlContainer;
    this.rvKvkk = rvKvkk;
  }

  @NonNull
  public static FragmentLoginKvkkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginKvkkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the binding still wraps the
    // layout's root RelativeLayout.
    return ViewDataBinding.<FragmentLoginKvkkBinding>inflateInternal(inflater, R.layout.fragment_login_kvkk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginKvkkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginKvkkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentLoginKvkkBinding>inflateInternal(inflater, R.layout.fragment_login_kvkk, null, false, component);
  }

  public static FragmentLoginKvkkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginKvkkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_login_kvkk, because the layout id
    // picks which binding the library builds.
    return (FragmentLoginKvkkBinding)bind(component, view, R.layout.fragment_login_kvkk);
  }
}
