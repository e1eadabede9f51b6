/*
 * Abstract binding for fragment_my_messages_details that exposes nine of its views as public final
 * fields, each assigned once in the constructor. The root LinearLayout is not among them. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin hands R.layout.fragment_my_messages_details to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. FragmentMyMessagesDetailsBindingImpl
 * maps the views from the inflated tree and passes each one up by slot index.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_my_messages_details, the views that the code reaches.
 */
public abstract class FragmentMyMessagesDetailsBinding extends ViewDataBinding {
  /**
   * Pairs of these fields share a type (two LinearLayouts, two ImageViews, two TextViews), so
   * swapping matching constructor arguments still compiles but wires the wrong view to a field.
   */
  @NonNull
  public final MaterialButton buttonDetail;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout linearPassiveMessage;

  @NonNull
  public final LinearLayout linearProduct;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView passiveMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final TextView textProduct;

  /**
   * Parameters follow alphabetical field order; the subclass reads them from slots 4, 2, 8, 1, 6,
   * 9, 5, 7 and 3, in that order.
   */
  protected FragmentMyMessagesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonDetail,
      ImageView imgProduct,
      LinearLayout linearPassiveMessage,
      LinearLayout linearProduct,
      EditText messageEditText,
      TextView passiveMessage,
      RecyclerView recyclerView,
      ImageView sendMessage,
      TextView textProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetail = buttonDetail;
    this.imgProduct = imgProduct;
    this.linearPassiveMessage = linearPassiveMessage;
    this.linearProduct = linearProduct;
    this.messageEditText = messageEditText;
    this.passiveMessage = passiveMessage;
    this.recyclerView = recyclerView;
    this.sendMessage = sendMessage;
    this.textProduct = textProduct;
  }

  @NonNull
  public static FragmentMyMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<FragmentMyMessagesDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_messages_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentMyMessagesDetailsBinding>inflateInternal(inflater, R.layout.fragment_my_messages_details, null, false, component);
  }

  public static FragmentMyMessagesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessagesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_my_messages_details, because the
    // layout id picks which binding the library builds.
    return (FragmentMyMessagesDetailsBinding)bind(component, view, R.layout.fragment_my_messages_details);
  }
}
