/*
 * Turns a list of IndexItem sections into one RecyclerView feed where each section is drawn by its
 * own nested list, pager or card view. getItemViewType maps each item's type string to a view-type
 * constant, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder
 * builds a child adapter from the item's options and attaches it. The constructor callbacks are
 * passed to the child adapters or invoked from click listeners. State shared across binds is the
 * list itself (replaced by changeData), the companion runnable that drives banner auto-sliding
 * through ShowcaseFragment.handler, and one adapter-wide flag for the collapsible list section.
 */
package com.velvania.shopper.app_modules.showcase

import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.rd.PageIndicatorView
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getDp
import com.velvania.shopper.util.isFutureDate
import com.velvania.shopper.util.toArrayList

import org.jetbrains.anko.runOnUiThread

/**
 * The list is held by reference and changeData clears and refills it in place, so whoever passed
 * it in sees the same contents. typeArrParser, storyViewClicked and the other lambdas are only
 * forwarded to child adapters or called from click listeners; this class never reads their
 * results.
 */
class ShowcaseBaseAdapter(
    val list: ArrayList<IndexItem>,
    val typeArrParser: (typeArr: List<TypeItem?>?, origin: String, header: String) -> Unit,
    private val deliveryAreaClicked: () -> Unit,
    val isDetailItem: (String) -> Unit,
    private val selectDeliveryTimeClicked: () -> Unit,
    private val storyViewClicked: (ArrayList<IndexItem.OptionsBean>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Log tag taken from the class's simple name, used by both Log and Logger calls below.
     */
    private val TAG = (ShowcaseBaseAdapter::class.java).simpleName

    /**
     * The integers are RecyclerView view types and must stay distinct, because onCreateViewHolder
     * and onBindViewHolder both switch on them; 0 is left free for unknown section types.
     */
    companion object {
        private const val HorizontalShowCaseViewtype = 2
        private const val VerticalShowCaseViewtype = 1
        private const val CatalogShowCaseViewtype = 3
        private const val ListShowCaseViewtype = 4
        private const val CatalogBalloonsCaseViewtype = 6
        private const val SocialMediaShowCaseViewtype = 5
        private const val DeliveryAreaViewType = 7
        private const val TabShowCaseViewType = 8
        private const val CatalogShowCaseWithSelection = 9
        /**
         * Lives in the companion, so one banner auto-slide runnable is shared by every instance of
         * this adapter; once set it is never cleared here, which is why a second qualifying bind
         * does not start another timer.
         */
        var runnable: Runnable? = null
    }

    /**
     * True means a collapsible list section is currently closed; it is a single field for the
     * whole adapter, not one per holder.
     */
    private var isListShowCaseViewType = true

    /**
     * Clears before adding so the result equals newList exactly, then redraws every row because
     * positions and types may all have changed.
     */
    fun changeData(newList: ArrayList<IndexItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Examples: type "catalog" or "last_viewed_products" gives 3, "catalog_list" gives 8, an
     * unknown string such as "banner" gives 0, and a null type or a position past the end gives 1
     * (vertical).
     */
    override fun getItemViewType(position: Int): Int {
        if (position < list.size && list[position].type != null) {
            Log.d(TAG, "getItemViewType: " + list[position].type)
            return when (list[position].type) {
                "horizontal" -> HorizontalShowCaseViewtype
                "vertical" -> VerticalShowCaseViewtype
                "catalog_with_selection" -> CatalogShowCaseWithSelection
                "last_viewed_products", "catalog" -> CatalogShowCaseViewtype
                "socialmedia" -> SocialMediaShowCaseViewtype
                "catalog_balloons" -> CatalogBalloonsCaseViewtype
                "catalog_list" -> TabShowCaseViewType
                "list" -> ListShowCaseViewtype
                "delivery_area" -> DeliveryAreaViewType
                else -> 0
            }
        }
        // Reached only when the type is null or the position is outside the list.
        return VerticalShowCaseViewtype
    }

    /**
     * Each branch below casts holder to the class onCreateViewHolder made for the same view type,
     * so those two methods must stay in step or the cast fails at runtime.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // Builds a fresh ShowcaseCatalogAdapter for the selected tab's products and sets it on the
        // product row. The fourth argument is 4 when showOpportunityCounter is on and at least one
        // product has deal == 1 with a deal_end_date still in the future; in every other case it
        // is 8.
        fun setCatalogList(
            context: Context,
            holder: CatalogViewHolderSelection,
            catalogList: ArrayList<IndexItem.OptionsBean>
        ) {
            // any stops at the first matching deal, so one qualifying product is enough to choose
            // 4.
            val isShowOpportunityCounter =
                if (InitConstants.showOpportunityCounter && catalogList.any { anyItem ->
                        return@any anyItem.deal == 1 && isFutureDate(anyItem.deal_end_date)
                    })
                    4
                else
                    8
            context.runOnUiThread {
                val catalogAdapter =
                    ShowcaseCatalogAdapter(catalogList.toArrayList(),
                        CatalogShowCaseViewtype,
                        context,
                        isShowOpportunityCounter, "ShowcaseBaseAdapter")
                holder.recyclerViewProduct.adapter = catalogAdapter
            }
        }

        // Finds the first selected selection title and shows the product list at the same index. A
        // null selectionTitleList falls back to index 0, so productList[0] is shown; a list with
        // nothing selected gives -1 and the product row is left as it was.
        fun setTitleAndProducts(
            adapter: ShowcaseBaseAdapter,
            position: Int,
            context: Context,
            holder: CatalogViewHolderSelection
        ) {

            val index = adapter.list[position].selectionTitleList?.indexOfFirst { selectionTitle ->
                selectionTitle.isSelected
            } ?: 0

            if (index != -1) {
                setCatalogList(
                    context,
                    holder,
                    (adapter.list[position].productList?.get(index) ?: emptyList()).toArrayList()
                )
            }
        }

        // Only a positive thickness adds the separator; the value goes through getDp before it
        // becomes the row's bottom margin.
        if (InitConstants.homepageSeparatorThickness != null && InitConstants.homepageSeparatorThickness!! > 0) {

            // Only these three LayoutParams types get the margin; any other type leaves the row
            // without a separator. SocialMediaTypeViewHolder sets RelativeLayout params in its
            // init, so it takes the second branch.
            when (holder.itemView.layoutParams) {
                is LinearLayout.LayoutParams -> {
                    ((holder.itemView.layoutParams) as LinearLayout.LayoutParams).bottomMargin =
                        getDp(InitConstants.homepageSeparatorThickness ?: 0)
                }
                is RelativeLayout.LayoutParams -> {
                    ((holder.itemView.layoutParams) as RelativeLayout.LayoutParams).bottomMargin =
                        getDp(InitConstants.homepageSeparatorThickness ?: 0)
                }
                is RecyclerView.LayoutParams -> {
                    ((holder.itemView.layoutParams) as RecyclerView.LayoutParams).bottomMargin =
                        getDp(InitConstants.homepageSeparatorThickness ?: 0)
                }
            }
        }

        when (holder.itemViewType) {
            VerticalShowCaseViewtype -> {
                // A column of 0 would give a grid with no spans, so it is raised to 1; for example
                // column 0 and ratio 1.5 size each banner as for one column.
                val column =
                    (if (list[position].column == 0) 1 else list[position].column)
                val ratio = (list[position].ratio)
                // Tool.getWidthHeightWithColumn turns the ratio and column count into the banner
                // size given to the child adapter.
                val adapter =
                    ShowcaseVerticalBannerAdapter(
                        list[position].options ?: arrayListOf(),
                        Tool.getWidthHeightWithColumn(ratio, column),
                        typeArrParser
                    )

                val verticalTypeViewHolder = holder as VerticalTypeViewHolder
                val title = list[position].name
                if (list[position].is_header_visible() && !title.isNullOrEmpty()) {
                    verticalTypeViewHolder.title.visibility = View.VISIBLE
                    verticalTypeViewHolder.title.text = list[position].name
                } else {
                    verticalTypeViewHolder.title.visibility = View.GONE
                }
                // The grid uses the same column count as the banner sizing, so the cell width and
                // the computed banner width agree.
                val manager = GridLayoutManager(context, column)
                context.runOnUiThread {
                    verticalTypeViewHolder.recyclerView.adapter = adapter
                    verticalTypeViewHolder.recyclerView.layoutManager = manager
                }
            }
            SocialMediaShowCaseViewtype -> {

                // options is passed as-is, null included, unlike the other branches that fall back
                // to an empty list.
                val adapter =
                    ShowcaseSocialMediaAdapter(
                        list[position].options
                    )

                val socialMediaTypeViewHolder = holder as SocialMediaTypeViewHolder
                val title = list[position].name

                if (!title.isNullOrEmpty() && list[position].is_header_visible()) {
                    socialMediaTypeViewHolder.title.visibility = View.VISIBLE
                    socialMediaTypeViewHolder.title.text = list[position].name
                } else {
                    socialMediaTypeViewHolder.title.visibility = View.GONE
                }

                // Span count is how many 337-pixel cells fit across the screen width; a
                // 1080-pixel-wide screen gives 1080 / 337 = 3 columns.
                val manager = object : GridLayoutManager(
                    context,
                    context.resources.displayMetrics.widthPixels / 337
                ) {}
                context.runOnUiThread {
                    // Fixed size is set before the adapter is attached, so the child list does not
                    // re-measure the row when its items change.
                    socialMediaTypeViewHolder.recyclerView.setHasFixedSize(true)
                    socialMediaTypeViewHolder.recyclerView.layoutManager = manager
                    socialMediaTypeViewHolder.recyclerView.adapter = adapter
                }
            }
            DeliveryAreaViewType -> {
                val deliveryAreaHolder = holder as DeliveryAreaTypeViewHolder
                // The item's name fills the address line and name2 fills the delivery time line.
                val title = list[position] as IndexItem
                val title2 = list[position].name2
                deliveryAreaHolder.addressBody.text = title.name
                // Listeners are set again on every bind, replacing those of the item the holder
                // showed before.
                deliveryAreaHolder.cardViewLocation.setOnClickListener {
                    Logger.d(TAG, "Delivery Area clicked");
                    deliveryAreaClicked.invoke()
                }

                // With the flag off the time card is hidden, so no time listener or text is set
                // for it.
                if (Config.showDeliveryTimeCardView) {
                    deliveryAreaHolder.cardViewTime.visibility = View.VISIBLE
                    deliveryAreaHolder.cardViewTime.setOnClickListener {
                        Logger.d(TAG, "select delivery time cardview clicked");
                        selectDeliveryTimeClicked.invoke()
                    }

                    deliveryAreaHolder.timeTitle.text = title2
                    // requestLayout makes the card re-measure for the new time text.
                    deliveryAreaHolder.timeTitle.requestLayout()
                } else {
                    deliveryAreaHolder.cardViewTime.visibility = View.GONE
                }
                // The visibility preference below only applies when ApplicationsManager reports
                // this app as the current one; for any other app llDeliveryArea keeps its layout
                // state.
                val isVisible =
                    ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.IcimOnline)
                if (isVisible) {
                    // The stored preference defaults to true, so the area shows until it has been
                    // explicitly saved as false.
                    if (Share.getBoolean("addressAreaVisibility", true)) {
                        deliveryAreaHolder.llDeliveryArea.visibility =
                            View.VISIBLE
                    } else {
                        // Zero-size params are set as well as GONE; a later bind that finds the
                        // preference true sets VISIBLE but does not restore the params.
                        deliveryAreaHolder.llDeliveryArea.layoutParams =
                            ActionBar.LayoutParams(0, 0);
                        deliveryAreaHolder.llDeliveryArea.visibility =
                            View.GONE
                    }
                }
            }
            HorizontalShowCaseViewtype -> {
                // Same zero-column guard as the vertical section; column also sets how many
                // options go on one pager page.
                val column =
                    (if (list[position].column == 0) 1 else list[position].column)
                val ratio = list[position].ratio
                val options = list[position].options ?: arrayListOf()
                // The pager adapter gets the options, column and ratio and lays out the pages from
                // them.
                val adapter = ShowcaseHorizontalPagerAdapter(
                    options,
                    column,
                    ratio, typeArrParser
                )
                val holderHorizontalViewType = holder as HorizontalTypeViewHolder
                val title = list[position].name
                if (list[position].is_header_visible() && !title.isNullOrEmpty()) {
                    holderHorizontalViewType.title.visibility = View.VISIBLE
                    holderHorizontalViewType.title.text = list[position].name
                } else {

                    holderHorizontalViewType.title.visibility = View.GONE
                }
                // The pager is sized as one wide cell whose ratio is column * ratio; for example 2
                // columns at ratio 0.5 size it like a single cell of ratio 1.0.
                val dimensArray = Tool.getWidthHeightWithColumn(column * ratio, 1)
                val widthHorizontal = dimensArray[0]
                val heightHorizontal = dimensArray[1]
                // FrameLayout params are used, which assumes the pager's parent in
                // item_showcase_base_viewpager is a FrameLayout.
                holderHorizontalViewType.viewPager.layoutParams =
                    FrameLayout.LayoutParams(widthHorizontal, heightHorizontal)
                holderHorizontalViewType.viewPager.adapter = adapter
                // sizeVal is the number of indicator dots: pages of `column` options, capped at 4.
                // For example, 10 options in 2 columns gives 5, which is capped to 4. With 3
                // options in 3 columns it is 1, and the indicator is emptied; fewer options than
                // columns count as that one page.
                var sizeVal = (options.size / column)
                if (sizeVal < 4) {
                    holderHorizontalViewType.circlePageIndicator.count = sizeVal
                    // Raising sizeVal to 1 here also keeps the modulo in onPageSelected from
                    // dividing by zero when there are fewer options than columns.
                    if (sizeVal <= 1) {
                        holderHorizontalViewType.circlePageIndicator.count = 0;
                        holderHorizontalViewType.circlePageIndicator.setBackgroundColor(0)
                        sizeVal = 1
                    }
                }
                if (sizeVal > 4) {
                    sizeVal = 4
                    holderHorizontalViewType.circlePageIndicator.count = sizeVal
                }

                // A new callback is registered on each bind of this holder; earlier callbacks are
                // not removed.
                holderHorizontalViewType.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Maps the page to a dot with position1 % sizeVal + 1; with sizeVal 4, page 5
                    // gives 5 % 4 + 1 = 2, so the dots wrap around as pages go on.
                    override fun onPageSelected(position1: Int) {
                        holderHorizontalViewType.circlePageIndicator.setSelected(
                            position1 % sizeVal + 1
                        )
                    }
                })
                holderHorizontalViewType.circlePageIndicator.selectedColor =
                    ColorsAndBackgrounds.getImageIndicatorColor()
                // The indicator is shown only when the pager has more than one page, whatever
                // count was set above.
                holderHorizontalViewType.circlePageIndicator.visibility =
                    if ((holderHorizontalViewType.viewPager.adapter?.itemCount ?: 0) > 1) View.VISIBLE else View.GONE
                // A slide time of 0 turns auto-sliding off; a null value still passes this check.
                val interval = CustomerValues.bannerSlideTime
                if (interval != 0) {
                    /**
                     * setting infinite live slider
                     */
                    if (position == ShowcaseFragment.slider_index && runnable == null) {
                        // Moves one page forward and wraps to the first; with 3 pages and the
                        // pager at page 2, next is 3, so it becomes 0. It then posts itself again,
                        // which keeps it running until its callbacks are removed.
                        runnable = object : Runnable {
                            override fun run() {
                                val numPages = holderHorizontalViewType.viewPager.adapter?.itemCount ?: 0
                                var next =
                                    holderHorizontalViewType.viewPager.currentItem + 1
                                if (next >= numPages) {
                                    next = 0
                                }
                                holderHorizontalViewType.viewPager.setCurrentItem(next, true)
                                // Delay is the slide time in seconds times 1000, so a slide time
                                // of 5 waits 5000 ms; a null value here falls back to 1 second.
                                ShowcaseFragment.handler?.postDelayed(
                                    this,
                                    ((CustomerValues.bannerSlideTime ?: 1) * 1000).toLong()
                                )
                            }
                        }
                        // First tick is scheduled here; a null slide time gives a 0 ms delay, so
                        // the first slide happens at once.
                        ShowcaseFragment.handler?.postDelayed(
                            runnable as Runnable,
                            ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                        )

                        /**
                         * while the user drags the banner, the runnable is removed from the
                         * handler and auto sliding stops *
                         */
                        holderHorizontalViewType.viewPager.setOnTouchListener { _, event ->
                            when (event.action) {
                                // Every move event removes any pending tick, so the banner never
                                // auto-advances while the finger is moving.
                                MotionEvent.ACTION_MOVE -> {
                                    // runnable was assigned in the lines above, so the cast here
                                    // is on the runnable this bind created.
                                    ShowcaseFragment.handler?.removeCallbacks(runnable as Runnable)
                                    Logger.d(TAG, "Removed Timer")
                                }
                                // On release one tick is posted again after a full interval; a tap
                                // with no move also posts one, which can leave two ticks pending.
                                MotionEvent.ACTION_UP -> {
                                    Logger.d(TAG, "Restart Timer")
                                    /** * now return auto revolution by re-adding runnable *  */
                                    ShowcaseFragment.handler?.postDelayed(
                                        runnable as Runnable,
                                        ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                                    )
                                }
                            }
                            // Returning false leaves the event unconsumed, so ViewPager2 still
                            // handles the swipe itself.
                            false
                        }
                    }
                }
            }
            // The layout manager comes from CatalogTypeViewHolder's init, so only the title and
            // adapter are set here.
            CatalogShowCaseViewtype -> {

                val catalogTypeViewHolder = holder as CatalogTypeViewHolder

                val title = list[position].name
                if (list[position].is_header_visible() && !title.isNullOrEmpty()) {
                    // Title changes are posted to the UI thread, so they may land after the rest
                    // of this bind returns.
                    context.runOnUiThread {
                        catalogTypeViewHolder.title.visibility = View.VISIBLE
                        catalogTypeViewHolder.title.text = list[position].name
                    }
                } else
                    context.runOnUiThread {
                        catalogTypeViewHolder.title.visibility = View.GONE
                    }

                context.runOnUiThread {
                    // Unlike setCatalogList, this branch passes 4 whenever showOpportunityCounter
                    // is on, without checking for active deals.
                    val catalogAdapter =
                        ShowcaseCatalogAdapter(list[position].options ?: arrayListOf(),
                            CatalogShowCaseViewtype,
                            context,
                            if (InitConstants.showOpportunityCounter) 4 else 8,
                            "ShowcaseBaseAdapter")
                    catalogTypeViewHolder.recyclerView.setHasFixedSize(true)
                    catalogTypeViewHolder.recyclerView.adapter = catalogAdapter
                }
            }
            // Rows of type "catalog_list" come here and are handed to ShowCaseTabAdapter.
            TabShowCaseViewType -> {

                val tabTypeViewHolder = holder as TabViewholder
                val catalogList = arrayListOf<IndexItem.OptionsBean>()

                if (list[position].is_header_visible() && !list[position].name.isNullOrEmpty()) {
                    tabTypeViewHolder.buttonRecycler.visibility = View.VISIBLE
                    tabTypeViewHolder.catalogRecycler.visibility = View.VISIBLE
                } else {
                    tabTypeViewHolder.buttonRecycler.visibility = View.VISIBLE
                    tabTypeViewHolder.catalogRecycler.visibility = View.VISIBLE
                }

                // getItemViewType sends only "catalog_list" to this branch, so this check always
                // matches here and catalogList is a copy of options.
                if (list[position].type == "catalog_list") {
                    list[position].options?.forEach {
                        catalogList.add(it)
                    }
                }
                context.runOnUiThread {
                    // ShowCaseTabAdapter receives the holder and this adapter along with the
                    // copied options; this bind keeps no reference to it.
                    val tabAdapter = ShowCaseTabAdapter(
                        catalogList,
                        tabTypeViewHolder,
                        context,
                        this@ShowcaseBaseAdapter
                    );
                }
            }
            // Tabbed catalog: a row of selection titles above a product row, where the selected
            // title picks which product list is shown.
            CatalogShowCaseWithSelection -> {
                val holder = holder as CatalogViewHolderSelection

                // A null selectionTitleList becomes an empty title row.
                val selectionAdapter =
                    ShowCaseTabbedTitleAdapter(list[position].selectionTitleList ?: emptyList())
                holder.recyclerViewTitle.adapter = selectionAdapter
                // The click handler receives the tapped index in it; every title is reset so that
                // exactly the tapped one is selected, for example tapping 2 of 4 leaves only title
                // 2 selected. The title row is redrawn and the product row is rebuilt for the new
                // tab.
                selectionAdapter.setOnClickListener {
                    list[position].selectionTitleList?.let { selectionTitleList ->
                        (0..(selectionTitleList.size - 1)).forEach { i ->
                            selectionTitleList[i].isSelected = i == it
                        }
                    }
                    selectionAdapter.notifyDataSetChanged()
                    // position is captured when the holder is bound, so a click uses that position
                    // even if the list has changed since.
                    setTitleAndProducts(this, position, context, holder)
                }
                // Binds the products for the current selection once when the row is shown; later
                // changes come only from title clicks.
                setTitleAndProducts(this, position, context, holder)
            }
            ListShowCaseViewtype -> {
                // The same zero-column guard sets the list grid's span count below.
                val column =
                    (if (list[position].column == 0) 1 else list[position].column)
                val adapter =
                    ShowcaseListAdapter(list[position].options ?: arrayListOf(), typeArrParser)

                val listTypeViewHolder = holder as ListTypeViewHolder
                val title = list[position].name
                if (list[position].is_header_visible() && !title.isNullOrEmpty()) {
                    listTypeViewHolder.title.visibility = View.VISIBLE
                    listTypeViewHolder.title.text = list[position].name
                } else {
                    listTypeViewHolder.title.visibility = View.GONE
                }
                val manager = GridLayoutManager(context, column)
                context.runOnUiThread {
                    listTypeViewHolder.recyclerView.adapter = adapter
                    listTypeViewHolder.recyclerView.layoutManager = manager
                }

                // Collapsible list: tapping the title shows or hides the items
                if (InitConstants.showNewListFeature == "1" && list[position].type == "list" && list[position].column == 1 && list[position].is_header_visible()) {

                    // The plus icon marks the closed state; it is tinted before being set on the
                    // title's right-hand end.
                    val drawable =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_baseline_add_24
                        )
                    drawable?.setTint(ColorsAndBackgrounds.getIndexListIconColor())
                    listTypeViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                    holder.itemView.setBackgroundColor(ColorsAndBackgrounds.getIndexListBackgroundColor())
                    listTypeViewHolder.title.setTextColor(
                        ColorsAndBackgrounds.getIndexListTitleColor()
                    )

                    // Left and right margins are kept but top and bottom are set to 0, which
                    // overrides the separator bottom margin set earlier in this bind.
                    val v = holder.itemView.layoutParams
                    if (v is ViewGroup.MarginLayoutParams) {
                        val left = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                        val right = (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                        val marginsLayoutParams = v as ViewGroup.MarginLayoutParams
                        marginsLayoutParams.setMargins(left, 0, right, 0)
                        holder.itemView.layoutParams = marginsLayoutParams
                    }
                    // Padding values are raw pixels, not converted through getDp.
                    holder.itemView.setPadding(10, 10, 10, 10)
                    listTypeViewHolder.title.setPadding(10, 5, 10, 5)
                    // Each bind starts the section closed, whatever isListShowCaseViewType holds.
                    listTypeViewHolder.recyclerView.visibility = View.GONE

                    // The fall-down layout animation is loaded once per bind and attached only
                    // when the list opens, so items animate in as they appear.
                    val animationController =
                        AnimationUtils.loadLayoutAnimation(
                            holder.itemView.context,
                            R.anim.layout_animation_fall_down
                        )

                    // Each tap reads and flips the adapter-wide isListShowCaseViewType: true shows
                    // the minus icon and opens the list, false restores the plus icon and closes
                    // it. Because the flag is shared, a tap on one collapsible section uses the
                    // state the last tap on any of them left behind.
                    listTypeViewHolder.title.setOnClickListener {
                        if (isListShowCaseViewType) {
                            val drawable1 =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_baseline_remove_24
                                );
                            drawable1?.setTint(ColorsAndBackgrounds.getIndexListIconColor())
                            listTypeViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                drawable1,
                                null
                            )
                            listTypeViewHolder.recyclerView.visibility = View.VISIBLE
                            listTypeViewHolder.recyclerView.layoutAnimation =
                                animationController
                            isListShowCaseViewType = false
                        } else {
                            // Reuses the plus drawable built for the closed state, tinted again
                            // before it is shown.
                            drawable?.setTint(ColorsAndBackgrounds.getIndexListIconColor())
                            listTypeViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                drawable,
                                null
                            )
                            listTypeViewHolder.recyclerView.visibility = View.GONE
                            isListShowCaseViewType = true
                        }
                    }
                } else {
                    // A holder that showed a collapsible list opens again as a plain one.
                    listTypeViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    listTypeViewHolder.title.setOnClickListener(null)
                    holder.itemView.background = null
                    listTypeViewHolder.recyclerView.visibility = View.VISIBLE
                }

            }
            CatalogBalloonsCaseViewtype -> {

                // The header shows only when the name is non-empty and the item marks its header
                // as visible.
                val item = list[position]
                val holder2 = holder as CatalogBalloonsTypeViewHolder
                if (item.name?.isNotEmpty() == true && item.is_header_visible()) {
                    holder2.title.visibility = View.VISIBLE
                    holder2.title.text = item.name
                } else {
                    holder2.title.visibility = View.GONE
                }

                // Keeps every option that is not a story, and story options only when they have at
                // least one story item; for example options of types [banner, story(0 items),
                // story(3 items)] keep the banner and the 3-item story.
                val filteredData = arrayListOf<IndexItem.OptionsBean>()
                item.options?.forEach {
                    if (it.type != "story") {
                        filteredData.add(it)
                    } else {
                        if (it.type == "story" && it.story_items.size > 0) {
                            filteredData.add(it)
                        }
                    }
                }

                // storyViewClicked goes to the balloons adapter, which gets the filtered list and
                // the index positions within it.
                val catalogBalloonsAdapter = ShowcaseCatalogBalloonsAdapter(
                    filteredData, typeArrParser, storyViewClicked
                )

                // A new horizontal layout manager is made on every bind, because a RecyclerView
                // needs its own layout manager instance.
                val mLayoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )


                context.runOnUiThread {
                    holder2.recyclerView.adapter = catalogBalloonsAdapter
                    holder2.recyclerView.layoutManager = mLayoutManager
                }
            }
        }
    }

    /**
     * Most view types share item_showcase_base_recyclerview and differ only in the holder class
     * that wraps it; delivery area, tab, selection and horizontal types use their own layouts.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            VerticalShowCaseViewtype -> {
                VerticalTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
            HorizontalShowCaseViewtype -> {
                HorizontalTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_viewpager, viewGroup, false))
            }
            CatalogShowCaseViewtype -> {
                CatalogTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
            ListShowCaseViewtype -> {
                ListTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
            SocialMediaShowCaseViewtype -> {
                SocialMediaTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
            CatalogBalloonsCaseViewtype -> {
                CatalogBalloonsTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
            DeliveryAreaViewType -> {
                DeliveryAreaTypeViewHolder(inflater.inflate(R.layout.item_showcase_delivery_area, viewGroup, false))
            }
            TabShowCaseViewType -> {
                TabViewholder(inflater.inflate(R.layout.item_showcase_tab_product, viewGroup, false))
            }
            CatalogShowCaseWithSelection -> {
                CatalogViewHolderSelection(inflater.inflate(R.layout.item_showcase_segmentify_tabbed, viewGroup, false))
            }
            else -> {
                CatalogTypeViewHolder(inflater.inflate(R.layout.item_showcase_base_recyclerview, viewGroup, false))
            }
        }
    }

    /**
     * Sets a horizontal LinearLayoutManager once in init, so bind only has to swap the adapter.
     */
    inner class CatalogTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)
        private val layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)

        init {
            Logger.d(TAG, "CatalogTypeViewHolder init working")
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
        }
    }

    /**
     * Field names match the IDs in item_showcase_delivery_area; only the typefaces are set in
     * init, and text and listeners are set on each bind.
     */
    private inner class DeliveryAreaTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val addressTitle: TextView = v.findViewById(R.id.address_title)
        val addressBody: TextView = v.findViewById(R.id.address_body)
        val cardViewLocation: CardView = v.findViewById(R.id.card_view_location)
        val cardViewTime: CardView = v.findViewById(R.id.card_view_time)
        val timeTitle: TextView = v.findViewById(R.id.time_title)
        /**
         * A var because bind replaces its layout params when the delivery area preference is off.
         */
        var llDeliveryArea: LinearLayout = v.findViewById(R.id.llDeliveryArea)

        init {
            addressTitle.typeface = TypeFace.getMedium()
            addressBody.typeface = TypeFace.getSemiBold()
            timeTitle.typeface = TypeFace.getSemiBold()
        }
    }

    /**
     * Its grid layout manager is set on each bind, because the column count varies per item.
     */
    inner class ListTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
        }
    }

    /**
     * Replacing itemView's params with RelativeLayout params in init makes the separator code in
     * onBindViewHolder take its RelativeLayout branch for this holder.
     */
    inner class SocialMediaTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)
        val recyclerviewContainer: FrameLayout = v.findViewById(R.id.recyclerview_container)
        val container: RelativeLayout = v.findViewById(R.id.container)

        init {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins here are raw pixels, not dp.
            layoutParams.setMargins(4, 4, 4, 4)
            itemView.layoutParams = layoutParams
            title.typeface = TypeFace.getSemiBold()
            container.setBackgroundResource(R.drawable.white_outline_stroke)
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
        }
    }

    /**
     * Bind sets the horizontal layout manager for this holder.
     */
    inner class CatalogBalloonsTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            // The child list fills the row's width and wraps its height.
            recyclerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
        }
    }

    /**
     * Bind sets the grid layout manager, since its column count comes from each item.
     */
    inner class VerticalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
        }
    }

    /**
     * Bind sets the pager's size, adapter and callbacks; init only styles the title.
     */
    inner class HorizontalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val viewPager: ViewPager2 = v.findViewById(R.id.view_pager)
        /**
         * A var so the indicator can be reassigned; bind only changes its count, selection, colour
         * and visibility.
         */
        var circlePageIndicator: PageIndicatorView = v.findViewById(R.id.pagerIndicator)

        init {
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
        }
    }

    /**
     * Holds only the two child lists; ShowCaseTabAdapter is given this holder in bind.
     */
    inner class TabViewholder(view: View) : RecyclerView.ViewHolder(view) {
        val buttonRecycler: RecyclerView = view.findViewById(R.id.buttonRecycler)
        val catalogRecycler: RecyclerView = view.findViewById(R.id.catalogRecycler)
    }

    /**
     * Both rows get horizontal layout managers in init, so bind only sets adapters on them.
     */
    private inner class CatalogViewHolderSelection(v: View) : RecyclerView.ViewHolder(v) {

        val recyclerViewTitle: RecyclerView = v.findViewById(R.id.recyclerView_name_category)
        val recyclerViewProduct: RecyclerView = v.findViewById(R.id.recyclerview_prouducts)

        private val layoutManagerTitle = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
        private val layoutManagerProduct = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)

        init {
            recyclerViewTitle.setHasFixedSize(true)
            recyclerViewTitle.layoutManager = layoutManagerTitle

            recyclerViewProduct.setHasFixedSize(true)
            recyclerViewProduct.layoutManager = layoutManagerProduct
        }
    }
}
