/*
 * Holds typed, final references to every view named in R.layout.activity_product_detail, plus a
 * bindable ProductItem field, mData, which getData returns and whose setter, setData, is left to a
 * concrete subclass. Instances come only from the static inflate and bind methods. Each short
 * overload adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The only
 * constructor is protected and assigns every field, so all view references are in place before a
 * caller gets the binding. Included sub-layouts are held as nested bindings rather than plain
 * views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.rd.PageIndicatorView;
import com.velvania.shopper.R;
import com.velvania.shopper.model.ProductItem;

/**
 * The class is abstract, so code never constructs it directly. ViewDataBinding.inflateInternal and
 * bind choose the concrete subclass for R.layout.activity_product_detail, and that subclass
 * supplies setData.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView allScreen;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton buttonAskStore;

  @NonNull
  public final Button buttonOpenDescription;

  @NonNull
  public final Button buttonOpenDocument;

  @NonNull
  public final TextView buttonOpenFilter;

  @NonNull
  public final Button buttonOpenPaymentMethods;

  /**
   * The type is a binding for an included layout, not a View. The views inside it are reached
   * through that binding's own fields, and this class exposes only the nested binding object.
   */
  @NonNull
  public final ProductDetailCommentViewBinding commentsLinearLayout;

  @NonNull
  public final LinearLayout containerLinear;

  /**
   * dayOfRemaining, hourOfRemaining, minuteOfRemaining and secondOfRemaining are four independent
   * TextViews. Each holds its own text and is updated separately, and this class does nothing to
   * keep them consistent with each other.
   */
  @NonNull
  public final TextView dayOfRemaining;

  @NonNull
  public final MaterialTextView deliveryTimeTextview;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout extraWebviewContainer;

  /**
   * A platform WebView held alongside its LinearLayout container, extraWebviewContainer. The
   * binding only stores the reference, so loading content into the WebView and releasing it are up
   * to the code that owns the binding.
   */
  @NonNull
  public final WebView extraWebviewRow;

  @NonNull
  public final ImageView favoriteButtonOnToolbar;

  /**
   * feature1Container, feature1Line, feature1Recyclerview and feature1Title form one group. The
   * feature2 fields below repeat the same four view types in the same order, so logic written for
   * one group fits the other without type changes.
   */
  @NonNull
  public final RelativeLayout feature1Container;

  @NonNull
  public final View feature1Line;

  @NonNull
  public final RecyclerView feature1Recyclerview;

  @NonNull
  public final TextView feature1Title;

  @NonNull
  public final RelativeLayout feature2Container;

  @NonNull
  public final View feature2Line;

  @NonNull
  public final RecyclerView feature2Recyclerview;

  @NonNull
  public final TextView feature2Title;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView hidePriceDescription;

  @NonNull
  public final LinearLayout hidePriceDescriptionContainer;

  @NonNull
  public final TextView hourOfRemaining;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final AppCompatButton isVideoBtn;

  @NonNull
  public final LinearLayout linearAskStore;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button makeFirstComment;

  @NonNull
  public final MaterialButton minusButtonDetailTwo;

  @NonNull
  public final TextView minuteOfRemaining;

  @NonNull
  public final LinearLayout missedTheOpportunityLayout;

  @NonNull
  public final TextView missedTheOpportunityTextView;

  @NonNull
  public final TextView newProduct;

  @NonNull
  public final LinearLayout opportunityCounterLayout;

  @NonNull
  public final LinearLayout opportunityCounterParentLayout;

  @NonNull
  public final TextView opportunityCounterTitleTextView;

  /**
   * PageIndicatorView comes from the com.rd library, not the platform. It sits in the same layout
   * as viewPager, but this class does not connect the two, so the indicator does not follow the
   * pager's page on its own.
   */
  @NonNull
  public final PageIndicatorView pagerIndicator;

  @NonNull
  public final LinearLayout personalizationLayout;

  @NonNull
  public final RecyclerView personalizationRecyclerview;

  @NonNull
  public final TextView personalizationTitle;

  @NonNull
  public final ConstraintLayout pictureContainer;

  @NonNull
  public final MaterialButton plusButtonDetailTwo;

  /**
   * priceBar and priceBarWithCount are separate nested bindings of two different included layouts,
   * each with its own views. Setting a value through one has no effect on the other.
   */
  @NonNull
  public final PriceBarBinding priceBar;

  @NonNull
  public final LinearLayout priceBarContainer;

  @NonNull
  public final View priceBarContainerLine;

  @NonNull
  public final PriceBarWithCountBinding priceBarWithCount;

  @NonNull
  public final RelativeLayout productContentLayout;

  @NonNull
  public final ImageView productQuantityArrowImageView;

  @NonNull
  public final TextView productQuantityTextView;

  @NonNull
  public final TextView productQuantityTextViewDetail;

  @NonNull
  public final TextView productQuantityTitleTextView;

  @NonNull
  public final LinearLayout productRunningOutLinearLayout;

  @NonNull
  public final TextView productRunningOutTextView;

  @NonNull
  public final LinearLayout productTitleBar;

  @NonNull
  public final View productUnitView;

  @NonNull
  public final LinearLayout quantityCustomizationLinearLayout;

  @NonNull
  public final RecyclerView recyclerViewProductFilter;

  /**
   * Another nested binding, for an included layout. richBarContainer, just below, is a plain
   * LinearLayout of this layout and is held separately from the nested binding.
   */
  @NonNull
  public final ProductDetailRichBarBinding richBar;

  @NonNull
  public final LinearLayout richBarContainer;

  @NonNull
  public final LinearLayout rvPersonalization;

  @NonNull
  public final RecyclerView rvProductArtistTitle;

  @NonNull
  public final TextView s1;

  @NonNull
  public final TextView s2;

  @NonNull
  public final TextView s3;

  @NonNull
  public final TextView s4;

  @NonNull
  public final ImageView sadIcon;

  @NonNull
  public final TextView secondOfRemaining;

  @NonNull
  public final RelativeLayout selectProductQuantityCustomizationContainer;

  @NonNull
  public final LinearLayout selectProductQuantityCustomizationContainerTwo;

  @NonNull
  public final LinearLayout selectProductQuantityLinearLayout;

  @NonNull
  public final TextView selectSize;

  @NonNull
  public final TextView selectSize2;

  @NonNull
  public final ImageView selectSize2Arrow;

  @NonNull
  public final ImageView selectSizeArrow;

  @NonNull
  public final LinearLayout selectSizeLayout;

  @NonNull
  public final LinearLayout selectSizeLayout2;

  @NonNull
  public final ImageView shareButtonOnToolbar;

  @NonNull
  public final RecyclerView showcaseRecyclerView;

  @NonNull
  public final View showcaseVariantColorLine;

  @NonNull
  public final LinearLayout showcaseVariantContainer;

  @NonNull
  public final TextView showcaseVariantCount;

  @NonNull
  public final RecyclerView showcaseVariantRecyclerview;

  @NonNull
  public final TextView showcaseVariantTitle;

  @NonNull
  public final TextView stock;

  @NonNull
  public final MaterialTextView stockCount;

  @NonNull
  public final TextView textAskStoreInfo;

  @NonNull
  public final RelativeLayout toolBarDetail;

  @NonNull
  public final LinearLayout tryInRoomContainer;

  @NonNull
  public final MaterialButton tryInYourRoom;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final ConstraintLayout viewMoreConstraint;

  /**
   * ViewPager2 shows no pages until an adapter is set on it, and this binding only holds the
   * reference without setting one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView viewerCount;

  @NonNull
  public final LinearLayout viewsProductLL;

  @Bindable
  protected ProductItem mData;

  /**
   * The parameters must arrive in the same order as the assignments below. Many share a type
   * (TextView, LinearLayout, RecyclerView), so swapping two would still compile but would wire a
   * field to the wrong view. _bindingComponent, _root and _localFieldCount are passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView allScreen, ImageView backButton, MaterialButton buttonAskStore,
      Button buttonOpenDescription, Button buttonOpenDocument, TextView buttonOpenFilter,
      Button buttonOpenPaymentMethods, ProductDetailCommentViewBinding commentsLinearLayout,
      LinearLayout containerLinear, TextView dayOfRemaining, MaterialTextView deliveryTimeTextview,
      RelativeLayout emptyLayout, LinearLayout extraWebviewContainer, WebView extraWebviewRow,
      ImageView favoriteButtonOnToolbar, RelativeLayout feature1Container, View feature1Line,
      RecyclerView feature1Recyclerview, TextView feature1Title, RelativeLayout feature2Container,
      View feature2Line, RecyclerView feature2Recyclerview, TextView feature2Title,
      LinearLayout filterContainer, FrameLayout frame, TextView hidePriceDescription,
      LinearLayout hidePriceDescriptionContainer, TextView hourOfRemaining, ImageView imgEyes,
      AppCompatButton isVideoBtn, LinearLayout linearAskStore, LinearLayout llContainer,
      Button makeFirstComment, MaterialButton minusButtonDetailTwo, TextView minuteOfRemaining,
      LinearLayout missedTheOpportunityLayout, TextView missedTheOpportunityTextView,
      TextView newProduct, LinearLayout opportunityCounterLayout,
      LinearLayout opportunityCounterParentLayout, TextView opportunityCounterTitleTextView,
      PageIndicatorView pagerIndicator, LinearLayout personalizationLayout,
      RecyclerView personalizationRecyclerview, TextView personalizationTitle,
      ConstraintLayout pictureContainer, MaterialButton plusButtonDetailTwo, PriceBarBinding priceBar,
      LinearLayout priceBarContainer, View priceBarContainerLine, PriceBarWithCountBinding priceBarWithCount,
      RelativeLayout productContentLayout, ImageView productQuantityArrowImageView,
      TextView productQuantityTextView, TextView productQuantityTextViewDetail,
      TextView productQuantityTitleTextView, LinearLayout productRunningOutLinearLayout,
      TextView productRunningOutTextView, LinearLayout productTitleBar, View productUnitView,
      LinearLayout quantityCustomizationLinearLayout, RecyclerView recyclerViewProductFilter,
      ProductDetailRichBarBinding richBar, LinearLayout richBarContainer, LinearLayout rvPersonalization,
      RecyclerView rvProductArtistTitle, TextView s1, TextView s2, TextView s3, TextView s4,
      ImageView sadIcon, TextView secondOfRemaining, RelativeLayout selectProductQuantityCustomizationContainer,
      LinearLayout selectProductQuantityCustomizationContainerTwo,
      LinearLayout selectProductQuantityLinearLayout, TextView selectSize, TextView selectSize2,
      ImageView selectSize2Arrow, ImageView selectSizeArrow, LinearLayout selectSizeLayout,
      LinearLayout selectSizeLayout2, ImageView shareButtonOnToolbar, RecyclerView showcaseRecyclerView,
      View showcaseVariantColorLine, LinearLayout showcaseVariantContainer,
      TextView showcaseVariantCount, RecyclerView showcaseVariantRecyclerview,
      TextView showcaseVariantTitle, TextView stock, MaterialTextView stockCount,
      TextView textAskStoreInfo, RelativeLayout toolBarDetail, LinearLayout tryInRoomContainer,
      MaterialButton tryInYourRoom, TextView viewMore, ConstraintLayout viewMoreConstraint,
      ViewPager2 viewPager, TextView viewerCount, LinearLayout viewsProductLL) {
    // Java requires the superclass constructor to run first. It records the root view and binding
    // component inside ViewDataBinding before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.allScreen = allScreen;
    this.backButton = backButton;
    this.buttonAskStore = buttonAskStore;
    this.buttonOpenDescription = buttonOpenDescription;
    this.buttonOpenDocument = buttonOpenDocument;
    this.buttonOpenFilter = buttonOpenFilter;
    this.buttonOpenPaymentMethods = buttonOpenPaymentMethods;
    this.commentsLinearLayout = commentsLinearLayout;
    this.containerLinear = containerLinear;
    this.dayOfRemaining = dayOfRemaining;
    this.deliveryTimeTextview = deliveryTimeTextview;
    this.emptyLayout = emptyLayout;
    this.extraWebviewContainer = extraWebviewContainer;
    this.extraWebviewRow = extraWebviewRow;
    this.favoriteButtonOnToolbar = favoriteButtonOnToolbar;
    this.feature1Container = feature1Container;
    this.feature1Line = feature1Line;
    this.feature1Recyclerview = feature1Recyclerview;
    this.feature1Title = feature1Title;
    this.feature2Container = feature2Container;
    this.feature2Line = feature2Line;
    this.feature2Recyclerview = feature2Recyclerview;
    this.feature2Title = feature2Title;
    this.filterContainer = filterContainer;
    this.frame = frame;
    this.hidePriceDescription = hidePriceDescription;
    this.hidePriceDescriptionContainer = hidePriceDescriptionContainer;
    this.hourOfRemaining = hourOfRemaining;
    this.imgEyes = imgEyes;
    this.isVideoBtn = isVideoBtn;
    this.linearAskStore = linearAskStore;
    this.llContainer = llContainer;
    this.makeFirstComment = makeFirstComment;
    this.minusButtonDetailTwo = minusButtonDetailTwo;
    this.minuteOfRemaining = minuteOfRemaining;
    this.missedTheOpportunityLayout = missedTheOpportunityLayout;
    this.missedTheOpportunityTextView = missedTheOpportunityTextView;
    this.newProduct = newProduct;
    this.opportunityCounterLayout = opportunityCounterLayout;
    this.opportunityCounterParentLayout = opportunityCounterParentLayout;
    this.opportunityCounterTitleTextView = opportunityCounterTitleTextView;
    this.pagerIndicator = pagerIndicator;
    this.personalizationLayout = personalizationLayout;
    this.personalizationRecyclerview = personalizationRecyclerview;
    this.personalizationTitle = personalizationTitle;
    this.pictureContainer = pictureContainer;
    this.plusButtonDetailTwo = plusButtonDetailTwo;
    this.priceBar = priceBar;
    this.priceBarContainer = priceBarContainer;
    this.priceBarContainerLine = priceBarContainerLine;
    this.priceBarWithCount = priceBarWithCount;
    this.productContentLayout = productContentLayout;
    this.productQuantityArrowImageView = productQuantityArrowImageView;
    this.productQuantityTextView = productQuantityTextView;
    this.productQuantityTextViewDetail = productQuantityTextViewDetail;
    this.productQuantityTitleTextView = productQuantityTitleTextView;
    this.productRunningOutLinearLayout = productRunningOutLinearLayout;
    this.productRunningOutTextView = productRunningOutTextView;
    this.productTitleBar = productTitleBar;
    this.productUnitView = productUnitView;
    this.quantityCustomizationLinearLayout = quantityCustomizationLinearLayout;
    this.recyclerViewProductFilter = recyclerViewProductFilter;
    this.richBar = richBar;
    this.richBarContainer = richBarContainer;
    this.rvPersonalization = rvPersonalization;
    this.rvProductArtistTitle = rvProductArtistTitle;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.sadIcon = sadIcon;
    this.secondOfRemaining = secondOfRemaining;
    this.selectProductQuantityCustomizationContainer = selectProductQuantityCustomizationContainer;
    this.selectProductQuantityCustomizationContainerTwo = selectProductQuantityCustomizationContainerTwo;
    this.selectProductQuantityLinearLayout = selectProductQuantityLinearLayout;
    this.selectSize = selectSize;
    this.selectSize2 = selectSize2;
    this.selectSize2Arrow = selectSize2Arrow;
    this.selectSizeArrow = selectSizeArrow;
    this.selectSizeLayout = selectSizeLayout;
    this.selectSizeLayout2 = selectSizeLayout2;
    this.shareButtonOnToolbar = shareButtonOnToolbar;
    this.showcaseRecyclerView = showcaseRecyclerView;
    this.showcaseVariantColorLine = showcaseVariantColorLine;
    this.showcaseVariantContainer = showcaseVariantContainer;
    this.showcaseVariantCount = showcaseVariantCount;
    this.showcaseVariantRecyclerview = showcaseVariantRecyclerview;
    this.showcaseVariantTitle = showcaseVariantTitle;
    this.stock = stock;
    this.stockCount = stockCount;
    this.textAskStoreInfo = textAskStoreInfo;
    this.toolBarDetail = toolBarDetail;
    this.tryInRoomContainer = tryInRoomContainer;
    this.tryInYourRoom = tryInYourRoom;
    this.viewMore = viewMore;
    this.viewMoreConstraint = viewMoreConstraint;
    this.viewPager = viewPager;
    this.viewerCount = viewerCount;
    this.viewsProductLL = viewsProductLL;
  }

  public abstract void setData(@Nullable ProductItem data);

  @Nullable
  public ProductItem getData() {
    // Returns the field directly, with no copy and no default, so a caller gets null before any
    // item has been assigned.
    return mData;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call can only match inflate(LayoutInflater, Object), which inflates with a
    // null parent and attachToRoot false. The returned root view is therefore detached, and the
    // caller must attach it, for example by passing binding.getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual LayoutInflater rules. With a non-null root and attachToRoot true, the new
    // tree is added to root. With attachToRoot false, root only supplies layout parameters. With a
    // null root, attachToRoot has no effect.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload called with root null and attachToRoot false, so the
    // inflated tree is returned unattached.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of inflating a new one. The view is
    // expected to come from R.layout.activity_product_detail, since the lookup below uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, so the result is cast to this
    // class. The layout id selects which binding class is built for the view.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
