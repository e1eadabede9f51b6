/*
 * Typed handle on the fragment_search_product layout that exposes five child views: two image
 * views, a text view, a list and an edit field. The subclass collects them and passes them to the
 * constructor, which stores each in a final field once. The static methods supply
 * DataBindingUtil's default component when none is given. They pass
 * R.layout.fragment_search_product to the library to inflate or bind.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_search_product: the search field with its back and barcode
 * buttons, the suggestion list and the view shown when nothing is found.
 */
public abstract class FragmentSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView barcodeButton;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Parameters follow the field order, not the order of views in the layout. The subclass picks
   * each view from its mapped array by index.
   */
  protected FragmentSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView barcodeButton, TextView emptyTextView,
      RecyclerView recyclerView, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barcodeButton = barcodeButton;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  /**
   * Supplies the default component; the parent and attach flag pass through as given.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the parent and attach flag pass through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, root, attachToRoot, component);
  }

  /**
   * With no container, the root gets no parent layout params and the caller has to attach it.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, null, false, component);
  }

  /**
   * Uses the default component before the cast in the overload below.
   */
  public static FragmentSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; casts the library's lookup for this layout to this type.
   */
  @Deprecated
  public static FragmentSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchProductBinding)bind(component, view, R.layout.fragment_search_product);
  }
}
