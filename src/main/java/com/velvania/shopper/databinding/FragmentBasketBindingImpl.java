/*
 * Builds the concrete binding for fragment_basket. The public constructor has mapBindings walk the
 * inflated tree into a 58-slot array. The private constructor casts the slots into the superclass
 * fields, clears the tags of the views in slots 0 to 16, tags the root and schedules a first
 * rebind. The layout has no variables and no observed fields, so a single dirty bit drives
 * everything: invalidateAll sets it and requestRebind leads to executeBindings. executeBindings
 * clears the bit under the object lock and, if it was set, passes sixteen text views and buttons
 * to DataBindingAdatpers.setTypeFace with a weight key.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentBasketBindingImpl extends FragmentBasketBinding {

    /**
     * Null, so mapBindings handles no included-layout bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding-array slots for views found by ID rather than by binding tag.
     * mapBindings stores each such view at its mapped slot, here 17 through 57, after the tagged
     * views in slots 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with R.id.app_bar_layout lands in slot 17. The private constructor
        // casts that slot to AppBarLayout and passes it as the first view argument, appBarLayout.
        sViewsWithIds.put(R.id.app_bar_layout, 17);
        sViewsWithIds.put(R.id.tool_bar, 18);
        sViewsWithIds.put(R.id.logo, 19);
        sViewsWithIds.put(R.id.main, 20);
        sViewsWithIds.put(R.id.empty_cart_linear_layout, 21);
        sViewsWithIds.put(R.id.empty_cart_image_view, 22);
        sViewsWithIds.put(R.id.free_shipping_limit_linear_layout, 23);
        sViewsWithIds.put(R.id.free_shipping_limit, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.recycler_view_widget, 26);
        sViewsWithIds.put(R.id.need_login_or_empty_container, 27);
        sViewsWithIds.put(R.id.recycler_view_widget2, 28);
        sViewsWithIds.put(R.id.bottom_linear, 29);
        sViewsWithIds.put(R.id.hopi_layout, 30);
        sViewsWithIds.put(R.id.hopi_signin_layout, 31);
        sViewsWithIds.put(R.id.icon_hopi, 32);
        sViewsWithIds.put(R.id.hopi_arrow, 33);
        sViewsWithIds.put(R.id.hopi_change_or_remove_layout, 34);
        sViewsWithIds.put(R.id.hopi_icon, 35);
        sViewsWithIds.put(R.id.prices_container, 36);
        sViewsWithIds.put(R.id.total_price_layout, 37);
        sViewsWithIds.put(R.id.price_cart, 38);
        sViewsWithIds.put(R.id.hopi_coin_amount_layout, 39);
        sViewsWithIds.put(R.id.hopi_coin_amount, 40);
        sViewsWithIds.put(R.id.hopi_coin_benefit_total_layout, 41);
        sViewsWithIds.put(R.id.hopi_coin_benefit_total, 42);
        sViewsWithIds.put(R.id.cargo_layout, 43);
        sViewsWithIds.put(R.id.cargo_price, 44);
        sViewsWithIds.put(R.id.personalization_layout, 45);
        sViewsWithIds.put(R.id.price_personalization, 46);
        sViewsWithIds.put(R.id.gift_price_layout, 47);
        sViewsWithIds.put(R.id.price_gift_package, 48);
        sViewsWithIds.put(R.id.coupon_layout, 49);
        sViewsWithIds.put(R.id.coupon_text, 50);
        sViewsWithIds.put(R.id.campaign_layout, 51);
        sViewsWithIds.put(R.id.campaign_discount, 52);
        sViewsWithIds.put(R.id.buy_button, 53);
        sViewsWithIds.put(R.id.web_view_container, 54);
        sViewsWithIds.put(R.id.frame_layout, 55);
        sViewsWithIds.put(R.id.progress_bar, 56);
        // 57 is the highest slot, which is why the public constructor asks mapBindings for 58
        // slots.
        sViewsWithIds.put(R.id.web_view, 57);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView14 and mboundView16 are slots 14 and 16. They are text views with no ID mapping
     * and no public field, kept only so executeBindings can set their typeface.
     */
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * mapBindings fills a 58-entry array from the view tree, and the private constructor then
     * consumes it. Slot 0 must hold a RelativeLayout, or the cast in the private constructor
     * throws ClassCastException.
     */
    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass's argument order, not by slot number: for example,
     * bindings[12] goes to changeHopiCampaign and bindings[1] to toolbarTitle. The 0 after root
     * means no observable fields are tracked.
     */
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[55]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ProgressBar) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.webkit.WebView) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            );
        // Clears the binding tags from the views in slots 0 to 16 so each View tag is free for
        // other code. The views in slots 17 and up were found by ID and are not touched here.
        this.baseRelativeLayout.setTag(null);
        this.changeHopiCampaign.setTag(null);
        this.emptyButtonActionHome.setTag(null);
        this.emptyCart.setTag(null);
        this.emptyCartDescriptionTextView.setTag(null);
        this.emptyCartTitleTextView.setTag(null);
        this.firstHopiText.setTag(null);
        this.hopiCampaignDescTitle.setTag(null);
        this.hopiCampaignName.setTag(null);
        this.loginButton.setTag(null);
        // Slot 14 has no superclass field, so it is cast and stored here; slot 16 is handled the
        // same way just below.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.needLoginOrEmptyTextView.setTag(null);
        this.priceGeneral.setTag(null);
        this.removeHopiCampaign.setTag(null);
        this.secondHopiText.setTag(null);
        this.toolbarTitle.setTag(null);
        // Lets the binding be found from root later, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, so the typefaces are applied on the first pass
        // even though no variable is ever set.
        invalidateAll();
    }

    /**
     * Assigns the flag rather than OR-ing it in, which is enough because 0x1 is the only bit this
     * class tests. The lock is the same one that executeBindings and hasPendingBindings take.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    /**
     * True right after construction or invalidateAll, and false once executeBindings has cleared
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, since the constructor registers zero local fields and nothing
     * here is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before touching any view, so an invalidateAll
     * that arrives meanwhile sets the bit again rather than being lost. Trace: after construction
     * the flags are 0x1, so 0x1 & 0x1 is nonzero and all sixteen setTypeFace calls run. A later
     * pass with no invalidateAll in between reads 0 and does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes a view and a weight key string; which font a key selects is decided
            // inside DataBindingAdatpers.setTypeFace.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.changeHopiCampaign, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.emptyButtonActionHome, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.emptyCart, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.emptyCartDescriptionTextView, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.emptyCartTitleTextView, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.firstHopiText, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.hopiCampaignDescTitle, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.hopiCampaignName, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.loginButton, "semi_bold");
            // mboundView14 and mboundView16 can be reached only from this class, so this method is
            // the only place their typeface is set.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView14, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView16, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.needLoginOrEmptyTextView, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.priceGeneral, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.removeHopiCampaign, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.secondHopiText, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.toolbarTitle, "semi_bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
