/*
 * Holds a ticket-list response whose tickets carry only nullable string fields, and turns each
 * ticket's update timestamp into a day.month.year date string. customTime reads
 * UpdateDateTimeStamp as epoch seconds and uses java.time on newer devices and Date with
 * SimpleDateFormat on older ones; both paths use the device's default time zone and the same
 * pattern.
 */
package com.velvania.shopper.model.data

import android.os.Build
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

data class GetTicketsResponse(
    val success:Boolean?,
    val data:ArrayList<TicketResponse>?
) {
    /**
     * Every field defaults to null, so a ticket can be built from any subset of fields.
     */
    data class TicketResponse(
        val TicketId: String? = null,
        val CustomerId:String? = null,
        val AdminUserId:String? = null,
        val DepartmentId:String? = null,
        val ResolutionId:String? = null,
        val OwnerId:String? = null,
        val CustomerName:String? = null,
        val AdminUserName:String? = null,
        val OwnerName:String? = null,
        val Title:String? = null,
        var DepartmentName:String? = null,
        val ResolutionName:String? = null,
        val IsReplied:String? = null,
        val Type:String? = null,
        val Status:String? = null,
        val IsCustomerDeleted:String? = null,
        val IsAdminUserDeleted:String? = null,
        val CreateDateTimeStamp:String? = null,
        val CreateDate:String? = null,
        val UpdateDateTimeStamp:String? = null,
        val UpdateDate:String? = null,
    ) {
        fun customTime(): String{
            // A missing timestamp falls back to 0, which formats as the epoch date in the device
            // time zone. A non-numeric string also falls back to 0.
            val timeLong: Long = UpdateDateTimeStamp?.toLongOrNull() ?: 0
            // The java.time classes are only available from API level 26, which is the O version
            // code.
            return if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O){
                // The date depends on the device zone: timestamp 0 gives 01.01.1970 at UTC or east
                // of it, but 31.12.1969 west of UTC.
                LocalDateTime
                    .ofInstant(Instant.ofEpochSecond(timeLong),
                        ZoneId.systemDefault())
                    .format(DateTimeFormatter
                        .ofPattern("dd.MM.yyyy"))
            }else{
                // Date expects milliseconds, so seconds are multiplied by 1000, for example
                // 1700000000 becomes 1700000000000.
                val date = Date(timeLong * 1000)
                val dateFormat = SimpleDateFormat("dd.MM.yyyy",
                    Locale.getDefault())
                dateFormat.format(date)
            }
        }
    }
}
