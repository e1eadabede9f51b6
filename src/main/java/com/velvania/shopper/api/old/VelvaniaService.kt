package com.velvania.shopper.api.old

import android.os.Handler
import android.os.Looper
import com.velvania.shopper.ApplicationsManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the old Service on the shop's base URL (appConfig().getHOST()), once per base URL.
 */
object VelvaniaService {

    private var host: String? = null
    private var service: Service? = null

    /**
     * Synchronized so host and service stay in step across threads.
     */
    @Synchronized
    fun on(): Service {
        val current = ApplicationsManager.appConfig().getHOST()
        // Rebuilt whenever getHOST returns another host. Otherwise the same Service is reused.
        if (service == null || current != host) {
            service = create(current ?: "")
            host = current
        }
        return service!!
    }

    private fun create(host: String): Service {
        // toHttpUrl throws IllegalArgumentException unless host is a full http or https URL, and
        // that includes the empty string.
        val shop = host.toHttpUrl()
        val client = OkHttpClient.Builder()
            // Lookups at other hosts (the geo-IP services) go to the shop host setting, same path and query.
            .addInterceptor { chain ->
                val url = chain.request().url
                // The match is on host and port only. For a rewritten request, the path and query
                // stay as they were.
                if (url.host == shop.host && url.port == shop.port) chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(shop.scheme).host(shop.host).port(shop.port).build()).build())
            }
            .build()
        // The base URL is the HttpUrl parsed above, so Retrofit and the interceptor use the same
        // shop address.
        return Retrofit.Builder()
            .baseUrl(shop)
            .client(client)
            // Callbacks on the main thread, as Retrofit gives them on Android; it does not see
            // Android under Robolectric.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Service::class.java)
    }
}
