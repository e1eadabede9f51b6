/*
 * Shows point categories as a selectable strip where one row at a time is highlighted with a bold
 * title and the main app color on text, icon and border, while the other rows are greyed. Tapping
 * a row stores its position and reports it through selectedPointCategory. The adapter then rebinds
 * every row so the previous highlight is cleared.
 */
package com.velvania.shopper.app_modules.points

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.ItemSelectedPointBinding

class PointItemAdapter(private val item: ArrayList<PointsCategoryModel>) : RecyclerView.Adapter<PointItemAdapter.PointItemAdapterVH>() {

    private val TAG = PointItemAdapter::class.java.simpleName
    /**
     * Position of the highlighted row. It starts at 0, so the first category is selected before
     * any tap. A null value would leave every row greyed.
     */
    private var mSelectedItem: Int? = 0
    /**
     * Set by the owner to learn which position was tapped; it is called before the list refreshes.
     */
    var selectedPointCategory:((Int) -> Unit)? = null
    override fun getItemCount(): Int = item.size

    class PointItemAdapterVH(val view: ItemSelectedPointBinding) : RecyclerView.ViewHolder(view.root)

    override fun onBindViewHolder(holder: PointItemAdapterVH, position: Int) {
        holder.view.tvTitle.text = item[holder.adapterPosition].title
        holder.view.ivTitle.setBackgroundResource(item[holder.adapterPosition].icon)

        /**
         * The cast throws unless item_selected_point gives clContainer a GradientDrawable
         * background; the branches below recolor its stroke.
         */
        var drawable = holder.view.clContainer.background as GradientDrawable

        holder.itemView.setOnClickListener {
            mSelectedItem = holder.adapterPosition
            selectedPointCategory?.invoke(holder.adapterPosition)
            // A full refresh is needed because the previously selected row must also be rebound to
            // drop its highlight.
            notifyDataSetChanged()
        }

        if(mSelectedItem==null || mSelectedItem!=holder.adapterPosition){
            holder.itemView.isClickable = true
            holder.view.tvTitle.typeface = TypeFace.getSemiBold()
            holder.view.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.md_grey_500))
            holder.view.ivTitle.background.setTint(ContextCompat.getColor(holder.itemView.context, R.color.md_grey_500))
            // A 2-pixel border in grey marks an unselected row.
            drawable.setStroke(2, holder.itemView.resources.getColor(R.color.md_grey_500))

        }else{
            // setOnClickListener above makes the view clickable again. This line must come after
            // it to keep the selected row from taking repeat taps.
            holder.itemView.isClickable = false
            holder.view.tvTitle.typeface = TypeFace.getBold()
            holder.view.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.app_main_color))
            holder.view.ivTitle.background.setTint(ContextCompat.getColor(holder.itemView.context, R.color.app_main_color))
            drawable.setStroke(2, holder.itemView.resources.getColor(R.color.app_main_color))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointItemAdapterVH {
        val binding = DataBindingUtil.inflate<ItemSelectedPointBinding>(LayoutInflater.from(parent.context), R.layout.item_selected_point, parent, false)
        return PointItemAdapterVH(binding)
    }


}
