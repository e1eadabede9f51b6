/*
 * Shows the comment form for one product under an action bar, with the product id and name taken
 * from the intent, and sends the comment through CommentPopupViewModel. Pressing OK checks the
 * comment and title, disables the button and calls sendComments. Only a non-empty failureMessage
 * enables the button again. A non-empty successMessage shows its text, reports the comment and
 * current rating to InsiderAnalyticFunctions and closes the screen.
 */
package com.velvania.shopper.app_modules.product_comment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.databinding.FragmentCommentPopupBinding
import com.velvania.shopper.util.Tool

/**
 * The full comment form for one product (extras "product_id", "product_name",
 * "product_category"): title, comment, rating and whether to hide the name. It closes once the
 * comment is sent.
 */
class ProductSendCommentActivity : SimpleActionBarBaseActivity() {

    /**
     * Set in onCreate before any listener or observer is registered, so the click and observe
     * lambdas can use them directly.
     */
    private lateinit var binding: FragmentCommentPopupBinding
    private lateinit var model: CommentPopupViewModel
    private var productId = ""
    private var productName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so sendComments can receive an empty productId.
        productId = intent.getStringExtra("product_id") ?: ""
        productName = intent.getStringExtra("product_name") ?: ""
        setCustomActionBar(getString(R.string.evaluate_the_product))

        // The form is inflated straight into the base screen's content layout and attached at
        // once, with no setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_comment_popup,
            simpleActionBarBinding.contentLayout, true)
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        model = ViewModelProvider(this).get(CommentPopupViewModel::class.java)

        // The action bar carries the title and the back button, so the popup's own header and
        // the rating-only button stay hidden.
        binding.title.visibility = View.GONE
        binding.btnClose.visibility = View.GONE
        binding.btnRating.visibility = View.GONE
        binding.clImageInfo.visibility = View.GONE
        binding.titleStar.text = productName
        binding.clComment.visibility = View.VISIBLE
        binding.llDontName.visibility = View.VISIBLE
        binding.llSelectedCancelOk.visibility = View.VISIBLE

        binding.btnCancel.setOnClickListener {
            Tool.hideKeyboard(this)
            finish()
        }
        binding.btnOk.setOnClickListener {
            Tool.hideKeyboard(this)
            // The comment fails when it is only whitespace, but the title only has to be
            // non-empty, so a title of spaces passes.
            if (binding.commentEdtText.text.isNullOrBlank() || binding.commentTitle.text.isNullOrEmpty()) {
                Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
            } else {
                // Blocks a second send while the request runs.
                binding.btnOk.isEnabled = false
                // The last argument is the opposite of the checkbox, so a ticked checkbox sends
                // false.
                model.sendComments(productId, binding.commentEdtText.text.toString(),
                    binding.commentTitle.text.toString(), binding.ratingBar.rating,
                    !binding.checkboxComments.isChecked)
            }
        }

        // Null or empty values are ignored, so no empty toast is shown and the button stays
        // disabled.
        model.failureMessage.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.btnOk.isEnabled = true
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        model.successMessage.observe(this) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                // The rating is read from the bar at the moment of success, not from the value
                // that was sent.
                InsiderAnalyticFunctions.commentOnProduct(productName, productId,
                    binding.ratingBar.rating.toDouble(), true)
                finish()
            }
        }
    }
}
