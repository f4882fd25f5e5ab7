/*
 * Loads an SVG or other icon resource by its absolute classpath path, resolved through the
 * platform IconLoader against this class.
 */
package all.icons.pack.alliconspack

import com.intellij.openapi.util.IconLoader

import javax.swing.Icon

object AllIconsPackIcons {

    fun loadIcon(path: String): Icon {
        return IconLoader.getIcon(path, AllIconsPackIcons::class.java)
    }

}
