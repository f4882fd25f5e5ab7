/*
 * Builds "/icons/<name>.svg" resource paths and loads them through AllIconsPackIcons. In a dark
 * theme it first tries "<name>_dark.svg", but only when the caller says a dark variant exists. The
 * theme is checked on each call, not cached.
 */
package all.icons.pack.alliconspack

import com.intellij.ui.JBColor

import javax.swing.Icon

object ThemeIconProvider {
    
    fun isCurrentThemeDark(): Boolean {
        return !JBColor.isBright()
    }
    
    fun getThemeAwareIcon(iconName: String, hasDarkVariant: Boolean = false): Icon {
        val basePath = "/icons/"
        val lightIconPath = "$basePath$iconName.svg"
        
        return if (isCurrentThemeDark() && hasDarkVariant) {
            val darkIconPath = "$basePath${iconName}_dark.svg"
            try {
                AllIconsPackIcons.loadIcon(darkIconPath)
            } catch (e: Exception) {
                AllIconsPackIcons.loadIcon(lightIconPath)
            }
        } else {
            AllIconsPackIcons.loadIcon(lightIconPath)
        }
    }
}
