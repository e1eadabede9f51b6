/*
 * Room entity for one favorited product, stored with its variant and the time it was favorited.
 */
package com.velvania.shopper.db.favorite

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.velvania.shopper.util.TimestampConverter
import java.util.Date

@Entity(tableName = "favorites")
@TypeConverters(TimestampConverter::class)
data class FavoriteModel(
        @PrimaryKey(autoGenerate = true) var pId: Int? = null,
        var productId: String = "",
        var variant_id: String? = null,
        var favorite_time: Date?= null
)
