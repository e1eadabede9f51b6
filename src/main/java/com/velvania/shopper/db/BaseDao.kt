/*
 * Generic Room DAO base that entity DAOs extend, passing their table name, to inherit insert,
 * update and delete for one entity type.
 */
package com.velvania.shopper.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
abstract class BaseDao<T>(private val tableName: String) {

    /**
     * REPLACE deletes any row that conflicts on a key and inserts the new one, returning its row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: List<T>):List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(entity: List<T>):Int
    @Update
    abstract fun update(entity: T):Int

    @Delete
    abstract fun delete(entity: T)

    /**
     * Protected, so only subclasses can run the query they build.
     */
    @RawQuery
    protected abstract fun deleteTable(query : SupportSQLiteQuery): Int

}
