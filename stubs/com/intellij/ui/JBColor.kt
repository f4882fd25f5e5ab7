// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.ui

/**
 * An object with no colors, whereas the platform's JBColor is a Color subclass.
 */
object JBColor {
    @Volatile
    private var dark = false

    /** Called by the host when the theme changes. */
    @JvmStatic
    fun setDark(dark: Boolean) {
        this.dark = dark
    }

    @JvmStatic
    fun isBright(): Boolean = !dark
}
