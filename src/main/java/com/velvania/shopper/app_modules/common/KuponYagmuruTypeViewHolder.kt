/*
 * Shows a countdown to the end of the one-day window of InitConstants.kuponYagmuru, measured from
 * its createTimestamp, as text and a progress bar. bind styles the bar and draws the first state
 * through calculate. It then starts a CountDownTimer that calls calculate every second. An
 * attach-state listener cancels the timer on detach and restarts it on reattach. When the timer
 * finishes, the shared kuponYagmuru is replaced with a fresh instance once more than a day has
 * passed. A click shows a toast for a used item and otherwise invokes the caller's listener.
 */
package com.velvania.shopper.app_modules.common

import android.content.res.ColorStateList
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Time
import com.velvania.shopper.util.toZeroFix
import es.dmoral.toasty.Toasty
import java.util.concurrent.TimeUnit

// A coupon rain lasts one day from its creation.
private const val MILI_SECONDS_IN_A_DAY = 24 * 60 * 60 * 1000L

class KuponYagmuruTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val textView: TextView = v.findViewById(R.id.text_kupon_yagmuru)
    val progressBar: ProgressBar = v.findViewById<ProgressBar>(R.id.progress_bar)

    /**
     * Non-null marks a countdown that should resume after reattach; onFinish clears it.
     */
    private var kuponYagmuruTimer: CountDownTimer? = null

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // cancel on detach keeps the field set, so reattaching starts a new timer from the
                // current remaining time.
                if (kuponYagmuruTimer != null) startKuponYagmuruTimer()
            }

            override fun onViewDetachedFromWindow(v: View) {
                kuponYagmuruTimer?.cancel()
            }
        })
    }
    /**
     * Splits end minus now into days, hours, minutes and seconds; created 1h 0m 5s ago, diff is
     * 22h 59m 55s, so hours 22, minutes 59 and seconds 55.
     */
    private fun calculate() {
        InitConstants.apply {
            if (kuponYagmuru.createTimestamp != null) {
                val diff: Long =
                    ((kuponYagmuru.createTimestamp ?: 0L) + MILI_SECONDS_IN_A_DAY) - Time.currentTime

                // Days are removed from the remainder but left out of the text.
                val days: Long = TimeUnit.MILLISECONDS.toDays(diff)
                val withoutDays: Long = diff - TimeUnit.DAYS.toMillis(days)
                val hours: Long = TimeUnit.MILLISECONDS.toHours(withoutDays)
                val withoutHours: Long = withoutDays - TimeUnit.HOURS.toMillis(hours)
                val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(withoutHours)
                val seconds: Long =
                    TimeUnit.MILLISECONDS.toSeconds(withoutHours - TimeUnit.MINUTES.toMillis(minutes))
                val endTime = (kuponYagmuru.createTimestamp ?: 0L) + MILI_SECONDS_IN_A_DAY

                // The bar works on raw timestamps: min is creation, max and secondary are the end,
                // and progress is now.
                progressBar.progress = Time.currentTime.toInt()
                progressBar.secondaryProgress = endTime.toInt()
                progressBar.max = endTime.toInt()
                // ProgressBar.min exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    progressBar.min = (kuponYagmuru.createTimestamp?.toInt() ?: 0)
                textView.text = "${itemView.context.getString(R.string.salla_kazan)} - ${
                    (hours.toZeroFix())
                }:${
                    (minutes.toZeroFix())
                }:${
                    (seconds.toZeroFix())
                }"
            }
        }
    }

    private fun startKuponYagmuruTimer() {
        InitConstants.apply {
            // Cancelling first ensures a single timer per holder when bind runs again.
            kuponYagmuruTimer?.cancel()
            kuponYagmuruTimer = object : CountDownTimer(
                (kuponYagmuru.createTimestamp
                    ?: 0L) + MILI_SECONDS_IN_A_DAY - Time.currentTime, 1000
            ) {
                // Each tick, one second apart, redraws from the clock rather than from
                // millisUntilFinished.
                override fun onTick(millisUntilFinished: Long) {
                    calculate()
                }

                override fun onFinish() {
                    kuponYagmuruTimer = null
                    kuponYagmuru.apply {
                        if (kuponYagmuru.createTimestamp != null) {
                            // The shared value is reset only when strictly more than a day has
                            // elapsed.
                            if (System.currentTimeMillis() - (kuponYagmuru.createTimestamp
                                    ?: 0L) > MILI_SECONDS_IN_A_DAY
                            ) {
                                InitConstants.kuponYagmuru = KuponYagmuru()
                            }
                        }
                    }
                }
            }.start()
        }
    }

    fun bind(listener: ((() -> Unit))? = null) {
        progressBar.apply {
            progressTintList = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    ColorsAndBackgrounds.getAppMainColor(),
                    125
                )
            )
            secondaryProgressTintList = ColorStateList.valueOf(
                ColorsAndBackgrounds.getAppMainColor()
            )
        }
        InitConstants.apply {
            if (kuponYagmuru.createTimestamp != null) {
                // Draws the state at once, before the timer's first tick.
                calculate()
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch, 0, 0, 0)
                textView.compoundDrawablePadding = 10

                startKuponYagmuruTimer()
            } else {
                // With no timestamp the bar shows as full at 1 of 1, with a plain label and no
                // icon.
                progressBar.max = 1
                progressBar.progress = 1
                progressBar.secondaryProgress = 1
                textView.text = itemView.context.resources.getString(R.string.salla_kazan)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            itemView.setOnClickListener {
                // A used item only shows a toast; otherwise the listener runs, and a null listener
                // does nothing.
                if (kuponYagmuru.isUsed) Toasty.success(
                    itemView.context, R.string.used
                ).show()
                else
                    listener?.invoke()
            }
        }
    }
}
