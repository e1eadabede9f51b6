/*
 * Base screen for the alarm lists. A subclass supplies the adapter, both LiveData streams and the
 * fetch and delete calls, and this class wires the toolbar, the list and the observers. onCreate
 * registers the observers before the first fetch, and the progress bar stays until an answer
 * comes. A delete tap records the row's alarm id and asks the subclass to delete it. The delete
 * observer then removes rows with that id and clears the record.
 */
package com.velvania.shopper.app_modules.alarm

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AlarmItem
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.FetchAlarmListResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * A list of the customer's alarms, each with its delete button; opened from the profile menu. The
 * price and the back-in-stock lists differ only in their layouts, title, rows and view model.
 */
abstract class AlarmListActivity(
    private val layoutId: Int,
    private val emptyLayoutId: Int,
    private val titleId: Int
) : BaseActivity() {

    private val TAG = javaClass.simpleName
    /**
     * Subclasses build their adapters with this list; the observers change it in place and then
     * notify the adapter.
     */
    protected val items = ArrayList<AlarmItem>()
    protected abstract val adapter: BaseQuickAdapter<AlarmItem, *>
    protected abstract val alarmResponseData: LiveData<Result<FetchAlarmListResponseItem>>
    protected abstract val deleteResponseData: LiveData<Result<ClassicResponseItem>>
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: View
    /**
     * The alarm whose delete is waiting for an answer, so the delete observer knows which rows to
     * drop; null when none is waiting.
     */
    private var deletingAlarmId: String? = null

    protected abstract fun fetchAlarmList()

    protected abstract fun deleteAlarm(alarmId: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId)
        recyclerView = findViewById(R.id.recycler_view)
        progressBar = findViewById(R.id.progress_bar)

        findViewById<Toolbar>(R.id.tool_bar).apply {
            title = getString(titleId)
            setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
            setTitleTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { finish() }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Only taps on the row's delete_alarm child act here; the row binding registers that child
        // with addOnClickListener.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete_alarm) deleteAlarmAt(position)
        }

        setObservers()
        progressBar.visibility = View.VISIBLE
        fetchAlarmList()
    }

    private fun deleteAlarmAt(position: Int) {
        // A position outside the current list is ignored, so no delete is sent.
        val alarmId = items.getOrNull(position)?.AlarmId ?: return
        deletingAlarmId = alarmId
        progressBar.visibility = View.VISIBLE
        deleteAlarm(alarmId)
    }

    private fun setObservers() {
        alarmResponseData.observe(this) {
            progressBar.visibility = View.GONE
            // The empty view is set only once an answer came, so it does not flash while loading.
            if (adapter.emptyView == null) {
                adapter.emptyView = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, emptyLayoutId, recyclerView, false).root
            }
            // An error keeps the rows already shown and only toasts the message.
            if (it is Result.Success) {
                items.clear()
                items.addAll(it.data?.data ?: listOf())
                adapter.notifyDataSetChanged()
            } else if (it is Result.Error) {
                Logger.c(TAG, "alarmlar alınamadı : " + it.message)
                Toasty.error(this, it.message).show()
            }
        }

        deleteResponseData.observe(this) {
            progressBar.visibility = View.GONE
            if (it is Result.Success) {
                // Rows are matched by alarm id rather than position, so the right row goes even if
                // the list changed since the tap.
                items.removeAll { item -> item.AlarmId == deletingAlarmId }
                adapter.notifyDataSetChanged()
                val message = it.data?.message.getApiMessage()
                // The success toast is skipped when the server sent no message text.
                if (message.isNotBlank()) Toasty.success(this, message).show()
            } else if (it is Result.Error) {
                Toasty.error(this, it.message).show()
            }
            deletingAlarmId = null
        }
    }
}
