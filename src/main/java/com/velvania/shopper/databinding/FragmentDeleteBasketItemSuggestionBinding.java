/*
 * Gives callers typed access to the title text and the three buttons of the delete-basket-item
 * suggestion layout, and static factories for making the binding. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default one and forward to the deprecated overloads.
 * Those pass the layout id to ViewDataBinding's inflateInternal or bind.
 * FragmentDeleteBasketItemSuggestionBindingImpl fills the four final fields once through the
 * protected constructor.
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

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_delete_basket_item_suggestion, the views that the code reaches.
 */
public abstract class FragmentDeleteBasketItemSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton deleteAndAddFavorite;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match what the subclass passes: cancel, delete, deleteAndAddFavorite,
   * title.
   */
  protected FragmentDeleteBasketItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel,
      MaterialButton delete,
      MaterialButton deleteAndAddFavorite,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.deleteAndAddFavorite = deleteAndAddFavorite;
    this.title = title;
  }

  @NonNull
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeleteBasketItemSuggestionBinding>inflateInternal(inflater, R.layout.fragment_delete_basket_item_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<FragmentDeleteBasketItemSuggestionBinding>inflateInternal(inflater, R.layout.fragment_delete_basket_item_suggestion, null, false, component);
  }

  public static FragmentDeleteBasketItemSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentDeleteBasketItemSuggestionBinding)bind(component, view, R.layout.fragment_delete_basket_item_suggestion);
  }
}
