/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that calls it with each new
 * value. equals and hashCode both go by the wrapped function, so two wrappers of the same function
 * compare as the same observer.
 */
package com.velvania.shopper.app_modules.product_gallery

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProductGalleryFragmentSamObserver(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
