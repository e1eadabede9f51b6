package com.velvania.shopper.app_modules.product_detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ActivityProductAractivityBinding

/**
 * Places the product's model (extra "glb") in the room through the camera. The AR renderer is a
 * stand-in here, so the screen stays empty and back returns to the 3D view.
 */
class ProductArActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductAractivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_aractivity)
        // The "glb" extra becomes the window title. A missing extra gives an empty title.
        title = intent.getStringExtra("glb") ?: ""
        // A tap anywhere on the root closes the screen.
        binding.root.setOnClickListener { finish() }
    }
}
