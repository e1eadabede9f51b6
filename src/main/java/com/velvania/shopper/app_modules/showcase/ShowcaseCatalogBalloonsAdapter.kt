/*
 * Shows catalog balloons as fixed-width cells with a title and an image, and turns a tap on a cell
 * into either a category navigation or a story opening. Each tap first records a showcase click
 * event. Non-story items then pass their type list to typeArrParser. Story items instead pass
 * every story item in the list, plus the tapped item's index among them, to storyViewClicked. Cell
 * width comes from the screen width, so the row always shows the same number of cells whatever the
 * device.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt

class ShowcaseCatalogBalloonsAdapter(
    private val items: List<IndexItem.OptionsBean>,
    val typeArrParser: (typeItem: List<TypeItem>, previousPage: String, categoryName: String) -> Unit,
    private val storyViewClicked: (stories: ArrayList<IndexItem.OptionsBean>, position: Int) -> Unit
) : RecyclerView.Adapter<ShowcaseCatalogBalloonsAdapter.ViewHolder>() {

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
    {
        var title:TextView
        var image: ImageView

        /**
         * Font and text color are set once when the holder is created, so binding only needs to
         * set the text and the image.
         */
        init{
            title = v.findViewById(R.id.title)
            image =  v.findViewById(R.id.image)

            // FONTS
            title.typeface = TypeFace.getSemiBold()

            // Colors
            title.setTextColor(ColorsAndBackgrounds.getIndexBalloonTextColor())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].name
        // The image URL is run through Tool.encodeTurkishCharactersInUrl before Glide loads it
        // with a fit-center transform.
        val link = Tool.encodeTurkishCharactersInUrl(items[position].image)
        Glide.with(holder.image).load( link).apply(RequestOptions.fitCenterTransform())
            .into(holder.image)

        holder.itemView.setOnClickListener{

            // A null type_arr becomes a new list. An empty list gets one TypeItem built from
            // type_id and type. When type_arr exists but is empty, the item is added to the item's
            // own list, so later taps find it non-empty.
            val typeArrItem = items[position].type_arr ?: arrayListOf()
            if (typeArrItem.isEmpty()) {
                typeArrItem.add(
                    TypeItem(
                        type_id = items[position].type_id,
                        type = items[position].type
                    )
                )
            }


            AnalyticsFunctions.clickItemShowCase(
                AnalyticsFunctions.ClickShowCaseAnalyticData(
                    name = items[position].name,
                    id = items[position].type_id,
                    type = items[position].type,
                    showCaseType = "katalog_balonu",
                )
            )

            if (items[position].type != "story") typeArrParser.invoke(typeArrItem,PreviousPage.index, items[position].name)


            val storyItems = items[position].story_items
            val storyList: ArrayList<IndexItem.OptionsBean> = ArrayList()
            // Collects every story item in list order, so indexes into storyList match the order
            // of stories on screen.
            for (i in 0 until items.size) {
                if (items[i].type == "story") {
                    storyList.add(items[i])
                }
            }
            if(items[position].type == "story"){
                // The story index is the number of story items before the tapped position. For
                // example, with types [story, banner, story, story], tapping position 3 gives 2,
                // which is its index in storyList [0, 2, 3].
                storyViewClicked.invoke(storyList, items.subList(0, position).count { it.type == "story" })
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val width = 4.5
        // Dividing by 4.5 shows four and a half cells across the screen. A 1080 px wide screen
        // gives 240 px cells.
        val size = (Toolkt.getScreenWidth() / width).toInt()
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_showcase_catalog_balloons, parent, false)
        itemView.layoutParams = RelativeLayout.LayoutParams(size, RelativeLayout.LayoutParams.MATCH_PARENT)

        return ViewHolder(itemView)
    }
}
