/*
 * Marker interface for the core helper; it declares no members.
 */
package com.ralreza.library.base

interface CoreHelper
