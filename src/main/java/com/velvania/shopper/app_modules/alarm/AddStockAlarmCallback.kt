/*
 * Told whether adding an alarm worked, with the server's message.
 */
package com.velvania.shopper.app_modules.alarm

interface AddStockAlarmCallback {
    fun stockAlarmCreatedSuccess(message: String)

    fun stockAlarmCreatedFailed(message: String)
}
