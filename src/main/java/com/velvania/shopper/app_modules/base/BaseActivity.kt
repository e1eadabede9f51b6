package com.velvania.shopper.app_modules.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.login_logout.LoginActivity

/**
 * The common base of the app's activities; the screens hosted in one ask it for the login screen.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * With animation the login screen slides up from the bottom, as BaseFragment.goLogin opens it.
     */
    fun goLoginActivity(withAnimation: Boolean) {
        // overridePendingTransition applies to the transition just requested, so it must follow
        // startActivity.
        startActivity(Intent(this, LoginActivity::class.java))
        if (withAnimation) overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }
}
