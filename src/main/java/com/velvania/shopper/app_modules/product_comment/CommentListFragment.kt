/*
 * Shows the comments of one product and lets the user open a screen to write a new one.
 * newInstance puts the product into the arguments. onCreateView inflates the binding, gets the
 * view model scoped to this fragment, registers three observers and then sets the product, and the
 * product observer starts the fetch. The result arrives in responseData, whose observer turns
 * success into commentList and failure into a retry dialog. commentList then drives the adapter
 * and the empty-state text.
 */
package com.velvania.shopper.app_modules.product_comment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentCommentListBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.util.Logger

class CommentListFragment : LocalizedFragment() {

    companion object {
        fun newInstance(product: ProductItem) : CommentListFragment {

            val args = Bundle()
            args.putSerializable("product", product)
            val fragment = CommentListFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var fragmentRunning: Boolean = false
    private lateinit var viewModel: CommentListFragmentViewModel
    private val TAG = CommentListFragment::class.java.simpleName
    private lateinit var binding : FragmentCommentListBinding
    /**
     * Created once with an empty list and kept for the fragment's whole life, so a recreated view
     * reuses the same adapter and its data.
     */
    private var adapter: CommentListAdapter = CommentListAdapter(ArrayList())

    private fun tryAgainDialog() {
        // Retry reads the id from the current product and fetches with an empty id when there is
        // none. The dialog cannot be cancelled, so the user must press one of its buttons.
        val customDialog = CustomDialog(context)

        customDialog.setPositiveButtonText(getString(R.string.try_again))
        customDialog.setNegativeButtonText(getString(R.string.cancel))
        customDialog.setPositiveButtonClick {
            customDialog.dismiss()
            viewModel.fetchCommentList(viewModel.product.value?.id ?: "")
        }
        customDialog.setNegativeButtonClick {
            customDialog.dismiss()
        }
        customDialog.setMyTitle(getString(R.string.unsuccessful))
        customDialog.setContent(getString(R.string.check_connection_try_again))
        customDialog.setCancelable(false)
        customDialog.show()
    }

    private fun views() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        // The send-comment screen gets the id, name and category as string extras, each falling
        // back to an empty string when no product is set.
        binding.fabButton.setOnClickListener {
            val intent = Intent(activity, ProductSendCommentActivity::class.java)
            intent.putExtra("product_id", viewModel.product.value?.id ?: "")
            intent.putExtra("product_name", viewModel.product.value?.title ?: "")
            intent.putExtra("product_category", viewModel.product.value?.category_name ?: "")
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsFunctions.screen("yorumlar")

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_comment_list, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(CommentListFragmentViewModel::class.java)
        binding.data = viewModel
        fragmentRunning = true

        views()

        // The observers use viewLifecycleOwner, so observers from an earlier view are removed
        // when that view is destroyed.
        viewModel.responseData.observe(viewLifecycleOwner) {
            // Any response, successful or not, ends the loading state.
            viewModel.loading.value = false
            if (it?.responseState == ResponseStates.success) {
                Logger.d(TAG, "response data success")
                // A success with null data becomes an empty list, which the commentList observer
                // shows as the no-comments text.
                viewModel.commentList.value = it?.data ?: arrayListOf()
            } else {
                Logger.d(TAG, "response data failed")
                tryAgainDialog()
            }
        }

        viewModel.commentList.observe(viewLifecycleOwner) {
            Logger.d(TAG, "Yorum listesi observer $it")
            // A null list and an empty list both hide the list and show the no-comments text,
            // leaving the adapter's old rows in place but hidden.
            if (it != null && it.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noCommentText.visibility = View.GONE
                adapter.replaceData(it)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.noCommentText.visibility = View.VISIBLE
            }
        }

        // Each product value with a non-null id starts a fetch; a null item or a null id starts
        // none.
        viewModel.product.observe(viewLifecycleOwner) { item ->
            item?.id?.let {
                viewModel.fetchCommentList(it)
            }
        }

        // The cast expects the ProductItem that newInstance stored. This runs on every view
        // creation, so each new view sets the product again, which starts a fresh fetch.
        if (arguments != null && arguments!!.containsKey("product")) {
            viewModel.product.value = arguments?.getSerializable("product") as ProductItem
        }

        return binding.root
    }
}
