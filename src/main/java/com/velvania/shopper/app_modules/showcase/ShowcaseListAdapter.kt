/*
 * Renders showcase options as a list of titled rows and turns a row tap into a call to the
 * typeArrParser callback supplied by the owner. Colors and typeface are applied once when a holder
 * is created. Each bind sets the title, picks a divider line or an outlined background from
 * InitConstants.showNewListFeature, and installs the click handler. On click the handler resolves
 * the type list, reports the click to analytics, and only then passes the list, the
 * PreviousPage.index screen name and the row name to the callback.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.ColorsAndBackgrounds

/**
 * typeArrParser receives the resolved type list, a screen name and the tapped row's title; the
 * adapter reads nothing back from it.
 */
class ShowcaseListAdapter(private var items: ArrayList<IndexItem.OptionsBean>, val typeArrParser: (List<TypeItem>, screen: String, sectionTitle: String) -> Unit) : RecyclerView.Adapter<ShowcaseListAdapter.ViewHolder>() {



    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById<View>(R.id.title) as TextView
        var arrow: ImageView = v.findViewById<View>(R.id.arrow_icon) as ImageView
        var container: RelativeLayout = v.findViewById<View>(R.id.container) as RelativeLayout
        var itemShowCaseContainer: RelativeLayout = v.findViewById<View>(R.id.item_show_case_container) as RelativeLayout
        var line: View = v.findViewById<View>(R.id.line)


        /**
         * These styles are set per holder rather than per bind, so a recycled row keeps them
         * without rework in onBindViewHolder.
         */
        init {
            title.typeface = TypeFace.getRegular()
            arrow.setColorFilter(ColorsAndBackgrounds.getIndexListIconColor())
            title.setTextColor(ColorsAndBackgrounds.getIndexListTextColor())
            container.setBackgroundColor(ColorsAndBackgrounds.getIndexListBackgroundColor())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].name

        // Only the exact string "1" shows the divider line; any other value, including null, falls
        // back to the outlined background.
        if(InitConstants.showNewListFeature == "1")
            holder.line.isVisible = true
        else
            holder.itemShowCaseContainer.setBackgroundResource(R.drawable.white_outline_stroke)

        holder.itemView.setOnClickListener { _ ->
            val typeArr = items[position].type_arr ?: ArrayList()
            // When type_arr is null or empty, one TypeItem built from the row's own type and
            // type_id is used, so the callback always gets at least one entry; for example, type
            // "x" with type_id "5" yields a single ("x", "5") item. When type_arr is non-null but
            // empty, the item is added to the model's own list, so later taps find it non-empty.
            if (typeArr.isEmpty()) {
                typeArr.add(
                    TypeItem(
                        items[position].type,
                        items[position].type_id
                    )
                )
            }


            //---------------------------------------ANALYTICS---------------------------------------
            val click = AnalyticsFunctions.ClickShowCaseAnalyticData(
                items[position].name,
                items[position].type_id,
                items[position].type,
                "liste"
            )
            // Analytics is sent before the callback, with the fixed source label "liste".
            AnalyticsFunctions.clickItemShowCase(click)
            //---------------------------------------ANALYTICS---------------------------------------

            typeArrParser(typeArr, PreviousPage.index, items[position].name)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_showcase_list,
                parent,
                false
            )
        )
    }

}
