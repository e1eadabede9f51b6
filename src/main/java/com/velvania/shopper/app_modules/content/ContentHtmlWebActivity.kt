package com.velvania.shopper.app_modules.content

import android.os.Bundle
import com.velvania.shopper.app_modules.base.BaseActivity

/**
 * A content page of the shop by its id (extra "content_id"), shown by ContentViewerFragment; its
 * close button ends the screen.
 */
class ContentHtmlWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            val contentId = intent.getStringExtra("content_id") ?: ""
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ContentViewerFragment.newInstance(contentId))
                .commit()
        }
    }
}
