package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * Posts the outcome of deleting one alarm, price or stock alike, to the LiveData.
 */
class DeleteAlarmRepository {

    /**
     * The Result is posted unchanged, Success or Error, with postValue. The !! requires
     * deleteAlarm to return a call.
     */
    fun deleteAlarm(alarmId: String, liveData: MutableLiveData<Result<ClassicResponseItem>>) {
        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().deleteAlarm(alarmId, Config.getDefaultParams())!!
        ) {
            liveData.postValue(it)
        }
    }
}
