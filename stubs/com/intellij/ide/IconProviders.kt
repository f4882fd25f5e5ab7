// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.ide

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import javax.swing.Icon

/** Extension point fileIconProvider: null leaves the icon to others. */
interface FileIconProvider {
    fun getIcon(file: VirtualFile, flags: Int, project: Project?): Icon?
}

/** Extension point iconProvider: null leaves the icon to others. */
abstract class IconProvider {
    abstract fun getIcon(psiElement: PsiElement, flags: Int): Icon?
}
