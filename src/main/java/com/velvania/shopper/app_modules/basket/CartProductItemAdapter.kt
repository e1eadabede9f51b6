/*
 * Binds each cart product to an item_mycart_list row through BaseQuickAdapter's convert:
 * VAT-inclusive prices, count controls, gift-package checkbox, gift/order note dialogs, campaign
 * label and personalization label. The adapter never changes a product or the list itself; every
 * user action is passed to one of the optional listener fields, which the caller assigns after
 * construction. Gift and order note visibility is read once from the cart settings in init. Within
 * one bound row, the minus button and the plus button's CartProductClickListener share a
 * one-element count array, so repeated taps before the next rebind build on each other.
 */
package com.velvania.shopper.app_modules.basket

import android.app.Dialog
import android.graphics.Paint
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.toFixed
import es.dmoral.toasty.Toasty
import java.text.DecimalFormat
import java.util.ArrayList

class CartProductItemAdapter(
    val items: ArrayList<GetCartResponseItem.DataBean.ProductsBean>,
    val settings: GetCartResponseItem.DataBean,
    val onProductItemListener:((ArrayList<GetCartResponseItem.DataBean.ProductsBean>) -> Unit)? = null
) : BaseQuickAdapter<GetCartResponseItem.DataBean.ProductsBean, BaseViewHolder>(R.layout.item_mycart_list,items) {
    /**
     * Shared type for two callbacks: a tap on the whole card and a tap on the remove icon.
     */
    var cartItemClickListener: customClickListener? = null
    var cartItemRemoveClickListener: customClickListener? = null
    /**
     * Receives the new count from the plus and minus buttons, already rounded by toFixed(2); the
     * adapter does not write it back to item.count.
     */
    var changeCountListener: ChangeCountListener? = null
    /**
     * Called on a tap on the count text, with the product only.
     */
    var inputProductCount: InputProductCount? = null
    /**
     * Called with the full gift flag, gift note and order note, so the receiver always gets all
     * three even when only one changed.
     */
    var giftAndOrderNoteListener: GiftAndOrderNoteListener? = null
    var personalizationImageUploadListener: PersonalizationImageUploadListener? = null
    var personalizationListener: PersonalizationListener? = null
    var productId: String? = null
    /**
     * Overwritten on every bind, so these hold the VAT-added prices of the most recently bound row
     * only.
     */
    private var priceSell = 0.0
    private var priceNotDiscounted = 0.0
    /**
     * Copied from settings in init; null settings flags count as false.
     */
    private var giftNoteVisible: Boolean = false
    private var orderNoteVisible: Boolean = false
    /**
     * "#.##" keeps at most two fraction digits and drops trailing zeros, e.g. 3.0 prints "3" and
     * 2.5 prints "2.5". Used by the minus toast here and by handlePlusClick.
     */
    internal val productCountDecimalFormat = DecimalFormat("#.##")

    interface customClickListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    /**
     * newCount is the count after one stock increment up or down.
     */
    interface ChangeCountListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean, newCount: Double)
    }

    interface GiftAndOrderNoteListener {
        fun onClick(
            item: GetCartResponseItem.DataBean.ProductsBean,
            is_gift_selected: Boolean,
            gift_note: String,
            order_note: String
        )
    }

    interface PersonalizationImageUploadListener {
        fun onClick(item: PersonalizationItem,productId: String?, position: Int)
    }

    /**
     * Fired by a tap on the personalization label.
     */
    interface PersonalizationListener {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    interface InputProductCount {
        fun onClick(item: GetCartResponseItem.DataBean.ProductsBean)
    }

    init {
        giftNoteVisible = settings.is_gift_note_active ?: false
        orderNoteVisible = settings.is_order_note_active ?: false
    }

    /**
     * Runs for every row BaseQuickAdapter binds and re-sets each listener, so the closures capture
     * this row's item and its own count array.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: GetCartResponseItem.DataBean.ProductsBean
    ) {
        
        // Fires with the whole list on every bind, i.e. once per bound row rather than once per
        // data change.
        onProductItemListener?.invoke(items)
        val title: TextView = helper.getView(R.id.title)
        // These locals shadow the priceSell and priceNotDiscounted fields, which is why the price
        // code below writes the fields through this.
        val priceNotDiscounted: TextView = helper.getView(R.id.price_not_discounted)

        val priceSell: TextView = helper.getView(R.id.price_sell)

        val img: ImageView = helper.getView(R.id.image)

        val variantName: TextView = helper.getView(R.id.variant_name)

        val totalProduct: TextView = helper.getView(R.id.total_product)
        val removeTxt: ImageView = helper.getView(R.id.remove_button)

        val cartItem: CardView = helper.getView(R.id.cart_item)
        val couponNameText: TextView = helper.getView(R.id.coupon_name_text)
        val closeTheCampaing: TextView = helper.getView(R.id.closeTheCampaing)


        val line: View = helper.getView(R.id.line)
        val line2: View = helper.getView(R.id.line2)

        val giftAndOrderNoteLayout: LinearLayout = helper.getView(R.id.gift_and_note_layout)
        val giftPackage: CheckBox = helper.getView(R.id.checkbox_gift)
        val addGiftNote: TextView = helper.getView(R.id.add_gift_note)
        val addOrderNote: TextView = helper.getView(R.id.add_order_note)

        val persoanlizationTextView: TextView = helper.getView(R.id.persoanlization_text_view)
        val minusButton: Button = helper.getView(R.id.minus_button)
        val plusButton: Button = helper.getView(R.id.plus_button)
        val countTextView: TextView = helper.getView(R.id.count_text_view)
        val countContainer: LinearLayout = helper.getView(R.id.count_container)
        val itemDescriptionTextView:TextView = helper.getView(R.id.item_description_text_view)

        // Three layouts: no notes hides the whole block and shows line; otherwise the block and
        // line2 show, and each disabled note type hides its own controls. The gift checkbox is
        // tied to the gift note flag.
        if (!giftNoteVisible && !orderNoteVisible) {
            giftAndOrderNoteLayout.visibility = View.GONE
            line2.visibility = View.GONE
            line.visibility = View.VISIBLE
        } else {
            giftAndOrderNoteLayout.visibility = View.VISIBLE
            line.visibility = View.GONE
            line2.visibility = View.VISIBLE

            if (!giftNoteVisible) {
                giftPackage.visibility = View.GONE
                addGiftNote.visibility = View.GONE
            }

            if (!orderNoteVisible) {
                addOrderNote.visibility = View.GONE
            }
        }
        // The description appears only when app variables exist and the localized value is
        // non-null and non-empty; every other case hides it.
        if (InitConstants.appVariables!=null && InitConstants.appVariables?.cart_item_description!=null){
            val cartItemDescription = InitConstants.appVariables?.cart_item_description?.getLocaleValue()
            if (cartItemDescription!=null && cartItemDescription.isNotEmpty()){
                itemDescriptionTextView.typeface = TypeFace.getSemiBold()
                itemDescriptionTextView.visibility = View.VISIBLE
                itemDescriptionTextView.text = cartItemDescription
            }else{
                itemDescriptionTextView.visibility = View.GONE
            }
        }else{
            itemDescriptionTextView.visibility = View.GONE
        }

        if (item.personalization.isNullOrEmpty().not()){
            persoanlizationTextView.typeface = TypeFace.getSemiBold()
            persoanlizationTextView.visibility = View.VISIBLE
            persoanlizationTextView.text = mContext.resources.getString(R.string.personalization)
        }else{
            persoanlizationTextView.visibility = View.GONE
        }
        priceSell.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        persoanlizationTextView.setTextColor(ColorsAndBackgrounds.getAppMainColor())

        // With a saved note the button switches to the update label in the main color.
        if (!item.gift_notes.isNullOrEmpty()) {
            addGiftNote.text = mContext.getString(R.string.update_gift_note)
            addGiftNote.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }

        if (!item.order_notes.isNullOrEmpty()) {
            addOrderNote.text = mContext.getString(R.string.update_order_note)
            addOrderNote.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }
        title.setTypeface(TypeFace.getBold())
        variantName.setTypeface(TypeFace.getSemiBold())
        priceNotDiscounted.setTypeface(TypeFace.getSemiBold())
        priceSell.setTypeface(TypeFace.getBold())
        couponNameText.setTypeface(TypeFace.getBold())
        addGiftNote.setTypeface(TypeFace.getBold())
        addOrderNote.setTypeface(TypeFace.getBold())
        persoanlizationTextView.setTypeface(TypeFace.getBold())
        totalProduct.setTypeface(TypeFace.getBold())
        countTextView.setTypeface(TypeFace.getSemiBold())

        this.priceSell = Tool.addVat(item.price_sell ?: 0.0, item.vat ?: 0)
        this.priceNotDiscounted = Tool.addVat(item.price_not_discounted ?: 0.0, item.vat ?: 0)

        // The struck-through old price needs a flag that is neither "0" nor empty (a null flag
        // passes both tests), a raw not-discounted price other than 0.0, and VAT-added prices that
        // differ. INVISIBLE keeps its space in the layout.
        if (item.is_display_discounted_active != "0" && item.is_display_discounted_active?.isEmpty() != true && item.price_not_discounted !=0.0 && this.priceSell!=this.priceNotDiscounted) {
            priceNotDiscounted.visibility = View.VISIBLE
            priceNotDiscounted.setPriceText(this.priceNotDiscounted, item.target_currency ?: "",false)
            priceNotDiscounted.paintFlags = priceNotDiscounted.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            priceNotDiscounted.visibility = View.INVISIBLE
        }

        title.setText(item.title)
        priceSell.setPriceText(this.priceSell, item.target_currency ?: "",false)

        val constants = InitConstants
        val stock = item.stock
        var stockUnit = ""
        // The unit gets a leading space only when the basket setting is exactly true.
        if (constants.showBasketStockUnit == true) {
            stockUnit = " " + item.stock_unit
        }
        var minOrderCount = item.min_order_count

        // The settings override the item's own minimum by stock unit. With no break, the last
        // match wins: entries [A:1, B:2, A:3] give 3 for unit A.
        if (constants.productMinOrderCountSettings != null) {
            for (i in 0 until InitConstants.productMinOrderCountSettings?.size!!) {
                if (InitConstants.productMinOrderCountSettings?.get(i)!!.stock_unit_id.equals(
                        item.stock_unit_id
                    )
                ) {
                    minOrderCount =
                        InitConstants.productMinOrderCountSettings?.get(i)!!.min_order_count
                }
            }
        }
        val minCount = minOrderCount
        // An array so the minus lambda and the plus listener can both change the shown count in
        // place.
        val count = doubleArrayOf(item.count)
        val stockIncrement = item.stock_increment
        // Count controls appear only for positive stock.
        if (stock > 0.0) {
            countContainer.visibility = View.VISIBLE

            countTextView.text = count[0].productDecimalFormat() + " " + stockUnit
            plusButton.setOnClickListener(CartProductClickListener(item, count, stock, stockIncrement, this, plusButton))
            minusButton.setOnClickListener {

                // Reported on every tap, including taps the minimum check below rejects.
                InsiderAnalyticFunctions.itemRemovedFromCart(item.id.orEmpty())

                // A null minimum counts as 0. Example: count 3, minimum 2, increment 0.5 gives
                // 2.5, which goes to changeCountListener; at count 2 with minimum 2 a warning
                // toast shows the count instead.
                if (count[0] > 0 && (count[0] > (minCount ?: 0.0))) {
                    count[0] = (count[0] - (stockIncrement ?: 0.0)).toFixed(2)
                    changeCountListener?.onClick(item, count[0])
                } else {
                    Toasty.warning(
                        plusButton.context, plusButton.context.getString(
                            R.string.min_order_count,
                            productCountDecimalFormat.format(count[0])
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            countTextView.setOnClickListener {
                inputProductCount?.onClick(item)
            }
        } else {
            countContainer.visibility = View.GONE
        }

        // Uses the count as bound and the minimum after overrides; at count 1 with minimum 1 the
        // total is hidden but still takes space.
        if ((count[0] > (minOrderCount ?: 0.0))) {
            totalProduct.visibility = View.VISIBLE
            totalProduct.setPriceText(item.price_total ?: 0.0, item.target_currency ?: "",false)
            totalProduct.textDirection =
                if (CustomerValues.isCurrentLanguageRTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        } else {
            totalProduct.visibility = View.INVISIBLE
        }


        // Only a non-null name changes visibility: empty hides it, anything else shows it.
        if (item.variant_name != null) {
            if (item.variant_name?.isEmpty() == true) {
                variantName.visibility = View.GONE
            } else {
                variantName.visibility = View.VISIBLE
                variantName.text = item.variant_name
            }
        }

        // The image loads only when a small URL exists, and the URL goes through
        // Tool.encodeTurkishCharactersInUrl first.
        if (item.image?.small != null) {
            img.loadUrl(Tool.encodeTurkishCharactersInUrl(item.image?.small))
        }


        // A single space counts as no campaign, like null or empty.
        if (!item.campaign_name.isNullOrEmpty() && item.campaign_name!=" ") {
            couponNameText.visibility = View.VISIBLE
            couponNameText.text = item.campaign_name
            closeTheCampaing.visibility = View.VISIBLE


        } else {
            couponNameText.visibility = View.GONE
            closeTheCampaing.visibility = View.GONE

        }

        var priceTag = ""

        // The cost string is parsed as a double and shown in parentheses only when it is above
        // zero; otherwise the label has no price.
        if (settings.gift_package_cost != null && !settings.gift_package_cost.isNullOrEmpty()  && settings.gift_package_cost!=" " ){
            if (settings.gift_package_cost?.toDouble()!! > 0.0)
                priceTag = " ( " + (settings.gift_package_cost?.toDouble()!!.preparePriceText(item.target_currency ?: "",false,giftPackage.context)) + " )"
        }

        val content = giftPackage.context.getString(R.string.want_gift_package) + priceTag

        giftPackage.textDirection = View.TEXT_DIRECTION_LTR
        giftPackage.text = content
        // A null flag shows as unchecked.
        giftPackage.isChecked = item.is_gift_package_active ?: false
        // CheckBox has already toggled when this runs, so isChecked is the new state; both notes
        // are sent unchanged.
        giftPackage.setOnClickListener {
            giftAndOrderNoteListener?.onClick(
                item,
                giftPackage.isChecked,
                item.gift_notes.orEmpty(),
                item.order_notes.orEmpty()
            )
        }


        // Reuses the coupon dialog layout. The title is the button's current label, add or update,
        // and the delete button is relabeled cancel.
        addGiftNote.setOnClickListener {
            val dialog = Dialog(addGiftNote.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.coupon_dialog_layout)
            val dialogTitle: TextView = dialog.findViewById(R.id.title)
            val dialogContent: EditText = dialog.findViewById(R.id.edit)
            val dialogButton: Button = dialog.findViewById(R.id.button_ok)
            val dialogCancel: Button = dialog.findViewById(R.id.button_delete)


            dialogTitle.text = addGiftNote.text.toString()
            dialogCancel.text =  addGiftNote.context.getString(R.string.cancel)

            dialogContent.setText(item.gift_notes)
            dialog.show()

            dialogButton.setOnClickListener {
                    // Reports only when the trimmed input differs from the stored gift note, and
                    // keeps the item's gift flag and order note. The dialog closes either way.
                    if(dialogContent.text.toString().trim() != item.gift_notes) {
                        giftAndOrderNoteListener?.onClick(
                            item, item.is_gift_package_active ?: false,
                            dialogContent.text.toString().trim(), item.order_notes.orEmpty()
                        )
                    }
                dialog.dismiss()
            }

            dialogCancel.setOnClickListener { dialog.dismiss() }
        }

        addOrderNote.setOnClickListener {
            val dialog = Dialog(addOrderNote.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.coupon_dialog_layout)

            val dialogTitle: TextView = dialog.findViewById(R.id.title)
            val dialogContent: EditText = dialog.findViewById(R.id.edit)
            val dialogButton: Button = dialog.findViewById(R.id.button_ok)
            val dialogCancel: Button = dialog.findViewById(R.id.button_delete)

            dialogTitle.text = addOrderNote.text.toString()
            dialogCancel.text =  addOrderNote.context.getString(R.string.cancel)

            dialogContent.setText(item.order_notes)
            dialog.show()
            dialogButton.setOnClickListener {
                    // Same rule as the gift note dialog, with the roles of the two notes swapped.
                    if (dialogContent.text.toString().trim() != item.order_notes) {
                        giftAndOrderNoteListener?.onClick(
                            item, item.is_gift_package_active ?: false,
                            item.gift_notes.orEmpty(), dialogContent.text.toString().trim()
                        )
                    }
                dialog.dismiss()
            }

            dialogCancel.setOnClickListener { dialog.dismiss() }
        }
        // Remove, card and personalization taps each forward the item as it was bound.
        removeTxt.setOnClickListener { cartItemRemoveClickListener?.onClick(item) }
        cartItem.setOnClickListener { cartItemClickListener?.onClick(item) }
        persoanlizationTextView.setOnClickListener { personalizationListener?.onClick(item) }
    }

    companion object {
        /**
         * The plus button of a line (CartProductClickListener): count[0] is the shown count, shared
         * with the line's minus button; stock and stockIncrement are the line's.
         */
        @JvmStatic
        fun handlePlusClick(
            item: GetCartResponseItem.DataBean.ProductsBean,
            count: DoubleArray,
            stock: Double,
            stockIncrement: Double?,
            adapter: CartProductItemAdapter,
            button: Button,
            view: View
        ) {
            // Sent before the stock check with the quantity before the increment, so capped taps
            // are reported too. The price is price_sell plus VAT to two decimals, or 0.0 when
            // price_sell is null.
            InsiderAnalyticFunctions.itemAddedToCart(
                InsiderAnalyticFunctions.InsiderProductAnalyticData(
                    productID = item.id.orEmpty(),
                    name = item.title.orEmpty(),
                    taxonomy = "Key is not supported",
                    imageURL = item.image?.small.orEmpty(),
                    price =  item.price_sell?.addVat(item.vat ?: 0)?.toFixed(2) ?: 0.0,
                    currency = item.target_currency.orEmpty(),
                    quantity = count[0]
                )
            )
            // Example: count 3, stock 5, increment 1 gives 4, which goes to changeCountListener.
            // Once the count reaches stock, a toast shows the stock through the "#.##" format,
            // e.g. 2.5 prints "2.5".
            if (count[0] < stock) {
                count[0] = (count[0] + (stockIncrement ?: 0.0)).toFixed(2)
                adapter.changeCountListener?.onClick(item, count[0])
            } else {
                Toasty.warning(
                    button.context,
                    button.context.getString(
                        R.string.physical_stock,
                        adapter.productCountDecimalFormat.format(stock)
                    )
                    , Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
