/*
 * An interface with no members that DetailDataSourceImpl implements.
 */
package com.ralreza.prototype.api.detail

interface DetailDataSource
