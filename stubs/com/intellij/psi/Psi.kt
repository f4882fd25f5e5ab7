// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.psi

import com.intellij.openapi.vfs.VirtualFile

/**
 * Only containingFile is declared here, whereas the platform's PsiElement declares many more
 * members.
 */
interface PsiElement {
    /** The file this element belongs to, or null for an element outside any file. */
    val containingFile: PsiFile?
}

interface PsiFile : PsiElement {
    /** Null for a file that lives in memory only. */
    val virtualFile: VirtualFile?
}
