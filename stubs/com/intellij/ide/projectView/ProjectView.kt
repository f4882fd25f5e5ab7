// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.ide.projectView

import com.intellij.openapi.vfs.VirtualFile
import javax.swing.Icon

/** A node of the project view; [virtualFile] is null for nodes such as library or module groups. */
open class ProjectViewNode<T>(val virtualFile: VirtualFile?)

/**
 * Holds only an icon, whereas the platform's PresentationData also carries text and tooltips.
 */
class PresentationData {
    private var icon: Icon? = null

    fun setIcon(icon: Icon?) {
        this.icon = icon
    }

    fun getIcon(): Icon? = icon
}

/** Extension point projectViewNodeDecorator. */
interface ProjectViewNodeDecorator {
    fun decorate(node: ProjectViewNode<*>, data: PresentationData)
}
