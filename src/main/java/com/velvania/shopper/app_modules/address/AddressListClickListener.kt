package com.velvania.shopper.app_modules.address

import android.view.View
import com.velvania.shopper.model.data.AddressModel

/**
 * A row's menu button was tapped: the address list opens its edit and delete menu at the button.
 * It is the adapter's menu callback itself, so the adapter invokes openMenu.
 */
interface AddressListClickListener : (View, AddressModel, Int) -> Unit {
    fun openMenu(view: View, item: AddressModel, position: Int)

    /**
     * Lets the listener be passed wherever a (View, AddressModel, Int) -> Unit is expected;
     * implementers write only openMenu.
     */
    override fun invoke(view: View, item: AddressModel, position: Int) = openMenu(view, item, position)
}
