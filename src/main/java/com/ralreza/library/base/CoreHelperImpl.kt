/*
 * Implements CoreHelper; it adds no members or state of its own.
 */
package com.ralreza.library.base

class CoreHelperImpl : CoreHelper
