/*
 * Exposes typed references to the showcase screen's views, plus static entry points that either
 * inflate the fragment_showcase layout or attach to a view that is already inflated. Each public
 * field is set once in the constructor from views that a concrete subclass has already located, so
 * callers read them directly without any lookups. The two-argument bind and three-argument inflate
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads then call
 * the base class's bind or inflateInternal with this layout id and cast the result.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velvania.shopper.R;
import com.velvania.shopper.custom_views.MySlowlyRecyclerview;

public abstract class FragmentShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout baseContainer;

  @NonNull
  public final ImageView bottomActionButton;

  @NonNull
  public final ImageView bottomPageUpButton;

  /**
   * This is the binding object of the included search bar layout, not a view. Its own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutSearchBarBinding containerSearchBar;

  /**
   * This field uses the project's MySlowlyRecyclerview type rather than a plain RecyclerView, so
   * callers get that class's API without casting.
   */
  @NonNull
  public final MySlowlyRecyclerview recyclerView;

  @NonNull
  public final View searchBarExtraActionBadge;

  @NonNull
  public final FrameLayout searchBarExtraActionContainer;

  @NonNull
  public final ImageView searchBarExtraActionView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout toolBarRelative;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sets how many observed
   * fields the binding can track. The remaining views are stored as the parameters are listed, so
   * a subclass must pass them in exactly this order.
   */
  protected FragmentShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout baseContainer, ImageView bottomActionButton, ImageView bottomPageUpButton,
      LayoutSearchBarBinding containerSearchBar, MySlowlyRecyclerview recyclerView,
      View searchBarExtraActionBadge, FrameLayout searchBarExtraActionContainer,
      ImageView searchBarExtraActionView, ShimmerFrameLayout shimmerLayout,
      SwipeRefreshLayout swipeRefreshLayout, RelativeLayout toolBarRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.bottomActionButton = bottomActionButton;
    this.bottomPageUpButton = bottomPageUpButton;
    this.containerSearchBar = containerSearchBar;
    this.recyclerView = recyclerView;
    this.searchBarExtraActionBadge = searchBarExtraActionBadge;
    this.searchBarExtraActionContainer = searchBarExtraActionContainer;
    this.searchBarExtraActionView = searchBarExtraActionView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarRelative = toolBarRelative;
  }

  public static FragmentShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base bind check the view against fragment_showcase. The cast
    // holds only for a view of that layout.
    return (FragmentShowcaseBinding)bind(component, view, R.layout.fragment_showcase);
  }

  @Deprecated
  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShowcaseBinding)inflateInternal(inflater, R.layout.fragment_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the root view comes back detached
    // and gets no layout params from a parent.
    return (FragmentShowcaseBinding)inflateInternal(inflater, R.layout.fragment_showcase, null, false, component);
  }
}
