/*
 * Shows a bottom sheet that asks what to do with a basket item being removed: delete it only,
 * delete it and add it to favorites, or cancel. newInstance packs the product name, id, variant id
 * and cart index into the arguments, and onCreateView reads them back, fills the title, then wires
 * the buttons. Each action button dismisses the sheet and then passes id, variant id and cart
 * index to the delegate. The host sets the delegate after creating the sheet, and onDestroy drops
 * both the binding and the delegate.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.FragmentDeleteBasketItemSuggestionBinding
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.util.Logger

class DeleteBasketItemSuggestionFragment : BottomSheetDialogFragment() {
    private val TAG = DeleteBasketItemSuggestionFragment::class.java.simpleName

    /**
     * lateinit values are set only when arguments exist, so the sheet must be built through
     * newInstance before setViews reads productName.
     */
    private lateinit var productName: String
    private lateinit var productId: String
    private var variantId: Int = 0
    private var cartIndex: Int = 0
    private var binding: FragmentDeleteBasketItemSuggestionBinding? = null
    /**
     * Set by the host; while null, button taps only dismiss the sheet.
     */
    internal var delegate: Delegate? = null

    //region 'fun' for OnCreateView
    private fun setViews() {
        binding?.title?.text = productName
        binding?.title?.elevation = 4F

        // Favoriler kullanılıyorsa gösterilecek.
        if (Config.favoriteTagDetailPosition() == TagPosition.hide &&
            Config.favoriteTagListPosition() == TagPosition.hide) {
            Logger.d(TAG, "Favoriler kullanılmıyor. Kaldırılacak.")
            binding?.deleteAndAddFavorite?.visibility = View.GONE

        } else {
            // favorilere ekle buton resmi, favorilerin hangi türe göre gösterileceğine göre seçilmeli
            binding?.deleteAndAddFavorite?.icon = ContextCompat.getDrawable(
                this.requireContext(),
                if (InitConstants.myAccountHeartType == "heart")
                    R.drawable.ic_heart_outline_24
                else
                    R.drawable.ic_star_outline_24)
        }
    }

    private fun setListeners() {
        binding?.delete?.setOnClickListener {
            dismiss()
            // Passes the values read from the arguments, not anything typed or changed in the
            // sheet.
            delegate?.onDeleteItemDeleteOnly(productId, variantId, cartIndex)
        }

        binding?.deleteAndAddFavorite?.setOnClickListener {
            dismiss()
            delegate?.onDeleteItemDeleteAndAddToFavorite(productId, variantId, cartIndex)
        }

        binding?.cancel?.setOnClickListener {
            dismiss()
        }
    }
    //endregion

    //region 'interface' for call back
    interface Delegate {
        fun onDeleteItemDeleteOnly(productId: String, variantId: Int, cartIndex: Int)
        fun onDeleteItemDeleteAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int)
        fun onDeleteItemCanceled()
    }
    //endregion

    //region 'override' section
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delete_basket_item_suggestion,
            container,
            false
        )

        // A missing string key becomes "" and a missing int key becomes 0, so a bundle without
        // "cart_index" reports index 0.
        arguments?.let {
            productName = it.getString("product_name") ?: ""
            productId = it.getString("product_id") ?: ""
            variantId = it.getInt("variant_id")
            cartIndex = it.getInt("cart_index")
        }

        setViews()
        setListeners()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy")

        // Cleared so the destroyed fragment holds neither the view tree nor the host.
        binding = null
        delegate = null
    }
    //endregion

    //region 'companion object'
    companion object {
        fun newInstance(productName: String,
                        productId: String,
                        variantId: Int,
                        cartIndex: Int): DeleteBasketItemSuggestionFragment {
            val f = DeleteBasketItemSuggestionFragment()
            val args = Bundle()

            // These keys must match the ones read in onCreateView, or the values silently fall
            // back to "" and 0.
            args.putString("product_name", productName)
            args.putString("product_id", productId)
            args.putInt("variant_id", variantId)
            args.putInt("cart_index", cartIndex)

            f.arguments = args

            return f
        }
    }
    //endregion
}
