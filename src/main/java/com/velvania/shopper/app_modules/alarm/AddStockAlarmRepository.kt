package com.velvania.shopper.app_modules.alarm

import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage

/**
 * Asks to be told when the product (or its variant) is back in stock or, with an AlarmPrice,
 * when its price falls to that price within AlarmDay days.
 */
class AddStockAlarmRepository(val view: AddStockAlarmCallback) {
    private val TAG: String = AddStockAlarmRepository::class.java.simpleName

    fun addStockAlarm(data: AddAlarmData) {
        val params = Config.getDefaultParams()
        params["ProductId"] = data.ProductId
        // With no variant, an empty string is sent.
        params["SubProductId"] = data.SubProductId ?: ""
        // A price alarm carries its price and days; a stock alarm leaves them at zero.
        params["CurrentPrice"] = data.CurrentPrice
        params["Currency"] = data.Currency
        params["VatIncluded"] = data.VatIncluded
        params["AlarmPrice"] = data.AlarmPrice
        params["AlarmDay"] = data.AlarmDay

        // The !! requires addAlarm to return a call. On success the server message is shown, or an
        // empty string when there is none.
        fetchServiceWithErrorHandling(service = VelvaniaService.on().addAlarm(params)!!) {
            if (it is Result.Success) {
                view.stockAlarmCreatedSuccess(it.data?.message?.getApiMessage() ?: "")
            } else if (it is Result.Error) {
                // Failures are logged as well as passed on.
                Logger.c(TAG, "stok alarmı eklenemedi : " + it.message)
                view.stockAlarmCreatedFailed(it.message)
            }
        }
    }
}
