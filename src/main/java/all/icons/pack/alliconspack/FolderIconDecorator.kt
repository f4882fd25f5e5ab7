/*
 * Gives every directory node in the project view an icon chosen from its lowercased name, and
 * leaves file nodes unchanged. The platform calls decorate for each node. The chosen icon name
 * goes to ThemeIconProvider, which picks the light or dark SVG, and the result replaces the node's
 * presentation icon. Substring rules are tested before exact-name rules, and the first matching
 * branch wins. A directory that matches nothing still gets DefaultFolder rather than keeping the
 * platform's folder icon.
 */
package all.icons.pack.alliconspack

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.ProjectViewNodeDecorator

import java.util.Locale

class FolderIconDecorator : ProjectViewNodeDecorator {
    override fun decorate(node: ProjectViewNode<*>, data: PresentationData) {
        // Nodes with no backing virtual file are returned from without any change to their
        // presentation.
        val f = node.virtualFile ?: return
        if (f.isDirectory) {
            val name = f.name.lowercase(Locale.ROOT)
            val icon = when {
                // Substring branches run first and in this order, so "gradle-kotlin-src" gets
                // GradleFolder and "kotlin-src" gets Kotlin. GradleFolder, Cursor and DocsFolder
                // are the only folder icons requested with a dark variant.
                name.contains("gradle") -> ThemeIconProvider.getThemeAwareIcon("GradleFolder", true)
                name.contains("intellij") || name.contains(".run") -> ThemeIconProvider.getThemeAwareIcon("IntelliJ-IDEA")
                name.contains(".idea") -> ThemeIconProvider.getThemeAwareIcon("IntelliJ-IDEA")
                name.contains("kotlin") -> ThemeIconProvider.getThemeAwareIcon("Kotlin")
                name.contains("src") -> ThemeIconProvider.getThemeAwareIcon("srcFolder")
                name.contains("cursor") -> ThemeIconProvider.getThemeAwareIcon("Cursor", true)
                name.contains(".nuxt") -> ThemeIconProvider.getThemeAwareIcon("NuxtFolder")
                // From here matches are exact, so "database" gets DatabaseFolder but "databases"
                // or "my-css" fall through to DefaultFolder.
                name == "database" -> ThemeIconProvider.getThemeAwareIcon("DatabaseFolder")
                name == "css" -> ThemeIconProvider.getThemeAwareIcon("CssFolder")
                name == "build" -> ThemeIconProvider.getThemeAwareIcon("BuildFolder")
                name == "vscode" || name == ".vscode" -> ThemeIconProvider.getThemeAwareIcon("VscodeFolder")
                name == "pages" -> ThemeIconProvider.getThemeAwareIcon("PagesFolder")
                name == "components" -> ThemeIconProvider.getThemeAwareIcon("ComponentsFolder")
                name == "app" -> ThemeIconProvider.getThemeAwareIcon("AppFolder")
                name == "api" -> ThemeIconProvider.getThemeAwareIcon("ApiFolder")
                name == "public" || name == "shared" -> ThemeIconProvider.getThemeAwareIcon("PublicFolder")
                name == "main" -> ThemeIconProvider.getThemeAwareIcon("MainFolder")
                name == "test" || name == "tests" -> ThemeIconProvider.getThemeAwareIcon("TestFolder")
                name == "middleware" -> ThemeIconProvider.getThemeAwareIcon("MiddlewareFolder")
                name == "plugins" || name == "plugin" -> ThemeIconProvider.getThemeAwareIcon("PluginsFolder")
                name == "scripts" -> ThemeIconProvider.getThemeAwareIcon("ScriptsFolder")
                name == "server" -> ThemeIconProvider.getThemeAwareIcon("ServerFolder")
                name == "config" -> ThemeIconProvider.getThemeAwareIcon("ConfigFolder")
                name == "nginx" -> ThemeIconProvider.getThemeAwareIcon("NginxFolder")
                name == "log" || name == "logs" -> ThemeIconProvider.getThemeAwareIcon("LogFolder")
                name == "temp" || name == "tmp" -> ThemeIconProvider.getThemeAwareIcon("TempFolder")
                name == "route" || name == "routes" -> ThemeIconProvider.getThemeAwareIcon("RoutesFolder")
                name in listOf("docs", "documents", "documentation", "document") -> ThemeIconProvider.getThemeAwareIcon("DocsFolder", true)
                else -> ThemeIconProvider.getThemeAwareIcon("DefaultFolder")
            }
            // Runs for every directory that reaches this point, because the when always yields an
            // icon.
            data.setIcon(icon)
        }
    }
}
