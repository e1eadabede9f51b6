/*
 * A RecyclerView that scales every vertical fling down to 60 percent of its speed before the
 * normal fling handling, leaving horizontal speed unchanged.
 */
package com.velvania.shopper.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MySlowlyRecyclerview extends RecyclerView {
    /**
     * Stored only by the one-argument constructor; the layout-inflation constructors leave it
     * null.
     */
    Context context;

    public MySlowlyRecyclerview(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MySlowlyRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlowlyRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // slow down vertical flings
        double myVelocityY = 0.6;
        // For example, a velocityY of 2000 becomes 1200, and -1001 becomes -600 because the cast
        // truncates toward zero.
        return super.fling(velocityX, (int) (velocityY * myVelocityY));
    }
}
