/*
 * Builds the contact screen on top of SimpleActionBarBaseActivity. onCreate sets the bar title,
 * inflates the content into the base's contentLayout, and adds one inflated row per contact entry,
 * each wired to open(). open() maps the contact's type to a URI and hands it to whatever app
 * handles ACTION_VIEW, and it logs rather than crashes when no app does.
 */
package com.velvania.shopper.app_modules.app_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * The shop's contact details from the start-up settings (InitConstants.contactInformation): one
 * row each, under its translated label; a tap calls, writes, or opens the address.
 */
class ContactUsActivity : SimpleActionBarBaseActivity() {
    private val TAG = ContactUsActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Multi-project builds get a fixed title built from Config.multiAppName. Other builds use
        // the localized contact_us variable from init and fall back to the string resource when it
        // is missing.
        setCustomActionBar(
            if (ApplicationsManager.appConfig().isMultiProject) "${Config.multiAppName} Ulaşım Bilgileri"
            else InitConstants.appVariables?.contact_us?.getLocaleValue() ?: getString(R.string.contact_us)
        )
        // With attachToRoot true, inflate returns the parent contentLayout, so contact_container
        // is looked up inside it.
        val content = layoutInflater.inflate(R.layout.activity_contact_us, simpleActionBarBinding.contentLayout, true)
        val container = content.findViewById<LinearLayout>(R.id.contact_container)
        for (contact in InitConstants.contactInformation) {
            val row = layoutInflater.inflate(R.layout.item_contact_us, container, false)
            row.findViewById<TextView>(R.id.contact_label).apply {
                // A contact without a translation shows its raw key as the label.
                text = contact.translation?.getLocaleValueWithDefault()?.text ?: contact.key
                typeface = TypeFace.getBold()
            }
            row.findViewById<TextView>(R.id.contact_value).apply {
                text = contact.value
                typeface = TypeFace.getMedium()
            }
            row.setOnClickListener { open(contact) }
            container.addView(row)
        }
        AnalyticsFunctions.screen("bize_ulasin")
    }

    private fun open(contact: InitModel.Settings.Contact) {
        // Type matching is exact and case-sensitive. An unknown type opens its value only when it
        // starts with http; otherwise the method returns without doing anything.
        val uri = when (contact.type) {
            "phone", "tel" -> Uri.parse("tel:" + contact.value)
            "mail", "email" -> Uri.parse("mailto:" + contact.value)
            "whatsapp" -> {
                InsiderAnalyticFunctions.clickedWhatsApp()
                Uri.parse(if (contact.value.startsWith("http")) contact.value
                else "https://wa.me/" + contact.value.filter { it.isDigit() })
            }
            "address" -> Uri.parse("geo:0,0?q=" + Uri.encode(contact.value))
            else -> if (contact.value.startsWith("http")) Uri.parse(contact.value) else return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Logger.c(TAG, "no app for ${contact.type} : ${e.message}")
        }
    }
}
