/*
 * Kotlin extension forms of the ViewExtensions helpers, each passing its receiver view straight
 * through.
 */
@file:JvmName("ViewExtensionFunctions")

package app.support

import android.view.View

fun View.show() = ViewExtensions.show(this)

fun View.hide() = ViewExtensions.hide(this)

fun View.showIf(condition: Boolean) = ViewExtensions.showIf(this, condition)
