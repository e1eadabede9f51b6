package com.velvania.shopper.app_modules.base

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ActivitySimpleActionBarLayoutBinding
import com.velvania.shopper.util.ColorsAndBackgrounds

/**
 * The base of the simple secondary screens: a toolbar with a back button and a title, the frame
 * for the screen's content (contentLayout), the frame for pages added over it (fragment) and the
 * loading overlay.
 */
open class SimpleActionBarBaseActivity : AppCompatActivity() {

    protected lateinit var simpleActionBarBinding: ActivitySimpleActionBarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists only after this line. Subclasses call super.onCreate first and then
        // inflate into contentLayout.
        simpleActionBarBinding = DataBindingUtil.setContentView(this, R.layout.activity_simple_action_bar_layout)
        simpleActionBarBinding.toolbar.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        simpleActionBarBinding.toolbarText.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
        simpleActionBarBinding.backButton.iconTint =
            ColorStateList.valueOf(ColorsAndBackgrounds.getActionBarButtonColor())
        // The back button behaves like the system back key.
        simpleActionBarBinding.backButton.setOnClickListener { onBackPressed() }
    }

    /** Renames the screen's bar, for the page shown in it. */
    fun setCustomActionBar(title: String) {
        simpleActionBarBinding.toolbarText.text = title
    }
}
