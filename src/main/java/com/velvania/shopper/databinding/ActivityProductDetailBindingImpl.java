/*
 * Binds a product detail screen's view tree to one ProductItem. It switches several buttons and a
 * container between visible and gone, shows a favorite state, and applies fixed fonts, end
 * drawables and tags to text views. The constructor sorts the inflated tree into 106 slots, hands
 * them to the parent binding, links four included layout bindings and calls invalidateAll so the
 * first pass applies everything. setData and the change callbacks behind onFieldChange record
 * pending work as bits in mDirtyFlags; executeBindings reads and clears those bits and touches
 * only the views whose bits are set, then runs the pending work of the four includes.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvania.shopper.R;

/**
 * Concrete binding for the product detail layout; every view the parent exposes is filled from one
 * slot of the array that mapBindings produces, and the few extra bound views are kept as private
 * fields here.
 */
public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    /**
     * For each parent slot that hosts included layouts, lists the include tag names, the slots
     * their child bindings fill and their layout resources. The 106 passed here must match the
     * slot count given to mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are found by id alone and carry no bound expression of
     * their own; they fill slots 44 to 105.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(106);
        // Slot 31, handed to the parent as richBarContainer, hosts one include whose binding fills
        // slot 40 and becomes richBar.
        sIncludes.setIncludes(31, 
            new String[] {"product_detail_rich_bar"},
            new int[] {40},
            new int[] {com.velvania.shopper.R.layout.product_detail_rich_bar});
        // Slot 32 is the LinearLayout kept here as mboundView32; its include fills slot 41, which
        // the constructor passes on as commentsLinearLayout.
        sIncludes.setIncludes(32, 
            new String[] {"product_detail_comment_view"},
            new int[] {41},
            new int[] {com.velvania.shopper.R.layout.product_detail_comment_view});
        // Slot 39 hosts two includes at once, filling slots 42 and 43. The three arrays line up by
        // position, so the first name, the first slot and the first layout belong together, and so
        // on.
        sIncludes.setIncludes(39, 
            new String[] {"price_bar", "price_bar_with_count"},
            new int[] {42, 43},
            new int[] {com.velvania.shopper.R.layout.price_bar, com.velvania.shopper.R.layout.price_bar_with_count});
        sViewsWithIds = new SparseIntArray();
        // Id slots continue right after the highest include slot, 43, and run without gaps up to
        // 105, the last of the 106 slots.
        sViewsWithIds.put(R.id.product_content_layout, 44);
        sViewsWithIds.put(R.id.all_screen, 45);
        sViewsWithIds.put(R.id.container_linear, 46);
        sViewsWithIds.put(R.id.picture_container, 47);
        sViewsWithIds.put(R.id.view_pager, 48);
        sViewsWithIds.put(R.id.pagerIndicator, 49);
        sViewsWithIds.put(R.id.rv_product_artist_title, 50);
        sViewsWithIds.put(R.id.isVideoBtn, 51);
        sViewsWithIds.put(R.id.frame, 52);
        sViewsWithIds.put(R.id.viewsProductLL, 53);
        sViewsWithIds.put(R.id.imgEyes, 54);
        sViewsWithIds.put(R.id.product_title_bar, 55);
        sViewsWithIds.put(R.id.product_running_out_linear_layout, 56);
        sViewsWithIds.put(R.id.view_more_constraint, 57);
        sViewsWithIds.put(R.id.delivery_time_textview, 58);
        sViewsWithIds.put(R.id.stockCount, 59);
        sViewsWithIds.put(R.id.extra_webview_container, 60);
        sViewsWithIds.put(R.id.extra_webview_row, 61);
        sViewsWithIds.put(R.id.hide_price_description_container, 62);
        sViewsWithIds.put(R.id.recycler_view_product_filter, 63);
        sViewsWithIds.put(R.id.opportunity_counter_parent_layout, 64);
        sViewsWithIds.put(R.id.opportunity_counter_layout, 65);
        sViewsWithIds.put(R.id.missed_the_opportunity_layout, 66);
        sViewsWithIds.put(R.id.showcase_variant_container, 67);
        sViewsWithIds.put(R.id.showcase_variant_count, 68);
        sViewsWithIds.put(R.id.showcase_variant_color_line, 69);
        sViewsWithIds.put(R.id.showcase_variant_recyclerview, 70);
        sViewsWithIds.put(R.id.feature1_container, 71);
        sViewsWithIds.put(R.id.feature1_line, 72);
        sViewsWithIds.put(R.id.select_size_layout, 73);
        sViewsWithIds.put(R.id.select_size_arrow, 74);
        sViewsWithIds.put(R.id.feature1_recyclerview, 75);
        sViewsWithIds.put(R.id.feature2_container, 76);
        sViewsWithIds.put(R.id.feature2_line, 77);
        sViewsWithIds.put(R.id.select_size_layout2, 78);
        sViewsWithIds.put(R.id.select_size2_arrow, 79);
        sViewsWithIds.put(R.id.feature2_recyclerview, 80);
        sViewsWithIds.put(R.id.select_product_quantity_customization_container_two, 81);
        sViewsWithIds.put(R.id.quantity_customization_linear_layout, 82);
        sViewsWithIds.put(R.id.minus_button_detail_two, 83);
        sViewsWithIds.put(R.id.product_quantity_text_view_detail, 84);
        sViewsWithIds.put(R.id.plus_button_detail_two, 85);
        sViewsWithIds.put(R.id.select_product_quantity_customization_container, 86);
        sViewsWithIds.put(R.id.product_unit_view, 87);
        sViewsWithIds.put(R.id.select_product_quantity_linear_layout, 88);
        sViewsWithIds.put(R.id.product_quantity_arrow_image_view, 89);
        sViewsWithIds.put(R.id.personalization_layout, 90);
        sViewsWithIds.put(R.id.ll_container, 91);
        sViewsWithIds.put(R.id.personalizationTitle, 92);
        sViewsWithIds.put(R.id.rv_personalization, 93);
        sViewsWithIds.put(R.id.personalization_recyclerview, 94);
        sViewsWithIds.put(R.id.linearAskStore, 95);
        sViewsWithIds.put(R.id.textAskStoreInfo, 96);
        sViewsWithIds.put(R.id.buttonAskStore, 97);
        sViewsWithIds.put(R.id.showcase_recycler_view, 98);
        sViewsWithIds.put(R.id.empty_layout, 99);
        sViewsWithIds.put(R.id.sad_icon, 100);
        sViewsWithIds.put(R.id.tool_bar_detail, 101);
        sViewsWithIds.put(R.id.back_button, 102);
        sViewsWithIds.put(R.id.try_in_room_container, 103);
        sViewsWithIds.put(R.id.try_in_your_room, 104);
        sViewsWithIds.put(R.id.price_bar_container_line, 105);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views held only by this class rather than by the parent fields; the number in each
     * name is the slot the view was found in, and each receives a font in the one-time block of
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView32;

    /**
     * mapBindings walks root and fills a 106-slot array using the include and id tables above; the
     * private constructor then takes that array.
     */
    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed local fields, matching localFieldId cases 0
     * to 4 in onFieldChange. Each cast below must match the view type actually found in its slot,
     * or construction fails with a ClassCastException.
     */
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.core.widget.NestedScrollView) bindings[45]
            , (android.widget.ImageView) bindings[102]
            , (com.google.android.material.button.MaterialButton) bindings[97]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[35]
            , (com.velvania.shopper.databinding.ProductDetailCommentViewBinding) bindings[41]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[60]
            , (android.webkit.WebView) bindings[61]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.view.View) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.view.View) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatButton) bindings[51]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.Button) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[83]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[13]
            , (com.rd.PageIndicatorView) bindings[49]
            , (android.widget.LinearLayout) bindings[90]
            , (androidx.recyclerview.widget.RecyclerView) bindings[94]
            , (android.widget.TextView) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.google.android.material.button.MaterialButton) bindings[85]
            , (com.velvania.shopper.databinding.PriceBarBinding) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[105]
            , (com.velvania.shopper.databinding.PriceBarWithCountBinding) bindings[43]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[55]
            , (android.view.View) bindings[87]
            , (android.widget.LinearLayout) bindings[82]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (com.velvania.shopper.databinding.ProductDetailRichBarBinding) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[98]
            , (android.view.View) bindings[69]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[59]
            , (android.widget.TextView) bindings[96]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[103]
            , (com.google.android.material.button.MaterialButton) bindings[104]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.viewpager2.widget.ViewPager2) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            );
        // Setting each bound view's tag to null clears the tag the layout gave it for slot lookup,
        // once the view has been found.
        this.buttonOpenDescription.setTag(null);
        this.buttonOpenDocument.setTag(null);
        this.buttonOpenFilter.setTag(null);
        this.buttonOpenPaymentMethods.setTag(null);
        // setContainedBinding registers an include as a child of this binding; all four are
        // registered before invalidateAll, which calls into each of them.
        setContainedBinding(this.commentsLinearLayout);
        this.dayOfRemaining.setTag(null);
        this.favoriteButtonOnToolbar.setTag(null);
        this.feature1Title.setTag(null);
        this.feature2Title.setTag(null);
        this.filterContainer.setTag(null);
        this.hidePriceDescription.setTag(null);
        this.hourOfRemaining.setTag(null);
        this.makeFirstComment.setTag(null);
        // Slot 0 is the root LinearLayout of the layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.minuteOfRemaining.setTag(null);
        this.missedTheOpportunityTextView.setTag(null);
        this.newProduct.setTag(null);
        this.opportunityCounterTitleTextView.setTag(null);
        setContainedBinding(this.priceBar);
        this.priceBarContainer.setTag(null);
        setContainedBinding(this.priceBarWithCount);
        this.productQuantityTextView.setTag(null);
        this.productQuantityTitleTextView.setTag(null);
        this.productRunningOutTextView.setTag(null);
        setContainedBinding(this.richBar);
        this.richBarContainer.setTag(null);
        this.s1.setTag(null);
        this.s2.setTag(null);
        this.s3.setTag(null);
        this.s4.setTag(null);
        this.secondOfRemaining.setTag(null);
        this.selectSize.setTag(null);
        this.selectSize2.setTag(null);
        this.shareButtonOnToolbar.setTag(null);
        this.showcaseVariantTitle.setTag(null);
        this.stock.setTag(null);
        this.viewMore.setTag(null);
        this.viewerCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches richBar and the other
        // includes and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of its four includes, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x800 is part of every mask tested in
                // executeBindings, so this bit alone triggers every data read, every visibility
                // write and the one-time fonts and drawables, and any earlier bits would add
                // nothing.
                mDirtyFlags = 0x800L;
        }
        // Each include is invalidated as well, so a full refresh also redraws their content when
        // executeBindingsOn runs for them.
        richBar.invalidateAll();
        commentsLinearLayout.invalidateAll();
        priceBar.invalidateAll();
        priceBarWithCount.invalidateAll();
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    /**
     * True when this binding or any of its four includes still has work; the checks stop at the
     * first one that does, and false means all five are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the same lock every writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (richBar.hasPendingBindings()) {
            return true;
        }
        if (commentsLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (priceBar.hasPendingBindings()) {
            return true;
        }
        if (priceBarWithCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether variableId names a variable of this layout; only id 7 does. For example,
     * setVariable(7, item) calls setData(item) and returns true, while any other id leaves the
     * binding unchanged and returns false. A value of the wrong type for id 7 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: id of the "data" variable
        if (7 == variableId) {
            setData((com.velvania.shopper.model.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvania.shopper.model.ProductItem Data) {
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 appears in all six per-property masks in executeBindings, so a new item
            // rereads every property and updates every data-driven view on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // 7 is the same data variable id checked in setVariable, so listeners on this binding hear
        // that data was replaced.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object to its handler by local field id, and the id doubles
     * as a bit index: id n sets bit 1 << n, so id 0 sets 0x1 and id 4 sets 0x10. Returning true
     * asks the base class to schedule a rebind; an id outside 0 to 4 returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceBarWithCount((com.velvania.shopper.databinding.PriceBarWithCountBinding) object, fieldId);
            case 1 :
                return onChangeRichBar((com.velvania.shopper.databinding.ProductDetailRichBarBinding) object, fieldId);
            case 2 :
                return onChangePriceBar((com.velvania.shopper.databinding.PriceBarBinding) object, fieldId);
            case 3 :
                return onChangeData((com.velvania.shopper.model.ProductItem) object, fieldId);
            case 4 :
                return onChangeCommentsLinearLayout((com.velvania.shopper.databinding.ProductDetailCommentViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change to the whole object; any other field id of this include is
     * ignored and returns false, so it schedules no rebind.
     */
    private boolean onChangePriceBarWithCount(com.velvania.shopper.databinding.PriceBarWithCountBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the rich bar include: a whole-object change sets 0x2, which keeps
     * hasPendingBindings true until the next pass clears mDirtyFlags.
     */
    private boolean onChangeRichBar(com.velvania.shopper.databinding.ProductDetailRichBarBinding RichBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the plain price bar include, using bit 0x4.
     */
    private boolean onChangePriceBar(com.velvania.shopper.databinding.PriceBarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets 0x8 and so rereads every property; each other listed
     * field id sets only its own bit so the next pass refreshes just one view. Example: fieldId 22
     * sets 0x200, and in executeBindings only the 0xa08 test passes among the per-property checks,
     * so only buttonOpenPaymentMethods changes visibility.
     */
    private boolean onChangeData(com.velvania.shopper.model.ProductItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other field id of the item is not used by this layout, so no bit is set and no
        // rebind is requested.
        return false;
    }
    /**
     * Same pattern for the comments include, using bit 0x10.
     */
    private boolean onChangeCommentsLinearLayout(ProductDetailCommentViewBinding CommentsLinearLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each include gets the same owner as this binding, so any lifecycle-aware values they observe
     * follow this screen's lifecycle rather than staying unobserved.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        richBar.setLifecycleOwner(lifecycleOwner);
        commentsLinearLayout.setLifecycleOwner(lifecycleOwner);
        priceBar.setLifecycleOwner(lifecycleOwner);
        priceBarWithCount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Applies pending work in one pass: computes each property-driven value whose mask matches,
     * writes the one-time styling on a full refresh, writes the changed views, then runs the
     * includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives while views are being updated sets
        // fresh bits in mDirtyFlags and gets its own later pass instead of being erased by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on the same item even if setData runs
        // meanwhile.
        com.velvania.shopper.model.ProductItem data = mData;
        // Defaults used when data is null: every flag stays false, so each guarded button and the
        // filter container become GONE and the favorite state is off.
        boolean dataFeaturesContainerActive = false;
        boolean dataOpenCommentsButtonActive = false;
        boolean dataOpenPaymentMethodsButtonActive = false;
        boolean dataOpenProductDocumentButtonActive = false;
        boolean dataFavoriteActive = false;
        int androidVisibilityDataFeaturesContainerActive = 0;
        boolean dataOpenProductDescriptionButtonActive = false;
        int androidVisibilityDataOpenPaymentMethodsButtonActive = 0;
        int androidVisibilityDataOpenCommentsButtonActive = 0;
        int androidVisibilityDataOpenProductDocumentButtonActive = 0;
        int androidVisibilityDataOpenProductDescriptionButtonActive = 0;

        // 0xfe8 is the union of 0x8, the six property bits 0x20 to 0x400, and 0x800; when none is
        // set, no property of the item is read at all.
        if ((dirtyFlags & 0xfe8L) != 0) {

            // 0x828 covers a full refresh, a new item or a featuresContainerActive change.
            if ((dirtyFlags & 0x828L) != 0) {

                if (data != null) {
                    // read Data.featuresContainerActive
                    dataFeaturesContainerActive = data.getFeaturesContainerActive();
                }
                // The branch taken is recorded in the local dirtyFlags with the bits the flag map
                // lists for this expression; mDirtyFlags itself is not touched.
                if(dataFeaturesContainerActive) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read Data.featuresContainerActive ? View.VISIBLE : View.GONE
                androidVisibilityDataFeaturesContainerActive = ((dataFeaturesContainerActive) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xc08 covers a full refresh, a new item or an openCommentsButtonActive change.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (data != null) {
                    // read Data.openCommentsButtonActive
                    dataOpenCommentsButtonActive = data.getOpenCommentsButtonActive();
                }
                if(dataOpenCommentsButtonActive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // read Data.openCommentsButtonActive ? View.VISIBLE : View.GONE
                androidVisibilityDataOpenCommentsButtonActive = ((dataOpenCommentsButtonActive) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x888 covers a full refresh, a new item or an openProductDescriptionButtonActive
            // change.
            if ((dirtyFlags & 0x888L) != 0) {

                if (data != null) {
                    // read Data.openProductDescriptionButtonActive
                    dataOpenProductDescriptionButtonActive = data.getOpenProductDescriptionButtonActive();
                }
                if(dataOpenProductDescriptionButtonActive) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // read Data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
                androidVisibilityDataOpenProductDescriptionButtonActive = ((dataOpenProductDescriptionButtonActive) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x908 covers a full refresh, a new item or an openProductDocumentButtonActive
            // change.
            if ((dirtyFlags & 0x908L) != 0) {

                if (data != null) {
                    // read Data.openProductDocumentButtonActive
                    dataOpenProductDocumentButtonActive = data.getOpenProductDocumentButtonActive();
                }
                if(dataOpenProductDocumentButtonActive) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read Data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
                androidVisibilityDataOpenProductDocumentButtonActive = ((dataOpenProductDocumentButtonActive) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x848 covers a full refresh, a new item or a favoriteActive change; this value is
            // passed on as a boolean, with no visibility mapping.
            if ((dirtyFlags & 0x848L) != 0) {

                if (data != null) {
                    // read Data.favoriteActive
                    dataFavoriteActive = data.getFavoriteActive();
                }
            }
            // 0xa08 covers a full refresh, a new item or an openPaymentMethodsButtonActive change.
            if ((dirtyFlags & 0xa08L) != 0) {

                if (data != null) {
                    // read Data.openPaymentMethodsButtonActive
                    dataOpenPaymentMethodsButtonActive = data.getOpenPaymentMethodsButtonActive();
                }
                if(dataOpenPaymentMethodsButtonActive) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                // read Data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
                androidVisibilityDataOpenPaymentMethodsButtonActive = ((dataOpenPaymentMethodsButtonActive) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when 0x800 is set, that is on the first pass and after invalidateAll: none of
        // these values depends on the item, so a data change never repeats them.
        if ((dirtyFlags & 0x800L) != 0) {

            // The end drawable is loaded with the button's own context through AppCompatResources
            // before being set.
            TextViewBindingAdapter.setDrawableEnd(this.buttonOpenDescription, AppCompatResources.getDrawable(this.buttonOpenDescription.getContext(), R.drawable.ic_arrow_right_24));
            // Font names are plain string keys handed to the project adapter as written, so a new
            // key must match what that adapter accepts.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonOpenDescription, "semi_bold");
            TextViewBindingAdapter.setDrawableEnd(this.buttonOpenDocument, AppCompatResources.getDrawable(this.buttonOpenDocument.getContext(), R.drawable.ic_arrow_right_24));
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonOpenDocument, "semi_bold");
            TextViewBindingAdapter.setDrawableEnd(this.buttonOpenFilter, AppCompatResources.getDrawable(this.buttonOpenFilter.getContext(), R.drawable.ic_chevron_right_grey_24));
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonOpenFilter, "bold");
            TextViewBindingAdapter.setDrawableEnd(this.buttonOpenPaymentMethods, AppCompatResources.getDrawable(this.buttonOpenPaymentMethods.getContext(), R.drawable.ic_arrow_right_24));
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buttonOpenPaymentMethods, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.dayOfRemaining, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.feature1Title, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.feature2Title, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.hidePriceDescription, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.hourOfRemaining, "medium");
            TextViewBindingAdapter.setDrawableEnd(this.makeFirstComment, AppCompatResources.getDrawable(this.makeFirstComment.getContext(), R.drawable.ic_arrow_right_24));
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.makeFirstComment, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView15, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView17, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView19, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView21, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView28, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.minuteOfRemaining, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.missedTheOpportunityTextView, "medium");
            // The tag setters for newProduct and s1 to s4 are each called with 0 once per full
            // refresh, next to the font for the same view.
            com.velvania.shopper.util.DataBindingAdatpers.setNewTag(this.newProduct, 0);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.newProduct, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.opportunityCounterTitleTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productQuantityTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productQuantityTitleTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productRunningOutTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setS1Tag(this.s1, 0);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.s1, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setS2Tag(this.s2, 0);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.s2, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setS3Tag(this.s3, 0);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.s3, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setS4Tag(this.s4, 0);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.s4, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.secondOfRemaining, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectSize, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.selectSize2, "bold");
            // The share button receives the string key "share" through its own adapter rather than
            // a font.
            com.velvania.shopper.util.DataBindingAdatpers.setTagCustomIcon(this.shareButtonOnToolbar, "share");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.showcaseVariantTitle, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.stock, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.viewMore, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.viewerCount, "semi_bold");
        }
        // Each view write sits under the same mask that computed its value, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x888L) != 0) {

            this.buttonOpenDescription.setVisibility(androidVisibilityDataOpenProductDescriptionButtonActive);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            this.buttonOpenDocument.setVisibility(androidVisibilityDataOpenProductDocumentButtonActive);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.buttonOpenPaymentMethods.setVisibility(androidVisibilityDataOpenPaymentMethodsButtonActive);
        }
        if ((dirtyFlags & 0x848L) != 0) {

            // The toolbar icon and the rich bar receive the same value, which keeps the two
            // favorite displays in step.
            com.velvania.shopper.util.DataBindingAdatpers.setToolbarFavoriteIcon(this.favoriteButtonOnToolbar, dataFavoriteActive);
            // Set before executeBindingsOn(richBar) below, so the include binds the new favorite
            // value in this same pass.
            this.richBar.setFavorite(dataFavoriteActive);
        }
        if ((dirtyFlags & 0x828L) != 0) {

            this.filterContainer.setVisibility(androidVisibilityDataFeaturesContainerActive);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.makeFirstComment.setVisibility(androidVisibilityDataOpenCommentsButtonActive);
        }
        // Included bindings run last, after the values handed to them are set; each runs only the
        // work it has pending, and an idle include does nothing.
        executeBindingsOn(richBar);
        executeBindingsOn(commentsLinearLayout);
        executeBindingsOn(priceBar);
        executeBindingsOn(priceBarWithCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceBarWithCount
        flag 1 (0x2L): richBar
        flag 2 (0x4L): priceBar
        flag 3 (0x8L): data
        flag 4 (0x10L): commentsLinearLayout
        flag 5 (0x20L): data.featuresContainerActive
        flag 6 (0x40L): data.favoriteActive
        flag 7 (0x80L): data.openProductDescriptionButtonActive
        flag 8 (0x100L): data.openProductDocumentButtonActive
        flag 9 (0x200L): data.openPaymentMethodsButtonActive
        flag 10 (0x400L): data.openCommentsButtonActive
        flag 11 (0x800L): null
        flag 12 (0x1000L): data.openCommentsButtonActive ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): data.openCommentsButtonActive ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): data.featuresContainerActive ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): data.featuresContainerActive ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
    flag mapping end*/
}
