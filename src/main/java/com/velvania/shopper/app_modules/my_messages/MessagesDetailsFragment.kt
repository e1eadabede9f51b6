/*
 * Shows one support ticket's message thread and lets the customer reply to it. A caller builds the
 * fragment with newInstance. onCreateView then binds the layout, gets the view model, registers
 * observers and asks the view model for the thread. The observer replaces the list's adapter
 * whenever the loaded messages change. A send click puts the typed message into chatList and shows
 * it at once. sendMessage posts it through VelvaniaService and then reloads the thread through the
 * view model, so the server's list replaces the local entry.
 */
package com.velvania.shopper.app_modules.my_messages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.databinding.FragmentMyMessagesDetailsBinding
import com.velvania.shopper.model.data.GetTicketDetailsResponse
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.isNetworkAvailable
import com.velvania.shopper.util.loadUrl

import es.dmoral.toasty.Toasty

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Depends on newInstance having set ticketId and status before the view is created, since nothing
 * else assigns them.
 */
class MessagesDetailsFragment : BaseFragment() {

    private val TAG = MessagesDetailsFragment::class.java.simpleName

    /**
     * Assigned in onAttach, so toasts, drawables and goDetail may use it only after the fragment
     * is attached.
     */
    private lateinit var mContext: Context

    private lateinit var binding: FragmentMyMessagesDetailsBinding

    private var viewModel: MessagesDetailsViewModel? = null

    private var adapter: MessagesDetailsAdapter? = null

    /**
     * When null, neither the first load nor any reload after a send is requested.
     */
    private var ticketId: String? = null

    private var status: String? = null

    /**
     * Holds only the outgoing message: it is cleared and refilled on each send, and sendMessage
     * reads its first element.
     */
    private val chatList = arrayListOf<GetTicketDetailsResponse.TicketDetailsResponse>()

    /**
     * Last list the observer applied; compared with != (which calls equals) so an equal emission
     * does not rebuild the adapter.
     */
    private var lastLiveDataValue: ArrayList<GetTicketDetailsResponse.TicketDetailsResponse>? = null

    private var productId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_my_messages_details, container, false)
        setViewModel()
        setTitle()
        onEditTextClick()
        setObservers()
        setViews()
        // Requested after setObservers so the result reaches an active observer.
        ticketId?.let { viewModel?.getMessageDetailsList(it) }
        sendMessages()
        return setChildFragmentView(binding.root)
    }

    companion object {
        fun newInstance(ticketId: String, status: String) : MessagesDetailsFragment {
            return MessagesDetailsFragment().apply {
                this.ticketId = ticketId
                this.status = status
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp.toFloat() * density + 0.5f).toInt()
    }

    private fun goDetail() {
        // productId may still be null here; intentData returning null means no screen is opened.
        val intent = ProductDetailActivity.intentData(mContext, productId, PreviousPage.sonIncelenenUrunler)
        if (intent != null) {
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onEditTextClick() {
        // Let the window resize for the keyboard once the input is touched
        binding.messageEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Returning false leaves the touch to the EditText itself, so focus and cursor
            // placement still work.
            false
        }
    }

    private fun sendMessage() {
        // The click handler has just put the new message here, so the first element is that
        // message.
        val lastMessage = chatList.firstOrNull()
        if (lastMessage != null) {
            val parameters = Config.getDefaultParams()
            val data = JSONObject().apply {
                put("TicketId", lastMessage.TicketId)
                put("Text", lastMessage.Text)
                put("CustomerId", CustomerValues.customerId)
            }
            val dataArr = JSONArray().apply {
                put(data)
            }
            // The request body nests the single message object inside a one-element JSON array
            // under "data".
            parameters.put("data", dataArr)
            VelvaniaService.on().sendMessages(parameters).enqueue(object : Callback<GetTicketDetailsResponse> {
                override fun onFailure(call: Call<GetTicketDetailsResponse>, t: Throwable) {
                    Logger.d(TAG, "working on failure")
                    // After the error toast the thread is reloaded, so the locally shown message
                    // gives way to the server's list.
                    Toasty.error(mContext, mContext.getString(R.string.check_connection_try_again)).show()
                    ticketId?.let { viewModel?.getMessageDetailsList(it) }
                }

                override fun onResponse(call: Call<GetTicketDetailsResponse>, response: Response<GetTicketDetailsResponse>) {
                    // Reloading from the server, whether or not the reply went through, replaces
                    // the shown thread through the observer, which builds a new adapter.
                    ticketId?.let { viewModel?.getMessageDetailsList(it) }
                    if (response.isSuccessful) {
                        // The reload above is asynchronous, so this scroll uses whichever adapter
                        // is current when the response arrives.
                        binding.recyclerView.smoothScrollToPosition(adapter?.itemCount?.minus(1) ?: 0)
                        Logger.d(TAG, "response is success")
                    } else {
                        Logger.d(TAG, "response is unsuccess")
                    }
                }
            })
        } else {
            Logger.d(TAG, "message is null")
        }
    }

    private fun sendMessages() {
        binding.sendMessage.setOnClickListener {
            if (!isNetworkAvailable()) {
                Toasty.error(mContext, getString(R.string.check_connection_try_again)).show()
                // Offline, the typed text is discarded rather than queued.
                binding.messageEditText.text.clear()
            } else {
                val message = binding.messageEditText.text.toString().trim()
                if (message.isNotEmpty()) {
                    // Built locally from the current customer id, this ticket's id and the trimmed
                    // text, so it can be shown before the server replies.
                    val ticketMessages = GetTicketDetailsResponse.TicketDetailsResponse(null, CustomerValues.customerId, "0", null, ticketId, message)
                    // The list is reduced to the new message alone so that sendMessage picks it
                    // up, and the adapter shows it below the thread until the reload arrives.
                    chatList.clear()
                    chatList.add(ticketMessages)
                    adapter?.changeData(chatList)
                    binding.messageEditText.text.clear()
                    sendMessage()
                } else {
                    Logger.d(TAG, "unsuccessful send message")
                    // An empty message shows the connection error if the network is gone,
                    // otherwise the prompt to enter a message.
                    if (!isNetworkAvailable()) Toasty.error(mContext, getString(R.string.check_connection_try_again)).show() else Toasty.error(
                        mContext,
                        getString(R.string.enter_your_message)
                    ).show()
                }
            }
        }
    }

    /**
     * Each call makes a fresh adapter instead of updating the old one. With stackFromEnd, a short
     * thread sits at the bottom like a chat, and the scroll brings the newest message into view.
     */
    private fun setAdapter(messages: ArrayList<GetTicketDetailsResponse.TicketDetailsResponse>) {
        adapter = MessagesDetailsAdapter(messages)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.scrollToPosition(adapter?.itemCount?.minus(1) ?: 0)
        binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
     * fragment lives on.
     */
    private fun setObservers() {
        viewModel?.let { viewModel ->
            viewModel.messageDetailsList.observe(viewLifecycleOwner) {
                // Emissions without data are ignored and the current list stays on screen.
                val currentLiveDataValue = it.data
                currentLiveDataValue?.let { messages ->
                    if (lastLiveDataValue != currentLiveDataValue) {
                        setAdapter(messages)
                        lastLiveDataValue = currentLiveDataValue
                    }
                }
            }

            viewModel.productInfo.observe(viewLifecycleOwner) { productInfo ->
                productInfo?.let {
                    // The product card is shown only once product info arrives; it stays hidden
                    // while the value is null.
                    binding.linearProduct.show()
                    // productId is assigned only when the product has an id; goDetail reads it
                    // when the button is clicked, and without one opens nothing.
                    it.id?.let { id -> productId = id }
                    binding.buttonDetail.setOnClickListener { goDetail() }
                    // A missing image URL is passed as an empty string.
                    binding.imgProduct.loadUrl(it.imageUrl ?: "")
                    binding.textProduct.text = it.title
                    binding.buttonDetail.text = getString(R.string.go_to_product)
                    binding.buttonDetail.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
                }
            }

            viewModel.errorLiveData.observe(viewLifecycleOwner) {
                // Each emitted error message is shown as a toast.
                Toasty.error(mContext, it).show()
            }
        }
    }

    private fun setTitle() {
        setTitle(getString(R.string.my_messages))
    }

    private fun setViewModel() {
        // Scoped to this fragment, so the same view model is returned while the fragment instance
        // lives.
        viewModel = ViewModelProvider(this)[MessagesDetailsViewModel::class.java]
    }

    private fun setViews() {
        // Builds the input's border in code: white fill, 3 px stroke in the app's main color and
        // an 8 dp corner radius.
        val states = GradientDrawable()
        states.shape = GradientDrawable.RECTANGLE
        states.setColor(ContextCompat.getColor(mContext, R.color.white))
        states.setStroke(3, ColorsAndBackgrounds.getAppMainColor())
        states.cornerRadius = dpToPx(8).toFloat()
        binding.messageEditText.background = states

        val drawable = ContextCompat.getDrawable(mContext, R.drawable.send_message)
        // Only a VectorDrawable is tinted and set; any other drawable type leaves the send button
        // with no image.
        val wrappedDrawable: Drawable? = if (drawable is VectorDrawable)
            drawable as VectorDrawable? else null
        wrappedDrawable?.setTint(ColorsAndBackgrounds.getAppMainColor())
        binding.sendMessage.setImageDrawable(wrappedDrawable)

        // Only the exact string "false" marks the ticket closed and hides the input; any other
        // status, null included, keeps replying enabled.
        if (status == "false") {
            binding.messageEditText.gone()
            binding.sendMessage.gone()
            binding.linearPassiveMessage.show()
            binding.passiveMessage.show()
        } else {
            binding.messageEditText.show()
            binding.sendMessage.show()
            binding.linearPassiveMessage.gone()
            binding.passiveMessage.gone()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses so it does not stay open over the next
        // screen.
        val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
