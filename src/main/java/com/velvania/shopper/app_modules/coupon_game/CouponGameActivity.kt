/*
 * Drives the coupon game from accelerometer readings. onResume registers the listener only while
 * no code is shown. onSensorChanged turns each reading into total acceleration in g and calls
 * shaken() past the threshold. shaken() picks a random code, stores it with the current time,
 * stops the sensor and shows the code with confetti. wonCode is the shared state: once showReward
 * sets it, shakes are ignored and the apply button sends it to the basket.
 */
package com.velvania.shopper.app_modules.coupon_game

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velvania.shopper.InitConstants
import com.velvania.shopper.databinding.ActivityCouponGameBinding
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Time
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import kotlin.math.sqrt

/**
 * The coupon rain ("salla kazan"): shaking the phone wins one of the init's coupon codes, kept for a
 * day as InitConstants.kuponYagmuru. A code already won within the day is shown again instead of
 * drawing a new one. Apply hands the code to the basket (Events.SetCartCouponCode) and closes.
 */
class CouponGameActivity : AppCompatActivity(), SensorEventListener {

    private val TAG = CouponGameActivity::class.java.simpleName
    private lateinit var binding: ActivityCouponGameBinding
    private var sensorManager: SensorManager? = null
    /**
     * Set only by showReward; non-null means a code is on screen and the sensor stays off.
     */
    private var wonCode: String? = null

    companion object {
        // Acceleration (in g) above which a movement counts as a shake.
        private const val SHAKE_THRESHOLD_GRAVITY = 2.5f

        fun newInstance(context: Context) {
            context.startActivity(Intent(context, CouponGameActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonApply.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
        binding.buttonApply.setTextColor(Color.WHITE)
        binding.imageClose.setOnClickListener { finish() }
        binding.buttonApply.setOnClickListener {
            // Without a won code the button just closes the screen, but showReward is the only
            // place that makes the button visible.
            wonCode?.let { code ->
                Logger.d(TAG, "kupon sepete gönderiliyor: $code")
                RxBus.publish(Events.SetCartCouponCode(code))
            }
            finish()
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        val kuponYagmuru = InitConstants.kuponYagmuru
        // A saved code counts only while it is under 24 hours old, measured in milliseconds
        // against Time.currentTime. A code saved 23 hours ago is shown again; one from 25 hours
        // ago lets the user shake for a new one.
        val createTimestamp = kuponYagmuru.createTimestamp
        if (createTimestamp != null && !kuponYagmuru.couponCode.isNullOrEmpty() &&
            Time.currentTime - createTimestamp < 24 * 3600 * 1000L
        ) {
            showReward(kuponYagmuru.couponCode!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // onCreate runs before onResume, so a restored code has already set wonCode and no
        // listener is registered.
        if (wonCode == null) {
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause stops sensor updates while the screen is not in front; onResume
        // registers again if no code was won.
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER || wonCode != null) return
        // Dividing by Earth gravity turns m/s² into g. A phone at rest reads about 1 g in total,
        // so only a jolt above 2.5 g counts.
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        if (sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_GRAVITY) {
            shaken()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun shaken() {
        val codes = InitConstants.kuponYagmuruCouponCodes
        // With no codes from init, a shake only logs and the listener stays registered, so every
        // later shake logs again.
        if (codes.isEmpty()) {
            Logger.d(TAG, "kupon yağmuru kodu yok.")
            return
        }
        // random() picks one code from the list with equal chance.
        val code = codes.random()
        InitConstants.kuponYagmuru = KuponYagmuru(Time.currentTime, code)
        sensorManager?.unregisterListener(this)
        showReward(code)
        // The confetti streams 300 particles per second for 3 seconds. It starts from a line just
        // above the view's top edge that reaches 50 px past each side.
        binding.viewKonfetti.build()
            .addColors(ColorsAndBackgrounds.getAppMainColor(), Color.YELLOW, Color.MAGENTA)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12, 5f))
            .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -50f)
            .streamFor(300, 3000L)
    }

    private fun showReward(code: String) {
        wonCode = code
        binding.textShake.visibility = View.GONE
        binding.textReward.visibility = View.VISIBLE
        binding.textReward.text = code
        binding.buttonApply.visibility = View.VISIBLE
    }
}
