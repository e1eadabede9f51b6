package com.velvania.shopper.app_modules.product_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.R
import com.velvania.shopper.databinding.SimpleImageViewBinding
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.util.loadUrl

class ImagePagerAdapter(
    private var imageList: List<ProductImageItem>?,
    private val placeType: ImageTypeByPlace,
    private val clickListener: ((position: Int) -> Unit),
    private val getImageUrl: ((url: String?) -> Unit)
) : RecyclerView.Adapter<ImagePagerAdapter.CustomViewHolder>() {

    class CustomViewHolder(val mBinding: SimpleImageViewBinding) : RecyclerView.ViewHolder(mBinding.root)

    enum class ImageTypeByPlace {List, Detail}

    fun changeData(image_list: List<ProductImageItem>) {
        this.imageList = image_list
        notifyDataSetChanged()
    }

    // More than one image: effectively endless paging, positions wrap around the list
    override fun getItemCount(): Int = when {
        // A single image gives a count of 1 so it does not page endlessly; an empty list gives 0
        // and a null list falls to MAX_VALUE.
        imageList?.isEmpty() == true -> 0
        imageList?.size == 1 -> imageList!!.size
        else -> Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // A null list binds nothing; an empty list has a count of 0, so nothing is bound.
        imageList?.let { imageList ->
            val imageItem = imageList[position % imageList.size]
            val imgSource = when (placeType) {
                ImageTypeByPlace.List -> imageItem.getDefaultImageSizeList()
                ImageTypeByPlace.Detail -> imageItem.getDefaultImageSizeDetail()
            }

            // Reports each bound image URL, which may be null, to the caller.
            getImageUrl(imgSource)
            holder.mBinding.image.loadUrl(imgSource ?: "")
            holder.mBinding.image.setOnClickListener {
                // The click reports the index within the list, not the adapter position: position
                // 7 of 3 images reports 1.
                if (position >= imageList.size) {
                    val pos = position % imageList.size
                    clickListener(pos)
                } else clickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SimpleImageViewBinding>(inflater, R.layout.simple_image_view, parent, false)
        return CustomViewHolder(binding)
    }
}
