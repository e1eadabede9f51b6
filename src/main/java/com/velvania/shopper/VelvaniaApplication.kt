package com.velvania.shopper

import android.app.Application
import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.app_modules.segmentify.ProductGallerySegmentifyDelegate
import com.velvania.shopper.app_modules.segmentify.SegmentifyCategoriesDelegate
import com.velvania.shopper.app_modules.segmentify.BasketSegmentifyDelegate
import com.velvania.shopper.app_modules.segmentify.ShowcaseSegmentifyDelegate
import java.io.File

/**
 * Base Application of every flavour. It keeps the application instance, so objects that need a
 * context (InitConstants, Share, ColorsAndBackgrounds, ...) can be used once onCreate has run.
 */
open class VelvaniaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before any caller can reach getContext. Since instance is lateinit,
        // getContext throws if it is called before onCreate has run.
        instance = this
    }

    companion object {
        private lateinit var instance: VelvaniaApplication

        /**
         * This throws UninitializedPropertyAccessException until onCreate has set instance.
         */
        @JvmStatic
        fun getContext(): Context = instance

        /**
         * Created on first use, so the Firebase setup of the flavour runs before the first event.
         */
        @get:JvmName("firebaseAnalyticsInstance")
        val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(getContext()) }

        /**
         * This is for Java callers. The JvmName above renames the property getter so it does not
         * clash with this function.
         */
        @JvmStatic
        fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

        /** Home page recommendation widgets; null unless the flavour uses Segmentify. */
        var showcaseSegmentifyDelegate: ShowcaseSegmentifyDelegate? = null

        /** The Segmentify delegates of the other pages; all null unless the flavour sets them. */
        var basketSegmentifyDelegate: BasketSegmentifyDelegate? = null

        /**
         * Kept private behind the get and set functions below. It is null until a flavour sets it.
         */
        private var productGallerySegmentifyDelegate: ProductGallerySegmentifyDelegate? = null

        fun getProductGallerySegmentifyDelegate(): ProductGallerySegmentifyDelegate? = productGallerySegmentifyDelegate

        fun setProductGallerySegmentifyDelegate(delegate: ProductGallerySegmentifyDelegate?) {
            productGallerySegmentifyDelegate = delegate
        }

        /**
         * Kept private behind the two functions below, which use these names. It is null until a
         * flavour sets it.
         */
        private var segmentifyCategoriesDelegate: SegmentifyCategoriesDelegate? = null

        fun getSegmentifyCategoriesToCategoryModel(): SegmentifyCategoriesDelegate? = segmentifyCategoriesDelegate

        fun setSegmentifyCategoriesToCategoryModel(delegate: SegmentifyCategoriesDelegate?) {
            segmentifyCategoriesDelegate = delegate
        }

        /**
         * Story videos are cached on disk. One cache per directory is allowed in a process, so it
         * is built once.
         */
        val simpleCache: SimpleCache by lazy {
            // The cache lives in the "media" folder of the app cache directory, with its index in
            // a standalone database. Past 100 * 1024 * 1024 = 104,857,600 bytes, the least
            // recently used entries are evicted.
            SimpleCache(
                File(getContext().cacheDir, "media"),
                LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),
                StandaloneDatabaseProvider(getContext())
            )
        }
    }
}
