/*
 * Checks that plugin.xml names exactly one class for each extension point, read through
 * host.registered, which builds each class with its no-argument constructor.
 */
package all.icons.pack.alliconspack

import com.intellij.ide.FileIconProvider
import com.intellij.ide.IconProvider
import com.intellij.ide.projectView.ProjectViewNodeDecorator
import host.registered
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PluginXmlTest {
    @Test
    fun pluginXmlRegistersEachClassUnderItsExtensionPoint() {
        // Comparing whole lists makes a duplicate or extra entry fail, as well as a missing one.
        assertEquals(listOf(MyFileIconProvider::class.java), registered("fileIconProvider", FileIconProvider::class.java).map { it.javaClass })
        assertEquals(listOf(MyPsiIconProvider::class.java), registered("iconProvider", IconProvider::class.java).map { it.javaClass })
        assertEquals(listOf(FolderIconDecorator::class.java), registered("projectViewNodeDecorator", ProjectViewNodeDecorator::class.java).map { it.javaClass })
    }
}
