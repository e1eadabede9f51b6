/*
 * Keeps the department-selection state for composing a message and exposes the repository's error
 * stream, handing the LiveData itself to the repository call.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.model.data.GetDepartmentNameResponse

class CreateNewMessageViewModel : ViewModel() {

    private var repository: MyMessagesRepository = MyMessagesRepository()
    /**
     * This is the repository's own instance, so anything posted there reaches observers of this
     * field.
     */
    val errorLiveData: MutableLiveData<String> = repository.errorLiveData

    var selectDepartment = MutableLiveData<GetDepartmentNameResponse>()

    fun getDepartmentName() {
        repository.getDepartmentName(selectDepartment)
    }

}
