/*
 * Holds the observable layout sizes for product list cells. Each setter stores the new value and
 * then notifies data binding with that property's field id, so bound views refresh. Column
 * defaults to 2, ratio to 1.0, and every other size to 0f until a caller sets it.
 */
package com.velvania.shopper.app_modules.product_gallery

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the data binding field ids of each property.
class ProductListViewSizes : BaseObservable() {

    @get:Bindable
    var add_cart_text_size = 0f
        set(value) {
            field = value
            // The field is assigned before notifying, so observers that read the getter see the
            // new value.
            notifyPropertyChanged(3)
        }

    /**
     * Adapters branch on this value to choose text sizes; values other than 1 to 3 match none of
     * the ProductGalleryWawLabsAdapter branches.
     */
    @get:Bindable
    var column = 2
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @get:Bindable
    var favori_padding_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    @get:Bindable
    var favori_text_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }


    @get:Bindable
    var new_pic_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @get:Bindable
    var price_not_discounted_text_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    @get:Bindable
    var price_text_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    /**
     * Used as width divided by height: layouts build "H,1/ratio", so 2.0 yields "H,0.5", an image
     * half as tall as it is wide.
     */
    @get:Bindable
    var ratio = 1.0f
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }

    @get:Bindable
    var tag_text_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    @get:Bindable
    var title_text_size = 0f
        set(value) {
            field = value
            notifyPropertyChanged(34)
        }
}
