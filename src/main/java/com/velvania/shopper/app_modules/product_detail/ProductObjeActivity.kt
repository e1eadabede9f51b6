package com.velvania.shopper.app_modules.product_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ActivityProductObjeBinding
import com.velvania.shopper.util.AugmentedReality

/**
 * The product's 3D model (extra "product_id"; its glb from the init settings' augmentedReality
 * list) in a SceneView, with a switch to the AR view. Sceneform is a stand-in here: the scene
 * shows no model.
 */
class ProductObjeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductObjeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_obje)
        val productId = intent.getStringExtra("product_id") ?: ""
        // The ids are compared as text because the extra is a string. With no matching entry,
        // model is null.
        val model = AugmentedReality.productIds.firstOrNull { it.id?.toString() == productId }

        binding.productObjeBackButton.setOnClickListener { finish() }
        binding.toggleButton.check(R.id.obje_button)
        binding.objeProgressBar.visibility = View.GONE
        // The AR button works only when the model has a glb. A null model or a blank glb leaves it
        // disabled.
        binding.goToAr.isEnabled = !model?.glb.isNullOrBlank()
        binding.goToAr.setOnClickListener {
            startActivity(Intent(this, ProductArActivity::class.java)
                .putExtra("product_id", productId)
                .putExtra("glb", model?.glb ?: ""))
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the AR view selects the obje button again, so the toggle matches the
        // screen shown.
        binding.toggleButton.check(R.id.obje_button)
    }
}
