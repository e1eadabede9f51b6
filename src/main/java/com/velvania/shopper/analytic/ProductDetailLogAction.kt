/*
 * Logs a product detail view to Firebase as urun_detay with the name, id, price text, variant and
 * discount flags and the originating menu, then forwards the data to the delegate.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class ProductDetailLogAction(private val data: AnalyticsFunctions.ProductDetailAnalyticData) :
    ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

    override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {

        val bundle = Bundle()
        bundle.putString("urun_adi", data.name)
        bundle.putString("urun_id", data.id)
        bundle.putString("fiyati", data.priceStr)
        // The variant and discount flags are put as strings rather than booleans, so Firebase
        // receives them as text.
        bundle.putString("variant_var_mi", data.hasVariant)
        bundle.putString("indirim_var_mi", data.hasDiscount)
        bundle.putString("geldigi_menu", data.previousPage)

        VelvaniaApplication.getFirebaseAnalytics().logEvent("urun_detay", bundle)

        AnalyticsFunctions.delegate?.productDetail(data)
    }
}
