/*
 * Holds the app's theme colors as hex strings in one singleton and turns them into Android color
 * ints, ColorStateLists and drawables when asked. Defaults come from literals or from color
 * resources read through VelvaniaApplication.getContext() when the object is first touched, and
 * many fields start as a copy of appMainColor's text. Color setters store a string only when it is
 * non-blank and isColor accepts it; alpha setters parse a float and keep it only above a floor.
 * Getters reparse the string on every call, and each drawable property builds a new instance, so a
 * change made by a setter reaches only colors and drawables fetched after it. Fields initialized
 * from appMainColor keep that first text, so a later setAppMainColor call does not change them.
 */
package com.velvania.shopper.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication

/**
 * A Kotlin object has a single instance, created on first access; every field initializer below
 * runs then, top to bottom, and any throwing resource read makes that first access fail.
 */
object ColorsAndBackgrounds {

    /**
     * Fixed border color for drawBorderForActiveVariant; it is a constant, so no setter can change
     * it.
     */
    private const val activeVariantImageBorderColor = "#646464"
    /**
     * Fixed border color for drawBorderForPassiveVariant, likewise constant and unaffected by any
     * setter.
     */
    private const val passiveVariantImageBorderColor = "#CDCDCD"
    /**
     * Width and height handed to setSize in indexItemDecoration; it stays 0 until
     * setIndexBannerMargin is called.
     */
    private var indexBannerMargin = 0

    /**
     * Built by prefixing the resource's hex text with '#'; an opaque color such as 0xFF112233
     * gives "ff112233" and so "#ff112233", which Color.parseColor reads as #AARRGGBB. It must stay
     * declared above every field that copies it, since the initializers below read it in order.
     */
    private var appMainColor : String = "#" +  Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), R.color.app_main_color))
    /**
     * Replaced by setImageIndicatorColor, which falls back to appMainColor's current text when its
     * argument is rejected.
     */
    private var imageIndicatorColor : String = "#000000"
    /**
     * Returned by getLeftMenuAccordionAlpha; setLeftMenuAccordionAlpha only stores values of at
     * least 0.7.
     */
    private var leftMenuAccordionAlpha : Float = 0.7f
    /**
     * Returned by getFilterAlpha; setFilterAlpha only stores values of at least 0.7, and its own
     * fallback is 0.7, not this 0.9.
     */
    private var filterAlpha : Float = 0.9f
    private var leftMenuAccordionBackgroundColor : String = "#000000"
    private var leftMenuAccardionTextColor : String = "#ffffff"
    /**
     * Copies the text appMainColor holds at initialization; strings are immutable, so a later
     * setAppMainColor leaves this field as it was.
     */
    private var goToCartTextColor : String = appMainColor
    private var categoryScreenBackgroundColor : String = "#ffffff"
    private var categoryScreenTextColor : String = "#000000"
    private var categoryScreenSeparatorColor : String = "#E0E0E0"
    private var cartCampaignColor : String = appMainColor
    private var cartUseCouponColor : String = appMainColor
    private var cartBuyButtonColor : String = appMainColor
    private var filterButtonColor : String = appMainColor
    private var filterButtonTextColor : String = "#ffffff"
    private var detailVariantSelectColor : String = appMainColor
    private var detailAddtoCartColor : String = appMainColor
    private var detailDiscountRateColor : String = appMainColor
    private var listChangeDisplayColor : String = appMainColor
    private var listFilterColor : String = appMainColor
    private var listAddToCartColor : String = appMainColor
    private var listAddToCartTextColor : String = "#000000"
    /**
     * Read through getCommonSoldOutColor, which also fills commonStockOutBackground.
     */
    private var commonSoldOutColor : String = "#757575"
    /**
     * Fill of commonInStockBackground; it starts with the same literal as the four S fields below,
     * but each has its own setter.
     */
    private var commonStockTagColor : String = "#43A047"
    /**
     * commonS1Color to commonS4Color each feed one tag color property and one tag background
     * property of the same number.
     */
    private var commonS1Color : String = "#43A047"
    private var commonS2Color : String = "#43A047"
    private var commonS3Color : String = "#43A047"
    private var commonS4Color : String = "#43A047"
    private var commonOpportunityTagTextColor : String = "#FFFFFF"
    private var commonOpportunityTagBackgroundColor : String = appMainColor
    private var commonFreeShippingTagTextColor : String = "#FFFFFF"
    private var commonFreeShippingTagBackgroundColor : String = appMainColor
    private var commonDiscountRateColor : String = appMainColor
    private var socialMediaBackgroundColor : String = "#ffffff"
    /**
     * Used only as the outline of commonNewTagBackground, whose fill is always white, and through
     * its getter.
     */
    private var commonNewTagAndBackgroundColor : String = "#E96F3C"
    /**
     * One field behind two readers: indexBackgroundColor and indexItemDecoration;
     * setIndexBackgroundColor is the only setter that writes it.
     */
    private var indexBannerMarginColor : String = "#EEEEEE"
    private var detailIconColor : String = appMainColor
    private var commentStarColor : String = appMainColor
    private var commentTitleColor : String = appMainColor
    private var indexListIconColor : String = "#000000"
    private var indexListTitleColor : String = "#000000"
    /**
     * Read from resources once, when the object is first accessed. This needs
     * VelvaniaApplication.getContext() to be usable by then, or initialisation fails.
     */
    private var actionBarColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_white_1000)))
    private var accountMenuBackgroundColor: String = "#000000"
    private var accountMenuTextColor: String = "#FFFFFF"
    private var accountMenuBackColor: String = "#F39B16"
    /**
     * Floor for setAccountMenuAlpha is 0.5, lower than the 0.7 used by the filter and left menu
     * alpha setters.
     */
    private var accountMenuAlpha: Float = 0.9f
    private var indexTitleColor : String = "#757575"
    private var indexListTextColor : String = "#000000"
    private var indexListBackgroundColor : String = "#FFFFFF"
    private var indexBalloonTextColor : String = appMainColor
    private var actionBarButtonColor : String = appMainColor
    private var bottomBarButtonSelectedColor : String = appMainColor
    /**
     * Read from the resource once at initialization; setBottomBarButtonUnselectedColor replaces it
     * afterwards.
     */
    private var bottomBarButtonUnselectedColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_grey_600)))
    private var bottomBarBackgroundColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_white_1000)))
    /**
     * The account fields below start from two resources only, yet each has a separate setter, so
     * they can diverge later.
     */
    private var accountBackgroundColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_black_1000)))
    private var accountTextFrameColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_white_1000)))
    private var accountFrameColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_white_1000)))
    private var accountTextFieldBackgroundColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_black_1000)))
    private var accountTextFieldTextColor : String = "#" + (Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_black_1000)))
    private var accountButtonBackgroundColor : String = appMainColor
    private var accountFacebookButtonBackgroundColor : String = appMainColor
    private var accountGoogleButtonBackgroundColor : String = appMainColor
    /**
     * Uses addSharp on the hex text instead of the "#" + prefix above; whatever results must still
     * parse with Color.parseColor, or detailVariantBackgroundColorDrawable throws on access.
     */
    private var detailVariantBackgroundColor : String = Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.select_variant_background_color)).addSharp()
    /**
     * Read through getDetailVariantTextColor, which parses it on every call.
     */
    private var detailVariantTextColor : String = Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.variant_select_size_color)).addSharp()
    /**
     * Reads the app_main_color resource directly rather than copying the appMainColor field, so it
     * is also independent of setAppMainColor.
     */
    private var specialDiscountInTheCartBorderColor : String = Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.app_main_color)).addSharp()
    private var specialDiscountInTheCartBackgroundColor : String = Integer.toHexString(ContextCompat.getColor(VelvaniaApplication.getContext(), com.velvania.shopper.R.color.md_white_1000)).addSharp()


    /**
     * Each getter of this form parses its field on every call; Color.parseColor throws
     * IllegalArgumentException on text it cannot read, so the fields rely on the setters' isColor
     * check and on the initial values parsing.
     */
    fun getAccountBackgroundColor(): Int = Color.parseColor(accountBackgroundColor)

    fun getAccountFrameColor(): Int = Color.parseColor(accountFrameColor)

    fun getAccountMenuBackColor(): Int = Color.parseColor(accountMenuBackColor)

    fun getAccountMenuBackgroundColor(): Int = Color.parseColor(accountMenuBackgroundColor)

    fun getAccountMenuTextColor(): Int = Color.parseColor(accountMenuTextColor)

    fun getAccountTextFrameColor(): Int = Color.parseColor(accountTextFrameColor)

    fun getActionBarButtonColor(): Int = Color.parseColor(actionBarButtonColor)

    /**
     * Parses actionBarColor, which starts from a resource and is replaced by setActionBarColor.
     */
    fun getActionBarColor(): Int = Color.parseColor(actionBarColor)

    /**
     * Reads the live appMainColor field, so unlike the copied fields it reflects setAppMainColor;
     * mainColorButtonBackground, mainColorOutlineBackground and tabButtonBackground build on it.
     */
    fun getAppMainColor(): Int = Color.parseColor(appMainColor)

    fun getBottomBarBackgroundColor(): Int = Color.parseColor(bottomBarBackgroundColor)

    fun getBottomBarButtonSelectedColor(): Int = Color.parseColor(bottomBarButtonSelectedColor)

    fun getBottomBarButtonUnselectedColor(): Int = Color.parseColor(bottomBarButtonUnselectedColor)

    /**
     * Built fresh on each access, so it reflects the selected and unselected colors current at
     * that moment.
     */
    val bottomBarItemIconTintList: ColorStateList
        get() {
            // ColorStateList picks the first state set that matches: a checked item gets the first
            // color, and the negated entry catches every unchecked item.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            val colors = intArrayOf(getBottomBarButtonSelectedColor(), getBottomBarButtonUnselectedColor())
            return ColorStateList(states, colors)
        }

    /**
     * Each access builds a new GradientDrawable, so views styled from it never share one
     * drawable's state; corner radius is in pixels.
     */
    val cartBuyButtonBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getCartBuyButtonColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getCartBuyButtonColor(): Int = Color.parseColor(cartBuyButtonColor)

    val cartCampaignButtonBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getCartCampaignColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * Checked state takes the campaign color; the unchecked color is the fixed Color.GRAY, which
     * no setter changes.
     */
    val cartCampaignCheckboxBackground: ColorStateList
        get() {
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            val colors = intArrayOf(getCartCampaignColor(), Color.GRAY)
            return ColorStateList(states, colors)
        }

    fun getCartCampaignColor(): Int = Color.parseColor(cartCampaignColor)

    fun getCartUseCouponColor(): Int = Color.parseColor(cartUseCouponColor)

    fun getCategoryScreenBackgroundColor(): Int = Color.parseColor(categoryScreenBackgroundColor)

    fun getCategoryScreenSeparatorColor(): Int = Color.parseColor(categoryScreenSeparatorColor)

    fun getCategoryScreenTextColor(): Int = Color.parseColor(categoryScreenTextColor)

    /**
     * Rounded rectangle filled with the list change display color.
     */
    val changeDisplayBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getListChangeDisplayColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getCommentStarColor(): Int = Color.parseColor(commentStarColor)

    fun getCommentTitleColor(): Int = Color.parseColor(commentTitleColor)

    /**
     * Rounded rectangle filled with the common discount rate color, not the detail one.
     */
    val commonDiscountBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getCommonDiscountRateColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getCommonDiscountRateColor(): Int = Color.parseColor(commonDiscountRateColor)

    /**
     * Fill comes from freeShippingTagBackgroundColor; a getter declared later is fine here because
     * getters are resolved when called, unlike field initializers.
     */
    val commonFreeShippingTagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(freeShippingTagBackgroundColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * Fill comes from getCommonStockTagColor.
     */
    val commonInStockBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getCommonStockTagColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getCommonNewTagAndBackgroundColor(): Int = Color.parseColor(commonNewTagAndBackgroundColor)

    /**
     * White fill with a 4-pixel outline in the new tag color, so the same field colors both the
     * border and, by its getter, other uses.
     */
    val commonNewTagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(Color.WHITE)
            shape.setStroke(4, getCommonNewTagAndBackgroundColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }
    /**
     * Fill comes from opportunityTagBackgroundColor, which parses
     * commonOpportunityTagBackgroundColor.
     */
    val commonOpportunityTagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(opportunityTagBackgroundColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * The four S tag backgrounds differ only in which commonS field they parse; all use an 8-pixel
     * corner radius.
     */
    val commonS1TagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(commonS1TagColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val commonS1TagColor: Int
        get() = Color.parseColor(commonS1Color)

    val commonS2TagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(commonS2TagColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val commonS2TagColor: Int
        get() = Color.parseColor(commonS2Color)

    val commonS3TagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(commonS3TagColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val commonS3TagColor: Int
        get() = Color.parseColor(commonS3Color)

    val commonS4TagBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(commonS4TagColor)
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val commonS4TagColor: Int
        get() = Color.parseColor(commonS4Color)

    fun getCommonSoldOutColor(): Int = Color.parseColor(commonSoldOutColor)

    /**
     * Fill comes from getCommonSoldOutColor.
     */
    val commonStockOutBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getCommonSoldOutColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getCommonStockTagColor(): Int = Color.parseColor(commonStockTagColor)

    /**
     * cornerRadii holds an x and y radius for each corner in order top-left, top-right,
     * bottom-right, bottom-left; eight 20s round all four corners by 20 pixels.
     */
    val cornerRadiusToFacebookLoginButton: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = floatArrayOf(20F, 20F, 20F, 20F, 20F, 20F, 20F, 20F)
            shape.setColor(facebookLoginButtonBackgroundColor)
            return shape
        }

    /**
     * Same 20-pixel shape as the Facebook button, filled from accountGoogleButtonBackgroundColor.
     */
    val cornerRadiusToGoogleLoginButton: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = floatArrayOf(20F, 20F, 20F, 20F, 20F, 20F, 20F, 20F)
            shape.setColor(googleLoginButtonBackgroundColor)
            return shape
        }

    /**
     * Same 20-pixel shape, filled from accountButtonBackgroundColor.
     */
    val cornerRadiusToLoginButton: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = floatArrayOf(20F, 20F, 20F, 20F, 20F, 20F, 20F, 20F)
            shape.setColor(loginButtonBackgroundColor)
            return shape
        }

    /**
     * Fill comes from detailAddtoCartColor.
     */
    val detailAddToCartBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getDetailAddtoCartColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getDetailAddtoCartColor(): Int = Color.parseColor(detailAddtoCartColor)

    /**
     * Filled with the detail discount color; detailDiscountPassiveBackground below uses the same
     * color only as a 4-pixel outline on white.
     */
    val detailDiscountActiveBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getDetailDiscountRateColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val detailDiscountPassiveBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(Color.WHITE)
            shape.setStroke(4, getDetailDiscountRateColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getDetailDiscountRateColor(): Int = Color.parseColor(detailDiscountRateColor)

    /**
     * Oval filled with the variant select color.
     */
    val detailFeatureArrowBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getDetailVariantSelectColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.OVAL
            return shape
        }

    fun getDetailIconColor(): Int = Color.parseColor(detailIconColor)

    /**
     * While the view is selected it shows a 2-pixel outline in the variant select color with no
     * fill; otherwise it shows transparent.
     */
    val detailImageVariantSelectedBackground: StateListDrawable
        get() {
            val shape = GradientDrawable()
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            shape.setStroke(2, getDetailVariantSelectColor())

            val stateListDrawable = StateListDrawable()
            // Switching away from a state fades the old drawable out over 400 milliseconds.
            stateListDrawable.setExitFadeDuration(400)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), shape)
            // An empty state set matches every state, and StateListDrawable takes the first match,
            // so this entry must be added last or the selected outline would never show.
            stateListDrawable.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))

            return stateListDrawable
        }

    /**
     * Built on each access with a 20-pixel radius; parsing happens here, so a bad stored value
     * throws when this property is read.
     */
    val detailVariantBackgroundColorDrawable: GradientDrawable
    get() {
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(detailVariantBackgroundColor))
        drawable.cornerRadius = 20.0f
        drawable.shape = GradientDrawable.RECTANGLE
        return drawable
    }

    fun getDetailVariantSelectColor(): Int = Color.parseColor(detailVariantSelectColor)

    /**
     * Same structure as detailImageVariantSelectedBackground, but the selected state is filled
     * with the variant select color instead of outlined; the catch-all entry again comes last.
     */
    val detailVariantSelectedBackground: StateListDrawable
        get() {
            val shape = GradientDrawable()
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(getDetailVariantSelectColor())

            val stateListDrawable = StateListDrawable()
            stateListDrawable.setExitFadeDuration(400)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), shape)
            stateListDrawable.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))

            return stateListDrawable
        }

    fun getDetailVariantTextColor(): Int = Color.parseColor(detailVariantTextColor)

    /**
     * Outline only, no fill: 3 pixels wide in the fixed active border color, with an 8-pixel
     * radius.
     */
    val drawBorderForActiveVariant: GradientDrawable
        get() {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 8.0f
            gradientDrawable.setStroke(3, Color.parseColor(activeVariantImageBorderColor))
            return gradientDrawable
        }

    /**
     * Outline only, 3 pixels wide in the fixed passive border color.
     */
    val drawBorderForPassiveVariant: GradientDrawable
        get() {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 8.0f
            gradientDrawable.setStroke(3, Color.parseColor(passiveVariantImageBorderColor))
            return gradientDrawable
        }

    /**
     * A function, not a property, yet it also builds a new drawable per call; the outline uses the
     * variant select color and a 4-pixel radius.
     */
    fun getDrawBorderForVariantWithAppMainColor(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = 4.0f
        gradientDrawable.setStroke(3, getDetailVariantSelectColor())
        return gradientDrawable
    }

    /**
     * Outline only, 3 pixels wide in the special discount border color, 4-pixel radius.
     */
    val drawBorderToSpecialDiscountInThCart: GradientDrawable
        get() {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 4.0f
            gradientDrawable.setStroke(3, getSpecialDiscountInTheCartBorderColor())
            return gradientDrawable
        }

    /**
     * Parses accountFacebookButtonBackgroundColor on each read and fills
     * cornerRadiusToFacebookLoginButton.
     */
    val facebookLoginButtonBackgroundColor: Int
        get() = Color.parseColor(accountFacebookButtonBackgroundColor)

    /**
     * Filled with the list filter color; filterOutlineBackground uses the same color as a 4-pixel
     * outline on white.
     */
    val filterBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getListFilterColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * Parses filterButtonColor, which no drawable here uses.
     */
    fun getFilterButtonColor(): Int = Color.parseColor(filterButtonColor)

    fun getFilterButtonTextColor(): Int = Color.parseColor(filterButtonTextColor)
    val filterOutlineBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(Color.WHITE)
            shape.setStroke(4, getListFilterColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val freeShippingTagBackgroundColor: Int
        get() = Color.parseColor(commonFreeShippingTagBackgroundColor)

    val freeShippingTagTextColor: Int
        get() = Color.parseColor(commonFreeShippingTagTextColor)

    fun getGoToCartTextColor(): Int = Color.parseColor(goToCartTextColor)

    val googleLoginButtonBackgroundColor: Int
        get() = Color.parseColor(accountGoogleButtonBackgroundColor)

    fun getImageIndicatorColor(): Int = Color.parseColor(imageIndicatorColor)

    /**
     * Parses indexBannerMarginColor, the same field that fills indexItemDecoration.
     */
    val indexBackgroundColor: Int
        get() = Color.parseColor(indexBannerMarginColor)

    fun getIndexBalloonTextColor(): Int = Color.parseColor(indexBalloonTextColor)

    /**
     * setSize gives the drawable an intrinsic width and height of indexBannerMargin pixels, read
     * at access time; a drawable built before setIndexBannerMargin keeps the old size.
     */
    val indexItemDecoration: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(Color.parseColor(indexBannerMarginColor))
            shape.setSize(indexBannerMargin, indexBannerMargin)
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    fun getIndexListBackgroundColor(): Int = Color.parseColor(indexListBackgroundColor)

    fun getIndexListIconColor(): Int = Color.parseColor(indexListIconColor)

    fun getIndexListTextColor(): Int = Color.parseColor(indexListTextColor)

    fun getIndexListTitleColor(): Int = Color.parseColor(indexListTitleColor)

    fun getIndexTitleColor(): Int = Color.parseColor(indexTitleColor)

    fun getLeftMenuAccardionTextColor(): Int = Color.parseColor(leftMenuAccardionTextColor)

    fun getLeftMenuAccordionBackgroundColor(): Int = Color.parseColor(leftMenuAccordionBackgroundColor)

    fun getListAddToCartColor(): Int = Color.parseColor(listAddToCartColor)

    fun getListAddToCartTextColor(): Int = Color.parseColor(listAddToCartTextColor)

    fun getListChangeDisplayColor(): Int = Color.parseColor(listChangeDisplayColor)

    fun getListFilterColor(): Int = Color.parseColor(listFilterColor)

    /**
     * Parses accountButtonBackgroundColor and fills cornerRadiusToLoginButton.
     */
    val loginButtonBackgroundColor: Int
        get() = Color.parseColor(accountButtonBackgroundColor)

    /**
     * Reads the live main color, so it follows setAppMainColor, unlike the backgrounds built from
     * copied fields.
     */
    val mainColorButtonBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getAppMainColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val mainColorOutlineBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(Color.WHITE)
            shape.setStroke(4, getAppMainColor())
            shape.cornerRadius = 8.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    val opportunityTagBackgroundColor: Int
        get() = Color.parseColor(commonOpportunityTagBackgroundColor)

    val opportunityTagTextColor: Int
        get() = Color.parseColor(commonOpportunityTagTextColor)

    fun getSocialMediaBackgroundColor(): Int = Color.parseColor(socialMediaBackgroundColor)

    fun getSpecialDiscountInTheCartBackgroundColor(): Int = Color.parseColor(specialDiscountInTheCartBackgroundColor)

    fun getSpecialDiscountInTheCartBorderColor(): Int = Color.parseColor(specialDiscountInTheCartBorderColor)

    /**
     * Main color fill with a 40-pixel radius; tabButtonDisable uses 30 pixels and a different
     * color.
     */
    val tabButtonBackground: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(getAppMainColor())
            shape.cornerRadius = 40.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * Has no field of its own: it parses indexTitleColor, so setIndexTitleColor changes this value
     * too.
     */
    val tabButtonColor: Int
        get() = Color.parseColor(indexTitleColor)

    val tabButtonDisable: GradientDrawable
        get() {
            val shape = GradientDrawable()
            shape.setColor(tabButtonDisableColor)
            shape.cornerRadius = 30.0f
            shape.shape = GradientDrawable.RECTANGLE
            return shape
        }

    /**
     * Parses indexListTextColor, so setIndexListTextColor also recolors tabButtonDisable.
     */
    val tabButtonDisableColor: Int
        get() = Color.parseColor(indexListTextColor)

    /**
     * Parses accountTextFieldBackgroundColor, set through setTextFieldBackgroundColor.
     */
    val textFieldBackgroundColor: Int
        get() = Color.parseColor(accountTextFieldBackgroundColor)

    val textFieldTextColor: Int
        get() = Color.parseColor(accountTextFieldTextColor)

    /**
     * Member extension, so it can be called only where ColorsAndBackgrounds is in scope as a
     * receiver. Only one of the three colors is applied, chosen by the drawable's runtime type: a
     * GradientDrawable gets a 1-pixel stroke, a ShapeDrawable has its paint recolored, a
     * ColorDrawable its color; any other type is left unchanged.
     */
    fun Drawable.overrideColor(@ColorInt strokeColor: Int, shapeColor : Int, drawableColor : Int) {
        when(this) {
            is GradientDrawable -> setStroke(1, strokeColor)
            is ShapeDrawable -> paint.color = shapeColor
            is ColorDrawable -> color = drawableColor
        }
    }

    /**
     * Every color setter follows this pattern: isNotBlank is checked first, so isColor never sees
     * blank text, and a rejected value is dropped silently, leaving the previous color in place.
     */
    fun setAccountBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountBackgroundColor = color
    }

    fun setAccountFrameColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountFrameColor = color
    }

    /**
     * Worked cases: "0.6" stores 0.6; "0.3" parses but fails the 0.5 floor, so nothing changes; ""
     * or "abc" fall back to 0.9, which is then stored; "NaN" parses to NaN, which fails the
     * comparison.
     */
    fun setAccountMenuAlpha(accountMenuAlpha: String) {
        var alpha = 0.9f
        if (accountMenuAlpha.isNotEmpty()) {
            try {
                alpha = accountMenuAlpha.toFloat()
            } catch (e: Exception) {
            }
        }
        if (alpha >= 0.5)
            this.accountMenuAlpha = alpha
    }

    fun setAccountMenuBackColor(accountMenuBackColor: String) {
        if (accountMenuBackColor.isNotBlank() && isColor(accountMenuBackColor))
            this.accountMenuBackColor = accountMenuBackColor
    }

    fun setAccountMenuBackgroundColor(accountMenuBackgroundColor: String) {
        if (accountMenuBackgroundColor.isNotBlank() && isColor(accountMenuBackgroundColor))
            this.accountMenuBackgroundColor = accountMenuBackgroundColor
    }

    fun setAccountMenuTextColor(accountMenuTextColor: String) {
        if (accountMenuTextColor.isNotBlank() && isColor(accountMenuTextColor))
            this.accountMenuTextColor = accountMenuTextColor
    }

    fun setAccountTextFrameColor(accountTextFrameColor: String) {
        if (accountTextFrameColor.isNotBlank() && isColor(accountTextFrameColor))
            this.accountTextFrameColor = accountTextFrameColor
    }

    fun setActionBarButtonColor(actionBarButtonColor: String) {
        if (actionBarButtonColor.isNotBlank() && isColor(actionBarButtonColor))
            this.actionBarButtonColor = actionBarButtonColor
    }

    fun setActionBarColor(actionBarColor: String) {
        if (actionBarColor.isNotBlank() && isColor(actionBarColor))
            this.actionBarColor = actionBarColor
    }

    /**
     * Only getAppMainColor, the three drawables built on it and setImageIndicatorColor's fallback
     * read this field later; fields copied at initialization keep the first main color, so setters
     * for those fields must be called separately.
     */
    fun setAppMainColor(appMainColor: String) {
        if (appMainColor.isNotBlank() && isColor(appMainColor))
            this.appMainColor = appMainColor
    }

    fun setBottomBarBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            bottomBarBackgroundColor = color
    }

    fun setBottomBarButtonSelectedColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            bottomBarButtonSelectedColor = color
    }

    fun setBottomBarButtonUnselectedColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            bottomBarButtonUnselectedColor = color
    }

    fun setCartBuyButtonColor(cartBuyButtonColor: String) {
        if (cartBuyButtonColor.isNotBlank() && isColor(cartBuyButtonColor))
            this.cartBuyButtonColor = cartBuyButtonColor
    }

    fun setCartCampaignColor(cartCampaignColor: String) {
        if (cartCampaignColor.isNotBlank() && isColor(cartCampaignColor))
            this.cartCampaignColor = cartCampaignColor
    }

    fun setCartUseCouponColor(cartUseCouponColor: String) {
        if (cartUseCouponColor.isNotBlank() && isColor(cartUseCouponColor))
            this.cartUseCouponColor = cartUseCouponColor
    }

    fun setCategoryScreenBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            categoryScreenBackgroundColor = color
    }

    fun setCategoryScreenSeparatorColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            categoryScreenSeparatorColor = color
    }

    fun setCategoryScreenTextColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            categoryScreenTextColor = color
    }

    fun setCommentStarColor(commentStarColor: String) {
        if (commentStarColor.isNotBlank() && isColor(commentStarColor))
            this.commentStarColor = commentStarColor
    }

    fun setCommentTitleColor(commentTitleColor: String) {
        if (commentTitleColor.isNotBlank() && isColor(commentTitleColor))
            this.commentTitleColor = commentTitleColor
    }

    fun setCommonDiscountRateColor(commonDiscountRateColor: String) {
        if (commonDiscountRateColor.isNotBlank() && isColor(commonDiscountRateColor))
            this.commonDiscountRateColor = commonDiscountRateColor
    }

    fun setCommonFreeShippingTagBackgroundColor(freeShippingTagBackgroundColor: String) {
        if (freeShippingTagBackgroundColor.isNotBlank() && isColor(freeShippingTagBackgroundColor))
            commonFreeShippingTagBackgroundColor = freeShippingTagBackgroundColor
    }

    fun setCommonFreeShippingTagTextColor(freeShippingTagTextColor: String) {
        if (freeShippingTagTextColor.isNotBlank() && isColor(freeShippingTagTextColor))
            commonFreeShippingTagTextColor = freeShippingTagTextColor
    }

    fun setCommonNewTagAndBackgroundColor(commonNewTagAndBackgroundColor: String) {
        if (commonNewTagAndBackgroundColor.isNotBlank() && isColor(commonNewTagAndBackgroundColor))
            this.commonNewTagAndBackgroundColor = commonNewTagAndBackgroundColor
    }

    fun setCommonOpportunityTagBackgroundColor(opportunityTagBackgroundColor: String) {
        if (opportunityTagBackgroundColor.isNotBlank() && isColor(opportunityTagBackgroundColor))
            commonOpportunityTagBackgroundColor = opportunityTagBackgroundColor
    }

    fun setCommonOpportunityTagTextColor(opportunityTagTextColor: String) {
        if (opportunityTagTextColor.isNotBlank() && isColor(opportunityTagTextColor))
            commonOpportunityTagTextColor = opportunityTagTextColor
    }

    fun setCommonS1TagColor(commonS1Color: String) {
        if (commonS1Color.isNotBlank() && isColor(commonS1Color))
            this.commonS1Color = commonS1Color
    }

    fun setCommonS2TagColor(commonS2Color: String) {
        if (commonS2Color.isNotBlank() && isColor(commonS2Color))
            this.commonS2Color = commonS2Color
    }

    fun setCommonS3TagColor(commonS3Color: String) {
        if (commonS3Color.isNotBlank() && isColor(commonS3Color))
            this.commonS3Color = commonS3Color
    }

    fun setCommonS4TagColor(commonS4Color: String) {
        if (commonS4Color.isNotBlank() && isColor(commonS4Color))
            this.commonS4Color = commonS4Color
    }

    fun setCommonSoldOutColor(commonSoldOutColor: String) {
        if (commonSoldOutColor.isNotBlank() && isColor(commonSoldOutColor))
            this.commonSoldOutColor = commonSoldOutColor
    }

    fun setCommonStockTagColor(commonStockTagColor: String) {
        if (commonStockTagColor.isNotBlank() && isColor(commonStockTagColor))
            this.commonStockTagColor = commonStockTagColor
    }

    fun setDetailAddtoCartColor(detailAddtoCartColor: String) {
        if (detailAddtoCartColor.isNotBlank() && isColor(detailAddtoCartColor))
            this.detailAddtoCartColor = detailAddtoCartColor
    }

    fun setDetailDiscountRateColor(detailDiscountRateColor: String) {
        if (detailDiscountRateColor.isNotBlank() && isColor(detailDiscountRateColor))
            this.detailDiscountRateColor = detailDiscountRateColor
    }

    /**
     * Despite the parameter name, this writes detailIconColor; commentStarColor is not touched.
     */
    fun setDetailIconColor(commentStarColor: String) {
        if (commentStarColor.isNotBlank() && isColor(commentStarColor))
            this.detailIconColor = commentStarColor
    }

    /**
     * Replaces the addSharp-built default; the stored text is parsed later in
     * detailVariantBackgroundColorDrawable.
     */
    fun setDetailVariantBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            detailVariantBackgroundColor = color
    }

    fun setDetailVariantSelectColor(detailVariantSelectColor: String) {
        if (detailVariantSelectColor.isNotBlank() && isColor(detailVariantSelectColor))
            this.detailVariantSelectColor = detailVariantSelectColor
    }

    fun setDetailVariantTextColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            detailVariantTextColor = color
    }

    fun setFacebookLoginButtonBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountFacebookButtonBackgroundColor = color
    }

    /**
     * Worked cases: "0.8" stores 0.8; "0.5" is below the 0.7 floor and is ignored; "" or
     * unparseable text fall back to 0.7, which passes the floor, so the field drops from its 0.9
     * default to 0.7.
     */
    fun setFilterAlpha(filterAlpha: String) {
        var alpha = 0.7f
        if (filterAlpha.isNotEmpty()) {
            try {
                alpha = filterAlpha.toFloat()
            } catch (e: Exception) {
            }
        }
        if (alpha >= 0.7)
            this.filterAlpha = alpha
    }

    fun setFilterButtonColor(filterButtonColor: String) {
        if (filterButtonColor.isNotBlank() && isColor(filterButtonColor))
            this.filterButtonColor = filterButtonColor
    }

    fun setFilterButtonTextColor(filterButtonTextColor: String) {
        if (filterButtonTextColor.isNotBlank() && isColor(filterButtonTextColor))
            this.filterButtonTextColor = filterButtonTextColor
    }

    /**
     * Writes goToCartTextColor, which otherwise keeps the main color copied at initialization.
     */
    fun setGoToCartTextColor(cartTextColor: String) {
        if (cartTextColor.isNotBlank() && isColor(cartTextColor))
            goToCartTextColor = cartTextColor
    }

    fun setGoogleLoginButtonBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountGoogleButtonBackgroundColor = color
    }

    /**
     * Unlike the other color setters, a rejected or blank value is not ignored: the field takes
     * appMainColor's current text, so calling setAppMainColor first decides which color that
     * fallback uses.
     */
    fun setImageIndicatorColor(imageIndicatorColor: String) {
        if (imageIndicatorColor.isNotBlank() && isColor(imageIndicatorColor))
            this.imageIndicatorColor = imageIndicatorColor
        else
            this.imageIndicatorColor = appMainColor
    }

    /**
     * Writes indexBannerMarginColor, which colors both indexBackgroundColor and
     * indexItemDecoration.
     */
    fun setIndexBackgroundColor(indexBannerMarginColor: String) {
        if (indexBannerMarginColor.isNotBlank() && isColor(indexBannerMarginColor))
            this.indexBannerMarginColor = indexBannerMarginColor
    }

    fun setIndexBalloonTextColor(indexBalloonTextColor: String) {
        if (indexBalloonTextColor.isNotBlank() && isColor(indexBalloonTextColor))
            this.indexBalloonTextColor = indexBalloonTextColor
    }

    fun setIndexListBackgroundColor(indexListBackgroundColor: String) {
        if (indexListBackgroundColor.isNotBlank() && isColor(indexListBackgroundColor))
            this.indexListBackgroundColor = indexListBackgroundColor
    }

    fun setIndexListIconColor(indexListIconColor: String) {
        if (indexListIconColor.isNotBlank() && isColor(indexListIconColor))
            this.indexListIconColor = indexListIconColor
    }

    /**
     * Also changes tabButtonDisableColor and tabButtonDisable, which read this same field.
     */
    fun setIndexListTextColor(indexListTextColor: String) {
        if (indexListTextColor.isNotBlank() && isColor(indexListTextColor))
            this.indexListTextColor = indexListTextColor
    }

    fun setIndexListTitleColor(indexListTitleColor: String) {
        if (indexListTitleColor.isNotBlank() && isColor(indexListTitleColor))
            this.indexListTitleColor = indexListTitleColor
    }

    /**
     * Also changes tabButtonColor, which reads this same field.
     */
    fun setIndexTitleColor(indexTitleColor: String) {
        if (indexTitleColor.isNotBlank() && isColor(indexTitleColor))
            this.indexTitleColor = indexTitleColor
    }

    fun setLeftMenuAccardionTextColor(leftMenuAccardionTextColor: String) {
        if (leftMenuAccardionTextColor.isNotBlank() && isColor(leftMenuAccardionTextColor))
            this.leftMenuAccardionTextColor = leftMenuAccardionTextColor
    }

    /**
     * Fallback and floor are both 0.7: "" or "abc" store 0.7, "0.9" stores 0.9, "0.6" is ignored.
     */
    fun setLeftMenuAccordionAlpha(leftMenuAccordionAlpha: String) {
        var alpha = 0.7f
        if (leftMenuAccordionAlpha.isNotEmpty()) {
            try {
                alpha = leftMenuAccordionAlpha.toFloat()
            } catch (e: Exception) {
            }
        }
        if (alpha >= 0.7)
            this.leftMenuAccordionAlpha = alpha
    }

    fun setLeftMenuAccordionBackgroundColor(leftMenuAccordionBackgroundColor: String) {
        if (leftMenuAccordionBackgroundColor.isNotBlank() && isColor(leftMenuAccordionBackgroundColor))
            this.leftMenuAccordionBackgroundColor = leftMenuAccordionBackgroundColor
    }

    fun setListAddToCartColor(listAddToCartColor: String) {
        if (listAddToCartColor.isNotBlank() && isColor(listAddToCartColor))
            this.listAddToCartColor = listAddToCartColor
    }

    fun setListAddToCartTextColor(listAddToCartTextColor: String) {
        if (listAddToCartTextColor.isNotBlank() && isColor(listAddToCartTextColor))
            this.listAddToCartTextColor = listAddToCartTextColor
    }

    fun setListChangeDisplayColor(listChangeDisplayColor: String) {
        if (listChangeDisplayColor.isNotBlank() && isColor(listChangeDisplayColor))
            this.listChangeDisplayColor = listChangeDisplayColor
    }

    fun setListFilterColor(listFilterColor: String) {
        if (listFilterColor.isNotBlank() && isColor(listFilterColor))
            this.listFilterColor = listFilterColor
    }

    fun setLoginButtonBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountButtonBackgroundColor = color
    }

    fun setSocialMediaBackgroundColor(socialMediaBackgroundColor: String) {
        if (socialMediaBackgroundColor.isNotBlank() && isColor(socialMediaBackgroundColor))
            this.socialMediaBackgroundColor = socialMediaBackgroundColor
    }

    fun setSpecialDiscountInTheCartBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            specialDiscountInTheCartBackgroundColor = color
    }

    fun setSpecialDiscountInTheCartBorderColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            specialDiscountInTheCartBorderColor = color
    }

    fun setTextFieldBackgroundColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountTextFieldBackgroundColor = color
    }

    fun setTextFieldTextColor(color: String) {
        if (color.isNotBlank() && isColor(color))
            accountTextFieldTextColor = color
    }


    /**
     * The three alpha getters return the stored floats as they are, with no parsing.
     */
    fun getAccountMenuAlpha() = accountMenuAlpha

    fun getFilterAlpha() = filterAlpha

    fun getLeftMenuAccordionAlpha() = leftMenuAccordionAlpha


    /**
     * Stored as given and read only when indexItemDecoration is next accessed; drawables built
     * earlier keep their size.
     */
    fun setIndexBannerMargin(indexBannerMargin: Int) {
        this.indexBannerMargin = indexBannerMargin

    }

}
