/*
 * Lets a customer change their password. The layout is bound to one PasswordChangeFields object,
 * and tapping the update button checks its three values before sending them to the server.
 * checkFieldsAndRequestService clears earlier errors and marks each bad field, then either focuses
 * the last bad one or calls changePasswordService. That call shows the progress overlay and
 * enqueues an updateCustomer request. Its callbacks hide the overlay and report the outcome with a
 * toast, a field error, or by leaving the screen.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.Config
import com.velvania.shopper.R
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentChangePasswordBinding
import com.velvania.shopper.model.data.PasswordChangeFields
import com.velvania.shopper.model.response.GetCustomerResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordFragment : LocalizedFragment() {

    private lateinit var binding: FragmentChangePasswordBinding

    /**
     * Reset at the start of each validation pass and set true when any field fails; it decides
     * between focusing a field and calling the server.
     */
    private var cancel: Boolean = false
    /**
     * Holds the last failing field of a pass; the checks run old, new, confirm in that order, so a
     * later failure overwrites an earlier one.
     */
    private var focusView: View? = null
    /**
     * The same instance is given to the layout binding and read by both validation and the request
     * body, so the form's values are taken from here rather than from the views.
     */
    private val data = PasswordChangeFields()//sifre degistirirken lazim
    private val TAG = ChangePasswordFragment::class.java.simpleName

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned before setListeners and setViews run, because both dereference
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)

        binding.setData(data)
        setListeners()
        setViews()

        return binding.root
    }

    private fun setListeners() {
        binding.buttonUpdatePassword.setOnClickListener { checkFieldsAndRequestService() }
    }

    private fun setViews() {
        binding.changePasswordContainer.setBackgroundColor(ColorsAndBackgrounds.getAccountBackgroundColor())
        binding.title.setTextColor(ColorsAndBackgrounds.getAccountTextFrameColor())
        binding.passwordOld.setTextColor(ColorsAndBackgrounds.textFieldTextColor)
        binding.passwordOldInput.setEndIconTintList(ColorStateList.valueOf(ColorsAndBackgrounds.textFieldTextColor))
        binding.passwordNew.setTextColor(ColorsAndBackgrounds.textFieldTextColor)
        binding.passwordNewInput.setEndIconTintList(ColorStateList.valueOf(ColorsAndBackgrounds.textFieldTextColor))
        binding.passwordConfirm.setTextColor(ColorsAndBackgrounds.textFieldTextColor)
        binding.passwordConfirmInput.setEndIconTintList(ColorStateList.valueOf(ColorsAndBackgrounds.textFieldTextColor))
        binding.buttonUpdatePassword.setTextColor(ColorsAndBackgrounds.getAccountTextFrameColor())
        binding.buttonUpdatePassword.setBackgroundColor(ColorsAndBackgrounds.loginButtonBackgroundColor)
        binding.close.setColorFilter(ColorsAndBackgrounds.getAccountTextFrameColor())
    }

    /**
     * The keyboard and the previous pass's error messages are cleared first, so only the current
     * pass's errors stay shown.
     */
    private fun checkFieldsAndRequestService() {
        this.context?.let { Tool.hideKeyboard(it) }
        cancel = false
        focusView = null

        binding.passwordOld.error = null
        binding.passwordNew.error = null
        binding.passwordConfirm.error = null

        // The old and new passwords each need at least six characters; isBlank also rejects six
        // spaces, which the length test alone would pass.
        if (data.oldPasword.isBlank() || data.oldPasword.length < 6) {
            cancel = true
            focusView = binding.passwordOld
            binding.passwordOldInput.error = activity?.getString(R.string.error_invalid_password)
        }
        if (
            data.newPassword.isBlank() ||
            data.newPassword.length < 6
        ) {
            cancel = true
            focusView = binding.passwordNew
            binding.passwordNewInput.error = activity?.getString(R.string.error_invalid_password)
        }
        // Confirmation fails if it is blank, shorter than six, or different from the new password.
        // The message is picked by equality: new "abcdef" with confirm "abc" gives the mismatch
        // text, while both "abc" match and so give the minimum-length text.
        if (
            data.newPasswordConfirm.isBlank() ||
            data.newPasswordConfirm.length < 6 ||
            data.newPassword != data.newPasswordConfirm
        ) {
            cancel = true
            focusView = binding.passwordConfirm
            binding.passwordConfirmInput.error =
                activity?.getString(if (data.newPassword == data.newPasswordConfirm) R.string.password_must_least_characters else R.string.error_password_didnt_match)
        }

        // With old "12" and valid new and confirm values, only the old field fails and gets focus;
        // if all three fail, focus lands on the confirmation field.
        if (cancel) {
            // Form gecerli degil, dolayisiyla odaklanma islemi yapiyoruz
            focusView?.requestFocus()
            Logger.d(TAG, "değerler : ***")
        } else {
            // Fields are valid, check credentials on server
            changePasswordService()
            Logger.d(TAG, "değerler : ***")
        }
    }

    private fun changePasswordService() {
        showLoading()
        // The request body is the shared default parameter map plus the credentials as a JSON
        // object under the "data" key.
        val params: HashMap<String, Any> = Config.getDefaultParams()
        val changePasswordParams = JSONObject()
        // JSONObject.put is declared to throw JSONException; a failure is only printed, and the
        // request is still sent with whatever keys were added.
        try {
            changePasswordParams.put("OldPassword", data.oldPasword)
            changePasswordParams.put("Password", data.newPassword)
            changePasswordParams.put("RegistrationPlatform", "app_android")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        params["data"] = changePasswordParams
        VelvaniaService.on().updateCustomer(params).enqueue(object : Callback<GetCustomerResponseItem> {
            override fun onFailure(call: Call<GetCustomerResponseItem>, t: Throwable) {
                Logger.c(TAG, "change message failure : ${t.message}")
                // The callback may arrive after the fragment is detached; nothing is shown when
                // no activity is left.
                hideLoading()
                val act = activity ?: return
                Toasty.error(
                    act,
                    activity?.getString(R.string.check_connection_try_again)
                        ?: "", Toast.LENGTH_SHORT
                ).show()
            }

            override fun onResponse(
                call: Call<GetCustomerResponseItem>,
                response: Response<GetCustomerResponseItem>
            ) {
                hideLoading()
                // The overlay is hidden first, then a missing context ends handling silently, so a
                // late response only changes the overlay.
                val ctx = context ?: return

                // Success needs a body whose success flag is true; a null body (as Retrofit gives
                // for non-2xx replies) or a false flag falls to the else branch. On success the
                // API's message is preferred over the fixed text, and onBackPressed leaves the
                // screen.
                if (response.body()?.success == true) {
                    Toasty.success(
                        ctx,
                        response.body()?.message?.getApiMessage() ?: "Şifre güncelleme işlemi başarılı",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.onBackPressed()
                } else {
                    // Only the first message's code is inspected; with no body or an empty message
                    // list it is null, and the generic error toast is shown.
                    val errorCode = response.body()?.message?.getOrNull(0)?.code

                    // For "MOB003" the error goes on the old password field, using the API text or
                    // a fixed fallback, and that field is focused instead of a toast being shown.
                    if (errorCode == "MOB003") {
                        binding.passwordOld.error =
                            response.body()?.message?.getApiMessage() ?: "Eski şifre hatalı."
                        binding.passwordOld.requestFocus()
                    } else {
                        Logger.c(
                            TAG,
                            "change password false : ${response.body()?.message?.getApiMessage()}"
                        )
                        Toasty.error(
                            ctx,
                            response.body()?.message?.getApiMessage() ?: ""
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * showLoading and hideLoading only toggle the overlay's visibility; each request shows it once
     * and each of its callbacks hides it.
     */
    private fun showLoading() {
        binding.progressBarLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBarLayout.visibility = View.GONE
    }
}
