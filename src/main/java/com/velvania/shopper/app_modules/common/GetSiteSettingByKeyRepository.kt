/*
 * Wraps two API calls, and each one sends its key or id together with Config's default parameters.
 * The settings lookup goes through fetchServiceWithErrorHandling and arrives wrapped in Result.
 * The content lookup returns the raw Single, so its failures reach the subscriber as stream
 * errors.
 */
package com.velvania.shopper.app_modules.common

import com.velvania.shopper.Config
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable
import io.reactivex.Single

class GetSiteSettingByKeyRepository {

    fun getSettingByKey(key: String): Observable<Result<GetSiteSettingByKeyResponse>> {
        return ApiClient.shared.getSiteSettingByKey(key, Config.getDefaultParams()).fetchServiceWithErrorHandling()
    }

    fun getContentById(contentId: String) : Single<ContentHtmlResponse>{
        return ApiClient.shared.getContentById(contentId,Config.getDefaultParams())
    }
}
