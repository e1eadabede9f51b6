package com.velvania.shopper.api

import com.velvania.shopper.ApplicationsManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds WebService on the shop's base URL (appConfig().getHOST()). shared is built once per
 * base URL; withCustomTime gives a client whose connect, read and write timeouts are the given
 * seconds.
 */
object ApiClient {

    private var sharedHost: String? = null
    private var sharedService: WebService? = null

    val shared: WebService
        @Synchronized get() {
            val host = ApplicationsManager.appConfig().getHOST()
            if (sharedService == null || host != sharedHost) {
                sharedService = create(host, OkHttpClient.Builder())
                sharedHost = host
            }
            return sharedService!!
        }

    fun withCustomTime(seconds: Int): WebService = create(
        ApplicationsManager.appConfig().getHOST(),
        OkHttpClient.Builder()
            .connectTimeout(seconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(seconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(seconds.toLong(), TimeUnit.SECONDS)
    )

    private fun create(host: String?, client: OkHttpClient.Builder): WebService =
        Retrofit.Builder()
            .baseUrl(host ?: "")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(WebService::class.java)
}
