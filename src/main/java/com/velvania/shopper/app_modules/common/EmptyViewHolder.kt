package com.velvania.shopper.app_modules.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

//List viewları boş olduğunda kullanılıyor
class EmptyViewHolder (v: View) : RecyclerView.ViewHolder(v)
