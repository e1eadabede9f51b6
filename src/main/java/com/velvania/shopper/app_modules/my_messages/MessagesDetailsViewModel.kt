/*
 * Loads a ticket's message details off the main thread, rewrites the first message's text, and
 * publishes the list, a loading flag and errors through LiveData. Both subscribe callbacks run on
 * the IO scheduler, which is why every update uses postValue. When the first message packs product
 * data, that data is parsed and posted to productInfo before the list itself is posted. The
 * subscription is registered through the base class's addInComposite.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.MessageProduct
import com.velvania.shopper.model.data.GetTicketDetailsResponse
import com.velvania.shopper.util.Logger
import io.reactivex.schedulers.Schedulers

class MessagesDetailsViewModel : BaseViewModel() {

    private var repository: MyMessagesRepository = MyMessagesRepository()
    val errorLiveData: MutableLiveData<String> = repository.errorLiveData
    var messageDetailsList = MutableLiveData<GetTicketDetailsResponse>()
    private val _productInfo = MutableLiveData<MessageProduct>()
    val productInfo: LiveData<MessageProduct> get() = _productInfo

    // The first message may carry "text~...~productJson"; keep the text and publish the product
    private fun splitAndReplace(response : GetTicketDetailsResponse) : GetTicketDetailsResponse{
        val originalString = response.data?.get(0)?.Text ?: ""

        val parts = originalString.split("~")
        // For example, "Hi~x~{...}" splits into three parts, so the text becomes "Hi" and the last
        // part is parsed as a product. Any other count, including text with no "~", leaves the
        // text unchanged.
        if (parts.size == 3){
            response.data!![0].Text = parts.first()
            try {
                val gson = Gson()
                val productObj : MessageProduct = gson.fromJson(parts.last(),MessageProduct::class.java)
                _productInfo.postValue(productObj)
            }catch (e : JsonSyntaxException){
                Logger.e(this::class.java.toString(),e.localizedMessage)
            }
        }
        return response
    }

    fun getMessageDetailsList(ticketId: String) {
        loading.postValue(true)
        repository.getMessageListDetails(ticketId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                val updatedResponse = splitAndReplace(it)
                messageDetailsList.postValue(updatedResponse)
                loading.postValue(false)
            }, {
                loading.postValue(false)
                errorLiveData.postValue(it.localizedMessage)
            }).addInComposite()
    }



}
