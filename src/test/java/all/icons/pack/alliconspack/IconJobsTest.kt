/*
 * Checks the plug-in's icon choices on files and folders under a JUnit temporary directory: file
 * icons, PSI-element icons, project-view folder icons and dark variants. The helpers turn each
 * icon into its toString(), which the IconLoader stub sets to the resource path, so the assertions
 * compare paths. The last test scans the plug-in's sources for getThemeAwareIcon calls and loads
 * every icon they name.
 */
package all.icons.pack.alliconspack

import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.ui.JBColor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.ImageIcon

class IconJobsTest {
    @TempDir
    lateinit var dir: Path

    /**
     * Without this reset, the dark theme set in darkVariantsWhereAskedForAndShipped would carry
     * into later tests, because JBColor's flag is process-wide.
     */
    @AfterEach
    fun lightTheme() = JBColor.setDark(false)

    /** A file, which need not exist, or a folder made, under [dir]. */
    private fun file(name: String) = VirtualFile(dir.resolve(name))
    /**
     * createDirectory throws on a name that already exists, and file() makes nothing, so a node
     * built from file() has isDirectory false.
     */
    private fun folder(name: String) = VirtualFile(Files.createDirectory(dir.resolve(name)))

    private fun fileIcon(vf: VirtualFile) = MyFileIconProvider().getIcon(vf, 0, null)?.toString()

    private fun psiFile(vf: VirtualFile?): PsiFile = object : PsiFile {
        override val containingFile: PsiFile get() = this
        override val virtualFile = vf
    }

    private fun elementIcon(element: PsiElement) = MyPsiIconProvider().getIcon(element, 0)?.toString()

    /**
     * If a decorator sets no icon, this gives the string "null", because Kotlin's toString() on a
     * null receiver does not throw.
     */
    private fun folderIcon(vf: VirtualFile) =
        PresentationData().also { FolderIconDecorator().decorate(ProjectViewNode<VirtualFile>(vf), it) }.getIcon().toString()

    @Test
    fun fileIconsByNameThenExtension() {
        assertEquals("/icons/TypeScript.svg", fileIcon(file("tsconfig.json")))
        assertEquals("/icons/Docker.svg", fileIcon(file("docker-compose.yml")))
        assertEquals("/icons/Android.svg", fileIcon(file("AndroidManifest.xml")))
        assertEquals("/icons/Unreal-Engine.svg", fileIcon(file(".uproject")))
        assertEquals("/icons/Python.svg", fileIcon(file("main.py")))
        assertEquals("/icons/Text.svg", fileIcon(file("gradle-notes.txt")))
        assertEquals("/icons/Docs.svg", fileIcon(folder("docs")))
        // LICENSE has no dot, so its extension is null, and null is expected.
        assertNull(fileIcon(file("LICENSE")))
    }

    @Test
    fun elementIconsByTheExtensionOfTheirFile() {
        assertEquals("/icons/Rust.svg", elementIcon(psiFile(file("lib.rs"))))
        // The stub gives build.gradle.kts the extension kts, yet Gradle is expected.
        assertEquals("/icons/Gradle.svg", elementIcon(psiFile(file("build.gradle.kts"))))
        assertEquals("/icons/Python.svg", elementIcon(psiFile(file("Main.PY"))))
        // An element inside lib.rs, rather than the file itself, is expected to get no icon.
        assertNull(elementIcon(object : PsiElement { override val containingFile = psiFile(file("lib.rs")) }))
        assertNull(elementIcon(psiFile(null)))
        assertNull(elementIcon(object : PsiElement { override val containingFile: PsiFile? = null }))
    }

    @Test
    fun folderIconsInTheProjectView() {
        assertEquals("/icons/srcFolder.svg", folderIcon(folder("src")))
        assertEquals("/icons/srcFolder.svg", folderIcon(folder("buildSrc")))
        assertEquals("/icons/DocsFolder.svg", folderIcon(folder("Docs")))
        assertEquals("/icons/DefaultFolder.svg", folderIcon(folder("misc")))
    }

    @Test
    fun fileNodesAndNodesWithoutAFileKeepTheirIcon() {
        val icon = ImageIcon()
        // file("src") is never created, so that node is not a folder, and null stands for a node
        // without a file.
        for (vf in listOf(file("src"), null)) {
            val data = PresentationData().apply { setIcon(icon) }
            FolderIconDecorator().decorate(ProjectViewNode<VirtualFile>(vf), data)
            assertSame(icon, data.getIcon())
        }
    }

    @Test
    fun darkVariantsWhereAskedForAndShipped() {
        assertEquals("/icons/Gradle.svg", ThemeIconProvider.getThemeAwareIcon("Gradle", true).toString())
        JBColor.setDark(true)
        assertEquals("/icons/Gradle_dark.svg", ThemeIconProvider.getThemeAwareIcon("Gradle", true).toString())
        assertEquals("/icons/Python.svg", ThemeIconProvider.getThemeAwareIcon("Python", true).toString())
        assertEquals("/icons/Gradle.svg", ThemeIconProvider.getThemeAwareIcon("Gradle").toString())
    }

    @Test
    fun everyIconTheClassesNameIsShipped() {
        // Group 1 is the name and group 2 the optional ", true", so getThemeAwareIcon("Gradle",
        // true) gives ("Gradle", ", true"); calls written any other way are not matched.
        val call = Regex("""getThemeAwareIcon\("([^"]+)"(, true)?\)""")
        val calls = listOf("MyFileIconProvider", "MyPsiIconProvider", "FolderIconDecorator")
            .flatMap { call.findAll(File("src/main/java/all/icons/pack/alliconspack/$it.kt").readText()) }
        // Guards against a regex that matches nothing and so passes vacuously.
        assertTrue(calls.size > 200)
        for (found in calls) {
            val name = found.groupValues[1]
            AllIconsPackIcons.loadIcon("/icons/$name.svg")
            if (found.groupValues[2].isNotEmpty()) AllIconsPackIcons.loadIcon("/icons/${name}_dark.svg")
        }
    }
}
