/*
 * Holds typed references to four views of the fragment_comment_list layout, plus one bindable
 * CommentListFragmentViewModel. It offers static factories that inflate that layout or bind an
 * existing view. All factories reach the library's inflateInternal or bind call with
 * R.layout.fragment_comment_list. There the concrete subclass maps the views and calls the
 * protected constructor, and the overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.product_comment.CommentListFragmentViewModel;

public abstract class FragmentCommentListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final TextView noCommentText;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass through setData and returned unchanged by getData; it stays null until
   * data is set.
   */
  @Bindable
  protected CommentListFragmentViewModel mData;

  protected FragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabButton, TextView noCommentText, ImageView progress,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabButton = fabButton;
    this.noCommentText = noCommentText;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  public static FragmentCommentListBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, so it behaves like the deprecated
    // two-argument overload called with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommentListBinding)bind(component, view, R.layout.fragment_comment_list);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommentListBinding)inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return (FragmentCommentListBinding)inflateInternal(inflater, R.layout.fragment_comment_list, null, false, component);
  }

  @Nullable
  public CommentListFragmentViewModel getData() {
    return mData;
  }

  /**
   * Abstract, so the concrete binding created by inflate or bind decides how the model is stored
   * and rebound.
   */
  public abstract void setData(@Nullable CommentListFragmentViewModel data);
}
