/*
 * Holds the HLDatabase it is given; it has no methods.
 */
package com.ralreza.prototype.base

import com.ralreza.prototype.data.dao.HLDatabase

class DataStore(val database: HLDatabase)
