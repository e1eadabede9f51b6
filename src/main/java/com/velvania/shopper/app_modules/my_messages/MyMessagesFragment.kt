/*
 * Shows the support tickets for the current customer in a list and lets the user open a ticket's
 * details or start a new message. onCreateView inflates the binding, creates the view model,
 * starts the fetch, observes the message and error LiveData and sets the action-bar button.
 * onStart refetches when the fragment was created from the bottom sheet and opens the sheet while
 * a product is pending. A tap on a ticket passes a one-second throttle before
 * MessagesDetailsFragment is added to the activity's fragment manager.
 */
package com.velvania.shopper.app_modules.my_messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentMyMessagesBinding
import com.velvania.shopper.model.MessageProduct
import com.velvania.shopper.model.data.GetTicketsResponse
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.show

class MyMessagesFragment : BaseFragment() {

    companion object {
        private val TAG = javaClass.simpleName
        private const val CLICK_WAITING_TIME = 1000L

        /**
         * Both values are written straight into fields of the new object, not into its arguments
         * Bundle, so they exist only on this instance.
         */
        fun newInstance(
            isCameFromBottomSheet: Boolean = false, product: MessageProduct? = null
        ): MyMessagesFragment {
            val fragment = MyMessagesFragment()
            fragment.isCameFromBottomSheet = isCameFromBottomSheet
            fragment.product = product
            return fragment
        }
    }

    private lateinit var binding: FragmentMyMessagesBinding
    private lateinit var mContext: Context
    private lateinit var viewModel: MyMessagesViewModel
    private var adapter: MyMessagesAdapter? = null
    /**
     * Time in milliseconds of the last accepted ticket tap; it starts at 0, so the first tap
     * always passes the throttle.
     */
    private var lastClickTime = 0L

    private var bottomSheetDialog: NewMessageBottomSheetFragment? = null
    private var isCameFromBottomSheet = false
    private var product: MessageProduct? = null

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[MyMessagesViewModel::class.java]
    }

    private fun openNewMessageBottomSheet() {
        // A new sheet is built only when none exists or the previous one is no longer visible, so
        // taps while a sheet is showing do nothing.
        if (bottomSheetDialog == null || bottomSheetDialog != null && !bottomSheetDialog!!.isVisible) {
            bottomSheetDialog = NewMessageBottomSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable("product", product)
            // Clearing the product once it is in the bundle means the check in onStart opens the
            // sheet for it only once; later sheets get a null product.
            product = null
            bottomSheetDialog?.arguments = bundle
            bottomSheetDialog?.show(
                parentFragmentManager,
                bottomSheetDialog?.tag
            )
        }
    }

    /**
     * Each list emission creates a new adapter and attaches it to the RecyclerView with a fresh
     * LinearLayoutManager.
     */
    private fun setAdapter(mData: ArrayList<GetTicketsResponse.TicketResponse>) {
        adapter = MyMessagesAdapter(mData, object : MyMessagesAdapter.ItemClickListener {
            override fun onClick(data: GetTicketsResponse.TicketResponse) {
                val currentTime = System.currentTimeMillis()
                // Example: taps at 5000 and 5600 ms are 600 ms apart, under 1000, so the second is
                // ignored; a tap at 6000 is accepted and becomes the new reference time.
                if (currentTime - lastClickTime >= CLICK_WAITING_TIME) {
                    lastClickTime = currentTime
                    // Tickets missing either an id or a status cannot be opened.
                    if (data.TicketId != null && data.Status != null) {
                        val fr = MessagesDetailsFragment.newInstance(data.TicketId!!,
                            data.Status!!
                        )
                        if (fr != null) {
                            activity?.supportFragmentManager?.addFragment(
                                fr,
                                "MessagesDetailsFragment"
                            )
                        }
                    }
                }
            }
        })
        binding.recyclerMessages.run {
            adapter = this@MyMessagesFragment.adapter
            layoutManager = LinearLayoutManager(this@MyMessagesFragment.context)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun setObservers() {
        viewModel.messageList.observe(viewLifecycleOwner) { data ->
            if (data.data != null) {
                setAdapter(data.data!!)
                // Only the first ticket decides: the contact-us views are hidden when both of its
                // deletion flags are the string "false", and shown for an empty list or any other
                // value.
                if (data.data?.firstOrNull()?.IsCustomerDeleted == "false" && data.data?.firstOrNull()?.IsAdminUserDeleted == "false") {
                    binding.textContactUs.visibility = View.GONE
                    binding.imageContactUs.visibility = View.GONE
                } else {
                    binding.textContactUs.visibility = View.VISIBLE
                    binding.imageContactUs.visibility = View.VISIBLE
                }
            }
        }

        // Any posted error shows the contact-us views; the error string itself is not read.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.imageContactUs.show()
            binding.textContactUs.show()
        }
    }

    private fun setTitle() {
        setTitle(getString(R.string.my_messages))
        setActionBarHelperButton(getString(R.string.new_message)) {
            openNewMessageBottomSheet()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_my_messages,
            container,
            false
        )

        // The view model has to exist before the fetch and the observers; a result posted before
        // observing is still delivered, because LiveData hands its latest value to a new observer.
        initViewModel()
        viewModel.fetchMessageList()
        setObservers()
        setTitle()
        return setChildFragmentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView, so when the fragment came from the bottom sheet the
        // list is fetched once more each time it starts.
        if (isCameFromBottomSheet) {
            viewModel.fetchMessageList()
        }
        if (product != null) {
            openNewMessageBottomSheet()
        }
    }
}
