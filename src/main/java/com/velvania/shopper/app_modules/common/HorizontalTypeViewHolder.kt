/*
 * Binds one CommonPageItem row into a horizontal ViewPager2 of banners. The item's options are
 * turned into SimpleDynamicItem entries with a Gson round trip and handed to a new
 * HorizontalBannerAdapter. The pager is then sized from the row's column and ratio, an optional
 * localized header is shown, and a page indicator appears only when there is more than one page.
 * When CustomerValues.bannerSlideTime is nonzero, an auto-advance Runnable is stored on the
 * adapter and posted to the adapter's handler, and touch events pause and resume it.
 */
package com.velvania.shopper.app_modules.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rd.PageIndicatorView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.SimpleDynamicItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getLocaleValueWithDefault
import java.lang.reflect.Type

class HorizontalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title_basket_viewpager)
    val viewPager: ViewPager2 = v.findViewById(R.id.item_basket_viewpager)
    val circlePageIndicator: PageIndicatorView = v.findViewById(R.id.pagerIndicator)

    /**
     * Title styling is applied once per holder, not on every bind.
     */
    init {
        title.typeface = TypeFace.getSemiBold()
        title.setTextColor(Color.BLACK)
        title.gravity = Gravity.START
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        baseItems: ArrayList<CommonPageItem>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        typeArrParser: ((typeArr: List<TypeItem>, origin: String, header: String) -> Unit)?
    ) {
        // A column of 0 is treated as 1, so the width factor never collapses; with column 0 and
        // ratio 2, cols * ratio is 2.
        var cols = if (baseItems[position].column == 0) 1 else baseItems[position].column
        val ratio = baseItems[position].ratio

        val itemBasketType = baseItems[position]

        // Null or empty options become an empty list, so asJsonArray always has an array to read
        // and contentItems is empty rather than missing.
        val jsonArray =
            Gson().toJsonTree(if (!itemBasketType.options.isNullOrEmpty()) itemBasketType.options else ArrayList<Any>())
                .asJsonArray
        // The element type is built at runtime because ArrayList<SimpleDynamicItem> loses its type
        // argument after erasure.
        val listType: Type = TypeToken.getParameterized(ArrayList::class.java, SimpleDynamicItem::class.java).type
        val contentItems = Gson().fromJson<ArrayList<SimpleDynamicItem>>(jsonArray, listType)

        val homePageAdapter = HorizontalBannerAdapter(contentItems!!, itemBasketType, typeArrParser)

        // Shadows the parameter; a holder of any other class throws ClassCastException here.
        val holder = holder as HorizontalTypeViewHolder

        val headerIsVisible = baseItems[position].is_header_visible
        // Only an explicit true shows the header; null or false hides it.
        if (headerIsVisible == true) {
            if (CustomerValues.isCurrentLanguageRTL)
                holder.title.textDirection = View.TEXT_DIRECTION_RTL
            holder.title.visibility = View.VISIBLE
            holder.title.setText(baseItems[position].header?.getLocaleValueWithDefault())
        } else {
            holder.title.visibility = View.GONE
        }

        // Item Layout
        val layoutParams = FrameLayout.LayoutParams(
            Tool.getWidthHeightWithColumn(cols * ratio, 1)[0],
            Tool.getWidthHeightWithColumn(cols * ratio, 1)[1]
        )

        // Element 0 of the computed pair becomes the pager width and element 1 its height.
        holder.viewPager.layoutParams = layoutParams
        holder.viewPager.adapter = homePageAdapter

        holder.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The page index is reduced modulo 4 before it reaches the indicator, so page 5
                // selects dot 1.
                holder.circlePageIndicator.setSelected(position % 4)
            }
        })
        // A null adapter or a single page hides the indicator.
        holder.circlePageIndicator.visibility =
            if (holder.viewPager.adapter?.itemCount?.let { it > 1 } == true) View.VISIBLE else View.GONE


        if (CustomerValues.bannerSlideTime != 0) {
            // The runnable is attached only for the row whose position equals the adapter's
            // currentSliderIndex, and only if none is set yet.
            if (position == homePageAdapter.currentSliderIndex && homePageAdapter.runnable == null) {
                // Auto-advances the pager, wrapping back to the first page after the last one
                homePageAdapter.runnable = object : Runnable {
                    override fun run() {
                        // Wraps at the end: with 3 pages, page 2 goes to 0 and any other page goes
                        // to the next one.
                        holder.viewPager.currentItem =
                            if (holder.viewPager.currentItem == (holder.viewPager.adapter?.itemCount
                                    ?: 0) - 1
                            ) 0 else holder.viewPager.currentItem + 1
                        // Reposting itself keeps the loop going until a removeCallbacks call; a
                        // slide time of 5 gives a 5000 ms delay.
                        homePageAdapter.handler?.postDelayed(
                            this, ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                        )
                    }
                }

                // This first post starts the loop; a null handler schedules nothing.
                homePageAdapter.runnable?.let {
                    homePageAdapter.handler?.postDelayed(
                        it, ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                    )
                }

                // Pause sliding while the user drags, resume when the finger is lifted
                holder.viewPager.setOnTouchListener { v, event ->
                    when (event.action) {
                        // Any drag movement drops the pending advance.
                        MotionEvent.ACTION_MOVE -> homePageAdapter.runnable?.let {
                            homePageAdapter.handler?.removeCallbacks(it)
                        }
                        // On lift the full delay restarts, so the pager never jumps right after a
                        // swipe.
                        MotionEvent.ACTION_UP -> homePageAdapter.runnable?.let {
                            homePageAdapter.handler?.postDelayed(
                                it, ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                            )
                        }
                    }
                    // Returning false leaves the event unconsumed, so ViewPager2 still handles the
                    // swipe.
                    false
                }
            }
        }
    }


}
