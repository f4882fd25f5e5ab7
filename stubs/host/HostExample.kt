// Host example: it does the IDE's part, and no more, through the stand-in of the platform API in
// stubs/. It reads META-INF/plugin.xml, creates the registered extensions as the IDE does, and prints
// the icons that they give the files and folders it is given.
package host

import com.intellij.ide.FileIconProvider
import com.intellij.ide.IconProvider
import com.intellij.ide.projectView.PresentationData
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.ProjectViewNodeDecorator
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.intellij.ui.JBColor
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.Icon
import javax.xml.parsers.DocumentBuilderFactory

private val descriptor: Document by lazy {
    val stream = Thread.currentThread().contextClassLoader.getResourceAsStream("META-INF/plugin.xml")
        ?: error("META-INF/plugin.xml is not on the classpath")
    stream.use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
}

/** The classes that plugin.xml names under the extension point [point], each made through its no-argument constructor. */
fun <T> registered(point: String, type: Class<T>): List<T> {
    val nodes = descriptor.getElementsByTagName(point)
    return (0 until nodes.length).map {
        // Only the implementation attribute is read, whereas the IDE also honours attributes such
        // as order, so extensions here come in document order.
        val implementation = (nodes.item(it) as Element).getAttribute("implementation")
        type.cast(Class.forName(implementation).getDeclaredConstructor().newInstance())
    }
}

private fun show(icon: Icon?) = icon?.toString() ?: "none"

fun main(args: Array<String>) {
    val dark = args.firstOrNull() == "--dark"
    if (dark) JBColor.setDark(true)
    val fileIconProviders = registered("fileIconProvider", FileIconProvider::class.java)
    val iconProviders = registered("iconProvider", IconProvider::class.java)
    val decorators = registered("projectViewNodeDecorator", ProjectViewNodeDecorator::class.java)

    fun visit(path: Path) {
        val vf = VirtualFile(path)
        val fileIcon = show(fileIconProviders.firstNotNullOfOrNull { it.getIcon(vf, 0, null) })
        if (vf.isDirectory) {
            val data = PresentationData()
            // Each decorator gets a bare node that holds only the file, whereas the IDE's nodes
            // also carry their value and project.
            decorators.forEach { it.decorate(ProjectViewNode<VirtualFile>(vf), data) }
            println("$path fileIconProvider=$fileIcon projectViewNodeDecorator=${show(data.getIcon())}")
            Files.list(path).use { it.sorted().toList() }.forEach(::visit)
        } else {
            val psiFile = object : PsiFile {
                override val containingFile: PsiFile get() = this
                override val virtualFile = vf
            }
            println("$path fileIconProvider=$fileIcon iconProvider=${show(iconProviders.firstNotNullOfOrNull { it.getIcon(psiFile, 0) })}")
        }
    }

    for (arg in args.drop(if (dark) 1 else 0)) {
        val path = Path.of(arg)
        if (Files.exists(path)) visit(path) else System.err.println("$arg: no such file or folder")
    }
}
