/*
 * Declares a typed holder for the views of the fragment_basket layout, exposing each one as a
 * public final field so fragment code can reach buttons, price text views, web views and lists
 * without looking them up by ID. The static bind and inflate methods are the entry points. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking overloads, which call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_basket and cast the result to this type. The concrete subclass
 * FragmentBasketBindingImpl builds the view array and calls the protected constructor, which
 * stores each view once.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velvania.shopper.R;

/**
 * Abstract: bind and inflate return a subclass instance such as FragmentBasketBindingImpl, which
 * supplies every view through the protected constructor.
 */
public abstract class FragmentBasketBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set only in the constructor.
   * FragmentBasketBindingImpl fills it from slot 17 of its binding array, the slot its
   * sViewsWithIds table assigns to R.id.app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Comes from slot 0 of the binding array, the layout's root. FragmentBasketBindingImpl clears
   * this view's tag and gives the root view passed to it the binding through setRootTag.
   */
  @NonNull
  public final RelativeLayout baseRelativeLayout;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final LinearLayout buyButton;

  @NonNull
  public final TextView campaignDiscount;

  @NonNull
  public final RelativeLayout campaignLayout;

  @NonNull
  public final RelativeLayout cargoLayout;

  @NonNull
  public final TextView cargoPrice;

  @NonNull
  public final TextView changeHopiCampaign;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final Button emptyButtonActionHome;

  @NonNull
  public final Button emptyCart;

  @NonNull
  public final TextView emptyCartDescriptionTextView;

  @NonNull
  public final ImageView emptyCartImageView;

  @NonNull
  public final LinearLayout emptyCartLinearLayout;

  @NonNull
  public final TextView emptyCartTitleTextView;

  @NonNull
  public final TextView firstHopiText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A WebView separate from webView further down; the two come from slots 24 and 57 of the binding
   * array.
   */
  @NonNull
  public final WebView freeShippingLimit;

  @NonNull
  public final LinearLayout freeShippingLimitLinearLayout;

  @NonNull
  public final RelativeLayout giftPriceLayout;

  @NonNull
  public final ImageView hopiArrow;

  @NonNull
  public final TextView hopiCampaignDescTitle;

  @NonNull
  public final TextView hopiCampaignName;

  @NonNull
  public final ConstraintLayout hopiChangeOrRemoveLayout;

  @NonNull
  public final TextView hopiCoinAmount;

  @NonNull
  public final RelativeLayout hopiCoinAmountLayout;

  @NonNull
  public final TextView hopiCoinBenefitTotal;

  @NonNull
  public final RelativeLayout hopiCoinBenefitTotalLayout;

  @NonNull
  public final ImageView hopiIcon;

  @NonNull
  public final LinearLayout hopiLayout;

  @NonNull
  public final RelativeLayout hopiSigninLayout;

  @NonNull
  public final ImageView iconHopi;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView needLoginOrEmptyContainer;

  @NonNull
  public final TextView needLoginOrEmptyTextView;

  @NonNull
  public final RelativeLayout personalizationLayout;

  @NonNull
  public final TextView priceCart;

  @NonNull
  public final TextView priceGeneral;

  @NonNull
  public final TextView priceGiftPackage;

  @NonNull
  public final TextView pricePersonalization;

  @NonNull
  public final LinearLayout pricesContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView, recyclerViewWidget and recyclerViewWidget2 are three distinct RecyclerViews,
   * filled from slots 25, 26 and 28 of the binding array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewWidget;

  @NonNull
  public final RecyclerView recyclerViewWidget2;

  @NonNull
  public final TextView removeHopiCampaign;

  @NonNull
  public final TextView secondHopiText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Slot 1 of the binding array. On each full rebind, FragmentBasketBindingImpl passes it to
   * DataBindingAdatpers.setTypeFace with the key "semi_bold".
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout totalPriceLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
   * are the views, in the alphabetical order of the fields. Callers must keep exactly this order.
   * Arguments of the same type, such as cargoLayout and couponLayout, would otherwise be swapped
   * without any compile or cast error.
   */
  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout baseRelativeLayout, LinearLayout bottomLinear,
      LinearLayout buyButton, TextView campaignDiscount, RelativeLayout campaignLayout,
      RelativeLayout cargoLayout, TextView cargoPrice, TextView changeHopiCampaign,
      RelativeLayout couponLayout, TextView couponText, Button emptyButtonActionHome,
      Button emptyCart, TextView emptyCartDescriptionTextView, ImageView emptyCartImageView,
      LinearLayout emptyCartLinearLayout, TextView emptyCartTitleTextView, TextView firstHopiText,
      FrameLayout frameLayout, WebView freeShippingLimit, LinearLayout freeShippingLimitLinearLayout,
      RelativeLayout giftPriceLayout, ImageView hopiArrow, TextView hopiCampaignDescTitle,
      TextView hopiCampaignName, ConstraintLayout hopiChangeOrRemoveLayout, TextView hopiCoinAmount,
      RelativeLayout hopiCoinAmountLayout, TextView hopiCoinBenefitTotal,
      RelativeLayout hopiCoinBenefitTotalLayout, ImageView hopiIcon, LinearLayout hopiLayout,
      RelativeLayout hopiSigninLayout, ImageView iconHopi, Button loginButton, ImageView logo,
      RelativeLayout main, NestedScrollView needLoginOrEmptyContainer,
      TextView needLoginOrEmptyTextView, RelativeLayout personalizationLayout, TextView priceCart,
      TextView priceGeneral, TextView priceGiftPackage, TextView pricePersonalization,
      LinearLayout pricesContainer, ProgressBar progressBar, RecyclerView recyclerView,
      RecyclerView recyclerViewWidget, RecyclerView recyclerViewWidget2,
      TextView removeHopiCampaign, TextView secondHopiText, Toolbar toolBar, TextView toolbarTitle,
      RelativeLayout totalPriceLayout, WebView webView, LinearLayout webViewContainer) {
    // ViewDataBinding uses _localFieldCount as the number of observable fields it tracks;
    // FragmentBasketBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.baseRelativeLayout = baseRelativeLayout;
    this.bottomLinear = bottomLinear;
    this.buyButton = buyButton;
    this.campaignDiscount = campaignDiscount;
    this.campaignLayout = campaignLayout;
    this.cargoLayout = cargoLayout;
    this.cargoPrice = cargoPrice;
    this.changeHopiCampaign = changeHopiCampaign;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
    this.emptyButtonActionHome = emptyButtonActionHome;
    this.emptyCart = emptyCart;
    this.emptyCartDescriptionTextView = emptyCartDescriptionTextView;
    this.emptyCartImageView = emptyCartImageView;
    this.emptyCartLinearLayout = emptyCartLinearLayout;
    this.emptyCartTitleTextView = emptyCartTitleTextView;
    this.firstHopiText = firstHopiText;
    this.frameLayout = frameLayout;
    this.freeShippingLimit = freeShippingLimit;
    this.freeShippingLimitLinearLayout = freeShippingLimitLinearLayout;
    this.giftPriceLayout = giftPriceLayout;
    this.hopiArrow = hopiArrow;
    this.hopiCampaignDescTitle = hopiCampaignDescTitle;
    this.hopiCampaignName = hopiCampaignName;
    this.hopiChangeOrRemoveLayout = hopiChangeOrRemoveLayout;
    this.hopiCoinAmount = hopiCoinAmount;
    this.hopiCoinAmountLayout = hopiCoinAmountLayout;
    this.hopiCoinBenefitTotal = hopiCoinBenefitTotal;
    this.hopiCoinBenefitTotalLayout = hopiCoinBenefitTotalLayout;
    this.hopiIcon = hopiIcon;
    this.hopiLayout = hopiLayout;
    this.hopiSigninLayout = hopiSigninLayout;
    this.iconHopi = iconHopi;
    this.loginButton = loginButton;
    this.logo = logo;
    this.main = main;
    this.needLoginOrEmptyContainer = needLoginOrEmptyContainer;
    this.needLoginOrEmptyTextView = needLoginOrEmptyTextView;
    this.personalizationLayout = personalizationLayout;
    this.priceCart = priceCart;
    this.priceGeneral = priceGeneral;
    this.priceGiftPackage = priceGiftPackage;
    this.pricePersonalization = pricePersonalization;
    this.pricesContainer = pricesContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewWidget = recyclerViewWidget;
    this.recyclerViewWidget2 = recyclerViewWidget2;
    this.removeHopiCampaign = removeHopiCampaign;
    this.secondHopiText = secondHopiText;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.totalPriceLayout = totalPriceLayout;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * view is expected to be the root of an inflated fragment_basket layout. The call goes through
   * the deprecated two-argument overload with the default component.
   */
  public static FragmentBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies the layout params for the root even when attachToParent is false. When
   * attachToParent is true, the root is also added to parent, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for R.layout.fragment_basket, so a binding of
   * another class for that layout would end in ClassCastException.
   */
  @Deprecated
  public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentBasketBinding)bind(bindingComponent, view, R.layout.fragment_basket);
  }

  /**
   * Same cast rule as the bind overload. inflateInternal both inflates R.layout.fragment_basket
   * and binds the resulting root.
   */
  @Deprecated
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentBasketBinding)inflateInternal(inflater, R.layout.fragment_basket, parent, attachToParent, bindingComponent);
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, just as with
   * LayoutInflater.inflate(id, null). Use the parent overload if those attributes matter.
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attach set to false mean the returned root view is not in any hierarchy
    // until the caller adds it.
    return (FragmentBasketBinding)inflateInternal(inflater, R.layout.fragment_basket, null, false, bindingComponent);
  }
}
