package com.velvania.shopper.app_modules.alarm

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.databinding.ActivityStockAlarmListBinding
import com.velvania.shopper.databinding.EmptyStockAlarmListBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AlarmItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * The customer's back-in-stock alarms, each with its delete button; opened from the profile menu.
 */
class StockAlarmListActivity : BaseActivity() {

    private val TAG = StockAlarmListActivity::class.java.simpleName
    private lateinit var binding: ActivityStockAlarmListBinding
    private lateinit var viewModel: StockAlarmListViewModel
    private val items = ArrayList<AlarmItem>()
    private val adapter = StockAlarmListAdapter(items)
    private var deletingAlarmId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_alarm_list)
        viewModel = ViewModelProvider(this)[StockAlarmListViewModel::class.java]

        binding.toolBar.title = getString(R.string.stock_alarm_list_title)
        binding.toolBar.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.toolBar.setTitleTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        binding.toolBar.setNavigationOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete_alarm) deleteAlarm(position)
        }

        setObservers()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.fetchStockAlarmList()
    }

    private fun deleteAlarm(position: Int) {
        val alarmId = items.getOrNull(position)?.AlarmId ?: return
        deletingAlarmId = alarmId
        binding.progressBar.visibility = View.VISIBLE
        viewModel.deleteStockAlarm(alarmId)
    }

    private fun setObservers() {
        viewModel.alarmResponseData.observe(this) {
            binding.progressBar.visibility = View.GONE
            // The empty view is set only once an answer came, so it does not flash while loading.
            if (adapter.emptyView == null) {
                adapter.emptyView = EmptyStockAlarmListBinding.inflate(layoutInflater, binding.recyclerView, false).root
            }
            if (it is Result.Success) {
                items.clear()
                items.addAll(it.data?.data ?: listOf())
                adapter.notifyDataSetChanged()
            } else if (it is Result.Error) {
                Logger.c(TAG, "stok alarmları alınamadı : " + it.message)
                Toasty.error(this, it.message).show()
            }
        }

        viewModel.deleteResponseData.observe(this) {
            binding.progressBar.visibility = View.GONE
            if (it is Result.Success) {
                items.removeAll { item -> item.AlarmId == deletingAlarmId }
                adapter.notifyDataSetChanged()
                val message = it.data?.message.getApiMessage()
                if (message.isNotBlank()) Toasty.success(this, message).show()
            } else if (it is Result.Error) {
                Toasty.error(this, it.message).show()
            }
            deletingAlarmId = null
        }
    }
}
