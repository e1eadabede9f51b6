/*
 * Holds the filter detail layout's reachable views, including a nested binding for an included
 * price input bar, and provides static factories for them. inflate uses ViewDataBinding to inflate
 * the layout and build the concrete subclass, which passes both the views and the nested binding
 * into the protected constructor. bind wraps an existing view tree. The overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_filter_detail, the views that the code reaches.
 */
public abstract class FragmentFilterDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearFilterButton;

  /**
   * A full binding for the included layout, not a single view. The subclass registers it as a
   * contained child, so invalidation, pending checks and lifecycle owner follow this binding.
   */
  @NonNull
  public final LayoutPriceFilterInputBarBinding containerPriceInputBar;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each reference is stored once in a final field. The int tells ViewDataBinding how many fields
   * are observed, which is one in the subclass: the nested binding.
   */
  protected FragmentFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton,
      MaterialButton backButton,
      MaterialButton clearFilterButton,
      LayoutPriceFilterInputBarBinding containerPriceInputBar,
      TextView headerTextView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.clearFilterButton = clearFilterButton;
    this.containerPriceInputBar = containerPriceInputBar;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the returned root without a parent; root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, including the nested layout, and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, null, false, component);
  }

  public static FragmentFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentFilterDetailBinding)bind(component, view, R.layout.fragment_filter_detail);
  }
}
