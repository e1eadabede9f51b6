/*
 * Turns inflated data-binding layouts into their binding objects. A layout resource id from
 * R.layout is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1
 * to 128. That number picks one of three switch methods in blocks of 50, and the chosen case
 * checks the root view's tag string before constructing the matching BindingImpl. The tag must be
 * exactly "layout/<name>_0": a null tag raises RuntimeException and any other value raises
 * IllegalArgumentException. Two nested holder classes supply reverse lookups, from tag string back
 * to R.layout id and from binding property id to property name, while collectDependencies hands
 * the framework one further mapper. All tables are static, filled once in static initialisers and
 * only read afterwards, so every instance shares them.
 */
package com.velvania.shopper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.databinding.ActivityAboutTheAppBindingImpl;
import com.velvania.shopper.databinding.ActivityBaseLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivityCouponGameBindingImpl;
import com.velvania.shopper.databinding.ActivityDeepLinkLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivityLoginBindingImpl;
import com.velvania.shopper.databinding.ActivityMainBindingImpl;
import com.velvania.shopper.databinding.ActivityMultiSplashBindingImpl;
import com.velvania.shopper.databinding.ActivityNewGetOrdersBindingImpl;
import com.velvania.shopper.databinding.ActivityPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.ActivityProductAractivityBindingImpl;
import com.velvania.shopper.databinding.ActivityProductDetailBindingImpl;
import com.velvania.shopper.databinding.ActivityProductObjeBindingImpl;
import com.velvania.shopper.databinding.ActivitySimpleActionBarLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivitySlidableFeaturesBindingImpl;
import com.velvania.shopper.databinding.ActivityStockAlarmListBindingImpl;
import com.velvania.shopper.databinding.ActivityStoryBindingImpl;
import com.velvania.shopper.databinding.AdapterViewPagerGalleryPhotoItemBindingImpl;
import com.velvania.shopper.databinding.EmptyCouponListBindingImpl;
import com.velvania.shopper.databinding.EmptyFavoriteListBindingImpl;
import com.velvania.shopper.databinding.EmptyFilterListBindingImpl;
import com.velvania.shopper.databinding.EmptyLastViewedProductsBindingImpl;
import com.velvania.shopper.databinding.EmptyNotificationListBindingImpl;
import com.velvania.shopper.databinding.EmptyOrdersBindingImpl;
import com.velvania.shopper.databinding.EmptyPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.EmptyProductGalleryBindingImpl;
import com.velvania.shopper.databinding.EmptyStockAlarmListBindingImpl;
import com.velvania.shopper.databinding.FragmentAccountSettingsBindingImpl;
import com.velvania.shopper.databinding.FragmentAddBasketDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentAddPriceAlarmBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressAddMapsBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressListBindingImpl;
import com.velvania.shopper.databinding.FragmentBaseBindingImpl;
import com.velvania.shopper.databinding.FragmentBaseBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentBasketBindingImpl;
import com.velvania.shopper.databinding.FragmentBrandsLayoutBindingImpl;
import com.velvania.shopper.databinding.FragmentCategoriesBindingImpl;
import com.velvania.shopper.databinding.FragmentChangePasswordBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentListBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentPopupBindingImpl;
import com.velvania.shopper.databinding.FragmentCouponListBindingImpl;
import com.velvania.shopper.databinding.FragmentCustomerInformationManagementBindingImpl;
import com.velvania.shopper.databinding.FragmentDeleteBasketItemSuggestionBindingImpl;
import com.velvania.shopper.databinding.FragmentDeleteDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentDiscountCouponDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentFavoritesBindingImpl;
import com.velvania.shopper.databinding.FragmentFilterBindingImpl;
import com.velvania.shopper.databinding.FragmentFilterDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentHopiSelectCampaignBindingImpl;
import com.velvania.shopper.databinding.FragmentKvkkApproveWindowBindingImpl;
import com.velvania.shopper.databinding.FragmentLastViewedProductsBindingImpl;
import com.velvania.shopper.databinding.FragmentLoginKvkkBindingImpl;
import com.velvania.shopper.databinding.FragmentMyMessagesBindingImpl;
import com.velvania.shopper.databinding.FragmentMyMessagesDetailsBindingImpl;
import com.velvania.shopper.databinding.FragmentNewMessageBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentNotificationListBindingImpl;
import com.velvania.shopper.databinding.FragmentOrderDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentOrderReturnBindingImpl;
import com.velvania.shopper.databinding.FragmentPointsBindingImpl;
import com.velvania.shopper.databinding.FragmentProductAllFeaturesBindingImpl;
import com.velvania.shopper.databinding.FragmentProductDescriptionBindingImpl;
import com.velvania.shopper.databinding.FragmentProductGalleryBindingImpl;
import com.velvania.shopper.databinding.FragmentProductInstallmentListBindingImpl;
import com.velvania.shopper.databinding.FragmentProductQuantityDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentProfileBindingImpl;
import com.velvania.shopper.databinding.FragmentRelatedProductsBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentSearchProductBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectColorDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryAddressAreaBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryTimeBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectFirstVariantBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectSecondVariantBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectSizeDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentShowcaseBindingImpl;
import com.velvania.shopper.databinding.FragmentSimilarProductsBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentSortBindingImpl;
import com.velvania.shopper.databinding.FragmentStoryDisplayBindingImpl;
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBindingImpl;
import com.velvania.shopper.databinding.FragmentWebviewBindingImpl;
import com.velvania.shopper.databinding.IsVideoPopupBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldCheckboxBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldFlatTextInputBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldPhoneNumberBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldSelectOptionBindingImpl;
import com.velvania.shopper.databinding.ItemAddressListBindingImpl;
import com.velvania.shopper.databinding.ItemCountryRegionBindingImpl;
import com.velvania.shopper.databinding.ItemCouponListBindingImpl;
import com.velvania.shopper.databinding.ItemFavoriteBindingImpl;
import com.velvania.shopper.databinding.ItemFilterDetailBindingImpl;
import com.velvania.shopper.databinding.ItemLoginKvkkBindingImpl;
import com.velvania.shopper.databinding.ItemMessageDetailsBindingImpl;
import com.velvania.shopper.databinding.ItemMyMessagesBindingImpl;
import com.velvania.shopper.databinding.ItemNewGetOrderBindingImpl;
import com.velvania.shopper.databinding.ItemOrderProductBindingImpl;
import com.velvania.shopper.databinding.ItemOrderReturnProductBindingImpl;
import com.velvania.shopper.databinding.ItemOurStoresBindingImpl;
import com.velvania.shopper.databinding.ItemPointsBindingImpl;
import com.velvania.shopper.databinding.ItemPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailAuthorTitleBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailCommentBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailFilterBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailShowcaseProductBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailTitleBarBindingImpl;
import com.velvania.shopper.databinding.ItemProductQuantityDialogBindingImpl;
import com.velvania.shopper.databinding.ItemRelatedProductsBannerBindingImpl;
import com.velvania.shopper.databinding.ItemSelectedPointBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductTitleBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseTabProductBindingImpl;
import com.velvania.shopper.databinding.ItemSimpleProductListBindingImpl;
import com.velvania.shopper.databinding.ItemSortFragmentBindingImpl;
import com.velvania.shopper.databinding.ItemStockAlarmListBindingImpl;
import com.velvania.shopper.databinding.ItemViewpagerRecyclerviewBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketCategoryBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketFavoriteBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketFavoritesAndLastViewedBindingImpl;
import com.velvania.shopper.databinding.LayoutPriceFilterInputBarBindingImpl;
import com.velvania.shopper.databinding.LayoutSearchBarBindingImpl;
import com.velvania.shopper.databinding.PersonalizationBottomSheetDialogBindingImpl;
import com.velvania.shopper.databinding.PriceBarBindingImpl;
import com.velvania.shopper.databinding.PriceBarWithCountBindingImpl;
import com.velvania.shopper.databinding.ProductDetailCommentViewBindingImpl;
import com.velvania.shopper.databinding.ProductDetailRichBarBindingImpl;
import com.velvania.shopper.databinding.SimpleImageViewBindingImpl;
import com.velvania.shopper.databinding.SmsVerificationDialogBindingImpl;
import com.velvania.shopper.databinding.SubscribepopupBindingImpl;
import com.velvania.shopper.databinding.TabTextViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The binding framework calls getDataBinder when a tagged layout is inflated or bound, getLayoutId
 * when it holds only a tag string, and convertBrIdToString when it needs a property name for a
 * numeric id. The class has no instance fields, so one instance can serve every call and
 * concurrent callers share nothing mutable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder treats 0 as the miss value that
   * SparseIntArray.get returns for an unknown key, so a layout numbered 0 could never be found.
   * The numbers run densely from 1 to 128 and each must be unique, since the same value is both
   * the table result and a switch label.
   */
  private static final int LAYOUT_ACTIVITYABOUTTHEAPP = 1;

  private static final int LAYOUT_ACTIVITYBASELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCOUPONGAME = 3;

  private static final int LAYOUT_ACTIVITYDEEPLINKLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMULTISPLASH = 7;

  private static final int LAYOUT_ACTIVITYNEWGETORDERS = 8;

  private static final int LAYOUT_ACTIVITYPRICEALARMLIST = 9;

  private static final int LAYOUT_ACTIVITYPRODUCTARACTIVITY = 10;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPRODUCTOBJE = 12;

  private static final int LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYSLIDABLEFEATURES = 14;

  private static final int LAYOUT_ACTIVITYSTOCKALARMLIST = 15;

  private static final int LAYOUT_ACTIVITYSTORY = 16;

  private static final int LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM = 17;

  /**
   * The constants are numbered in alphabetical order of the layout names they pair with. Under
   * that order, a layout added mid-list renumbers every later constant, and any number that
   * crosses 50 or 100 must have its case moved into the neighbouring switch method.
   */
  private static final int LAYOUT_EMPTYCOUPONLIST = 18;

  private static final int LAYOUT_EMPTYFAVORITELIST = 19;

  private static final int LAYOUT_EMPTYFILTERLIST = 20;

  private static final int LAYOUT_EMPTYLASTVIEWEDPRODUCTS = 21;

  private static final int LAYOUT_EMPTYNOTIFICATIONLIST = 22;

  private static final int LAYOUT_EMPTYORDERS = 23;

  private static final int LAYOUT_EMPTYPRICEALARMLIST = 24;

  private static final int LAYOUT_EMPTYPRODUCTGALLERY = 25;

  private static final int LAYOUT_EMPTYSTOCKALARMLIST = 26;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTADDBASKETDIALOG = 28;

  private static final int LAYOUT_FRAGMENTADDPRICEALARM = 29;

  private static final int LAYOUT_FRAGMENTADDRESSADDMAPS = 30;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 31;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 32;

  private static final int LAYOUT_FRAGMENTBASE = 33;

  private static final int LAYOUT_FRAGMENTBASEBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTBASKET = 35;

  private static final int LAYOUT_FRAGMENTBRANDSLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 37;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 39;

  private static final int LAYOUT_FRAGMENTCOMMENTPOPUP = 40;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 41;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT = 42;

  private static final int LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION = 43;

  private static final int LAYOUT_FRAGMENTDELETEDIALOG = 44;

  private static final int LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG = 45;

  private static final int LAYOUT_FRAGMENTFAVORITES = 46;

  private static final int LAYOUT_FRAGMENTFILTER = 47;

  private static final int LAYOUT_FRAGMENTFILTERDETAIL = 48;

  private static final int LAYOUT_FRAGMENTHOPISELECTCAMPAIGN = 49;

  /**
   * 50 is the last number that (n - 1) / 50 sends to bucket 0, because (50 - 1) / 50 = 0, so its
   * case has to stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTKVKKAPPROVEWINDOW = 50;

  /**
   * 51 opens bucket 1, because (51 - 1) / 50 = 1. This number and every one up to 100 must have
   * its case in internalGetViewDataBinding1. A case placed in the wrong method is never reached,
   * and the lookup falls through to null.
   */
  private static final int LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS = 51;

  private static final int LAYOUT_FRAGMENTLOGINKVKK = 52;

  private static final int LAYOUT_FRAGMENTMYMESSAGES = 53;

  private static final int LAYOUT_FRAGMENTMYMESSAGESDETAILS = 54;

  private static final int LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET = 55;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 56;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 57;

  private static final int LAYOUT_FRAGMENTORDERRETURN = 58;

  private static final int LAYOUT_FRAGMENTPOINTS = 59;

  private static final int LAYOUT_FRAGMENTPRODUCTALLFEATURES = 60;

  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 61;

  private static final int LAYOUT_FRAGMENTPRODUCTGALLERY = 62;

  private static final int LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST = 63;

  private static final int LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG = 64;

  private static final int LAYOUT_FRAGMENTPROFILE = 65;

  private static final int LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET = 66;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 67;

  private static final int LAYOUT_FRAGMENTSELECTCOLORDIALOG = 68;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA = 69;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYTIME = 70;

  private static final int LAYOUT_FRAGMENTSELECTFIRSTVARIANT = 71;

  private static final int LAYOUT_FRAGMENTSELECTSECONDVARIANT = 72;

  private static final int LAYOUT_FRAGMENTSELECTSIZEDIALOG = 73;

  private static final int LAYOUT_FRAGMENTSHOWCASE = 74;

  private static final int LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET = 75;

  private static final int LAYOUT_FRAGMENTSORT = 76;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 77;

  private static final int LAYOUT_FRAGMENTTSOFTSETTINGVIEWER = 78;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 79;

  private static final int LAYOUT_ISVIDEOPOPUP = 80;

  private static final int LAYOUT_ITEMADDRESSFIELDCHECKBOX = 81;

  private static final int LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT = 82;

  private static final int LAYOUT_ITEMADDRESSFIELDPHONENUMBER = 83;

  private static final int LAYOUT_ITEMADDRESSFIELDSELECTOPTION = 84;

  private static final int LAYOUT_ITEMADDRESSLIST = 85;

  private static final int LAYOUT_ITEMCOUNTRYREGION = 86;

  private static final int LAYOUT_ITEMCOUPONLIST = 87;

  private static final int LAYOUT_ITEMFAVORITE = 88;

  private static final int LAYOUT_ITEMFILTERDETAIL = 89;

  private static final int LAYOUT_ITEMLOGINKVKK = 90;

  private static final int LAYOUT_ITEMMESSAGEDETAILS = 91;

  private static final int LAYOUT_ITEMMYMESSAGES = 92;

  private static final int LAYOUT_ITEMNEWGETORDER = 93;

  private static final int LAYOUT_ITEMORDERPRODUCT = 94;

  private static final int LAYOUT_ITEMORDERRETURNPRODUCT = 95;

  private static final int LAYOUT_ITEMOURSTORES = 96;

  private static final int LAYOUT_ITEMPOINTS = 97;

  private static final int LAYOUT_ITEMPRICEALARMLIST = 98;

  private static final int LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE = 99;

  /**
   * 100 closes bucket 1: (100 - 1) / 50 = 1, so integer division still yields 1 here.
   */
  private static final int LAYOUT_ITEMPRODUCTDETAILCOMMENT = 100;

  /**
   * 101 opens bucket 2: (101 - 1) / 50 = 2, so its case lives in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPRODUCTDETAILFILTER = 101;

  private static final int LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT = 102;

  private static final int LAYOUT_ITEMPRODUCTDETAILTITLEBAR = 103;

  private static final int LAYOUT_ITEMPRODUCTQUANTITYDIALOG = 104;

  private static final int LAYOUT_ITEMRELATEDPRODUCTSBANNER = 105;

  private static final int LAYOUT_ITEMSELECTEDPOINT = 106;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCT = 107;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE = 108;

  private static final int LAYOUT_ITEMSHOWCASESINGLEBANNER = 109;

  private static final int LAYOUT_ITEMSHOWCASETABPRODUCT = 110;

  private static final int LAYOUT_ITEMSIMPLEPRODUCTLIST = 111;

  private static final int LAYOUT_ITEMSORTFRAGMENT = 112;

  private static final int LAYOUT_ITEMSTOCKALARMLIST = 113;

  private static final int LAYOUT_ITEMVIEWPAGERRECYCLERVIEW = 114;

  private static final int LAYOUT_ITEMSBASKETCATEGORY = 115;

  private static final int LAYOUT_ITEMSBASKETFAVORITE = 116;

  private static final int LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED = 117;

  private static final int LAYOUT_LAYOUTPRICEFILTERINPUTBAR = 118;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 119;

  private static final int LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG = 120;

  private static final int LAYOUT_PRICEBAR = 121;

  private static final int LAYOUT_PRICEBARWITHCOUNT = 122;

  private static final int LAYOUT_PRODUCTDETAILCOMMENTVIEW = 123;

  private static final int LAYOUT_PRODUCTDETAILRICHBAR = 124;

  private static final int LAYOUT_SIMPLEIMAGEVIEW = 125;

  private static final int LAYOUT_SMSVERIFICATIONDIALOG = 126;

  private static final int LAYOUT_SUBSCRIBEPOPUP = 127;

  /**
   * 128 is the highest number and also the initial capacity of both layout tables. A 129th layout
   * would still land in bucket 2, since (129 - 1) / 50 = 2, but it needs a new constant, a table
   * entry, a case and a tag entry. Numbers from 151 upward give bucket 3, which getDataBinder has
   * no branch for, so it would answer null.
   */
  private static final int LAYOUT_TABTEXTVIEWLAYOUT = 128;

  /**
   * Maps R.layout resource ids, which are large and scattered ints, to the dense local numbers
   * above. SparseIntArray keeps its keys sorted and finds them by binary search. Its get(key)
   * returns 0 when the key is absent, and the callers use that 0 as the not-found signal. The
   * capacity of 128 equals the number of put calls below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // Runs once, when the class is initialised and before any method can read the table. Insertion
    // order does not affect lookup because SparseIntArray keeps keys sorted. A repeated key would
    // overwrite the earlier value, so each resource id has to appear exactly once for its layout
    // to resolve.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_the_app, LAYOUT_ACTIVITYABOUTTHEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_layout, LAYOUT_ACTIVITYBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_game, LAYOUT_ACTIVITYCOUPONGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_link_layout, LAYOUT_ACTIVITYDEEPLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_splash, LAYOUT_ACTIVITYMULTISPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_get_orders, LAYOUT_ACTIVITYNEWGETORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_alarm_list, LAYOUT_ACTIVITYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_aractivity, LAYOUT_ACTIVITYPRODUCTARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_obje, LAYOUT_ACTIVITYPRODUCTOBJE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_action_bar_layout, LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slidable_features, LAYOUT_ACTIVITYSLIDABLEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_alarm_list, LAYOUT_ACTIVITYSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story, LAYOUT_ACTIVITYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_view_pager_gallery_photo_item, LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_coupon_list, LAYOUT_EMPTYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favorite_list, LAYOUT_EMPTYFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_filter_list, LAYOUT_EMPTYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_last_viewed_products, LAYOUT_EMPTYLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_notification_list, LAYOUT_EMPTYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_orders, LAYOUT_EMPTYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_price_alarm_list, LAYOUT_EMPTYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_product_gallery, LAYOUT_EMPTYPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_stock_alarm_list, LAYOUT_EMPTYSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_basket_dialog, LAYOUT_FRAGMENTADDBASKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_price_alarm, LAYOUT_FRAGMENTADDPRICEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_add_maps, LAYOUT_FRAGMENTADDRESSADDMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    // fragment_base maps to 33, so (33 - 1) / 50 = 0 routes it to internalGetViewDataBinding0. The
    // same arithmetic decides the method for every entry in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_bottom_sheet, LAYOUT_FRAGMENTBASEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_layout, LAYOUT_FRAGMENTBRANDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_popup, LAYOUT_FRAGMENTCOMMENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_information_management, LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_basket_item_suggestion, LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_dialog, LAYOUT_FRAGMENTDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_coupon_dialog, LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_detail, LAYOUT_FRAGMENTFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hopi_select_campaign, LAYOUT_FRAGMENTHOPISELECTCAMPAIGN);
    // Local 50, the last entry that getDataBinder routes to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kvkk_approve_window, LAYOUT_FRAGMENTKVKKAPPROVEWINDOW);
    // Local 51, the first entry routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_viewed_products, LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_kvkk, LAYOUT_FRAGMENTLOGINKVKK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_messages, LAYOUT_FRAGMENTMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_messages_details, LAYOUT_FRAGMENTMYMESSAGESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_message_bottom_sheet, LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_return, LAYOUT_FRAGMENTORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_all_features, LAYOUT_FRAGMENTPRODUCTALLFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gallery, LAYOUT_FRAGMENTPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_installment_list, LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_quantity_dialog, LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_products_bottom_sheet, LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_color_dialog, LAYOUT_FRAGMENTSELECTCOLORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_address_area, LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_time, LAYOUT_FRAGMENTSELECTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_first_variant, LAYOUT_FRAGMENTSELECTFIRSTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_second_variant, LAYOUT_FRAGMENTSELECTSECONDVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_size_dialog, LAYOUT_FRAGMENTSELECTSIZEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showcase, LAYOUT_FRAGMENTSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_similar_products_bottom_sheet, LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_velvania_setting_viewer, LAYOUT_FRAGMENTTSOFTSETTINGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_video_popup, LAYOUT_ISVIDEOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_checkbox, LAYOUT_ITEMADDRESSFIELDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_flat_text_input, LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_phone_number, LAYOUT_ITEMADDRESSFIELDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_select_option, LAYOUT_ITEMADDRESSFIELDSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_region, LAYOUT_ITEMCOUNTRYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_detail, LAYOUT_ITEMFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_kvkk, LAYOUT_ITEMLOGINKVKK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_details, LAYOUT_ITEMMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_messages, LAYOUT_ITEMMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_get_order, LAYOUT_ITEMNEWGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return_product, LAYOUT_ITEMORDERRETURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_our_stores, LAYOUT_ITEMOURSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points, LAYOUT_ITEMPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_alarm_list, LAYOUT_ITEMPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_author_title, LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE);
    // Local 100, the last entry routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, LAYOUT_ITEMPRODUCTDETAILCOMMENT);
    // Local 101, the first entry routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_filter, LAYOUT_ITEMPRODUCTDETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_showcase_product, LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_title_bar, LAYOUT_ITEMPRODUCTDETAILTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_quantity_dialog, LAYOUT_ITEMPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_products_banner, LAYOUT_ITEMRELATEDPRODUCTSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_point, LAYOUT_ITEMSELECTEDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product, LAYOUT_ITEMSHOWCASECATALOGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product_title, LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_single_banner, LAYOUT_ITEMSHOWCASESINGLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_tab_product, LAYOUT_ITEMSHOWCASETABPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_product_list, LAYOUT_ITEMSIMPLEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_fragment, LAYOUT_ITEMSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_alarm_list, LAYOUT_ITEMSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_recyclerview, LAYOUT_ITEMVIEWPAGERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_category, LAYOUT_ITEMSBASKETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_favorite, LAYOUT_ITEMSBASKETFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_favorites_and_last_viewed, LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filter_input_bar, LAYOUT_LAYOUTPRICEFILTERINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personalization_bottom_sheet_dialog, LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar, LAYOUT_PRICEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar_with_count, LAYOUT_PRICEBARWITHCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_comment_view, LAYOUT_PRODUCTDETAILCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_rich_bar, LAYOUT_PRODUCTDETAILRICHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_image_view, LAYOUT_SIMPLEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_verification_dialog, LAYOUT_SMSVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribepopup, LAYOUT_SUBSCRIBEPOPUP);
    // Entry 128. Android gives each layout its own resource id, so after this line the table holds
    // one key per local number, and every number from 1 to 128 is reachable from exactly one
    // resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_text_view_layout, LAYOUT_TABTEXTVIEWLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list and a new mapper instance are built
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0. SparseIntArray.get yields 0 for a missing key, and no
    // stored value is zero or negative, so this single comparison separates known layouts from
    // unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so an untagged view from an
      // unknown layout still just yields null. It is final and is passed unchanged to whichever
      // bucket method runs.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against any case. This throws
      // RuntimeException instead of returning null, so the caller gets an error and not a silently
      // missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks which switch method holds the case, in blocks of 50. Worked values: local 1 gives 0
      // / 50 = 0, local 50 gives 49 / 50 = 0, local 51 gives 50 / 50 = 1, local 100 gives 99 / 50
      // = 1, local 101 gives 100 / 50 = 2, and local 128 gives 127 / 50 = 2. Integer division
      // truncates, so subtracting 1 first keeps 50 and 100 in the lower block.
      int offsImpl = (localizedLayoutId - 1) / 50;
      if (offsImpl == 0) {
        // Bucket 0 holds local numbers 1 to 50.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      } else if (offsImpl == 1) {
        // Bucket 1 holds local numbers 51 to 100.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      } else if (offsImpl == 2) {
        // Bucket 2 holds local numbers 101 to 128. With no number above 128 in the table, no other
        // bucket value can arise.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for every resource id missing from INTERNAL_LAYOUT_ID_LOOKUP, and also whenever a
    // bucket method finds no case for the number it received.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: without this check, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also skips touching InnerLayoutIdLookup, so a null tag never
    // triggers that holder's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initialiser.
    // The 128-entry map is therefore built on the first non-null tag lookup, not when this class
    // loads. Java runs class initialisation once and makes its result visible to every thread that
    // later reads the field.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 here. A
    // hit is unboxed to its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first read of sKeys initialises the InnerBrLookup holder, so the 37
    // names are built only once some caller asks for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles local numbers 1 to 50. Every case applies one rule: construct the layout's BindingImpl
   * with the given component and view only if the tag equals "layout/<layout name>_0" exactly, and
   * otherwise throw IllegalArgumentException naming the layout and echoing the received tag. The
   * literal sits on the left of equals, so a tag that is not a String simply fails the comparison
   * instead of causing a cast error. A number with no case here falls out of the switch and yields
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the static final constants declared above. Switch labels must be
    // compile-time constants, so those fields cannot be made non-final or computed at run time.
    switch(localizedLayoutId) {
      // Local 1. Example of the pattern: a root view inflated from activity_about_the_app carries
      // the tag "layout/activity_about_the_app_0", which matches, so the binding is built. A view
      // that arrives with "layout/activity_main_0" under this layout id reaches the throw below
      // instead.
      case  LAYOUT_ACTIVITYABOUTTHEAPP: {
        if ("layout/activity_about_the_app_0".equals(tag)) {
          return new ActivityAboutTheAppBindingImpl(component, view);
        }
        // Reached only for a non-null tag that is not the expected string, because getDataBinder
        // has already rejected null tags. The tag is concatenated into the message, so its
        // toString value appears in the exception text and makes the mismatch visible.
        throw new IllegalArgumentException("The tag for activity_about_the_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASELAYOUT: {
        if ("layout/activity_base_layout_0".equals(tag)) {
          return new ActivityBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONGAME: {
        if ("layout/activity_coupon_game_0".equals(tag)) {
          return new ActivityCouponGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPLINKLAYOUT: {
        if ("layout/activity_deep_link_layout_0".equals(tag)) {
          return new ActivityDeepLinkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_link_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Local 6. The tag literal, the constant and the binding class for activity_main must stay
      // in step with one another and with the table entries. Nothing in this class checks them
      // against each other, so a mismatch shows up only as an exception or a null at inflation
      // time.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTISPLASH: {
        if ("layout/activity_multi_splash_0".equals(tag)) {
          return new ActivityMultiSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGETORDERS: {
        if ("layout/activity_new_get_orders_0".equals(tag)) {
          return new ActivityNewGetOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_get_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICEALARMLIST: {
        if ("layout/activity_price_alarm_list_0".equals(tag)) {
          return new ActivityPriceAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTARACTIVITY: {
        if ("layout/activity_product_aractivity_0".equals(tag)) {
          return new ActivityProductAractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_aractivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTOBJE: {
        if ("layout/activity_product_obje_0".equals(tag)) {
          return new ActivityProductObjeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_obje is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT: {
        if ("layout/activity_simple_action_bar_layout_0".equals(tag)) {
          return new ActivitySimpleActionBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_action_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDABLEFEATURES: {
        if ("layout/activity_slidable_features_0".equals(tag)) {
          return new ActivitySlidableFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slidable_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKALARMLIST: {
        if ("layout/activity_stock_alarm_list_0".equals(tag)) {
          return new ActivityStockAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORY: {
        if ("layout/activity_story_0".equals(tag)) {
          return new ActivityStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM: {
        if ("layout/adapter_view_pager_gallery_photo_item_0".equals(tag)) {
          return new AdapterViewPagerGalleryPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_view_pager_gallery_photo_item is invalid. Received: " + tag);
      }
      // Local 18, the first of nine empty_ layouts numbered 18 to 26. They follow exactly the same
      // tag rule as every other case.
      case  LAYOUT_EMPTYCOUPONLIST: {
        if ("layout/empty_coupon_list_0".equals(tag)) {
          return new EmptyCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFAVORITELIST: {
        if ("layout/empty_favorite_list_0".equals(tag)) {
          return new EmptyFavoriteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFILTERLIST: {
        if ("layout/empty_filter_list_0".equals(tag)) {
          return new EmptyFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLASTVIEWEDPRODUCTS: {
        if ("layout/empty_last_viewed_products_0".equals(tag)) {
          return new EmptyLastViewedProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYNOTIFICATIONLIST: {
        if ("layout/empty_notification_list_0".equals(tag)) {
          return new EmptyNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYORDERS: {
        if ("layout/empty_orders_0".equals(tag)) {
          return new EmptyOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRICEALARMLIST: {
        if ("layout/empty_price_alarm_list_0".equals(tag)) {
          return new EmptyPriceAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRODUCTGALLERY: {
        if ("layout/empty_product_gallery_0".equals(tag)) {
          return new EmptyProductGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTOCKALARMLIST: {
        if ("layout/empty_stock_alarm_list_0".equals(tag)) {
          return new EmptyStockAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBASKETDIALOG: {
        if ("layout/fragment_add_basket_dialog_0".equals(tag)) {
          return new FragmentAddBasketDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_basket_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPRICEALARM: {
        if ("layout/fragment_add_price_alarm_0".equals(tag)) {
          return new FragmentAddPriceAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_price_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSADDMAPS: {
        if ("layout/fragment_address_add_maps_0".equals(tag)) {
          return new FragmentAddressAddMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_add_maps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSDETAIL: {
        if ("layout/fragment_address_detail_0".equals(tag)) {
          return new FragmentAddressDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEBOTTOMSHEET: {
        if ("layout/fragment_base_bottom_sheet_0".equals(tag)) {
          return new FragmentBaseBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKET: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new FragmentBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDSLAYOUT: {
        if ("layout/fragment_brands_layout_0".equals(tag)) {
          return new FragmentBrandsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTPOPUP: {
        if ("layout/fragment_comment_popup_0".equals(tag)) {
          return new FragmentCommentPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT: {
        if ("layout/fragment_customer_information_management_0".equals(tag)) {
          return new FragmentCustomerInformationManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_information_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION: {
        if ("layout/fragment_delete_basket_item_suggestion_0".equals(tag)) {
          return new FragmentDeleteBasketItemSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_basket_item_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEDIALOG: {
        if ("layout/fragment_delete_dialog_0".equals(tag)) {
          return new FragmentDeleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG: {
        if ("layout/fragment_discount_coupon_dialog_0".equals(tag)) {
          return new FragmentDiscountCouponDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERDETAIL: {
        if ("layout/fragment_filter_detail_0".equals(tag)) {
          return new FragmentFilterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOPISELECTCAMPAIGN: {
        if ("layout/fragment_hopi_select_campaign_0".equals(tag)) {
          return new FragmentHopiSelectCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hopi_select_campaign is invalid. Received: " + tag);
      }
      // Local 50, the last case in this method. The next number, 51, belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTKVKKAPPROVEWINDOW: {
        if ("layout/fragment_kvkk_approve_window_0".equals(tag)) {
          return new FragmentKvkkApproveWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kvkk_approve_window is invalid. Received: " + tag);
      }
    }
    // Reached only when the local number matches none of the 50 cases above. getDataBinder sends
    // this method only numbers from 1 to 50, and each of those has a case.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same tag rule as internalGetViewDataBinding0. Each
   * method holds at most 50 cases, which keeps every method body bounded in size. Moving a case to
   * another method without renumbering its constant would make it unreachable.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 51, the first number that (n - 1) / 50 sends to this method.
      case  LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS: {
        if ("layout/fragment_last_viewed_products_0".equals(tag)) {
          return new FragmentLastViewedProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINKVKK: {
        if ("layout/fragment_login_kvkk_0".equals(tag)) {
          return new FragmentLoginKvkkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_kvkk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGES: {
        if ("layout/fragment_my_messages_0".equals(tag)) {
          return new FragmentMyMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGESDETAILS: {
        if ("layout/fragment_my_messages_details_0".equals(tag)) {
          return new FragmentMyMessagesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_messages_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET: {
        if ("layout/fragment_new_message_bottom_sheet_0".equals(tag)) {
          return new FragmentNewMessageBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_message_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRETURN: {
        if ("layout/fragment_order_return_0".equals(tag)) {
          return new FragmentOrderReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTS: {
        if ("layout/fragment_points_0".equals(tag)) {
          return new FragmentPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTALLFEATURES: {
        if ("layout/fragment_product_all_features_0".equals(tag)) {
          return new FragmentProductAllFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_all_features is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGALLERY: {
        if ("layout/fragment_product_gallery_0".equals(tag)) {
          return new FragmentProductGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST: {
        if ("layout/fragment_product_installment_list_0".equals(tag)) {
          return new FragmentProductInstallmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_installment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG: {
        if ("layout/fragment_product_quantity_dialog_0".equals(tag)) {
          return new FragmentProductQuantityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_quantity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_related_products_bottom_sheet_0".equals(tag)) {
          return new FragmentRelatedProductsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOLORDIALOG: {
        if ("layout/fragment_select_color_dialog_0".equals(tag)) {
          return new FragmentSelectColorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_color_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA: {
        if ("layout/fragment_select_delivery_address_area_0".equals(tag)) {
          return new FragmentSelectDeliveryAddressAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_address_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYTIME: {
        if ("layout/fragment_select_delivery_time_0".equals(tag)) {
          return new FragmentSelectDeliveryTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTFIRSTVARIANT: {
        if ("layout/fragment_select_first_variant_0".equals(tag)) {
          return new FragmentSelectFirstVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_first_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSECONDVARIANT: {
        if ("layout/fragment_select_second_variant_0".equals(tag)) {
          return new FragmentSelectSecondVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_second_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSIZEDIALOG: {
        if ("layout/fragment_select_size_dialog_0".equals(tag)) {
          return new FragmentSelectSizeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_size_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWCASE: {
        if ("layout/fragment_showcase_0".equals(tag)) {
          return new FragmentShowcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_similar_products_bottom_sheet_0".equals(tag)) {
          return new FragmentSimilarProductsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORT: {
        if ("layout/fragment_sort_0".equals(tag)) {
          return new FragmentSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYDISPLAY: {
        if ("layout/fragment_story_display_0".equals(tag)) {
          return new FragmentStoryDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTSOFTSETTINGVIEWER: {
        if ("layout/fragment_velvania_setting_viewer_0".equals(tag)) {
          return new FragmentVelvaniaSettingViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvania_setting_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // Local 80. It is checked and built exactly like its neighbours, with the tag ending in _0.
      case  LAYOUT_ISVIDEOPOPUP: {
        if ("layout/is_video_popup_0".equals(tag)) {
          return new IsVideoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for is_video_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDCHECKBOX: {
        if ("layout/item_address_field_checkbox_0".equals(tag)) {
          return new ItemAddressFieldCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT: {
        if ("layout/item_address_field_flat_text_input_0".equals(tag)) {
          return new ItemAddressFieldFlatTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_flat_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDPHONENUMBER: {
        if ("layout/item_address_field_phone_number_0".equals(tag)) {
          return new ItemAddressFieldPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDSELECTOPTION: {
        if ("layout/item_address_field_select_option_0".equals(tag)) {
          return new ItemAddressFieldSelectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_select_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYREGION: {
        if ("layout/item_country_region_0".equals(tag)) {
          return new ItemCountryRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLIST: {
        if ("layout/item_coupon_list_0".equals(tag)) {
          return new ItemCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDETAIL: {
        if ("layout/item_filter_detail_0".equals(tag)) {
          return new ItemFilterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINKVKK: {
        if ("layout/item_login_kvkk_0".equals(tag)) {
          return new ItemLoginKvkkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_kvkk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEDETAILS: {
        if ("layout/item_message_details_0".equals(tag)) {
          return new ItemMessageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMESSAGES: {
        if ("layout/item_my_messages_0".equals(tag)) {
          return new ItemMyMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGETORDER: {
        if ("layout/item_new_get_order_0".equals(tag)) {
          return new ItemNewGetOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_get_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRETURNPRODUCT: {
        if ("layout/item_order_return_product_0".equals(tag)) {
          return new ItemOrderReturnProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_return_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOURSTORES: {
        if ("layout/item_our_stores_0".equals(tag)) {
          return new ItemOurStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_our_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINTS: {
        if ("layout/item_points_0".equals(tag)) {
          return new ItemPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEALARMLIST: {
        if ("layout/item_price_alarm_list_0".equals(tag)) {
          return new ItemPriceAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE: {
        if ("layout/item_product_detail_author_title_0".equals(tag)) {
          return new ItemProductDetailAuthorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_author_title is invalid. Received: " + tag);
      }
      // Local 100, the last case in this method: (100 - 1) / 50 = 1. The next number, 101, moves
      // to internalGetViewDataBinding2.
      case  LAYOUT_ITEMPRODUCTDETAILCOMMENT: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new ItemProductDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside this method's 50 cases, which getDataBinder's arithmetic
    // does not produce.
    return null;
  }

  /**
   * Handles local numbers 101 to 128, which is 28 cases. The same arithmetic would route numbers
   * up to 150 here, so 22 more layouts fit before a fourth method and a new branch in
   * getDataBinder would be needed.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 101: (101 - 1) / 50 = 2, so this is the first case the third bucket receives.
      case  LAYOUT_ITEMPRODUCTDETAILFILTER: {
        if ("layout/item_product_detail_filter_0".equals(tag)) {
          return new ItemProductDetailFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT: {
        if ("layout/item_product_detail_showcase_product_0".equals(tag)) {
          return new ItemProductDetailShowcaseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_showcase_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILTITLEBAR: {
        if ("layout/item_product_detail_title_bar_0".equals(tag)) {
          return new ItemProductDetailTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTQUANTITYDIALOG: {
        if ("layout/item_product_quantity_dialog_0".equals(tag)) {
          return new ItemProductQuantityDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_quantity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDPRODUCTSBANNER: {
        if ("layout/item_related_products_banner_0".equals(tag)) {
          return new ItemRelatedProductsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_products_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDPOINT: {
        if ("layout/item_selected_point_0".equals(tag)) {
          return new ItemSelectedPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASECATALOGPRODUCT: {
        if ("layout/item_showcase_catalog_product_0".equals(tag)) {
          return new ItemShowcaseCatalogProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_catalog_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE: {
        if ("layout/item_showcase_catalog_product_title_0".equals(tag)) {
          return new ItemShowcaseCatalogProductTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_catalog_product_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASESINGLEBANNER: {
        if ("layout/item_showcase_single_banner_0".equals(tag)) {
          return new ItemShowcaseSingleBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_single_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASETABPRODUCT: {
        if ("layout/item_showcase_tab_product_0".equals(tag)) {
          return new ItemShowcaseTabProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_tab_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEPRODUCTLIST: {
        if ("layout/item_simple_product_list_0".equals(tag)) {
          return new ItemSimpleProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTFRAGMENT: {
        if ("layout/item_sort_fragment_0".equals(tag)) {
          return new ItemSortFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKALARMLIST: {
        if ("layout/item_stock_alarm_list_0".equals(tag)) {
          return new ItemStockAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERRECYCLERVIEW: {
        if ("layout/item_viewpager_recyclerview_0".equals(tag)) {
          return new ItemViewpagerRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSBASKETCATEGORY: {
        if ("layout/items_basket_category_0".equals(tag)) {
          return new ItemsBasketCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSBASKETFAVORITE: {
        if ("layout/items_basket_favorite_0".equals(tag)) {
          return new ItemsBasketFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED: {
        if ("layout/items_basket_favorites_and_last_viewed_0".equals(tag)) {
          return new ItemsBasketFavoritesAndLastViewedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_favorites_and_last_viewed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEFILTERINPUTBAR: {
        if ("layout/layout_price_filter_input_bar_0".equals(tag)) {
          return new LayoutPriceFilterInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_filter_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHBAR: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG: {
        if ("layout/personalization_bottom_sheet_dialog_0".equals(tag)) {
          return new PersonalizationBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personalization_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEBAR: {
        if ("layout/price_bar_0".equals(tag)) {
          return new PriceBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEBARWITHCOUNT: {
        if ("layout/price_bar_with_count_0".equals(tag)) {
          return new PriceBarWithCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_bar_with_count is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILCOMMENTVIEW: {
        if ("layout/product_detail_comment_view_0".equals(tag)) {
          return new ProductDetailCommentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILRICHBAR: {
        if ("layout/product_detail_rich_bar_0".equals(tag)) {
          return new ProductDetailRichBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_rich_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEIMAGEVIEW: {
        if ("layout/simple_image_view_0".equals(tag)) {
          return new SimpleImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSVERIFICATIONDIALOG: {
        if ("layout/sms_verification_dialog_0".equals(tag)) {
          return new SmsVerificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms_verification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEPOPUP: {
        if ("layout/subscribepopup_0".equals(tag)) {
          return new SubscribepopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribepopup is invalid. Received: " + tag);
      }
      // Local 128, the highest number in use and the last case any layout can reach.
      case  LAYOUT_TABTEXTVIEWLAYOUT: {
        if ("layout/tab_text_view_layout_0".equals(tag)) {
          return new TabTextViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_text_view_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. Within 101 to 128 every number has one, so
    // this is hit only if a constant is added without a matching case.
    return null;
  }

  /**
   * Holds the property-id-to-name table that convertBrIdToString reads. As a nested static class,
   * it is initialised only on the first access to sKeys, so code that never asks for a property
   * name never builds it. The ids run densely from 0 to 36.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 37 equals the number of put calls below, one for each id from 0 through 36.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Id 0 maps to "_all", the data binding library's name for the id that stands for every
      // property at once, rather than for a single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeButtonName");
      sKeys.put(2, "activeScreen");
      sKeys.put(3, "add_cart_text_size");
      sKeys.put(4, "column");
      sKeys.put(5, "comment");
      sKeys.put(6, "country");
      sKeys.put(7, "data");
      sKeys.put(8, "email");
      sKeys.put(9, "favori_padding_size");
      sKeys.put(10, "favori_text_size");
      sKeys.put(11, "favorite");
      sKeys.put(12, "favoriteActive");
      sKeys.put(13, "favoriteData");
      sKeys.put(14, "favoriteExtraAreaShow");
      sKeys.put(15, "featuresContainerActive");
      sKeys.put(16, "model");
      sKeys.put(17, "myMessagesDetailsModel");
      sKeys.put(18, "myMessagesModel");
      sKeys.put(19, "name");
      sKeys.put(20, "new_pic_size");
      sKeys.put(21, "openCommentsButtonActive");
      sKeys.put(22, "openPaymentMethodsButtonActive");
      sKeys.put(23, "openProductDescriptionButtonActive");
      sKeys.put(24, "openProductDocumentButtonActive");
      sKeys.put(25, "password");
      sKeys.put(26, "phone");
      sKeys.put(27, "pointModel");
      sKeys.put(28, "price_not_discounted_text_size");
      sKeys.put(29, "price_text_size");
      sKeys.put(30, "ratio");
      sKeys.put(31, "surname");
      sKeys.put(32, "tag_text_size");
      sKeys.put(33, "title");
      sKeys.put(34, "title_text_size");
      sKeys.put(35, "view");
      // 36 is the highest id. convertBrIdToString returns null for 37 and above and for any
      // negative id.
      sKeys.put(36, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in the switch methods: each key is exactly the tag string a case
   * compares against, and each value is that layout's R.layout id. getLayoutId reads this map. A
   * layout added elsewhere but not here can still be built by getDataBinder, yet getLayoutId
   * returns 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 128 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A HashMap with initial
     * capacity 128 and the default load factor of 0.75 resizes once it holds more than 96 entries,
     * so filling it rehashes once, to 256 buckets, during initialisation.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // These values are the same ints as the R.layout references in the outer static block, so
      // the lookups round-trip. For example, "layout/activity_login_0" gives
      // R.layout.activity_login, which maps to local 5 and bucket 0 ((5 - 1) / 50 = 0), where the
      // case checks that same tag and builds ActivityLoginBindingImpl.
      sKeys.put("layout/activity_about_the_app_0", com.velvania.shopper.R.layout.activity_about_the_app);
      sKeys.put("layout/activity_base_layout_0", com.velvania.shopper.R.layout.activity_base_layout);
      sKeys.put("layout/activity_coupon_game_0", com.velvania.shopper.R.layout.activity_coupon_game);
      sKeys.put("layout/activity_deep_link_layout_0", com.velvania.shopper.R.layout.activity_deep_link_layout);
      sKeys.put("layout/activity_login_0", com.velvania.shopper.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.velvania.shopper.R.layout.activity_main);
      sKeys.put("layout/activity_multi_splash_0", com.velvania.shopper.R.layout.activity_multi_splash);
      sKeys.put("layout/activity_new_get_orders_0", com.velvania.shopper.R.layout.activity_new_get_orders);
      sKeys.put("layout/activity_price_alarm_list_0", com.velvania.shopper.R.layout.activity_price_alarm_list);
      sKeys.put("layout/activity_product_aractivity_0", com.velvania.shopper.R.layout.activity_product_aractivity);
      sKeys.put("layout/activity_product_detail_0", com.velvania.shopper.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_obje_0", com.velvania.shopper.R.layout.activity_product_obje);
      sKeys.put("layout/activity_simple_action_bar_layout_0", com.velvania.shopper.R.layout.activity_simple_action_bar_layout);
      sKeys.put("layout/activity_slidable_features_0", com.velvania.shopper.R.layout.activity_slidable_features);
      sKeys.put("layout/activity_stock_alarm_list_0", com.velvania.shopper.R.layout.activity_stock_alarm_list);
      sKeys.put("layout/activity_story_0", com.velvania.shopper.R.layout.activity_story);
      sKeys.put("layout/adapter_view_pager_gallery_photo_item_0", com.velvania.shopper.R.layout.adapter_view_pager_gallery_photo_item);
      sKeys.put("layout/empty_coupon_list_0", com.velvania.shopper.R.layout.empty_coupon_list);
      sKeys.put("layout/empty_favorite_list_0", com.velvania.shopper.R.layout.empty_favorite_list);
      sKeys.put("layout/empty_filter_list_0", com.velvania.shopper.R.layout.empty_filter_list);
      sKeys.put("layout/empty_last_viewed_products_0", com.velvania.shopper.R.layout.empty_last_viewed_products);
      sKeys.put("layout/empty_notification_list_0", com.velvania.shopper.R.layout.empty_notification_list);
      sKeys.put("layout/empty_orders_0", com.velvania.shopper.R.layout.empty_orders);
      sKeys.put("layout/empty_price_alarm_list_0", com.velvania.shopper.R.layout.empty_price_alarm_list);
      sKeys.put("layout/empty_product_gallery_0", com.velvania.shopper.R.layout.empty_product_gallery);
      sKeys.put("layout/empty_stock_alarm_list_0", com.velvania.shopper.R.layout.empty_stock_alarm_list);
      sKeys.put("layout/fragment_account_settings_0", com.velvania.shopper.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_basket_dialog_0", com.velvania.shopper.R.layout.fragment_add_basket_dialog);
      sKeys.put("layout/fragment_add_price_alarm_0", com.velvania.shopper.R.layout.fragment_add_price_alarm);
      sKeys.put("layout/fragment_address_add_maps_0", com.velvania.shopper.R.layout.fragment_address_add_maps);
      sKeys.put("layout/fragment_address_detail_0", com.velvania.shopper.R.layout.fragment_address_detail);
      sKeys.put("layout/fragment_address_list_0", com.velvania.shopper.R.layout.fragment_address_list);
      sKeys.put("layout/fragment_base_0", com.velvania.shopper.R.layout.fragment_base);
      sKeys.put("layout/fragment_base_bottom_sheet_0", com.velvania.shopper.R.layout.fragment_base_bottom_sheet);
      sKeys.put("layout/fragment_basket_0", com.velvania.shopper.R.layout.fragment_basket);
      sKeys.put("layout/fragment_brands_layout_0", com.velvania.shopper.R.layout.fragment_brands_layout);
      sKeys.put("layout/fragment_categories_0", com.velvania.shopper.R.layout.fragment_categories);
      sKeys.put("layout/fragment_change_password_0", com.velvania.shopper.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_comment_list_0", com.velvania.shopper.R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_comment_popup_0", com.velvania.shopper.R.layout.fragment_comment_popup);
      sKeys.put("layout/fragment_coupon_list_0", com.velvania.shopper.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_customer_information_management_0", com.velvania.shopper.R.layout.fragment_customer_information_management);
      sKeys.put("layout/fragment_delete_basket_item_suggestion_0", com.velvania.shopper.R.layout.fragment_delete_basket_item_suggestion);
      sKeys.put("layout/fragment_delete_dialog_0", com.velvania.shopper.R.layout.fragment_delete_dialog);
      sKeys.put("layout/fragment_discount_coupon_dialog_0", com.velvania.shopper.R.layout.fragment_discount_coupon_dialog);
      sKeys.put("layout/fragment_favorites_0", com.velvania.shopper.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_0", com.velvania.shopper.R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_detail_0", com.velvania.shopper.R.layout.fragment_filter_detail);
      sKeys.put("layout/fragment_hopi_select_campaign_0", com.velvania.shopper.R.layout.fragment_hopi_select_campaign);
      sKeys.put("layout/fragment_kvkk_approve_window_0", com.velvania.shopper.R.layout.fragment_kvkk_approve_window);
      sKeys.put("layout/fragment_last_viewed_products_0", com.velvania.shopper.R.layout.fragment_last_viewed_products);
      sKeys.put("layout/fragment_login_kvkk_0", com.velvania.shopper.R.layout.fragment_login_kvkk);
      sKeys.put("layout/fragment_my_messages_0", com.velvania.shopper.R.layout.fragment_my_messages);
      sKeys.put("layout/fragment_my_messages_details_0", com.velvania.shopper.R.layout.fragment_my_messages_details);
      sKeys.put("layout/fragment_new_message_bottom_sheet_0", com.velvania.shopper.R.layout.fragment_new_message_bottom_sheet);
      sKeys.put("layout/fragment_notification_list_0", com.velvania.shopper.R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_order_detail_0", com.velvania.shopper.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_return_0", com.velvania.shopper.R.layout.fragment_order_return);
      sKeys.put("layout/fragment_points_0", com.velvania.shopper.R.layout.fragment_points);
      sKeys.put("layout/fragment_product_all_features_0", com.velvania.shopper.R.layout.fragment_product_all_features);
      sKeys.put("layout/fragment_product_description_0", com.velvania.shopper.R.layout.fragment_product_description);
      sKeys.put("layout/fragment_product_gallery_0", com.velvania.shopper.R.layout.fragment_product_gallery);
      sKeys.put("layout/fragment_product_installment_list_0", com.velvania.shopper.R.layout.fragment_product_installment_list);
      sKeys.put("layout/fragment_product_quantity_dialog_0", com.velvania.shopper.R.layout.fragment_product_quantity_dialog);
      sKeys.put("layout/fragment_profile_0", com.velvania.shopper.R.layout.fragment_profile);
      sKeys.put("layout/fragment_related_products_bottom_sheet_0", com.velvania.shopper.R.layout.fragment_related_products_bottom_sheet);
      sKeys.put("layout/fragment_search_product_0", com.velvania.shopper.R.layout.fragment_search_product);
      sKeys.put("layout/fragment_select_color_dialog_0", com.velvania.shopper.R.layout.fragment_select_color_dialog);
      sKeys.put("layout/fragment_select_delivery_address_area_0", com.velvania.shopper.R.layout.fragment_select_delivery_address_area);
      sKeys.put("layout/fragment_select_delivery_time_0", com.velvania.shopper.R.layout.fragment_select_delivery_time);
      sKeys.put("layout/fragment_select_first_variant_0", com.velvania.shopper.R.layout.fragment_select_first_variant);
      sKeys.put("layout/fragment_select_second_variant_0", com.velvania.shopper.R.layout.fragment_select_second_variant);
      sKeys.put("layout/fragment_select_size_dialog_0", com.velvania.shopper.R.layout.fragment_select_size_dialog);
      sKeys.put("layout/fragment_showcase_0", com.velvania.shopper.R.layout.fragment_showcase);
      sKeys.put("layout/fragment_similar_products_bottom_sheet_0", com.velvania.shopper.R.layout.fragment_similar_products_bottom_sheet);
      sKeys.put("layout/fragment_sort_0", com.velvania.shopper.R.layout.fragment_sort);
      sKeys.put("layout/fragment_story_display_0", com.velvania.shopper.R.layout.fragment_story_display);
      sKeys.put("layout/fragment_velvania_setting_viewer_0", com.velvania.shopper.R.layout.fragment_velvania_setting_viewer);
      sKeys.put("layout/fragment_webview_0", com.velvania.shopper.R.layout.fragment_webview);
      sKeys.put("layout/is_video_popup_0", com.velvania.shopper.R.layout.is_video_popup);
      sKeys.put("layout/item_address_field_checkbox_0", com.velvania.shopper.R.layout.item_address_field_checkbox);
      sKeys.put("layout/item_address_field_flat_text_input_0", com.velvania.shopper.R.layout.item_address_field_flat_text_input);
      sKeys.put("layout/item_address_field_phone_number_0", com.velvania.shopper.R.layout.item_address_field_phone_number);
      sKeys.put("layout/item_address_field_select_option_0", com.velvania.shopper.R.layout.item_address_field_select_option);
      sKeys.put("layout/item_address_list_0", com.velvania.shopper.R.layout.item_address_list);
      sKeys.put("layout/item_country_region_0", com.velvania.shopper.R.layout.item_country_region);
      sKeys.put("layout/item_coupon_list_0", com.velvania.shopper.R.layout.item_coupon_list);
      sKeys.put("layout/item_favorite_0", com.velvania.shopper.R.layout.item_favorite);
      sKeys.put("layout/item_filter_detail_0", com.velvania.shopper.R.layout.item_filter_detail);
      sKeys.put("layout/item_login_kvkk_0", com.velvania.shopper.R.layout.item_login_kvkk);
      sKeys.put("layout/item_message_details_0", com.velvania.shopper.R.layout.item_message_details);
      sKeys.put("layout/item_my_messages_0", com.velvania.shopper.R.layout.item_my_messages);
      sKeys.put("layout/item_new_get_order_0", com.velvania.shopper.R.layout.item_new_get_order);
      sKeys.put("layout/item_order_product_0", com.velvania.shopper.R.layout.item_order_product);
      sKeys.put("layout/item_order_return_product_0", com.velvania.shopper.R.layout.item_order_return_product);
      sKeys.put("layout/item_our_stores_0", com.velvania.shopper.R.layout.item_our_stores);
      sKeys.put("layout/item_points_0", com.velvania.shopper.R.layout.item_points);
      sKeys.put("layout/item_price_alarm_list_0", com.velvania.shopper.R.layout.item_price_alarm_list);
      sKeys.put("layout/item_product_detail_author_title_0", com.velvania.shopper.R.layout.item_product_detail_author_title);
      sKeys.put("layout/item_product_detail_comment_0", com.velvania.shopper.R.layout.item_product_detail_comment);
      sKeys.put("layout/item_product_detail_filter_0", com.velvania.shopper.R.layout.item_product_detail_filter);
      sKeys.put("layout/item_product_detail_showcase_product_0", com.velvania.shopper.R.layout.item_product_detail_showcase_product);
      sKeys.put("layout/item_product_detail_title_bar_0", com.velvania.shopper.R.layout.item_product_detail_title_bar);
      sKeys.put("layout/item_product_quantity_dialog_0", com.velvania.shopper.R.layout.item_product_quantity_dialog);
      sKeys.put("layout/item_related_products_banner_0", com.velvania.shopper.R.layout.item_related_products_banner);
      sKeys.put("layout/item_selected_point_0", com.velvania.shopper.R.layout.item_selected_point);
      sKeys.put("layout/item_showcase_catalog_product_0", com.velvania.shopper.R.layout.item_showcase_catalog_product);
      sKeys.put("layout/item_showcase_catalog_product_title_0", com.velvania.shopper.R.layout.item_showcase_catalog_product_title);
      sKeys.put("layout/item_showcase_single_banner_0", com.velvania.shopper.R.layout.item_showcase_single_banner);
      sKeys.put("layout/item_showcase_tab_product_0", com.velvania.shopper.R.layout.item_showcase_tab_product);
      sKeys.put("layout/item_simple_product_list_0", com.velvania.shopper.R.layout.item_simple_product_list);
      sKeys.put("layout/item_sort_fragment_0", com.velvania.shopper.R.layout.item_sort_fragment);
      sKeys.put("layout/item_stock_alarm_list_0", com.velvania.shopper.R.layout.item_stock_alarm_list);
      sKeys.put("layout/item_viewpager_recyclerview_0", com.velvania.shopper.R.layout.item_viewpager_recyclerview);
      sKeys.put("layout/items_basket_category_0", com.velvania.shopper.R.layout.items_basket_category);
      sKeys.put("layout/items_basket_favorite_0", com.velvania.shopper.R.layout.items_basket_favorite);
      sKeys.put("layout/items_basket_favorites_and_last_viewed_0", com.velvania.shopper.R.layout.items_basket_favorites_and_last_viewed);
      sKeys.put("layout/layout_price_filter_input_bar_0", com.velvania.shopper.R.layout.layout_price_filter_input_bar);
      sKeys.put("layout/layout_search_bar_0", com.velvania.shopper.R.layout.layout_search_bar);
      sKeys.put("layout/personalization_bottom_sheet_dialog_0", com.velvania.shopper.R.layout.personalization_bottom_sheet_dialog);
      sKeys.put("layout/price_bar_0", com.velvania.shopper.R.layout.price_bar);
      sKeys.put("layout/price_bar_with_count_0", com.velvania.shopper.R.layout.price_bar_with_count);
      sKeys.put("layout/product_detail_comment_view_0", com.velvania.shopper.R.layout.product_detail_comment_view);
      sKeys.put("layout/product_detail_rich_bar_0", com.velvania.shopper.R.layout.product_detail_rich_bar);
      sKeys.put("layout/simple_image_view_0", com.velvania.shopper.R.layout.simple_image_view);
      sKeys.put("layout/sms_verification_dialog_0", com.velvania.shopper.R.layout.sms_verification_dialog);
      sKeys.put("layout/subscribepopup_0", com.velvania.shopper.R.layout.subscribepopup);
      // The last of the 128 keys. Every key ends in _0, so only that variant of each layout's tag
      // resolves to a resource id.
      sKeys.put("layout/tab_text_view_layout_0", com.velvania.shopper.R.layout.tab_text_view_layout);
    }
  }
}
