/*
 * Shortcuts for view visibility, background tint, fragment toasts, LiveData observation and the
 * window's soft-input mode. Each one wraps a single platform call, so callers can write it as one
 * verb.
 */
package com.velvania.shopper.util.extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A single-colour tint list, so every view state (pressed, disabled and the rest) gets the same
 * colour.
 */
fun View.setBackgroundTint(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/**
 * A short toast; nothing is shown while the fragment has no context.
 */
fun Fragment.toast(message: String) {
    // The context is null before the fragment attaches and after it detaches, so a toast asked for
    // then is dropped quietly instead of throwing.
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun Fragment.toast(@StringRes resId: Int) {
    context?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
}

/**
 * Null values are skipped, so onSafeChange only sees real ones.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onSafeChange: (T) -> Unit) {
    // The observer is tied to the owner's lifecycle, so it only delivers while the owner is active
    // and is removed with it.
    liveData.observe(owner) { value -> value?.let(onSafeChange) }
}

fun observeIfTrue(owner: LifecycleOwner, liveData: LiveData<Boolean>, onSafeChange: () -> Unit) {
    // Both false and null are ignored, and each emitted true fires the callback once.
    liveData.observe(owner) { value -> if (value == true) onSafeChange() }
}

fun Activity.setSoftInputModeResizable() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun Activity.setSoftInputModeAdjustPan() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
}
