/*
 * Supplies icons for PSI files by mapping a file's name and extension to an SVG name, which is
 * then loaded through ThemeIconProvider. The platform calls getIcon with a PSI element, and only
 * the file element itself is considered. Its virtual file's extension is then matched against a
 * fixed table, one branch per language. A name containing "gradle" takes precedence over every
 * extension. A file that matches nothing, or any exception during the lookup, yields null.
 */
package all.icons.pack.alliconspack

import com.intellij.ide.IconProvider
import com.intellij.psi.PsiElement

import javax.swing.Icon

class MyPsiIconProvider : IconProvider() {
    /**
     * Returning null leaves the icon to other providers or the platform default. This happens for
     * unmatched files, elements other than a file itself (so classes, methods and fields keep their
     * own icons), and in-memory files without a virtual file.
     */
    override fun getIcon(psiElement: PsiElement, flags: Int): Icon? {
        // An exception thrown by the PSI, virtual-file or icon-loading calls is caught and turned
        // into null, the same outcome as an unmatched file.
        return try {
            // The containingFile of a file is the file itself, so takeIf passes only when the
            // element is the file. A class inside Foo.kt has Foo.kt as its containingFile but is
            // not equal to it, so it gets null.
            val file = psiElement.containingFile?.takeIf { it == psiElement } ?: return null
            val vf = file.virtualFile ?: return null
            // The extension is lowercased, so "Main.PY" maps to Python. A file with no extension
            // has a null ext, which no extension branch matches, though the gradle name check can
            // still match it.
            val ext = vf.extension?.lowercase()
            // The file name is not lowercased, so "BUILD.GRADLE" matches no branch.
            val name = vf.name

            when {
                // This check comes before every extension, so "build.gradle.kts" gets the Gradle
                // icon rather than Kotlin, and "gradle_setup.py" is shown as Gradle too.
                name.contains("gradle") -> ThemeIconProvider.getThemeAwareIcon("Gradle", true)
                ext == "py" || ext == "pyw" -> ThemeIconProvider.getThemeAwareIcon("Python")
                ext == "c" -> ThemeIconProvider.getThemeAwareIcon("C")
                // Icon names are passed verbatim and must equal the SVG file names under /icons/,
                // including their percent-escaped characters.
                ext == "cs" -> ThemeIconProvider.getThemeAwareIcon("C%23-%28CSharp%29")
                ext == "cpp" || ext == "cxx" || ext == "cc" -> ThemeIconProvider.getThemeAwareIcon("C%2B%2B-%28CPlusPlus%29")
                ext == "go" -> ThemeIconProvider.getThemeAwareIcon("Go")
                ext == "rs" -> ThemeIconProvider.getThemeAwareIcon("Rust")
                ext == "rb" -> ThemeIconProvider.getThemeAwareIcon("Ruby")
                ext == "scala" -> ThemeIconProvider.getThemeAwareIcon("Scala")
                ext == "groovy" -> ThemeIconProvider.getThemeAwareIcon("Apache-Groovy")
                ext == "hx" -> ThemeIconProvider.getThemeAwareIcon("Haxe")
                ext == "coffee" -> ThemeIconProvider.getThemeAwareIcon("CoffeeScript")
                ext == "cljs" -> ThemeIconProvider.getThemeAwareIcon("ClojureScript")
                ext == "swift" -> ThemeIconProvider.getThemeAwareIcon("Swift")
                ext == "dart" -> ThemeIconProvider.getThemeAwareIcon("Dart")
                ext == "r" -> ThemeIconProvider.getThemeAwareIcon("R-")
                ext == "php" -> ThemeIconProvider.getThemeAwareIcon("PHP")
                ext == "ex" || ext == "exs" -> ThemeIconProvider.getThemeAwareIcon("Elixir")
                ext == "erl" -> ThemeIconProvider.getThemeAwareIcon("Erlang")
                ext == "clj" -> ThemeIconProvider.getThemeAwareIcon("Clojure")
                ext == "hs" -> ThemeIconProvider.getThemeAwareIcon("Haskell")
                ext == "fs" -> ThemeIconProvider.getThemeAwareIcon("FSharp-%28F%23%29")
                ext == "m" -> ThemeIconProvider.getThemeAwareIcon("Objective-C")
                ext == "lua" -> ThemeIconProvider.getThemeAwareIcon("Lua")
                ext == "pl" -> ThemeIconProvider.getThemeAwareIcon("Perl")
                ext == "cr" -> ThemeIconProvider.getThemeAwareIcon("Crystal")
                ext == "nim" -> ThemeIconProvider.getThemeAwareIcon("Nim")
                ext == "jl" -> ThemeIconProvider.getThemeAwareIcon("Julia")
                ext == "elm" -> ThemeIconProvider.getThemeAwareIcon("Elm")
                ext == "purs" -> ThemeIconProvider.getThemeAwareIcon("PureScript")
                ext == "ml" -> ThemeIconProvider.getThemeAwareIcon("OCaml")
                ext == "f90" || ext == "f95" -> ThemeIconProvider.getThemeAwareIcon("Fortran")
                // Solidity and Gradle are the only file icons requested with a dark variant.
                ext == "sol" -> ThemeIconProvider.getThemeAwareIcon("Solidity", true)
                ext == "vala" -> ThemeIconProvider.getThemeAwareIcon("Vala")
                ext == "zig" -> ThemeIconProvider.getThemeAwareIcon("Zig")
                ext == "awk" -> ThemeIconProvider.getThemeAwareIcon("Awk")
                ext == "apl" -> ThemeIconProvider.getThemeAwareIcon("APL")
                ext == "bal" -> ThemeIconProvider.getThemeAwareIcon("Ballerina")
                ext == "jule" -> ThemeIconProvider.getThemeAwareIcon("Jule")
                ext == "unity" -> ThemeIconProvider.getThemeAwareIcon("Unity")
                ext == "godot" -> ThemeIconProvider.getThemeAwareIcon("Godot-Engine")
                ext == "java" -> ThemeIconProvider.getThemeAwareIcon("Java")
                ext == "kt" || ext == "kts" -> ThemeIconProvider.getThemeAwareIcon("Kotlin")
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
