/*
 * Keeps the ticket list LiveData that the repository fills and passes on the repository's error
 * LiveData, so the fragment observes both through a ViewModel that outlives configuration changes.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.model.data.GetTicketsResponse

class MyMessagesViewModel : ViewModel() {
    private var repository: MyMessagesRepository = MyMessagesRepository()
    var messageList = MutableLiveData<GetTicketsResponse>()
    val errorLiveData = repository.errorLiveData

    fun fetchMessageList() {
        repository.getMessageList(messageList)
    }
}
