/*
 * Lets the customer open a support ticket. On creation the sheet asks the view model for the
 * departments and fills the spinner when they arrive. The departments field and the spinner rows
 * keep one order, and createMessage relies on that order to turn the selected row into a
 * department. Sending checks the inputs and the network, then posts the ticket straight through
 * the service rather than the view model, with the progress bar and a disabled button covering the
 * call. The product from the arguments is shown above the form and folded into the message text.
 */
package com.velvania.shopper.app_modules.my_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetFragment
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel
import com.velvania.shopper.databinding.FragmentNewMessageBottomSheetBinding
import com.velvania.shopper.model.MessageProduct
import com.velvania.shopper.model.data.CreateMessageResponse
import com.velvania.shopper.model.data.GetDepartmentNameResponse
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.isNetworkAvailable
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.removeFragment
import es.dmoral.toasty.Toasty
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The new-message sheet of "My messages": a department, a subject and the message, optionally about
 * a product (argument "product"). A created ticket reopens the message list so it shows there.
 */
class NewMessageBottomSheetFragment : BaseBottomSheetFragment() {

    private val TAG = NewMessageBottomSheetFragment::class.java.simpleName
    private lateinit var binding: FragmentNewMessageBottomSheetBinding
    private lateinit var viewModel: CreateNewMessageViewModel
    /**
     * Replaced on each department answer and empty until the first one arrives, so a send before
     * then stops at the required-field toast. Row N of the spinner is always departments[N].
     */
    private var departments: List<GetDepartmentNameResponse.DepartmentNameResponse> = listOf()
    /**
     * Read once from the arguments. A null value means a plain message, and this code then never
     * shows the product row.
     */
    private var product: MessageProduct? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNewMessageBottomSheetBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[CreateNewMessageViewModel::class.java]
        val baseViewModel = ViewModelProvider(this)[BaseBottomSheetViewModel::class.java]
        // as? turns a missing or differently typed argument into null instead of throwing.
        product = arguments?.getSerializable("product") as? MessageProduct

        setViews()
        setObservers(baseViewModel)
        // The department load starts only after the binding and the observers exist, since its
        // answer is written into the spinner.
        viewModel.getDepartmentName()
        return setContentView(binding.root, baseViewModel, getString(R.string.new_message))
    }

    private fun setViews() {
        binding.sendButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
        binding.sendButton.setOnClickListener { createMessage() }
        product?.let {
            binding.productContainer.show()
            // A missing image URL is passed as an empty string.
            binding.productImage.loadUrl(it.imageUrl ?: "")
            binding.productTitle.text = it.title
        }
    }

    private fun setObservers(baseViewModel: BaseBottomSheetViewModel) {
        baseViewModel.getCloseView().observe(viewLifecycleOwner) {
            // Only a true close signal dismisses the sheet; false is ignored.
            if (it) dismiss()
        }
        viewModel.selectDepartment.observe(viewLifecycleOwner) { response ->
            departments = response?.data ?: listOf()
            // A department without a name shows as an empty row instead of being dropped, because
            // dropping it would shift the rows against departments.
            binding.departmentSpinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                departments.map { it.Department ?: "" }
            )
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Any department-load error shows the connection toast and leaves the spinner as it
            // was, which is empty if nothing came before.
            Toasty.error(requireContext(), getString(R.string.check_connection_try_again)).show()
        }
    }

    /**
     * A message about a product carries it in its text as "message~productUrl~productJson", the
     * form the message detail splits to show the product.
     */
    private fun createMessage() {
        // getOrNull yields null both for an empty list and for the spinner's -1 when it has no
        // selection.
        val department = departments.getOrNull(binding.departmentSpinner.selectedItemPosition)
        val title = binding.subjectEditText.text.toString().trim()
        val message = binding.messageEditText.text.toString().trim()
        // The checks run in order: department and subject, then message, then network. The first
        // one that fails shows its toast, and nothing is sent.
        if (department == null || title.isEmpty()) {
            Toasty.error(requireContext(), getString(R.string.required_field_cannot_be_empty)).show()
            return
        }
        if (message.isEmpty()) {
            Toasty.error(requireContext(), getString(R.string.enter_your_message)).show()
            return
        }
        if (!isNetworkAvailable()) {
            Toasty.error(requireContext(), getString(R.string.check_connection_try_again)).show()
            return
        }
        // For the message "Hi" and a product without a URL, the text is "Hi~~" followed by the
        // product's JSON. Without a product it is just "Hi".
        val text = product?.let { "$message~${it.productUrl ?: ""}~${it.toJson()}" } ?: message

        val parameters = Config.getDefaultParams()
        val data = JSONObject().apply {
            put("CustomerId", CustomerValues.customerId)
            put("DepartmentId", department.DepartmentId)
            put("Title", title)
            put("Text", text)
        }
        // The ticket goes as a one-element JSON array under "data", next to the default
        // parameters.
        parameters["data"] = JSONArray().apply { put(data) }

        binding.progressBar.show()
        // Disabling the button keeps a second tap from sending the same ticket while the call
        // runs; both callbacks enable it again.
        binding.sendButton.isEnabled = false
        VelvaniaService.on().createMessages(parameters).enqueue(object : Callback<CreateMessageResponse> {
            override fun onFailure(call: Call<CreateMessageResponse>, t: Throwable) {
                Logger.d(TAG, "create message failure : ${t.localizedMessage}")
                // The answer can arrive after the sheet is gone, and requireContext would then
                // throw, so the callback stops here.
                if (!isAdded) return
                binding.progressBar.gone()
                binding.sendButton.isEnabled = true
                Toasty.error(requireContext(), getString(R.string.check_connection_try_again)).show()
            }

            override fun onResponse(call: Call<CreateMessageResponse>, response: Response<CreateMessageResponse>) {
                if (!isAdded) return
                binding.progressBar.gone()
                binding.sendButton.isEnabled = true
                // A refused ticket comes back without the ticket's fields.
                if (response.isSuccessful && response.body()?.DepartmentId != null) {
                    // The list is replaced before the sheet closes.
                    openMessageList()
                    dismiss()
                } else {
                    // The log shows the HTTP code, so a 200 whose body lacks DepartmentId is
                    // logged as 200.
                    Logger.d(TAG, "create message unsuccessful : ${response.code()}")
                    Toasty.error(requireContext(), getString(R.string.something_went_wrong_try_again)).show()
                }
            }
        })
    }

    /**
     * The list the sheet was opened over is replaced by one that fetches again on every start.
     */
    private fun openMessageList() {
        // Without an activity nothing happens. Removing the list found by tag first keeps the new
        // list from being added over one that is still present.
        activity?.supportFragmentManager?.let { fm ->
            fm.findFragmentByTag("MyMessagesFragment")?.let { fm.removeFragment(it) }
            fm.addFragment(MyMessagesFragment.newInstance(isCameFromBottomSheet = true), "MyMessagesFragment")
        }
    }
}
