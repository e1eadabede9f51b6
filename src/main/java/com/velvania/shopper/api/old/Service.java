/*
 * Declares the Retrofit endpoints the shopping app calls for configuration, geo-IP lookup, login,
 * catalog and search, cart and orders, favorites, stock alarms, support tickets and region lists.
 * Retrofit builds the implementation. Most methods POST form-encoded fields from a caller-built
 * map and return a Call that the caller must execute or enqueue. getCustomerInformation2 and
 * getMessageListDetails return RxJava Singles, so they need an RxJava call adapter on the Retrofit
 * builder. Relative paths join the base URL, paths starting with a slash keep only its host, and
 * @Url methods take the whole address. Some routes, such as mobile/getCustomer, are declared more
 * than once with different response types.
 */
package com.velvania.shopper.api.old;

import com.velvania.shopper.model.GeoIpItem;
import com.velvania.shopper.model.InitModel;
import com.velvania.shopper.model.MultiBannerItem;
import com.velvania.shopper.model.OurStoresItem;
import com.velvania.shopper.model.SimpleUrlItem;
import com.velvania.shopper.model.data.CreateMessageResponse;
import com.velvania.shopper.model.data.GeoIpMaxmindModel;
import com.velvania.shopper.model.data.GetDepartmentNameResponse;
import com.velvania.shopper.model.data.GetTicketDetailsResponse;
import com.velvania.shopper.model.data.GetTicketsResponse;
import com.velvania.shopper.model.response.AddCustomerResponseItem;
import com.velvania.shopper.model.response.AddToCardResponseItem;
import com.velvania.shopper.model.response.CategoriesResponse;
import com.velvania.shopper.model.response.CitiesResponseItem;
import com.velvania.shopper.model.response.ClassicResponseItem;
import com.velvania.shopper.model.response.CommentResponseItem;
import com.velvania.shopper.model.response.ContentHtmlResponse;
import com.velvania.shopper.model.response.CountriesResponseItem;
import com.velvania.shopper.model.response.CustomerCheckResponseItem;
import com.velvania.shopper.model.response.CustomerFieldsResponse;
import com.velvania.shopper.model.response.CustomerLoginResponseItem;
import com.velvania.shopper.model.response.FavoriteAddOrDeleteResponseItem;
import com.velvania.shopper.model.response.FavoritesResponseItem;
import com.velvania.shopper.model.response.FetchAlarmListResponseItem;
import com.velvania.shopper.model.response.GetCartResponseItem;
import com.velvania.shopper.model.response.GetCitiesResponse;
import com.velvania.shopper.model.response.GetCountriesResponse;
import com.velvania.shopper.model.response.GetCustomerInformationResponse;
import com.velvania.shopper.model.response.GetCustomerResponseItem;
import com.velvania.shopper.model.response.GetDistrictsResponse;
import com.velvania.shopper.model.response.GetOrderResponseResponseItem;
import com.velvania.shopper.model.response.GetStatesResponse;
import com.velvania.shopper.model.response.GetTaxResponse;
import com.velvania.shopper.model.response.GetTownsResponse;
import com.velvania.shopper.model.response.IndexResponseItem;
import com.velvania.shopper.model.response.MobileLinkResponseItem;
import com.velvania.shopper.model.response.ProductDetailResponseItem;
import com.velvania.shopper.model.response.ProductGalleryResponseItem;
import com.velvania.shopper.model.response.ResponseItem;
import com.velvania.shopper.model.response.SearchSuggestionGroupsResponse;
import com.velvania.shopper.model.response.SearchWordResponseItem;
import com.velvania.shopper.model.response.TownsResponseItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/*
 File Name:- Service.java
 Description:- Retrofit Classes For Api Request
 */
public interface Service {

    //------For Configuration Api--//
    @FormUrlEncoded
    @POST("mobile/init")
    Call<InitModel> getMobileInit(@FieldMap HashMap<String, Object> params);

    //------For GeoIp Country Code--//
    @GET
    Call<GeoIpItem> getGeoCountryCode(@Url() String geoip_url);

    //For Geo Ip maxmind--//
    @GET()
    Call<GeoIpMaxmindModel> getGeoCountryCodeMaxmindDDB(@Url() String geoip_url, @Query("site") String site_id);

    //-----For Getting Response Login--//
    @FormUrlEncoded
    @POST("auth/login/{user}")
    Call<ResponseItem> login(@Path("user") String user, @FieldMap HashMap<String, Object> params);

    //------Get Categories from the slide menu--//
    @FormUrlEncoded
    @POST("category/tree/{parent_id}")
    Call<CategoriesResponse> slideCategory(@FieldMap HashMap<String, Object> params, @Path("parent_id") String parent_id);

    // get our stores
    @FormUrlEncoded
    @POST("branchOffice/getBranchOffices")
    Call<OurStoresItem> ourStoresService(@FieldMap HashMap<String, Object> params);

    //-----For Getting Response Login--//
    @FormUrlEncoded
    @POST("customer/login")
    Call<CustomerLoginResponseItem> buyService(@FieldMap HashMap<String, Object> params);

    //------Get My Account Buy Cart Service--//
    @GET
    Call<SimpleUrlItem> BuyWebviewUrlService(@Url() String url);

    //For Getting Index Showcase Products
    @FormUrlEncoded
    @POST("mobile/index")
    Call<IndexResponseItem> NewShowCase(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("product/find")
    Call<ProductGalleryResponseItem> productGallery(@FieldMap HashMap<String, Object> params);

    //Get comments Service
    @FormUrlEncoded
    @POST("product/getComments")
    Call<CommentResponseItem> getComments(@FieldMap HashMap<String, Object> params);

    //Check whether the customer exists //
    @FormUrlEncoded
    @POST("customer/check")
    Call<CustomerCheckResponseItem> customerCheck(@FieldMap HashMap<String, Object> params);

    // For Preview of information Category
    @FormUrlEncoded
    @POST("content/getContent/{content_id}")
    Call<ContentHtmlResponse> getContentHtml(@Path("content_id") String content_id, @FieldMap HashMap<String, Object> params);

    // to Comments Service
    @FormUrlEncoded
    @POST("product/comment")
    Call<ClassicResponseItem> sendComment(@FieldMap HashMap<String, Object> params);

    // for Search_Word Service
    @GET("/srv/service/product/search-json/{search_word}")
    Call<SearchWordResponseItem> getSuggestSearchWords(@Path(value = "search_word") String search_word);

    //search getSuggest with waw labs
    @GET("velvania_app")
    Call<SearchWordResponseItem> searchWithWawLabs(@Query("q") String search_word);

    /**
     * Sends a GET to search, relative to the base URL, with q and filter as query parameters. The
     * reply is parsed into the same model as searchWithWawLabs above, which uses the velvania_app
     * path and no filter. Retrofit URL-encodes both values. A null argument leaves that parameter
     * out of the URL, so a null filter produces the same request as sending q alone. The relative
     * path is appended to the base URL's own path, unlike the slash-led /srv/service routes, which
     * discard it.
     */
    @GET("search")
    Call<SearchWordResponseItem> searchWithWawLabsLanguageCurruncy(@Query("q") String search_word, @Query("filter") String filter);

    //SingUP Service
    @FormUrlEncoded
    @POST("customer/addCustomers")
    Call<AddCustomerResponseItem> addCustemer(@FieldMap HashMap<String, Object> params);

    // for Account  Service
    @FormUrlEncoded
    @POST("mobile/getCustomer")
    Call<GetCustomerResponseItem> getCustomer(@FieldMap HashMap<String, Object> params);

    // Get For Orders information.
    @FormUrlEncoded
    @POST("mobile/{order_type}")
    Call<GetOrderResponseResponseItem> getOrders(@FieldMap HashMap<String, Object> params, @Path("order_type") String order_type);

    // for Order Process Service
    @FormUrlEncoded
    @POST("mobile/getOrders2")
    Call<GetOrderResponseResponseItem> getOrderProcess(@FieldMap HashMap<String, Object> params);

    // to Mobile  Service
    @FormUrlEncoded
    @POST("mobile/link")
    Call<MobileLinkResponseItem> getMobileLink(@FieldMap HashMap<String, Object> params);

    // to Alarm List Service
    @FormUrlEncoded
    @POST("mobile/getAlarmList")
    Call<FetchAlarmListResponseItem> fetchAlarmList(@FieldMap HashMap<String, Object> params);

    // to Add Alarm Service
    @FormUrlEncoded
    @POST("mobile/addAlarm")
    Call<ClassicResponseItem> addAlarm(@FieldMap HashMap<String, Object> params);

    // to Delete Alarm Service
    @FormUrlEncoded
    @POST("mobile/deleteAlarm/{alarm_id}")
    Call<ClassicResponseItem> deleteAlarm(@Path("alarm_id") String alarm_id,@FieldMap HashMap<String, Object> params);

    //Get Customer Information Service
    @FormUrlEncoded
    @POST("mobile/getCustomer")
    Call<GetCustomerInformationResponse> getCustomerInformation(@FieldMap HashMap<String, Object> params);

    //Get Customer Information Service
    @FormUrlEncoded
    @POST("mobile/getCustomer")
    Single<GetCustomerInformationResponse> getCustomerInformation2(@FieldMap HashMap<String, Object> params);

    //Create Order Service
    @FormUrlEncoded
    @POST("order2/createOrders")
    Call<GetOrderResponseResponseItem> getCreateOrder(@FieldMap HashMap<String, Object> params);

    //--_checkCustomer facebook Service //
    @FormUrlEncoded
    @POST("customer/facebookCheck")
    Call<CustomerCheckResponseItem> customerFacebookCheck(@FieldMap HashMap<String, Object> params);

    //--_checkCustomer google Service //
    @FormUrlEncoded
    @POST("customer/googleCheck")
    Call<CustomerCheckResponseItem> customerGoogleCheck(@FieldMap HashMap<String, Object> params);

    // to Forgot Password Service
    @FormUrlEncoded
    @POST("customer/forgotPassword")
    Call<ClassicResponseItem> forgotPassword(@FieldMap HashMap<String, Object> params);

    // to Update Customer Service
    @FormUrlEncoded
    @POST("mobile/updateCustomer")
    Call<GetCustomerResponseItem> updateCustomer(@FieldMap HashMap<String, Object> params);

    // to Update Customer Information Service
    @FormUrlEncoded
    @POST("mobile/updateCustomer")
    Call<GetCustomerInformationResponse> updateCustomerInformation
    (@FieldMap HashMap<String, Object> params);

    // to Add Favorites Service
    @FormUrlEncoded
    @POST("mobile/addToFavoriteList")
    Call<FavoriteAddOrDeleteResponseItem> addFavorite(@FieldMap HashMap<String, Object> params);

    // to Get Favorite List Service
    @FormUrlEncoded
    @POST("mobile/getFavoriteList")
    Call<FavoritesResponseItem> getFavorites(@FieldMap HashMap<String, Object> params);

    // to Remove Favorites Service
    @FormUrlEncoded
    @POST("mobile/deleteFromFavoriteList")
    Call<FavoriteAddOrDeleteResponseItem> removeFavorite(@FieldMap HashMap<String, Object> params);

    // for Get Message Service
    @FormUrlEncoded
    @POST("ticket/getTickets")
    Call<GetTicketsResponse> getMessageList(@FieldMap HashMap<String, Object> params);

    // for Get Message Details Service
    @FormUrlEncoded
    @POST("ticket/getTicketDetails/{TicketId}")
    Single<GetTicketDetailsResponse> getMessageListDetails(@Path("TicketId") String Id,
                                                           @FieldMap HashMap<String, Object> params);

    // for Departments Service
    @FormUrlEncoded
    @POST("ticket/getDepartments")
    Call<GetDepartmentNameResponse> getDepartmenName(@FieldMap HashMap<String, Object> params);

    // for Create Message Service
    @FormUrlEncoded
    @POST("ticket/createTicket")
    Call<CreateMessageResponse> createMessages(@FieldMap HashMap<String, Object> params);

    // to Send Message Service
    @FormUrlEncoded
    @POST("ticket/sendNewMessage")
    Call<GetTicketDetailsResponse> sendMessages(@FieldMap HashMap<String, Object> params);

    //Add Product To Cart Service
    @FormUrlEncoded
    @POST("cart/addToCart")
    Call<AddToCardResponseItem> addToCart(@FieldMap HashMap<String, Object> params);

    // For Showing Cart Page Service
    @FormUrlEncoded
    @POST("cart/getCart/{customer_id}")
    Call<GetCartResponseItem> getCart(@Path("customer_id") String customer_id, @FieldMap HashMap<String, Object> params);

    // for Getting Cupon Code Service
    @FormUrlEncoded
    @POST("cart/setCouponCode")
    Call<GetCartResponseItem> cartCouponCode(@FieldMap HashMap<String, Object> params);

    // cancel order Service
    @FormUrlEncoded
    @POST("order2/updateOrderStatusAs/1000")
    Call<ClassicResponseItem> cancelOrder(@FieldMap HashMap<String, Object> params);

    // delete address Service
    @FormUrlEncoded
    @POST("customer/deleteAddress/{address_id}")
    Call<ClassicResponseItem> deleteAddress(@Path("address_id") String address_id, @FieldMap HashMap<String, Object> params);

    // Remove Product From Cart Service
    @FormUrlEncoded
    @POST("cart/removeItems")
    Call<AddToCardResponseItem> removeProductFromCart(@FieldMap HashMap<String, Object> params);

    // Select Campaign Product Service
    @FormUrlEncoded
    @POST("cart/selectCampaign")
    Call<GetCartResponseItem> selectCampaignService(@FieldMap HashMap<String, Object> params);

    //get Search Suggestion All
    @GET(value = "/srv/service/product/searchAll/{search_word}")
    Call<SearchSuggestionGroupsResponse> getSearchSuggestionsWithTypes(@Path(value = "search_word") String search_word, @Query("token") String token);

    // For Getting All County Names Service
    @GET(value = "/srv/service/region/getCountries")
    Call<CountriesResponseItem> getCountries();

    // get city
    @GET(value = "/srv/service/region/getCities/{counrty_code}")
    Call<CitiesResponseItem> getCity(@Path(value = "counrty_code") String country_code);

    // get town
    @GET(value = "/srv/service/region/getTowns/{city_code}")
    Call<TownsResponseItem> getTown(@Path(value = "city_code") String city_code);

    // get districts
    @GET(value = "/srv/service/region/get-list/M/{town_code}")
    Call<GetDistrictsResponse> getDistrict(@Path(value = "town_code") String town_code);


    // For Getting All Country Names
    @GET("/srv/service/region/get-countries")
    Call<GetCountriesResponse> getCountriesNew(@Query("language") String language);

    //get states by country
    @GET("/srv/service/region/get-list/E/{country_code}/0")
    Call<GetStatesResponse> getStatesByCountry(@Path(value = "country_code") String country_code);

    /**
     * Reads the same /srv/service/region/getCities route as getCity but maps the reply to
     * GetCitiesResponse, so callers choose between the two methods by the model they need. The
     * leading slash makes Retrofit drop any path in the base URL and keep only its scheme and
     * host. The code is URL-encoded into a single path segment; for example, a code of 34 yields
     * /srv/service/region/getCities/34.
     */
    @GET("/srv/service/region/getCities/{state_or_country_code}")
    Call<GetCitiesResponse> getCityNew(@Path(value = "state_or_country_code") String state_or_country_code);

    /**
     * Follows the same pairing as getCityNew: the getTowns route used by getTown, parsed as
     * GetTownsResponse instead of TownsResponseItem. This is a plain GET with no field map, so the
     * request carries only the city code in the path, with no query string or body. For example, a
     * city_code of 06 gives /srv/service/region/getTowns/06 on the base URL's host.
     */
    @GET("/srv/service/region/getTowns/{city_code}")
    Call<GetTownsResponse> getTownNew(@Path(value = "city_code") String city_code);

    // Get Customer Fields For Registration
    @FormUrlEncoded
    @POST("customer/getFields/{type}/MobileApp")
    Call<CustomerFieldsResponse> getCustomerFields(@Path("type") String type, @FieldMap HashMap<String, Object> params);

    /**
     * Posts form fields to product/find with the product value appended as the last path segment,
     * and parses the reply as a single product's detail rather than the gallery listing returned
     * by productGallery. Retrofit URL-encodes the value before substituting it, so spaces or
     * reserved characters stay within that one segment. As with the other form posts, the map must
     * not hold null keys or values, or building the request fails.
     */
    @FormUrlEncoded
    @POST("product/find/{product}")
    Call<ProductDetailResponseItem> productDetail(@Path(value = "product") String product, @FieldMap HashMap<String, Object> params);


    //get Customer Tax Service
    @FormUrlEncoded
    @POST("customer/getTax")
    Call<GetTaxResponse> getCustomerGetTax(@FieldMap HashMap<String, Object> params);

    //Slide Multi Banner Service
    @GET(value = "")
    Call<ArrayList<MultiBannerItem>> getMultiBanners(@Url String url);


}
