/*
 * Renders the basket page as a RecyclerView list in which each entry of baseItems becomes one
 * section row, picked by its string type and inflated from that type's layout. getItemViewType
 * maps the type string to an int code, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder hands each holder the listener and callback properties. Those properties are
 * read at bind time, so they must be assigned before rows bind. Setting item regroups the cart's
 * campaigns and rebinds every row. The cart-items holder passes the cart product list back through
 * a callback, and the campaign row later reports it together with the first campaign.
 */
package com.velvania.shopper.app_modules.basket

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.common.DiscountCouponViewHolder
import com.velvania.shopper.app_modules.common.EmptyViewHolder
import com.velvania.shopper.app_modules.common.FavorCouponTypeViewHolder
import com.velvania.shopper.app_modules.common.HorizontalTypeViewHolder
import com.velvania.shopper.app_modules.common.KuponYagmuruTypeViewHolder
import com.velvania.shopper.app_modules.common.LastViewedProductsTypeViewHolder
import com.velvania.shopper.app_modules.common.VerticalTypeViewHolder
import com.velvania.shopper.app_modules.segmentify.SegmentifyWidgetTypeViewHolder
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

/**
 * favoriteItem goes only to the last-viewed-products row, and variant, addBasket and openProduct
 * are passed on to holders unchanged.
 */
class BasketAdapter(
    var favoriteItem: ArrayList<ProductItem>,
    var baseItems: ArrayList<CommonPageItem>,
    private val mBasketClickListener: BasketClickListener? = null,
    private val variant: (isOpenBottomSheet: Boolean, item: ProductItem, position: Int) -> Unit,
    private val addBasket: (ProductItem, position: Int) -> Unit,
    private val openProduct: (ProductItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "BasketAdapter"

    /**
     * View type codes returned by getItemViewType; any unrecognised section type gets -1 instead.
     */
    companion object {
        private const val CartItemsType = 0
        private const val CampaignType = 1
        private const val VerticalType = 2
        private const val HorizontalType = 3
        private const val SegmentifyWidgetType = 4
        private const val LastViewedProductsType = 5
        private const val KuponYagmuruType = 6
        private const val FavorCouponType = 7
        private const val DiscountCouponType = 8
    }


    /**
     * Three types share item_showcase_base_recyclerview, so the layout file alone does not tell
     * which holder is showing.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)

        return when (viewType) {
            CartItemsType -> {
                val view = layoutInflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false)
                // Stores the cart product list this holder supplies, so a campaign row bound
                // afterwards can pass it to mBasketClickListener.
                CartItemsTypeViewHolder(view) {
                    basketItemArrayList = it
                }
            }
            CampaignType -> {
                val view = layoutInflater.inflate(R.layout.item_campaign_container_recyclerview, viewGroup, false)
                return CampaignTypeViewHolder(view)
            }
            VerticalType -> {
                val view = layoutInflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false)
                VerticalTypeViewHolder(view)
            }
            HorizontalType -> {
                val view = layoutInflater.inflate(R.layout.item_basket_viewpager, viewGroup, false)
                return HorizontalTypeViewHolder(view)
            }
            SegmentifyWidgetType -> {
                val view = layoutInflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false)
                return SegmentifyWidgetTypeViewHolder(view)
            }
            LastViewedProductsType -> {
                val view = layoutInflater.inflate(R.layout.item_show_case_recyclerviews, viewGroup, false)
                return LastViewedProductsTypeViewHolder(view)
            }
            KuponYagmuruType -> {
                val view = layoutInflater.inflate(R.layout.item_kupon_yagmuru, viewGroup, false)
                return KuponYagmuruTypeViewHolder(view)
            }
            FavorCouponType -> {
                val view = layoutInflater.inflate(R.layout.item_favor_coupon, viewGroup, false)
                return FavorCouponTypeViewHolder(view)
            }
            DiscountCouponType -> {
                val view = layoutInflater.inflate(R.layout.item_discount_coupon, viewGroup, false)
                return DiscountCouponViewHolder(view)
            }
            else -> {
                // A -1 type gets a bare View, and onBindViewHolder has no branch for it, so
                // unknown sections take a row but show nothing.
                EmptyViewHolder(View(viewGroup.context))
            }
        }
    }

    /**
     * Only baseItems adds rows; favoriteItem is shown inside a single last-viewed row.
     */
    override fun getItemCount(): Int {
        return baseItems.size
    }

    /**
     * Matches the type string exactly, so "Vertical" or a null type falls to -1.
     */
    override fun getItemViewType(position: Int): Int = when (baseItems[position].type) {
        "cart_items" -> CartItemsType
        "cart_campaigns" -> CampaignType
        "vertical" -> VerticalType
        "horizontal" -> HorizontalType
        "segmentify_widget" -> SegmentifyWidgetType
        "last_viewed_products" -> LastViewedProductsType
        "kupon_yagmuru" -> KuponYagmuruType
        "coupon_favor" -> FavorCouponType
        "discount_coupon" -> DiscountCouponType
        else -> -1
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Writes back into the model. A null header forces the flag to false, and since the result
        // is ANDed with the old value, a false flag stays false on later binds.
        baseItems[position].is_header_visible = baseItems[position].header != null && baseItems[position].is_header_visible
        when (holder.itemViewType) {
            CartItemsType -> {
                (holder as CartItemsTypeViewHolder).bind(
                    baseItems, holder, position, item,
                    cartItemRemoveClickListener, cartItemClickListener,
                    giftAndOrderNoteListener, personalizationListener,
                    personalizationImageUploadListener,
                    changeCountListener, inputProductCount
                )
            }

            CampaignType -> {
                // If item or its campaign_list is null, this holder is left unbound and keeps
                // whatever it showed before.
                item?.campaign_list?.let { el ->
                    if (el.isNotEmpty()) {
                        // The first campaign is taken as selected and reported with the cart
                        // products, but only once the cart-items holder has supplied
                        // basketItemArrayList.
                        el[0]?.let {
                            campaignSelected = it
                            basketItemArrayList?.let { il ->
                                mBasketClickListener?.onClick(it, il)
                            }
                        }
                    }
                    (holder as CampaignTypeViewHolder).let {
                        // el is already non-null here, so this only checks whether it is empty.
                        if (!el.isNullOrEmpty()) {
                            it.itemCampaignContainerRecyclerView.visibility = View.VISIBLE
                        } else
                            it.itemCampaignContainerRecyclerView.visibility = View.GONE
                        it.bind(baseItems[position], holder, el, campaignClickListener)
                    }
                }
            }

            VerticalType -> {
                (holder as VerticalTypeViewHolder).bind(baseItems, holder, position, typeArrParser)
            }

            HorizontalType -> {
                (holder as HorizontalTypeViewHolder).bind(baseItems, holder, position, typeArrParser)
            }

            SegmentifyWidgetType -> {
                (holder as SegmentifyWidgetTypeViewHolder).bind(baseItems, holder, position, openProduct)
            }

            LastViewedProductsType -> {
                val tempHolder = (holder as LastViewedProductsTypeViewHolder)
                tempHolder.bind(
                    favoriteItem, baseItems[position],
                    selectedCategory, addBasket, openProduct, variant
                )
                // Exposes the adapter the holder built so code outside the holder can reach the
                // favourites list after binding.
                favoriteAdapter = tempHolder.favoriteAdapter
            }

            KuponYagmuruType -> {
                (holder as KuponYagmuruTypeViewHolder).bind(kuponYagmuruClickListener)
            }

            FavorCouponType -> {
                val tempHolder = (holder as FavorCouponTypeViewHolder)
                // A null item or null flag counts as inactive, so the card is hidden.
                if (item?.is_favor_coupon_active == true)
                    tempHolder.doABeautyCardView.show()
                else tempHolder.doABeautyCardView.gone()
                val commonPageItem = baseItems[position]
                holder.bind(commonPageItem, tempHolder, item)
                tempHolder.doABeautyCardView.setOnClickListener {
                    // Reads the item property when the click happens, so it passes the latest cart
                    // even if item was replaced after binding.
                    favorCouponClickListener?.onClick(item)
                }
            }
            DiscountCouponType -> {
                (holder as DiscountCouponViewHolder).bind(discountCouponClickListener, baseItems[position].header)
            }
        }

    }

    /**
     * These listeners are captured when rows bind, so assigning one later reaches visible rows
     * only after the next rebind.
     */
    var changeCountListener: CartProductItemAdapter.ChangeCountListener? = null
    var inputProductCount: CartProductItemAdapter.InputProductCount? = null
    var cartItemRemoveClickListener: CartProductItemAdapter.customClickListener? = null
    var cartItemClickListener: CartProductItemAdapter.customClickListener? = null
    var giftAndOrderNoteListener: CartProductItemAdapter.GiftAndOrderNoteListener? = null
    var personalizationListener: CartProductItemAdapter.PersonalizationListener? = null
    var personalizationImageUploadListener: CartProductItemAdapter.PersonalizationImageUploadListener? = null
    var discountCouponClickListener: ((id: String) -> Unit)? = null
    var selectedCategory: ((position: Int) -> Unit)? = null
    var kuponYagmuruClickListener: (() -> Unit)? = null
    var typeArrParser: ((typeArr: List<TypeItem>?, origin: String, header: String) -> Unit)? = null
    /**
     * Overwritten with the first campaign each time a campaign row binds with a non-empty list.
     */
    var campaignSelected: GetCartResponseItem.DataBean.CampaignListBean? = null
    var basketItemArrayList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>? = null

    var campaignClickListener: CampaignClickListener? = null
    var favorCouponClickListener: FavorCouponClickListener? = null

    /**
     * Campaigns grouped by their group value. A null group, or a null campaign entry, is stored
     * under the null key.
     */
    private val campaignMap: HashMap<String?, MutableList<GetCartResponseItem.DataBean.CampaignListBean?>> = hashMapOf()
    /**
     * Group ids in the order they first appear. For campaigns with groups A, B, A this is [A, B],
     * and campaignMap holds A to [c0, c2] and B to [c1].
     */
    private val groupIDList: MutableList<String?> = mutableListOf()

    // Regroups the campaigns of the new cart by their group id
    var item: GetCartResponseItem.DataBean? = null
        set(value) {
            // Clears the previous cart's grouping first, so a null value leaves both collections
            // empty.
            campaignMap.clear()
            groupIDList.clear()
            value?.let { item ->
                item.campaign_list?.let { campaignList ->
                    campaignList.indices.forEach {
                        val group = campaignList[it]?.group
                        // A group seen for the first time gets a new list and is recorded once in
                        // groupIDList, so the ids stay unique.
                        val organizedList = campaignMap[group] ?: run {
                            groupIDList.add(group)
                            mutableListOf()
                        }
                        organizedList.add(campaignList[it])
                        campaignMap[group] = organizedList
                    }
                }
            }
            // The field is assigned only after regrouping, then every row rebinds, because the
            // campaign and favor-coupon rows read item.
            field = value
            notifyDataSetChanged()
        }

    var favoriteAdapter: BasketFavoriteAndLastViewedAdapter? = null

    /**
     * Called with the first campaign of the list and the cart products collected from the
     * cart-items holder.
     */
    interface BasketClickListener {
        fun onClick(
            item: GetCartResponseItem.DataBean.CampaignListBean,
            itemList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>
        )
    }

    interface CampaignClickListener {
        fun onClick(item: GetCartResponseItem.DataBean.CampaignListBean)
    }

    /**
     * item may be null when no cart has been set.
     */
    interface FavorCouponClickListener {
        fun onClick(item: GetCartResponseItem.DataBean?)
    }

}
