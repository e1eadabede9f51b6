/*
 * Passes a product click straight to the delegate with no Firebase logging, so nothing happens
 * when no delegate is set.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal class ProductClickAction(private val data: AnalyticsFunctions.ProductClickAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
    AnalyticsFunctions.delegate?.productClick(data)
  }
}
