package com.velvania.shopper.util

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room stores a Date as its epoch milliseconds; null stays null both ways.
 */
class TimestampConverter {
    /**
     * Milliseconds keep the full Date precision, and stored dates sort by their numbers.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
