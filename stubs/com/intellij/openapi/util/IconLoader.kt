// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.openapi.util

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object IconLoader {
    /**
     * Finds [path] as a resource through [aClass] (a leading slash starts at the resource root). The
     * renderer is not rebuilt: the icon paints nothing, and its toString() is the path it came from.
     */
    @JvmStatic
    fun getIcon(path: String, aClass: Class<*>): Icon {
        aClass.getResource(path) ?: throw IllegalStateException("Icon cannot be found in '$path'")
        return object : Icon {
            override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
            // The size is fixed at 16 by 16, whereas the platform takes it from the loaded image.
            override fun getIconWidth() = 16
            override fun getIconHeight() = 16
            override fun toString() = path
        }
    }
}
