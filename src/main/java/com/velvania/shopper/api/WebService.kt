/*
 * Declares the shop's HTTP endpoints for Retrofit, which builds the implementation at runtime. All
 * but two calls are form-encoded POSTs whose HashMap entries become the request body, and some
 * also take an id in the URL path. The countries lookup is a GET with a query parameter, and the
 * personalization image upload is multipart. Each method returns an RxJava Single, so the request
 * runs when it is subscribed to and emits one parsed response or an error.
 */
package com.velvania.shopper.api

import com.velvania.shopper.model.GetRegisterResponse
import com.velvania.shopper.model.ProductGetResponse
import com.velvania.shopper.model.data.GetRepresentativeResponse
import com.velvania.shopper.model.response.CartRemoveAllResponse
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.CommentResponseItem
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.GetAddressFieldsResponse
import com.velvania.shopper.model.response.GetAddressesResponse
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetCouponListResponse
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.model.response.GetOrderReturnResponse
import com.velvania.shopper.model.response.GetPointResponse
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.model.response.HopiSigninResponse
import com.velvania.shopper.model.response.ImageUploadPersonalizationResponse
import com.velvania.shopper.model.response.InvoiceOrDeliveryItem
import com.velvania.shopper.model.response.OrderResponse
import com.velvania.shopper.model.response.ProductGalleryResponseItem
import com.velvania.shopper.model.response.SetLocationResponse

import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WebService {
    @FormUrlEncoded
    @POST("order/getRepresentative")
    fun getRepresentative(
        @FieldMap params: HashMap<String, Any>
    ): Single<GetRepresentativeResponse>

    /**
     * Shares its SetLocationResponse model with setLocation below.
     */
    @FormUrlEncoded
    @POST("mobile/availableDeliveryTimes")
    fun getAvailableDeliveryTimes(
        @FieldMap params: HashMap<String, Any>
    ): Single<SetLocationResponse>

    /**
     * The key is substituted into the URL path and URL-encoded, so a key containing a slash stays
     * in one path segment instead of adding another.
     */
    @FormUrlEncoded
    @POST("setting/getSettingByKey/{key}")
    fun getSiteSettingByKey(
        @Path(value = "key") key: String, @FieldMap params: HashMap<String, Any>
    ): Single<GetSiteSettingByKeyResponse>

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL, unlike the relative endpoints; language is sent in the query string.
     */
    @GET("/srv/service/region/get-countries")
    fun getCountries(
        @Query(value = "language") language: String
    ): Single<GetCountriesResponse>

    @FormUrlEncoded
    @POST("mobile/getOrderReturn/{order_id}")
    fun getOrderReturn(
        @Path(value = "order_id") orderId: String, @FieldMap params: HashMap<String, Any>
    ): Single<GetOrderReturnResponse>

    /**
     * addressId goes in the URL while params carry any other fields; the reply is only the generic
     * ClassicResponseItem status.
     */
    @FormUrlEncoded
    @POST("mobile/deleteAddress/{address_id}")
    fun deleteAddress(
        @Path(value = "address_id") addressId: String, @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("setting/getAddressFields")
    fun getAddressFields(@FieldMap params: HashMap<String, Any>): Single<GetAddressFieldsResponse>

    /**
     * customer_id is an Int here but a String in getCart; either way it is written into the path
     * as text, e.g. 42 gives cart/removeAll/42.
     */
    @FormUrlEncoded
    @POST("cart/removeAll/{customer_id}")
    fun cartRemoveAll(
        @Path("customer_id") customer_id: Int, @FieldMap params: HashMap<String, Any>
    ): Single<CartRemoveAllResponse>

    @FormUrlEncoded
    @POST("product/get")
    fun productGet(@FieldMap params: HashMap<String, Any>): Single<ProductGetResponse>

    @FormUrlEncoded
    @POST("mobile/deleteCustomer")
    fun deleteCustomer(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("mobile/updateCustomer")
    fun updateCustomer(
        @FieldMap params: HashMap<String, Any>
    ): Single<GetCustomerInformationResponse>

    @FormUrlEncoded
    @POST("mobile/getAddress")
    fun getAddresses(@FieldMap params: HashMap<String, Any>): Single<GetAddressesResponse>

    @FormUrlEncoded
    @POST("notification/registerDevice")
    fun setRegisterDevice(
        @FieldMap params: HashMap<String, Any>
    ): Single<GetRegisterResponse>

    @FormUrlEncoded
    @POST("content/getContent/{content_id}")
    fun getContentById(
        @Path(value = "content_id") contentId: String, @FieldMap params: HashMap<String, Any>
    ): Single<ContentHtmlResponse>

    /**
     * Posts to the order2 endpoint rather than mobile/setAddress and returns an
     * InvoiceOrDeliveryItem instead of a plain status.
     */
    @FormUrlEncoded
    @POST("order2/setAddress")
    fun setOrder2Address(@FieldMap params: HashMap<String, Any>): Single<InvoiceOrDeliveryItem>

    @FormUrlEncoded
    @POST("mobile/setAddress")
    fun setAddress(@FieldMap params: HashMap<String, Any>): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("product/find/{product}")
    fun getProducts(
        @Path("product") productId : String = "",
        @FieldMap params: HashMap<String, Any>
    ): Single<ProductGalleryResponseItem>

    @FormUrlEncoded
    @POST("cart/getCart/{customer_id}")
    fun getCart(
        @Path("customer_id") customer_id: String,
        @FieldMap params: HashMap<String, Any>
    ): Single<GetCartResponseItem>

    @FormUrlEncoded
    @POST("point/get")
    fun getPoint(@FieldMap params: HashMap<String, Any>): Single<GetPointResponse>

    @FormUrlEncoded
    @POST("product/comment")
    fun sendComment(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("product/getComments")
    fun getComments(@FieldMap params: HashMap<String, Any>): Single<CommentResponseItem>

    /**
     * The requestBody is sent as a part named url, while imagePart carries its own name and
     * headers, so callers must build it as a complete MultipartBody.Part. Like getCountries, the
     * leading slash resolves this path against the host root.
     */
    @Multipart
    @POST("/conn/product/Personalization/sendImage/{product_id}")
    fun imageUploadPersonalization(
        @Path(value = "product_id") productId: String,
        @Part(value = "url") requestBody: RequestBody,
        @Part imagePart: MultipartBody.Part
    ): Single<ImageUploadPersonalizationResponse>

    /**
     * Hopi sign-in returns its own response model, while setting and removing a campaign return
     * only the generic ClassicResponseItem.
     */
    @FormUrlEncoded
    @POST("hopi/signin")
    fun signinHopi(
        @FieldMap params: HashMap<String, Any>
    ): Single<HopiSigninResponse>

    @FormUrlEncoded
    @POST("hopi/setCampaign")
    fun setHopiCampaign(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("hopi/removeCampaign")
    fun removeHopiCampaign(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("mobile/setLocation")
    fun setLocation(@FieldMap params: HashMap<String, Any>): Single<SetLocationResponse>

    @FormUrlEncoded
    @POST("mobile/setDeliveryTime")
    fun setDeliveryTime(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    @FormUrlEncoded
    @POST("mobile/getCouponList")
    fun getCouponList(@FieldMap params: HashMap<String, Any>): Single<GetCouponListResponse>

    @FormUrlEncoded
    @POST("mobile/setOrderReturn")
    fun setOrderReturn(
        @FieldMap params: HashMap<String, Any>
    ): Single<ClassicResponseItem>

    /**
     * orderType fills the last path segment, so one method serves several order endpoints; params
     * comes first here, unlike the other methods that take a path value.
     */
    @FormUrlEncoded
    @POST("mobile/{order_type}")
    fun getOrders(
        @FieldMap params: HashMap<String, Any>,
        @Path(value = "order_type") orderType: String?
    ): Single<OrderResponse>

}
