/*
 * Binds PointsModel entries to points rows through data binding, then styles each row by its Type.
 * Each PointConstants key selects an icon and a label string. Only order points show the divider
 * and the order detail link. Tapping that link passes the row's OrderId to the SelectedOrder
 * listener supplied by the caller.
 */
package com.velvania.shopper.app_modules.points

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemPointsBinding
import com.velvania.shopper.model.data.PointsModel

class PointsAdapter(private val pointsItem: ArrayList<PointsModel>, private val listener: SelectedOrder) : RecyclerView.Adapter<PointsAdapter.PointsAdapterVH>() {

    private val TAG = PointsAdapter::class.java.simpleName
    override fun getItemCount(): Int = pointsItem.size

    class PointsAdapterVH(val view: ItemPointsBinding) : RecyclerView.ViewHolder(view.root)

    override fun onBindViewHolder(holder: PointsAdapterVH, position: Int) {
        /**
         * Hands the whole model to the layout's binding variable, which fills the remaining fields
         * from it.
         */
        holder.view.pointModel = pointsItem[position]
        /**
         * The click reads OrderId from the list at the position captured when this row was bound,
         * not at the moment of the tap.
         */
        holder.view.tvSiparisDetay.setOnClickListener {
            listener.onClick(pointsItem[position].OrderId)
        }
        /**
         * The main app color tint is applied to every row, whatever its type.
         */
        holder.view.ivSiparisPuani.setColorFilter(holder.itemView.resources.getColor(R.color.app_main_color))

        /**
         * A Type that matches none of the keys changes nothing here. A recycled row then keeps the
         * icon, label and visibility from its previous binding.
         */
        when (pointsItem[position].Type) {
            PointConstants.PUANLARIM_UYEPUANI -> {
                holder.view.ivSiparisPuani.setImageResource(R.drawable.ic_point_add_person)
                holder.view.tvSiparisPuani.text = holder.itemView.resources.getString(R.string.member_score)
                holder.view.tvBottomLine.visibility = View.GONE
                holder.view.tvSiparisDetay.visibility = View.GONE
            }

            PointConstants.PUANLARIM_YORUMYAPPUANKAZAN -> {
                holder.view.ivSiparisPuani.setImageResource(R.drawable.ic_point_add_comment)
                holder.view.tvSiparisPuani.text = holder.itemView.resources.getString(R.string.comment_earn_points)
                holder.view.tvBottomLine.visibility = View.GONE
                holder.view.tvSiparisDetay.visibility = View.GONE
            }

            // Only order points make the divider and detail link visible. Every other branch hides
            // both, which also resets rows recycled from an order point.
            PointConstants.PUANLARIM_SIRAPISPUANI -> {
                holder.view.ivSiparisPuani.setImageResource(R.drawable.ic_point_basket)
                holder.view.tvSiparisPuani.text = holder.itemView.resources.getString(R.string.order_score)
                holder.view.tvBottomLine.visibility = View.VISIBLE
                holder.view.tvSiparisDetay.visibility = View.VISIBLE
            }

            PointConstants.PUANLARIM_YORUMPUANI -> {
                holder.view.ivSiparisPuani.setImageResource(R.drawable.ic_point_comment)
                holder.view.tvSiparisPuani.text = holder.itemView.resources.getString(R.string.comment_score)
                holder.view.tvBottomLine.visibility = View.GONE
                holder.view.tvSiparisDetay.visibility = View.GONE
            }

            PointConstants.PUANLARIM_TAVSIYEPUANI -> {
                holder.view.ivSiparisPuani.setImageResource(R.drawable.ic_point_like)
                holder.view.tvSiparisPuani.text = holder.itemView.resources.getString(R.string.referral_score)
                holder.view.tvBottomLine.visibility = View.GONE
                holder.view.tvSiparisDetay.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsAdapterVH {
        val binding = DataBindingUtil.inflate<ItemPointsBinding>(LayoutInflater.from(parent.context), R.layout.item_points, parent, false)
        return PointsAdapterVH(binding)
    }

    /**
     * Implemented by the adapter's owner to receive the OrderId of a tapped order detail link; the
     * id may be null.
     */
    interface SelectedOrder {
        fun onClick(orderId: Int?)
    }

}
