package com.velvania.shopper.rxbus

import androidx.fragment.app.Fragment
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.data.CartCountChangeData

/** The events published on RxBus. */
object Events {

    /**
     * Events without fields are told apart by class alone, because RxBus.listen filters by type.
     */
    class AddressAdded

    class AddressDeleted(val addressId: String?)

    /** data is null when the caller has no address to hand on. */
    class AddressUpdated(val data: AddressModel?)

    class CartCountChanged(val data: CartCountChangeData)

    class DeliveryTimeSelected(val operationId: Int, val date: String, val desc: String)

    class FavoriteState(val productId: String, val isFavorite: Boolean)

    class LicenseExpired(val expired: Boolean)

    class LoginCustomizeCheckBoxChanged(val returnKey: String, val checkStatus: Boolean)

    class LoginStatusChanged(val login: Boolean, val requestCode: Int)

    class NavigateToFragment(val fragment: Fragment)

    class OrderDataChanged(val orderItem: OrderItem)

    class OrderStatusChanged(val orderId: String?)

    class PopToNavigate(val menuItemId: Int)

    /**
     * A variant chosen for the product at a list position. The first level counts as chosen when
     * the publisher selected it; the second one unless the event carries only the first level
     * while a second one is still to be picked (fromAutoTriggerViaLoad / performShowPrice false).
     */
    class SelectedVariant(
        val productId: String?,
        val variantId: String?,
        variantItemType: String?,
        variantItemTypeId: String?,
        shouldAutoSelected: Boolean,
        fromAutoTriggerViaLoad: Boolean,
        val position: Int
    ) {
        /**
         * shouldAutoSelected becomes isVariant1Selected, and fromAutoTriggerViaLoad becomes
         * isVariant2Selected.
         */
        val variantType: String? = variantItemType
        val variantTypeId: String? = variantItemTypeId
        val isVariant1Selected: Boolean = shouldAutoSelected
        val isVariant2Selected: Boolean = fromAutoTriggerViaLoad

        /**
         * Here position comes before the two flags; in the primary constructor it comes after
         * them. Moving the Int gives a compile error, but the two Booleans can be swapped without
         * one: autoSelectedVariant maps to isVariant1Selected, performShowPrice to
         * isVariant2Selected.
         */
        constructor(
            id: String?,
            variant_id: String?,
            type: String?,
            type_id: String?,
            itemPosition: Int,
            autoSelectedVariant: Boolean,
            performShowPrice: Boolean
        ) : this(id, variant_id, type, type_id, autoSelectedVariant, performShowPrice, itemPosition)
    }

    class SetCartCouponCode(val couponCode: String)

    class ShowCaseScroller

    class UpdateBottomNavigationSelection(val itemId: Int)

    class UpdateDeliveryAddressArea(val cityName: String, val townName: String, val districtName: String)

    class UserInfoUpdated
}
