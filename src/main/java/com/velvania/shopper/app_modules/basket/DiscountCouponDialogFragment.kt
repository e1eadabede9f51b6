/*
 * Shows a dialog where the user types or edits a discount coupon code. The apply and cancel
 * callbacks are passed to the constructor, while the header and an optional prefilled code travel
 * in the arguments. onViewCreated reads the arguments, styles the dialog, wires the buttons and
 * opens the keyboard, and onDismiss closes it again. Apply trims the input and, if anything is
 * left, hands it to applyListener and dismisses. An empty code shows a warning and keeps the
 * dialog open, and cancel calls cancelListener before dismissing.
 */
package com.velvania.shopper.app_modules.basket

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velvania.shopper.R
import com.velvania.shopper.databinding.FragmentDiscountCouponDialogBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import es.dmoral.toasty.Toasty

class DiscountCouponDialogFragment(private val applyListener: (String) -> Unit,
                                   private val cancelListener: (() -> Unit)) : DialogFragment() {
    /**
     * Overwritten in getIncomingArguments with whatever the arguments hold, which can be null;
     * setViews then falls back to the default title string.
     */
    private var header: String? = ""
    private var preDefinedDiscountCoupon: String? = null
    private var mBinding: FragmentDiscountCouponDialogBinding? = null

    //region 'fun' for OnViewCreated
    private fun getIncomingArguments() {
        header = arguments?.getString("header")
        preDefinedDiscountCoupon = arguments?.getString("pre_defined_discount_coupon")
    }

    private fun setDialog() {
        // A transparent window background lets the layout's own button shapes and corners show
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    private fun setListeners() {
        mBinding?.tvCancel?.setOnClickListener {
            cancelListener()
            dismiss()
        }

        mBinding?.tvApply?.setOnClickListener {
            // The trim drops any leading or trailing character at or below a space, including tabs
            // and newlines, so "  AB12 \n" becomes "AB12".
            val refCode: String? = mBinding?.etDiscountCoupon?.text?.toString()?.trim { it <= ' ' }

            if (!refCode.isNullOrEmpty() && refCode != "") {
                applyListener(refCode)
                dismiss()

            } else {
                // If the dialog is no longer attached, context is null and no warning is shown.
                context?.let { context ->
                    Toasty.warning(context, getString(R.string.coupon_code_not_empty), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setViews() {
        setDialog()

        // background buton
        context?.let { context ->
            mBinding?.tvApply?.background = ContextCompat.getDrawable(context, R.drawable.background_btn_right)
            mBinding?.tvCancel?.background = ContextCompat.getDrawable(context, R.drawable.background_btn_left)
        }

        // background tint
        mBinding?.tvApply?.background?.setTint(ColorsAndBackgrounds.getAppMainColor())
        mBinding?.tvCancel?.background?.setTint(ColorsAndBackgrounds.getAppMainColor())

        mBinding?.tvTitle?.text = header ?: getString(R.string.discount_coupon)
        mBinding?.imgIcon?.setColorFilter(ColorsAndBackgrounds.getAppMainColor())

        preDefinedDiscountCoupon?.let { discountCoupon ->
            mBinding?.etDiscountCoupon?.setText(discountCoupon)
            // Puts the cursor after the prefilled code, e.g. at position 6 for a 6-character code,
            // so typing continues at the end.
            mBinding?.etDiscountCoupon?.setSelection(discountCoupon.length)
        }
    }
    //endregion

    //region 'override' section
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentDiscountCouponDialogBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIncomingArguments()

        setViews()
        setListeners()

        // The keyboard opened here is closed in onDismiss, which runs on apply, cancel or any
        // other dismissal.
        Tool.showKeyboard(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Tool.hideKeyboard(activity)
    }
    //endregion

    //region 'companion object' section
    companion object {
        fun newInstance(header: String?,
                        preDefinedDiscountCoupon: String?,
                        applyListener: (String) -> Unit,
                        cancelListener: (() -> Unit)): DiscountCouponDialogFragment {

            val args = Bundle()
            // The header is stored even when null, so reading it back gives null and the default
            // title is used.
            args.putString("header", header)
            // The coupon key is stored only for a non-null code, so without it no text is
            // prefilled.
            if (preDefinedDiscountCoupon != null) {
                args.putString("pre_defined_discount_coupon", preDefinedDiscountCoupon)
            }

            val frag = DiscountCouponDialogFragment(applyListener, cancelListener)

            frag.arguments = args
            return frag
        }
    }
    //endregion
}
