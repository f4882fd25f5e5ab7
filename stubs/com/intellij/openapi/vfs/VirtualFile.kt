// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.openapi.vfs

import java.nio.file.Files
import java.nio.file.Path

/** A file or folder of the local file system. */
class VirtualFile(private val path: Path) {
    val name: String get() = (path.fileName ?: path).toString()

    /** The text after the last dot of the name, or null when the name has none. */
    val extension: String? get() = if ('.' in name) name.substringAfterLast('.') else null

    val isDirectory: Boolean get() = Files.isDirectory(path)
}
