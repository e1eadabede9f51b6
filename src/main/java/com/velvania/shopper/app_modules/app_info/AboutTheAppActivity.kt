package com.velvania.shopper.app_modules.app_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.databinding.ActivityAboutTheAppBinding
import com.velvania.shopper.model.AboutAppItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty

/**
 * The "about the app" screen: the app's name and version, and a comment box whose text is sent to
 * the shop's contact e-mail address through the device's mail app.
 */
class AboutTheAppActivity : BaseActivity() {

    private val TAG = AboutTheAppActivity::class.java.simpleName
    private lateinit var binding: ActivityAboutTheAppBinding
    private val data = AboutAppItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_the_app)
        binding.data = data
        title = getString(R.string.about_the_app)

        // versionName may be null, and getPackageInfo can throw. Either way the version shows as
        // empty, so the screen still opens.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        binding.appVersion.text = versionName
        binding.appDesc.text = getString(R.string.app_name)
        binding.sendComment.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())

        binding.sendComment.setOnClickListener { sendComment() }
    }

    /**
     * An empty comment is refused; otherwise the mail app opens addressed to the shop's "mail"
     * contact entry, with the app name and version as the subject.
     */
    private fun sendComment() {
        // Text made only of whitespace counts as empty. The trimmed text is what gets sent.
        val comment = data.comment?.trim() ?: ""
        if (comment.isEmpty()) {
            Toasty.error(this, getString(R.string.required_field_cannot_be_empty)).show()
            return
        }
        // With no "mail" contact entry the URI is a bare "mailto:" with no recipient.
        val mail = InitConstants.contactInformation.firstOrNull { it.type == "mail" }?.value ?: ""
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail")).apply {
            // The version is read from the shown text, so the subject matches what the screen
            // displays, even when it is empty.
            putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} ${binding.appVersion.text}")
            putExtra(Intent.EXTRA_TEXT, comment)
        }
        // With no app for mailto, startActivity throws. The comment is cleared only after a
        // successful start, so a failed attempt keeps the typed text.
        try {
            startActivity(intent)
            data.comment = ""
        } catch (e: Exception) {
            Logger.c(TAG, "no mail app : ${e.message}")
            Toasty.error(this, getString(R.string.something_went_wrong_try_again)).show()
        }
    }
}
