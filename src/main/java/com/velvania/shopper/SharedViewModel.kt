package com.velvania.shopper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationModel
import kotlin.random.Random

/**
 * The main screen's model, shared by every fragment in it (scoped to MainActivity). The tabs post
 * their changes here; MainActivity observes them.
 */
class SharedViewModel(application: Application) : AndroidViewModel(application) {

    /** The login request code of screens that bring none of their own. */
    val loginRequestCode: Int = Random.nextInt(10, 10000)

    /**
     * A null country can be posted here; language and currency are never null.
     */
    val countryChanged = MutableLiveData<String?>()
    val languageChanged = MutableLiveData<String>()
    val currencyChanged = MutableLiveData<String>()

    /** The number of items in the cart, as the home answer and the cart events report it. */
    val cartCount = MutableLiveData<Int>()

    /**
     * Read once when the model is built. Every fragment observes this same LiveData rather than
     * asking the DAO again.
     */
    val unreadNotifications: LiveData<List<NotificationModel>>? =
        AppDataBase.getInstance(application).notificationDaoAccess().getUnreadNotifications()
}
