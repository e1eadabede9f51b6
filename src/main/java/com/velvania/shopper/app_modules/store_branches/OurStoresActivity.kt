/*
 * onCreate inflates the layout into the base activity's content area, wires the search field to
 * the adapter's filter and starts one enqueued Retrofit request. The response callback replaces
 * the adapter's data. Both a load and every search refresh the empty view through showEmptyIfNone.
 * The adapter is built with openInMap as its tap callback. emptyView is assigned in onCreate
 * before the request starts, so both callbacks can use it.
 */
package com.velvania.shopper.app_modules.store_branches

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.Config
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.model.OurStoresItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The shop's branch offices, searchable by name and address; a branch opens in the map app at
 * its address.
 */
class OurStoresActivity : SimpleActionBarBaseActivity() {
    private val TAG = OurStoresActivity::class.java.simpleName

    /**
     * The adapter is built with an empty list, so the RecyclerView can be attached before any data
     * arrives.
     */
    private val adapter = OurStoreAdapter(ArrayList()) { openInMap(it) }
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomActionBar(getString(R.string.our_stores))
        // With attachToRoot true, inflate returns contentLayout itself, so the findViewById calls
        // below search the whole content area.
        val content = layoutInflater.inflate(R.layout.activity_our_stores, simpleActionBarBinding.contentLayout, true)
        emptyView = content.findViewById(R.id.empty_stores)
        content.findViewById<RecyclerView>(R.id.stores_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@OurStoresActivity)
            adapter = this@OurStoresActivity.adapter
        }
        // The adapter matches the query against lowercased fields, so the query is lowercased too.
        content.findViewById<EditText>(R.id.search_stores).doAfterTextChanged {
            // The text is trimmed, so leading or trailing spaces do not change the match. A null
            // editable becomes an empty query.
            adapter.filter(it?.toString()?.trim()?.lowercase(Locale.getDefault()) ?: "")
            // itemCount is read right after filter, so the empty view follows each query.
            showEmptyIfNone()
        }
        AnalyticsFunctions.screen("magazalar")
        getStores()
    }

    private fun getStores() {
        // The progress layout stays visible until one of the two callbacks hides it.
        simpleActionBarBinding.progressBarLayout.show()
        VelvaniaService.on().ourStoresService(Config.getDefaultParams()).enqueue(object : Callback<OurStoresItem> {
            override fun onResponse(call: Call<OurStoresItem>, response: Response<OurStoresItem>) {
                simpleActionBarBinding.progressBarLayout.gone()
                val body = response.body()
                // success must be exactly true. A null body, as on an HTTP error, falls to the
                // else branch.
                if (body?.success == true) {
                    // Null data becomes an empty list, so the empty view is shown.
                    adapter.changeData(body.data ?: ArrayList())
                    showEmptyIfNone()
                } else {
                    Logger.c(TAG, "branch offices : ${body?.message.getApiMessage()}")
                    // When the API message is empty, the generic network or error text is shown
                    // instead.
                    Toasty.error(this@OurStoresActivity, body?.message.getApiMessage().ifEmpty { isNetworkOrOtherErrorMessage() }).show()
                }
            }

            override fun onFailure(call: Call<OurStoresItem>, t: Throwable) {
                simpleActionBarBinding.progressBarLayout.gone()
                Logger.c(TAG, "branch offices failure : ${t.message}")
                Toasty.error(this@OurStoresActivity, isNetworkOrOtherErrorMessage()).show()
            }
        })
    }

    private fun showEmptyIfNone() {
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun openInMap(store: OurStoresItem.DataBean) {
        // Blank parts are dropped. For example, address "Main 5", a blank neighbourhood, district
        // "Centre", city "X" and a blank country give "Main 5, Centre, X".
        val address = listOf(store.address, store.neighbourhood, store.district, store.city, store.country)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        try {
            // geo:0,0?q= asks a map app to search for the text. Uri.encode escapes the spaces and
            // commas.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
        } catch (e: Exception) {
            Logger.c(TAG, "no map app : ${e.message}")
        }
    }
}
