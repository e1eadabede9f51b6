/*
 * Abstract binding for fragment_my_messages that exposes three of its views: a list, an image and
 * a text. The root LinearLayout is not exposed. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands
 * R.layout.fragment_my_messages to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentMyMessagesBindingImpl maps the three views and passes them to the constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_my_messages, the views that the code reaches.
 */
public abstract class FragmentMyMessagesBinding extends ViewDataBinding {
  /**
   * In the subclass's map, imageContactUs is slot 2, recyclerMessages is slot 1 and textContactUs
   * is slot 3; all three are annotated non-null.
   */
  @NonNull
  public final ImageView imageContactUs;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final TextView textContactUs;

  /**
   * Argument order is alphabetical by field name, which differs from slot order: imageContactUs
   * comes first but is read from slot 2.
   */
  protected FragmentMyMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageContactUs,
      RecyclerView recyclerMessages,
      TextView textContactUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContactUs = imageContactUs;
    this.recyclerMessages = recyclerMessages;
    this.textContactUs = textContactUs;
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root; the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<FragmentMyMessagesBinding>inflateInternal(inflater, R.layout.fragment_my_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentMyMessagesBinding>inflateInternal(inflater, R.layout.fragment_my_messages, null, false, component);
  }

  public static FragmentMyMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_my_messages, because the layout id
    // chooses the binding the library builds.
    return (FragmentMyMessagesBinding)bind(component, view, R.layout.fragment_my_messages);
  }
}
