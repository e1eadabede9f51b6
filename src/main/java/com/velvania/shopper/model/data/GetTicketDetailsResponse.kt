/*
 * Models a ticket-details reply with two nullable lists: message records and echoes of sent
 * messages. Each message record can turn its creation stamp, given in epoch seconds, into a local
 * "dd.MM.yyyy HH:mm" string. It uses java.time on API 26 and later and SimpleDateFormat on older
 * devices. Both paths should give the same text.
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

/**
 * Класс для десериализации ответа с деталями тикета.
 * */
data class GetTicketDetailsResponse(
    val data: ArrayList<TicketDetailsResponse>?,
    val data1: ArrayList<SendMessageResponse>?
) {
    /**
     * Класс для парсинга ответа запроса на отправку сообщения.
     * */
    data class SendMessageResponse(
        val TicketId: String?,
        val Text: String?,
        val CustomerId: String?,
    )

    /**
     * Класс для парсинга ответа запроса получения деталей тикета.
     * */
    data class TicketDetailsResponse(
        val MessageId: String? = null,
        val CustomerId: String?,
        val AdminUserId: String? = null,
        val OwnerId: String? = null,
        val TicketId: String? = null,
        var Text: String? = null,
        val Note: String? = null,
        val RecordLink: String? = null,
        val CreateDateTimeStamp: String? = null,
        val CreateDate: String? = null
    ) {
        // CreateDateTimeStamp хранит время в секундах с начала эпохи
        fun customTime(): String {
            val timestamp = try {
                // A null or non-numeric stamp becomes 0, which the check below turns into an empty
                // string.
                CreateDateTimeStamp?.toLongOrNull() ?: 0L
            } catch (e: NumberFormatException) {
                0L
            }
            // Zero and negative stamps return "" instead of a 1970 date.
            if (timestamp <= 0) {
                return ""
            }
            // Both branches use the device's default time zone, so one stamp prints differently
            // across zones.
            val formattedDate: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For example, stamp 86400 is 1970-01-02T00:00Z, which prints as "02.01.1970
                // 00:00" under UTC.
                val instant = Instant.ofEpochSecond(timestamp)
                val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
                localDateTime.format(formatter)
            } else {
                val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                // Date expects milliseconds, so the seconds value is multiplied by 1000.
                val date = Date(timestamp * 1000)
                sdf.format(date)
            }
            return formattedDate
        }
    }
}
