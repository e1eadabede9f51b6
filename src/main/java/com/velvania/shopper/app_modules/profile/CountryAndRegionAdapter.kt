/*
 * Binds a list of possibly null CountryModel entries to item_country_region rows and reports each
 * tap through CountryClickListener with the entry's code and position. Some entries are
 * deliberately left unbound, depending on their title, code and the default locale.
 */
package com.velvania.shopper.app_modules.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemCountryRegionBinding
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.util.Logger
import java.util.Locale

class CountryAndRegionAdapter(private var countryItem: List<CountryModel?>, private val countryClickListener: CountryClickListener) : RecyclerView.Adapter<CountryAndRegionAdapter.CountryAndRegionVH>() {
    private val TAG = CountryAndRegionAdapter::class.java.simpleName

    class CountryAndRegionVH(val view: ItemCountryRegionBinding): RecyclerView.ViewHolder(view.root)

    override fun getItemCount() = countryItem.size

    override fun onBindViewHolder(holder: CountryAndRegionVH, position: Int) {
        // Holders are recycled, so the binding is cleared first; otherwise a skipped row would
        // keep showing the country from its previous use.
        holder.view.country = null
        if (countryItem[position]?.title == "K.K.T.C" && countryItem[position]?.code == "CY"){
            Logger.d(TAG, "Servis kaynaklı bir hata olduğu için es geçiliyor!")
        } else if (Locale.getDefault().toString().contains("en") && countryItem[position]?.code == "LV"){
            Logger.d(TAG, "Servis kaynaklı bir hata olduğu için es geçiliyor!")
        }else if(Locale.getDefault().toString().contains("tr") && countryItem[position]?.code == "LV001"){
            Logger.d(TAG, "Servis kaynaklı bir hata olduğu için es geçiliyor!")
        }else{
            holder.view.country = countryItem[position]
        }
        holder.view.root.setOnClickListener {
            // A null entry or a null code is still reported, as an empty string. Skipped, blank
            // rows stay clickable.
            val countryCode = countryItem[position]?.code ?: ""
            countryClickListener.onCountryClicked(countryCode,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryAndRegionVH {
        return CountryAndRegionVH(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_country_region,
                parent,
                false
            )
        )
    }
}
