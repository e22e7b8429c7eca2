/*
 * A YHandler on the main looper that adds nothing; its messages go to whichever callback was
 * added.
 */
package com.ralreza.library.base

class UiHelper : YHandler()
