/*
 * Builds a customer form whose fields come from the server, for three screen types. onCreate reads
 * the type and a request code from the arguments, and onCreateView wires the buttons and asks the
 * view model for the field settings. When the settings arrive, the fields are typed and filtered.
 * For an update, the customer is loaded first; for a registration, the register key is preset.
 * Both paths end in createFieldViews. Each input writes through update into both its
 * CustomerFieldModel and the view model's customer, so save only validates fieldViews and hands
 * off to the view model. Register, update and delete results are shown as toasts, and a deleted
 * account is logged out.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.app_modules.kvkk.VelvaniaSettingViewerFragment
import com.velvania.shopper.app_modules.login_logout.UserLogoutCallback
import com.velvania.shopper.app_modules.login_logout.UserLogoutRepository
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentCustomerInformationManagementBinding
import com.velvania.shopper.databinding.ItemLoginKvkkBinding
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.model.enum_.CustomerFieldType
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.model.extension.getValueByKey
import com.velvania.shopper.model.extension.setValueByKey
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * The customer form: registration of a member or a dealer, or the update of the logged-in
 * customer's information. Its fields are the ones the server lists for the screen type; each
 * field's value is written into the view model's customer under the field's key.
 */
class CustomerInformationManagementFragment : LocalizedFragment(), UserLogoutCallback {

    private lateinit var binding: FragmentCustomerInformationManagementBinding
    private lateinit var viewModel: CustomerInformationManagementViewModel
    private val TAG = CustomerInformationManagementFragment::class.java.simpleName
    private var loginRequestCode = 0

    /** The input view of each shown field, in screen order. */
    private val fieldViews = LinkedHashMap<CustomerFieldModel, View>()

    companion object {
        fun newInstance(screenType: CustomerInformationScreenType, loginRequestCode: Int) =
            CustomerInformationManagementFragment().apply {
                arguments = Bundle().apply {
                    // The screen type travels as the enum name and is read back with valueOf in
                    // onCreate.
                    putString("screen_type", screenType.name)
                    putInt("login_request_code", loginRequestCode)
                }
            }
    }

    /**
     * Reads the view model's type, so it is only meaningful once onCreate has set it.
     */
    private val isUpdate get() = viewModel.screenType == CustomerInformationScreenType.Update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CustomerInformationManagementViewModel::class.java]
        // A missing screen type defaults to Update. A name that is not in the enum makes valueOf
        // throw.
        viewModel.screenType = CustomerInformationScreenType.valueOf(
            arguments?.getString("screen_type") ?: CustomerInformationScreenType.Update.name)
        loginRequestCode = arguments?.getInt("login_request_code") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_information_management, container, false)
        // Registration headers use the configured register value, or the save button's text when
        // that value is empty.
        binding.headerTextView.text = when (viewModel.screenType) {
            CustomerInformationScreenType.Update -> getString(R.string.personal_informations)
            CustomerInformationScreenType.CustomerRegister -> CustomerValues.customerRegisterValue.ifEmpty { binding.saveButton.text.toString() }
            CustomerInformationScreenType.DealerRegister -> CustomerValues.dealerRegisterValue.ifEmpty { binding.saveButton.text.toString() }
        }
        binding.saveButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
        // Account deletion is offered only on the update screen and only when the customer
        // settings enable it.
        binding.deleteAccount.visibility =
            if (isUpdate && CustomerValues.deleteAccountButtonActive) View.VISIBLE else View.GONE
        // the root takes the clicks, so taps do not fall through to the screen below
        binding.root.isClickable = true

        binding.saveButton.setOnClickListener { save() }
        binding.deleteAccount.setOnClickListener { confirmDeleteAccount() }

        // Observers are attached before the fetch starts. The progress layout stays visible until
        // the form is built or an error arrives.
        observeLiveData()
        binding.progressBarLayout.visibility = View.VISIBLE
        viewModel.fetchFieldSettings()
        return binding.root
    }

    private fun observeLiveData() {
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBarLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.fieldSettingsResponse?.observe(viewLifecycleOwner) { response ->
            if (response.responseState == ResponseStates.failed || !response.success) {
                binding.progressBarLayout.visibility = View.GONE
                Toasty.error(requireContext(), response.message?.getApiMessage()?.ifEmpty { null }
                    ?: getString(R.string.something_went_wrong_try_again)).show()
                return@observe
            }
            // the password is changed on its own screen, not in the update form
            viewModel.fieldList = response.data.orEmpty().onEach { it.setFieldType() }
                .filter { it.fieldType != CustomerFieldType.Empty && !(isUpdate && it.fieldType == CustomerFieldType.Password) }
                .toMutableList()
            // An update builds the form only after the customer arrives, so the fields start with
            // the stored values. A registration builds it now from the view model's customer.
            if (isUpdate) {
                viewModel.fetchCustomerInformation()
            } else {
                // Only on its own screen type and with a non-empty key, the register key is set to
                // the register value in the customer. The field with that key therefore starts
                // filled in.
                CustomerValues.customerRegisterKey.takeIf { viewModel.screenType == CustomerInformationScreenType.CustomerRegister && it.isNotEmpty() }
                    ?.let { viewModel.customer?.setValueByKey(it, CustomerValues.customerRegisterValue) }
                CustomerValues.dealerRegisterKey.takeIf { viewModel.screenType == CustomerInformationScreenType.DealerRegister && it.isNotEmpty() }
                    ?.let { viewModel.customer?.setValueByKey(it, CustomerValues.dealerRegisterValue) }
                createFieldViews()
            }
        }

        viewModel.customerInformationResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // Only the first record is used. When there is none, the current customer
                    // stays and the form is still built.
                    result.data?.data?.getOrNull(0)?.let { viewModel.customer = it }
                    createFieldViews()
                }
                is Result.Error -> {
                    binding.progressBarLayout.visibility = View.GONE
                    Toasty.error(requireContext(), result.message).show()
                }
            }
        }

        viewModel.registerResponse.observe(viewLifecycleOwner) { response ->
            binding.progressBarLayout.visibility = View.GONE
            // Success needs both a success state and the success flag. Only then does the screen
            // go back; on failure the form stays for another try.
            if (response.responseState == ResponseStates.success && response.success) {
                AnalyticsFunctions.signUp(AnalyticsFunctions.SignUpAnalyticData("Email", true))
                Toasty.success(requireContext(), response.message.getApiMessage().ifEmpty { getString(R.string.successful) }).show()
                activity?.onBackPressed()
            } else {
                AnalyticsFunctions.signUp(AnalyticsFunctions.SignUpAnalyticData("Email", false))
                Toasty.error(requireContext(), response.message.getApiMessage().ifEmpty { null }
                    ?: getString(R.string.something_went_wrong_try_again)).show()
            }
        }

        viewModel.updateResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // The cached name and e-mail follow the saved customer, and UserInfoUpdated
                    // lets other screens refresh. The form stays open.
                    viewModel.customer?.let {
                        CustomerValues.customerName = "${it.Name} ${it.Surname}"
                        CustomerValues.customerEmail = it.Email
                    }
                    RxBus.publish(Events.UserInfoUpdated())
                    Toasty.success(requireContext(), result.data?.message.getApiMessage().ifEmpty { getString(R.string.successful) }).show()
                }
                is Result.Error -> Toasty.error(requireContext(), result.message).show()
            }
        }

        viewModel.deleteResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                // the account is gone: the session ends as a logout does
                is Result.Success -> {
                    Toasty.success(requireContext(), result.data?.message.getApiMessage().ifEmpty { getString(R.string.successful) }).show()
                    // The logout reports back to this fragment through userLogoutSuccess or
                    // userLogoutFailed.
                    UserLogoutRepository(this).LogoutService()
                }
                is Result.Error -> Toasty.error(requireContext(), result.message).show()
            }
        }
    }

    /**
     * Accepts "1" or "true" in any letter case. Null or any other value makes the field optional.
     */
    private fun isRequired(model: CustomerFieldModel) = model.isRequired == "1" || model.isRequired.equals("true", true)

    /** One input a field, built in the server's order into the information container. */
    private fun createFieldViews() {
        // A fresh vertical LinearLayout is built each time and swapped into the container, and
        // fieldViews is cleared first. A rebuild therefore leaves no old inputs behind.
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fieldViews.clear()
        viewModel.fieldList?.forEach { model ->
            model.value = viewModel.customer?.getValueByKey(model.key ?: "") ?: ""
            // Required fields get " *" added to their title; for example, "Name" becomes "Name *".
            val title = (model.title ?: "") + if (isRequired(model)) " *" else ""
            val view: View = when (model.fieldType) {
                // For a consent row, the checkbox is the tracked view. Its label opens the consent
                // text. A stored "1" means checked, and toggling writes "1" or "0".
                CustomerFieldType.CheckBoxWithClikableText -> ItemLoginKvkkBinding.inflate(layoutInflater).root.findViewById<CheckBox>(R.id.check_box).apply {
                    (parent as View).findViewById<TextView>(R.id.txt_checkbox).apply { text = title; setOnClickListener { showConsentText(model) } }
                    isChecked = model.value == "1"
                    setOnCheckedChangeListener { _, checked -> update(model, if (checked) "1" else "0") }
                }
                CustomerFieldType.CheckBoxSimple -> CheckBox(context).apply {
                    text = title
                    isChecked = model.value == "1"
                    setOnCheckedChangeListener { _, checked -> update(model, if (checked) "1" else "0") }
                }
                // Radio groups are shown as spinners too. A leading empty option means no choice,
                // so a stored value that is not among the options leaves the spinner on that empty
                // entry.
                CustomerFieldType.SpinnerSimple, CustomerFieldType.RadioGroupSimple -> Spinner(context).apply {
                    val options = listOf("") + model.options.orEmpty()
                    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, options)
                    options.indexOf(model.value).takeIf { it >= 0 }?.let { setSelection(it) }
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                            // The option text at the chosen position is written back; the empty
                            // entry writes an empty value.
                            update(model, options[position])
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
                // A note shows the plain title, without the required mark, and takes no input.
                CustomerFieldType.Note -> TextView(context).apply { text = model.title }
                else -> TextInputLayout(context).apply {
                    hint = title
                    val editText = TextInputEditText(this.context)
                    // The keyboard and masking follow the field type; any type not listed gets
                    // plain text.
                    editText.inputType = when (model.fieldType) {
                        CustomerFieldType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        CustomerFieldType.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        CustomerFieldType.HomePhone, CustomerFieldType.MobilePhone, CustomerFieldType.OfficePhone -> InputType.TYPE_CLASS_PHONE
                        CustomerFieldType.EditTextArea, CustomerFieldType.Address -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                    editText.setText(model.value)
                    // The key tags the inner edit text here, because the layout itself is not
                    // tagged below.
                    editText.tag = model.key
                    // The listener is added after setText, so filling in the stored value does not
                    // call update.
                    editText.doAfterTextChanged { update(model, it?.toString() ?: "") }
                    addView(editText)
                }
            }
            // Every other view carries its field key as its tag.
            if (view !is TextInputLayout) view.tag = model.key
            fieldViews[model] = view
            // For the consent checkbox, the view that holds it is added; every other input is
            // added as itself.
            list.addView(view.parent as? View ?: view)
        }
        binding.customerInformationContainer.removeAllViews()
        binding.customerInformationContainer.addView(list)
        binding.progressBarLayout.visibility = View.GONE
    }

    /** The consent text of a field, as the login's consent window opens it. */
    private fun showConsentText(model: CustomerFieldModel) {
        // A field flagged as a setting key opens that setting by its id; otherwise its id is used
        // as a content id. The field key is passed as returnKey, and the checkbox state as
        // isChecked.
        activity?.supportFragmentManager?.addFragment(VelvaniaSettingViewerFragment.newInstance(
            settingKey = if (model.isSettingKey == true) model.id ?: "" else "",
            contentId = if (model.isSettingKey == true) "" else model.id ?: "",
            returnKey = model.key ?: "", checkBoxText = "", isChecked = model.value == "1"
        ), "VelvaniaSettingViewerFragment")
    }

    /**
     * Keeps the field model, which validate reads, and the view model's customer in step on every
     * change.
     */
    private fun update(model: CustomerFieldModel, newValue: String) {
        model.value = newValue
        viewModel.customer?.setValueByKey(model.key ?: "", newValue)
    }

    /**
     * Every field is checked, so each wrong one shows its error; the first wrong one takes the
     * focus.
     */
    private fun validate(): Boolean {
        var firstInvalid: View? = null
        // The password that the confirmation field is compared with, taken from the field models'
        // current values.
        val password = viewModel.fieldList?.firstOrNull { it.key == "password" }?.value
        fieldViews.forEach { (model, view) ->
            val error = when {
                isRequired(model) && model.value.isBlank() -> getString(R.string.required_field_cannot_be_empty)
                // An unchecked box holds "0", which is not blank. This rule is what catches a
                // required checkbox left unchecked.
                isRequired(model) && view is CheckBox && model.value != "1" -> getString(R.string.required_field_cannot_be_empty)
                model.fieldType == CustomerFieldType.Email && model.value.isNotBlank()
                        && !Patterns.EMAIL_ADDRESS.matcher(model.value.trim()).matches() -> getString(R.string.incorrect_format)
                // The length check applies to the field keyed password whether or not it is
                // required.
                model.key == "password" && model.value.length < InitConstants.loginMinimumCharacter -> getString(R.string.password_must_least_characters)
                model.key == "password_again" && model.value != password -> getString(R.string.error_password_didnt_match)
                else -> null
            }
            // Each model's isValid is refreshed on every validation, so it always reflects the
            // last check.
            model.isValid = error == null
            // A null error clears the previous message. Spinners show the error on their selected
            // item's text view when there is one.
            when (view) {
                is TextInputLayout -> view.error = error
                is CheckBox -> view.error = error
                is Spinner -> (view.selectedView as? TextView)?.error = error
            }
            // Only the first wrong field is remembered, so focus goes to the topmost one.
            if (error != null && firstInvalid == null) firstInvalid = view
        }
        firstInvalid?.requestFocus()
        return firstInvalid == null
    }

    private fun save() {
        // Nothing is sent while any field is wrong.
        if (!validate()) {
            Logger.d(TAG, "form geçerli değil")
            return
        }
        if (isUpdate) viewModel.update() else viewModel.register()
    }

    private fun confirmDeleteAccount() {
        val dialog = CustomDialog(requireContext())
        dialog.setMyTitle(getString(R.string.warning))
        dialog.setContent(getString(R.string.sure_delete_item))
        dialog.setPositiveButtonText(getString(R.string.yes))
        // The deletion is sent only after the user says yes. Its result comes back through
        // deleteResponse.
        dialog.setPositiveButtonClick {
            dialog.dismiss()
            viewModel.deleteAccount()
        }
        dialog.setNegativeButtonText(getString(R.string.no))
        dialog.setNegativeButtonClick { dialog.dismiss() }
        dialog.show()
    }

    override fun userLogoutSuccess(message: String) {
        // A logout that finishes after the fragment is detached is ignored.
        if (isAdded) activity?.onBackPressed()
    }

    override fun userLogoutFailed(message: String) {
        // An empty message is replaced by the default logout-failed text.
        if (isAdded) Toasty.error(requireContext(), message.ifEmpty { getString(R.string.dont_logout_tryagain) }).show()
    }
}
