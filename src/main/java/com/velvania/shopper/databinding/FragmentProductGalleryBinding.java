/*
 * Exposes the product gallery layout as final fields. Most are plain views: the two lists, the
 * sort and filter bars, the grid and page-up buttons, and the shimmer and progress layouts. Two
 * are nested bindings for the included search bar and empty-state layouts. Static inflate and bind
 * entry points pass R.layout.fragment_product_gallery to ViewDataBinding with a given or the
 * default component. FragmentProductGalleryBindingImpl then fills the fields through the protected
 * constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_product_gallery, the views that the code reaches.
 */
public abstract class FragmentProductGalleryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final ImageView bottomPageUpButton;

  /**
   * This is a binding object, not a view. It owns the views of the included search bar layout,
   * which the subclass invalidates, rebinds and gives the lifecycle owner along with this binding.
   */
  @NonNull
  public final LayoutSearchBarBinding containerSearchBar;

  /**
   * Also a nested binding, for the included empty-state layout; the subclass places it inside
   * emptyViewContainer.
   */
  @NonNull
  public final EmptyProductGalleryBinding emptyView;

  /**
   * The parent of the included empty-state layout, distinct from the emptyView binding that holds
   * its contents.
   */
  @NonNull
  public final LinearLayout emptyViewContainer;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View filterActivatedView;

  @NonNull
  public final LinearLayout filterBarContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final ImageView gridTypeButton;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewWidget;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View sortActivatedView;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final TextView sortTextView;

  /**
   * Eighteen values are matched by position, and several share a type: four LinearLayouts, two
   * RecyclerViews, two TextViews, two ImageViews and two plain Views. Reordering these parameters
   * would swap fields without any cast failing in the subclass.
   */
  protected FragmentProductGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton,
      FrameLayout baseContainer,
      ImageView bottomPageUpButton,
      LayoutSearchBarBinding containerSearchBar,
      EmptyProductGalleryBinding emptyView,
      LinearLayout emptyViewContainer,
      View filterActivatedView,
      LinearLayout filterBarContainer,
      LinearLayout filterContainer,
      TextView filterTextView,
      ImageView gridTypeButton,
      RelativeLayout progressBarLayout,
      RecyclerView recyclerView,
      RecyclerView recyclerViewWidget,
      ShimmerFrameLayout shimmerLayout,
      View sortActivatedView,
      LinearLayout sortContainer,
      TextView sortTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.baseContainer = baseContainer;
    this.bottomPageUpButton = bottomPageUpButton;
    this.containerSearchBar = containerSearchBar;
    this.emptyView = emptyView;
    this.emptyViewContainer = emptyViewContainer;
    this.filterActivatedView = filterActivatedView;
    this.filterBarContainer = filterBarContainer;
    this.filterContainer = filterContainer;
    this.filterTextView = filterTextView;
    this.gridTypeButton = gridTypeButton;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewWidget = recyclerViewWidget;
    this.shimmerLayout = shimmerLayout;
    this.sortActivatedView = sortActivatedView;
    this.sortContainer = sortContainer;
    this.sortTextView = sortTextView;
  }

  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentProductGalleryBinding>inflateInternal(inflater, R.layout.fragment_product_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the view, and the top view's layout
    // parameters are dropped.
    return ViewDataBinding.<FragmentProductGalleryBinding>inflateInternal(inflater, R.layout.fragment_product_gallery, null, false, component);
  }

  public static FragmentProductGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the nested bindings are built during the
    // subclass's walk of that view.
    return (FragmentProductGalleryBinding)bind(component, view, R.layout.fragment_product_gallery);
  }
}
