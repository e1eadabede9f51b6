/*
 * Lists the customer's consent fields as checkbox rows and keeps a shared flag telling whether
 * every required one is checked. Each row writes its state back into the model's value as "1" or
 * "0", so the list itself holds the state, and updateSelected recomputes the flag from it after
 * every box change, every bus event and every full refresh. While attached to a RecyclerView the
 * adapter listens on RxBus for changes made in the text viewer, matched by key, and stops
 * listening on detach.
 */
package com.velvania.shopper.app_modules.login_kvkk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemLoginKvkkBinding
import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The consent checkboxes: a checkbox and its text a row. A tap on the text asks for the text
 * itself (itemClickListener); the checked state comes from the box or from the text viewer's
 * answer (LoginCustomizeCheckBoxChanged with the field's key).
 */
class LoginKvkkAdapter(
    private val customerFieldModelList: ArrayList<CustomerFieldModel>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<LoginKvkkAdapter.LoginKvkkVH>() {

    interface ItemClickListener {
        fun onClick(customerFieldModel: CustomerFieldModel?, position: Int?)
    }

    /**
     * Kept in the companion object, the flag is shared by every instance and can be read without a
     * reference to the adapter.
     */
    companion object {
        /** True while every required consent is checked. */
        var selectedKvkkItem: Boolean? = false
    }

    class LoginKvkkVH(val binding: ItemLoginKvkkBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkBox: CheckBox = binding.root.findViewById(R.id.check_box)
        val text: TextView = binding.root.findViewById(R.id.txt_checkbox)
    }

    private var checkBoxChanges: Disposable? = null

    // The flag left by an earlier screen is reset, and recomputed whenever the list is refilled.
    init {
        selectedKvkkItem = false
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so notifyItemChanged and other range notifications do
            // not recompute the flag here; the paths that use them call updateSelected themselves.
            override fun onChanged() = updateSelected()
        })
    }

    override fun getItemCount() = customerFieldModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginKvkkVH =
        LoginKvkkVH(ItemLoginKvkkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LoginKvkkVH, position: Int) {
        val model = customerFieldModelList[position]
        // A field is required only when isRequired is the string "1"; any other value, null
        // included, counts as optional.
        holder.text.text = model.title + if (model.isRequired == "1") " *" else ""
        // The old listener is cleared before isChecked is set, so binding a recycled holder does
        // not fire the previous row's listener and write this row's state into another model.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = model.value == "1"
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            model.value = if (checked) "1" else "0"
            updateSelected()
        }
        // adapterPosition is read at tap time, so it reflects moves since binding, and it is
        // NO_POSITION (-1) while the row is being removed.
        holder.text.setOnClickListener { itemClickListener.onClick(model, holder.adapterPosition) }
    }

    private fun updateSelected() {
        // Example: A (required, "1"), B (required, "0") and C (optional, "0") give false because
        // of B; once B is "1" the result is true. An empty list gives true, since all holds for an
        // empty collection.
        selectedKvkkItem = customerFieldModelList.all { it.isRequired != "1" || it.value == "1" }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        checkBoxChanges = RxBus.listen(Events.LoginCustomizeCheckBoxChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { change ->
                val index = customerFieldModelList.indexOfFirst { it.key == change.returnKey }
                if (index >= 0) {
                    customerFieldModelList[index].value = if (change.checkStatus) "1" else "0"
                    updateSelected()
                    // The rebind shows the new value; the listener reset in onBindViewHolder keeps
                    // it from firing a second update.
                    notifyItemChanged(index)
                }
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposing here ends the bus subscription, so a detached adapter no longer changes the
        // models or the shared flag.
        checkBoxChanges?.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
