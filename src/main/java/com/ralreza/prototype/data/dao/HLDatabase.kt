/*
 * Extends Room's RoomDatabase and declares no members of its own.
 */
package com.ralreza.prototype.data.dao

import android.arch.persistence.room.RoomDatabase

class HLDatabase : RoomDatabase()
