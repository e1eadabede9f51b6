/*
 * Shows the stored notifications in a RecyclerView, driven by the LiveData list in
 * NotificationListViewModel. Every emission swaps the adapter's data, and an empty list shows the
 * empty_notification_list layout. A tap marks the item opened, saves it through the ViewModel and
 * passes its url to the link parser. A long press offers delete or mark-as-read. Writes go to the
 * database, and the list refreshes only when the observed LiveData emits again.
 */
package com.velvania.shopper.app_modules.notification_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.EmptyNotificationListBinding
import com.velvania.shopper.databinding.FragmentNotificationListBinding
import com.velvania.shopper.db.notification.NotificationModel
import org.jetbrains.anko.selector

class NotificationListFragment : BaseFragment() {
    private lateinit var binding: FragmentNotificationListBinding
    lateinit var viewModel: NotificationListViewModel

    private val TAG = NotificationListFragment::class.java.simpleName
    /**
     * Starts empty; the observer below fills it once the ViewModel's query emits.
     */
    private val adapter = NotificationListAdapter(java.util.ArrayList())


    companion object {
        fun newInstance(): NotificationListFragment = NotificationListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        // Scoped to this fragment, so the same ViewModel and its LiveData query are reused across
        // view recreation while the fragment lives.
        viewModel = ViewModelProvider(this).get(NotificationListViewModel::class.java)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notification_list, container, false)

        AnalyticsFunctions.screen("bildirimler")

        val title = getString(R.string.notifications)
        setTitle(title)

        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.setLayoutManager(LinearLayoutManager(context))

        binding.recyclerview.adapter = this@NotificationListFragment.adapter

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; a null list
        // becomes an empty one, which makes the adapter show its empty view.
        viewModel.notificationList?.observe(viewLifecycleOwner, Observer { notificationList ->
            val parentView = binding.recyclerview.parent as ViewGroup
            adapter.setEmptyView(
                (DataBindingUtil.inflate(layoutInflater, R.layout.empty_notification_list, parentView, false)
                        as EmptyNotificationListBinding).root
            )
            adapter.replaceData(notificationList ?: mutableListOf())
            adapter.notifyDataSetChanged()
        })
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NotificationModel
            // The order of these labels must match the indexes in the when below: 0 deletes and 1
            // marks as read.
            val items = mutableListOf(getString(R.string.delete_notification), getString(R.string.mark_as_read))
            activity?.selector("", items) { _, i ->
                when (i) {
                    0 -> {
                        viewModel.deleteNotification(item)
                    }
                    1 -> {
                        item.opened = true
                        viewModel.updateNotification(item)
                    }
                }
            }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnItemLongClickListener true
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NotificationModel
            // The opened flag is set on the in-memory item before saving, so the update writes the
            // read state.
            item.opened = true
            viewModel.updateNotification(item)
            mobileLinkParser?.startLinkParse(item.url, PreviousPage.notificationCenter)
        }

        openToDeviceID()

        // The fragment returns whatever setChildFragmentView produces for the inflated root, not
        // the binding root directly.
        return setChildFragmentView(binding.root)
    }
}
