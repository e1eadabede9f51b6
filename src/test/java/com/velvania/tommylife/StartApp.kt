package com.velvania.tommylife

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The start command (README), not a test: the shop server stand-in up, the launcher activity
 * launched as Android launches it, the start-up chain followed to the main screen, and what each
 * screen shows printed. With -Drobolectric.graphicsMode=NATIVE (where Robolectric has a native
 * runtime) the main screen is also drawn to target/start-screen.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
// a tall screen, so the whole home tab is laid out and printed
@RobolectricConfig(qualifiers = "w411dp-h3000dp")
class StartApp {

    @Test
    fun start() {
        // With no start.port property Integer.getInteger gives 0. baseUrl() prints the address
        // actually served, so the run does not depend on a fixed port.
        val server = ShopBackend.start(Integer.getInteger("start.port", 0))
        try {
            println("shop server stand-in on ${server.baseUrl()}")
            val app = RuntimeEnvironment.getApplication()
            // what Android does before the launcher opens: the manifest's start-up providers
            shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
            // Robolectric does not create the manifest's content providers by itself. The Firebase
            // and Facebook ones are set up here, ahead of the launcher, as Android would do before
            // the first activity.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
            // Fails at once if the manifest declares no launcher activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("launcher: ${launch.component?.className}")
            // The activity comes from the manifest's launch intent, not from a class named here,
            // so the run follows whatever the manifest opens.
            val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val splash = Robolectric.buildActivity(launcher, launch).setup().get()
            // orFail = false: a splash that neither finishes nor shows text in time is still
            // printed instead of failing the run.
            waitFor(orFail = false) { splash.isFinishing || showsText(splash) }
            printScreen(splash)
            // A splash that is still open has stopped the start-up chain (a failure or a choice on
            // screen), so there is nothing further to follow.
            if (!splash.isFinishing) return

            // Robolectric records the started intent instead of launching it. It is built by hand
            // below.
            val next = shadowOf(splash).nextStartedActivity
            println("start-up settings: country ${CustomerValues.countryGeoCode}, language ${CustomerValues.appLanguage}, currency ${CustomerValues.appCurrency}")
            println("start-up chain opens: ${next.component?.className}")
            val screen = try {
                Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("${next.component?.className} is not built yet (it waits in src/pending)")
                return
            }
            val main = Robolectric.buildActivity(screen, next).setup().get()
            // the home tab's rows come from mobile/index
            waitFor(orFail = false) {
                (main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 &&
                    main.findViewById<View>(R.id.base_container)?.visibility == View.VISIBLE
            }
            // a second more of the app's own work
            waitFor(millis = 1_000, orFail = false) { false }
            printScreen(main)
            // Only native graphics draws real pixels. Other modes would write an empty picture, so
            // the file is written only here.
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                val decor = main.window.decorView
                // createBitmap rejects a zero width or height. setup() has already laid the decor
                // out at the w411dp-h3000dp screen.
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                // PNG is lossless, so the quality of 100 is ignored. The path is relative to the
                // working directory.
                File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: target/start-screen.png")
            }
        } finally {
            // In finally, so the server also stops after an early return or a failure.
            ShopBackend.stop()
        }
    }

    private fun showsText(activity: Activity) = texts(activity.window.decorView).isNotEmpty()

    private fun printScreen(activity: Activity) {
        println("${activity.javaClass.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /** The texts of the visible views, in layout order, with the items of a bottom navigation. */
    private fun texts(view: View): List<String> {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree gives
        // no text.
        if (!view.isShown) return emptyList()
        // NavigationBarView is a ViewGroup, so it must be matched first. Its items are read from
        // the menu, each once, with the checked one marked.
        return when (view) {
            is NavigationBarView -> (0 until view.menu.size()).map { i ->
                view.menu.getItem(i).let { "[${it.title}]" + if (it.isChecked) " (selected)" else "" }
            }
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
