package com.velvania.shopper.app_modules.basket

import android.view.View

/**
 * Told when a basket row dialog (AddBasketDialogFragment) has changed the cart, so the basket can
 * reload.
 */
interface BasketRecyclerViewListener {
    /**
     * The call itself signals that the cart changed. The view is whatever the dialog passes.
     */
    fun onClick(view: View)
}
