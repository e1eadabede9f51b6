/*
 * Exercises the main screen's catalogue navigation on Robolectric against the backend rule's
 * server: category tree, brands, sort and filter screens, text search, barcode entry and empty
 * results. Every main screen a test launches is recorded so @After can take it through pause, stop
 * and destroy, keeping its RxBus subscriptions from catching the next test's navigation events.
 * Fragments are found as the last visible instance of their type, lists are read from the laid-out
 * rows of each screen's recycler_view, and listings are compared by the titles held in the gallery
 * adapter. Most steps wait with a labelled waitFor, since each screen answers only after the
 * server replies.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.brands.BrandsFragment
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.filter.FilterDetailFragment
import com.velvania.shopper.app_modules.filter.FilterFragment
import com.velvania.shopper.app_modules.filter.SortFragment
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The catalogue jobs on the main screen against the shop server stand-in: categories and brands,
 * a listing sorted and filtered, a text search, a barcode, and an empty result; then the rules
 * they rest on: back in the category tree, a search started from a listing, a price range typed
 * by hand.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class, qualifiers = "w360dp-h2000dp")
class ProductListingTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    @Before
    fun startTheManifestsProviders() = AnalyticsFunctionsTest.startAnalyticsSdks()

    /** The rows show no counts: init's show-count setting lives on in the process after a class that ran the start-up. */
    @Before
    fun filterRowsWithoutCounts() {
        CustomerValues.activeFilterCount = false
    }

    /**
     * Every controller built in the test, closed in order by closeTheMainScreens.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = launched.forEach { it.pause().stop().destroy() }

    private fun launchMain(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { launched.add(it) }.setup().get()

    /**
     * Picks the last visible fragment of type T, so a screen stacked over an earlier one of the
     * same type wins; null when none of that type is visible.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isVisible }

    /**
     * Labels the wait with the fragment's class name and then returns the fragment found.
     */
    private inline fun <reified T : Fragment> MainActivity.waitForShown(): T {
        waitFor(T::class.java.simpleName) { shown<T>() != null }
        return shown<T>()!!
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recycler_view)

    /** The texts of the row views' textId, as the list shows them. */
    private fun RecyclerView.rowTexts(textId: Int): List<String> =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }

    /**
     * Only the rows that currently have views are searched, which is why the class asks for a
     * 2000dp-tall screen; first() fails the test if the row vanished between the wait and the
     * click.
     */
    private fun RecyclerView.clickRow(textId: Int, text: String) {
        waitFor("the row $text") { rowTexts(textId).contains(text) }
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(textId)?.text?.toString() == text }.performClick()
    }

    /** The titles the listing holds, once its answer has come. */
    private fun ProductGalleryFragment.titles(): List<String> =
        (list().adapter as? ProductGalleryAdapter)?.data?.map { it.title } ?: emptyList()

    /**
     * The comparison is the whole list in order, so a right set of products in the wrong order
     * keeps waiting.
     */
    private fun ProductGalleryFragment.waitForTitles(expected: List<String>) {
        waitFor("the listing $expected") { titles() == expected }
    }

    /**
     * Publishes a navigation event carrying a new gallery fragment, which the launched main screen
     * shows; the main screen must already be running to receive it.
     */
    private fun openListing(main: MainActivity, actionType: String, actionId: String, header: String): ProductGalleryFragment {
        RxBus.publish(Events.NavigateToFragment(
            ProductGalleryFragment.newInstance(actionType, actionId, header, "", PreviousPage.anaKategori, null)))
        return main.waitForShown()
    }

    @Test
    fun theCategoriesTabListsTheTreeAndALeafOpensItsListing() {
        // The "tab" extra starts the main screen on the categories tab.
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "categories"))
        val categories = main.waitForShown<CategoriesFragment>()

        // The root level holds two categories and a brands entry showing its count of two brands.
        waitFor("the root") { categories.list().rowTexts(R.id.name_number) == listOf("Giyim", "Aksesuar", "Markalar (2)") }
        categories.list().clickRow(R.id.name_number, "Giyim")
        waitFor("the clothing level") { categories.list().rowTexts(R.id.name_number) == listOf("Tişört", "Pantolon") }
        categories.list().clickRow(R.id.name_number, "Tişört")

        // Opening the Tişört leaf shows exactly its two products.
        main.waitForShown<ProductGalleryFragment>().waitForTitles(listOf("Pamuklu Basic Tişört", "Çizgili Polo Tişört"))
    }

    @Test
    fun theBrandsEntryOpensTheBrandsAndABrandItsListing() {
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "categories"))
        main.waitForShown<CategoriesFragment>().list().clickRow(R.id.name_number, "Markalar (2)")

        val brands = main.waitForShown<BrandsFragment>()
        waitFor("the brands") { brands.list().rowTexts(R.id.name) == listOf("Ada Giyim", "Kuzey Tekstil") }
        brands.list().clickRow(R.id.name, "Kuzey Tekstil")

        // Picking a brand lists only that brand's products, here three across clothing and
        // accessories.
        main.waitForShown<ProductGalleryFragment>().waitForTitles(listOf("Keten Pantolon", "Kot Pantolon", "Deri Kemer"))
    }

    @Test
    fun aListingSortedAndFilteredShowsTheRightProductsInOrder() {
        val main = launchMain()
        val gallery = openListing(main, "category", "1", "Giyim")
        gallery.waitForTitles(listOf("Pamuklu Basic Tişört", "Çizgili Polo Tişört", "Keten Pantolon", "Kot Pantolon"))

        gallery.requireView().findViewById<View>(R.id.sort_container).performClick()
        // The chosen sort reverses the category's order and lights the sort mark.
        main.waitForShown<SortFragment>().list().clickRow(R.id.text_view, "Azalan fiyat")
        gallery.waitForTitles(listOf("Kot Pantolon", "Keten Pantolon", "Çizgili Polo Tişört", "Pamuklu Basic Tişört"))
        assertEquals(View.VISIBLE, gallery.requireView().findViewById<View>(R.id.sort_activated_view).visibility)

        gallery.requireView().findViewById<View>(R.id.filter_container).performClick()
        val filter = main.waitForShown<FilterFragment>()
        filter.list().clickRow(R.id.title_text_view, "Marka")
        val brand = main.waitForShown<FilterDetailFragment>()
        // Picking a brand and applying returns to the filter screen, which must close before the
        // filter is run.
        brand.list().clickRow(R.id.text_view, "Ada Giyim")
        brand.requireView().findViewById<View>(R.id.apply_button).performClick()
        waitFor("the filter screen again") { main.shown<FilterDetailFragment>() == null }
        filter.requireView().findViewById<View>(R.id.filter_products_button).performClick()

        // Only Ada Giyim's two T-shirts remain, still in the order the sort gave, and the filter
        // mark shows.
        gallery.waitForTitles(listOf("Çizgili Polo Tişört", "Pamuklu Basic Tişört"))
        assertEquals(View.VISIBLE, gallery.requireView().findViewById<View>(R.id.filter_activated_view).visibility)
        waitFor("the filter screen closed") { main.shown<FilterFragment>() == null }
    }

    @Test
    fun aTextSearchFindsItsProducts() {
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "categories"))
        main.waitForShown<CategoriesFragment>().requireView().findViewById<View>(R.id.container_search_bar).performClick()

        val search = main.waitForShown<SearchProductFragment>()
        val field = search.requireView().findViewById<EditText>(R.id.search_edit_text)
        field.setText("pan")
        // Suggestions for "pan" come in the platform's text1 rows: two products and the Pantolon
        // category.
        waitFor("the suggestions") { search.list().rowTexts(android.R.id.text1) == listOf("Keten Pantolon", "Kot Pantolon", "Pantolon") }
        field.setText("pantolon")
        // The keyboard's search action submits the query, which opens a listing with the query
        // shown in its search bar.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val gallery = main.waitForShown<ProductGalleryFragment>()
        gallery.waitForTitles(listOf("Keten Pantolon", "Kot Pantolon"))
        assertEquals("pantolon", gallery.requireView().findViewById<TextView>(R.id.tv_search).text.toString())
        waitFor("the search screen closed") { main.shown<SearchProductFragment>() == null }
    }

    /** The scanner, after what Android does before it opens: ML Kit's start-up provider, once a process. */
    private fun openScanner(): BarcodeScannerActivity {
        // getInstance throws while ML Kit has not been initialised; the provider is then set up
        // once, as Android would on process start, before the scanner is built.
        if (runCatching { MlKitContext.getInstance() }.isFailure)
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.velvania.shopper.mlkitinitprovider")
        return Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
    }

    @Test
    fun aScannedBarcodeOpensItsProduct() {
        val scanner = openScanner()
        // The barcode is typed and sent with the manual button instead of being scanned by the
        // camera.
        scanner.findViewById<EditText>(R.id.barcode_edittext).setText("8690000001052")
        scanner.findViewById<View>(R.id.manuel_barcode_button).performClick()

        // The scanner answers with an intent for the main screen, which Robolectric only records;
        // launching it by hand shows the barcode's product.
        val result = shadowOf(scanner).nextStartedActivity
        assertEquals(MainActivity::class.java.name, result.component?.className)
        val main = launchMain(result)
        main.waitForShown<ProductGalleryFragment>().waitForTitles(listOf("Deri Kemer"))
    }

    @Test
    fun aBarcodeNoProductHasShowsTheEmptyMessage() {
        val scanner = openScanner()
        scanner.findViewById<EditText>(R.id.barcode_edittext).setText("8699999999999")
        scanner.findViewById<View>(R.id.manuel_barcode_button).performClick()

        // An unknown barcode still opens a listing, which then shows the empty message.
        val gallery = launchMain(shadowOf(scanner).nextStartedActivity).waitForShown<ProductGalleryFragment>()
        val empty = gallery.requireView().findViewById<View>(R.id.empty_view)
        waitFor("the empty message") { empty.isShown }
        assertEquals("Aradığınız kriterlere uygun ürün bulunamadı.", empty.findViewById<TextView>(R.id.text_view).text.toString())
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyView() {
        val main = launchMain()
        // A "q" listing for a term no product matches shows the empty view, hides the list and
        // leaves no titles in the adapter.
        val gallery = openListing(main, "q", "kazak", "kazak")

        val empty = gallery.requireView().findViewById<View>(R.id.empty_view)
        waitFor("the empty view") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, gallery.list().visibility)
        assertEquals(emptyList<String>(), gallery.titles())
    }

    /* the rules the jobs rest on */

    @Test
    fun backInTheCategoryTreeStepsUpOneLevel() {
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "categories"))
        val categories = main.waitForShown<CategoriesFragment>()
        categories.list().clickRow(R.id.name_number, "Aksesuar")
        waitFor("the accessories level") { categories.list().rowTexts(R.id.name_number) == listOf("Çanta") }

        // Back from a sub-level goes through the dispatcher, moves the tree up one level, and
        // leaves the main screen running.
        main.onBackPressedDispatcher.onBackPressed()

        waitFor("the root again") { categories.list().rowTexts(R.id.name_number) == listOf("Giyim", "Aksesuar", "Markalar (2)") }
        assertFalse(main.isFinishing)
    }

    @Test
    fun backClosesAListingOverACategoryLevelBeforeTheTreeStepsUp() {
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", "categories"))
        val categories = main.waitForShown<CategoriesFragment>()
        categories.list().clickRow(R.id.name_number, "Giyim")
        waitFor("the clothing level") { categories.list().rowTexts(R.id.name_number) == listOf("Tişört", "Pantolon") }
        categories.list().clickRow(R.id.name_number, "Pantolon")
        main.waitForShown<ProductGalleryFragment>()

        // The first back closes the listing and leaves the tree at the clothing level; only the
        // second back climbs to the root.
        main.onBackPressed()
        waitFor("the listing closed") { main.shown<ProductGalleryFragment>() == null }
        assertEquals(listOf("Tişört", "Pantolon"), categories.list().rowTexts(R.id.name_number))

        main.onBackPressed()
        waitFor("the root") { categories.list().rowTexts(R.id.name_number) == listOf("Giyim", "Aksesuar", "Markalar (2)") }
    }

    @Test
    fun aSearchFromAListingListsInPlaceWithTheSortReset() {
        val main = launchMain()
        val gallery = openListing(main, "category", "1", "Giyim")
        gallery.waitForTitles(listOf("Pamuklu Basic Tişört", "Çizgili Polo Tişört", "Keten Pantolon", "Kot Pantolon"))
        gallery.requireView().findViewById<View>(R.id.sort_container).performClick()
        // The sort chosen here should not survive a new search from the listing.
        main.waitForShown<SortFragment>().list().clickRow(R.id.text_view, "Artan fiyat")
        waitFor("the sort mark") { gallery.requireView().findViewById<View>(R.id.sort_activated_view).visibility == View.VISIBLE }

        gallery.requireView().findViewById<View>(R.id.container_search_bar).performClick()
        val field = main.waitForShown<SearchProductFragment>().requireView().findViewById<EditText>(R.id.search_edit_text)
        field.setText("kemer")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        gallery.waitForTitles(listOf("Deri Kemer"))
        // The same gallery fragment lists the search results in place rather than opening a new
        // listing, and its sort mark is cleared.
        assertSame(gallery, main.waitForShown<ProductGalleryFragment>())
        assertEquals(View.GONE, gallery.requireView().findViewById<View>(R.id.sort_activated_view).visibility)
        assertEquals("kemer", gallery.requireView().findViewById<TextView>(R.id.tv_search).text.toString())
    }

    @Test
    fun aPriceRangeTypedByHandMustRiseAndThenFilters() {
        val main = launchMain()
        val gallery = openListing(main, "category", "4", "Aksesuar")
        gallery.waitForTitles(listOf("Deri Kemer", "Hasır Plaj Çantası"))
        gallery.requireView().findViewById<View>(R.id.filter_container).performClick()
        val filter = main.waitForShown<FilterFragment>()
        filter.list().clickRow(R.id.title_text_view, "Fiyat")
        val price = main.waitForShown<FilterDetailFragment>().requireView()
        val min = price.findViewById<EditText>(R.id.min_price_edittext)
        val max = price.findViewById<EditText>(R.id.max_price_edittext)

        // A minimum above the maximum (500 over 300) is refused with the price warning and nothing
        // applies.
        min.setText("500")
        max.setText("300")
        price.findViewById<View>(R.id.apply_button).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.warning_price_min_max), ShadowToast.getTextOfLatestToast())
        // a minimum too long for a number gets the same warning
        ShadowToast.reset()
        // An 11-digit minimum, against the maximum of 300 still in its field, gets the same
        // warning.
        min.setText("99999999999")
        price.findViewById<View>(R.id.apply_button).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.warning_price_min_max), ShadowToast.getTextOfLatestToast())

        // A rising range of 300 to 500 applies; of the two accessories only the bag is left.
        min.setText("300")
        max.setText("500")
        price.findViewById<View>(R.id.apply_button).performClick()
        waitFor("the filter screen again") { main.shown<FilterDetailFragment>() == null }
        filter.requireView().findViewById<View>(R.id.filter_products_button).performClick()

        gallery.waitForTitles(listOf("Hasır Plaj Çantası"))
    }
}
