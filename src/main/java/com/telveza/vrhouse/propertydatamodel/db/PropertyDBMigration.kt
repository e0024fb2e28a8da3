/*
 * Schema steps Room runs to upgrade an existing database in place, each adding one text column to
 * propertyList.
 */
package com.telveza.vrhouse.propertydatamodel.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * NOT NULL requires the default '' so existing rows get a value, matching the entity's
 * empty-string default.
 */
val migration_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table propertyList add column userComments TEXT not null default ''")
    }
}

val migration_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table propertyList add column textJson TEXT not null default ''")
    }
}
