/*
 * Chooses an IDE file icon for a file from its name and extension, for the IntelliJ platform's
 * FileIconProvider extension point. getIcon lowercases the file name and extension once, then
 * walks one long `when` chain in which the first matching branch wins. It mixes exact name
 * matches, substring matches and extension matches. Each branch passes an icon name, and sometimes
 * a dark-variant flag, to the private getThemeAwareIcon, which hands both to ThemeIconProvider
 * unchanged. A file that matches no branch gets null, so this provider offers no icon for it.
 */
package all.icons.pack.alliconspack

import com.intellij.ide.FileIconProvider
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import javax.swing.Icon

/**
 * Holds no state, so one instance can answer any number of calls; the result depends only on the
 * file's name and extension.
 */
class MyFileIconProvider : FileIconProvider {
    /**
     * Builds its result from a single `when` with no fall-through, so the position of a branch is
     * its priority. An earlier, broader branch hides any later one that the same name would also
     * satisfy. For example, "vite.config.ts" stops at the Vite branch and never reaches the later
     * "ts" extension rule. Returning null leaves the icon to the platform's other providers or its
     * default.
     */
    override fun getIcon(file: VirtualFile, flags: Int, project: Project?): Icon? {
        // Every literal below is written in lowercase because it is compared with this value, so
        // "CMakeLists.txt" becomes "cmakelists.txt" and matches the CMake branch.
        val fileName = file.name.lowercase()
        // Stays null when the file has no extension. The safe call keeps it null, and every
        // `fileExtension == "..."` test then yields false instead of throwing.
        val fileExtension = file.extension?.lowercase()
        
        // Order matters more than the section headings. Exact names come first, then substring
        // rules, then most of the extension rules, and the UNIX check comes last. For example,
        // "requirements.txt" returns PythonConfig because its branch precedes the "txt" rule.
        return when {
            // ===== NODE.JS ECOSYSTEM =====
            fileName == "package.json" || fileName == "package-lock.json" -> getThemeAwareIcon("Node.js")
            fileName == "requirements.txt" -> getThemeAwareIcon("PythonConfig")
            fileName == ".editorconfig" -> getThemeAwareIcon("EditorConfig")
            fileName.contains("intellij") || fileName == ".idea" || fileName == ".intellijPlatform" -> getThemeAwareIcon("IntelliJ-IDEA")
            fileName == "pubspec.yaml" -> getThemeAwareIcon("Flutter")
            fileName == "androidmanifest.xml" -> getThemeAwareIcon("Android")
            
            // ===== DEVOPS & TOOLS =====
            fileName.contains("docker") -> getThemeAwareIcon("Docker")
            // Uses a prefix test, so ".env", ".env.local" and ".env.production" all take the Env
            // icon.
            fileName.startsWith(".env") -> getThemeAwareIcon("Env")
            fileName == ".gitignore" || fileName == ".gitattributes" -> getThemeAwareIcon("Git")
            fileName == "pom.xml" -> getThemeAwareIcon("Apache-Maven")
            fileName == "composer.json" -> getThemeAwareIcon("Composer")
            fileName == "cmakelists.txt" -> getThemeAwareIcon("CMake")
            fileName == "yarn.lock" -> getThemeAwareIcon("Yarn")
            fileName == ".uproject" -> getThemeAwareIcon("Unreal-Engine")
            
            // ===== VERSION CONTROL & CI/CD =====
            fileName == "jenkinsfile" || fileName == "jenkins.yml" -> getThemeAwareIcon("Jenkins")
            fileName.contains("bitbucket") -> getThemeAwareIcon("Bitbucket")
            
            // ===== APACHE ECOSYSTEM =====
            fileName in listOf("core-site.xml", "hdfs-site.xml", "yarn-site.xml", "hadoop-env.sh") -> getThemeAwareIcon("Apache-Hadoop")
            fileName.contains("airflow") -> getThemeAwareIcon("Apache-Airflow")
            
            // ===== DOCKER & CONTAINERIZATION =====
            fileName == ".helmignore" -> getThemeAwareIcon("Helm")
            
            // ===== IDE & EDITORS =====
            fileName.contains("cursor") -> getThemeAwareIcon("Cursor")
            fileName == "gemini.md" -> getThemeAwareIcon("Google")
            // Passes true as the second argument here, as several later branches do, to tell
            // ThemeIconProvider that this icon has a dark variant. Branches that omit it use the
            // default of false.
            fileName == "agents.md" || fileName == ".claude" -> getThemeAwareIcon("Antropic", true)
            fileName == "claude.md" -> getThemeAwareIcon("Antropic", true)
            
            // ===== FILE TYPE FILENAMES =====
            fileExtension == "svg" -> getThemeAwareIcon("SVG")
            fileExtension == "txt" -> getThemeAwareIcon("Text", true)
            // Compares whole lowercased names, so "docs" or "Documentation" matches, but "docs.md"
            // does not and falls to the Markdown rule.
            fileName in listOf("docs", "documents", "documentation", "document", "adoc") -> getThemeAwareIcon("Docs")
            
            // ===== BUILD TOOLS =====
            fileName.contains("gradle") -> getThemeAwareIcon("Gradle", true)
            // Checks for "vite.config" before the later "vite.js" branch, so "vite.config.js"
            // resolves to Vite, not Vite.js.
            fileName.contains("vite.config") -> getThemeAwareIcon("Vite")
            fileName.contains("rollup.config") -> getThemeAwareIcon("Rollup.js")
            fileName.contains("webpack.config") -> getThemeAwareIcon("Webpack")
            fileName.contains("babel.config") || fileName.contains(".babelrc") -> getThemeAwareIcon("Babel")
            fileName.contains("gulpfile") -> getThemeAwareIcon("Gulp.js")
            fileName.contains("gruntfile") -> getThemeAwareIcon("Grunt.js")
            fileName.contains("bower") -> getThemeAwareIcon("Bower")
            fileName.contains("parcel") -> getThemeAwareIcon("Parcel")
            
            // ===== RUNTIME & PACKAGE MANAGERS =====
            fileName.contains("electron") -> getThemeAwareIcon("Electron")
            // Is a bare substring check, so any name containing these three letters anywhere
            // matches. For example, "bun.lockb" and "bunfig.toml" both match here, ahead of the
            // TOML rule.
            fileName.contains("bun") -> getThemeAwareIcon("Bun")
            fileName.contains("deno") -> getThemeAwareIcon("Deno")
            fileName.contains("nodemon") -> getThemeAwareIcon("Nodemon")
            fileName.contains("vite.js") -> getThemeAwareIcon("Vite.js")
            fileName.contains("nuget") || fileName.contains("packages.config") -> getThemeAwareIcon("NuGet")
            // Comes after the NuGet branch and matches ".npmrc" and similar names.
            // "package-lock.json" never reaches it because the Node.js branch at the top already
            // returned.
            fileName.contains("npm") -> getThemeAwareIcon("NPM")
            
            // ===== TESTING FRAMEWORKS =====
            fileName.contains("jest.config") -> getThemeAwareIcon("Jest")
            fileName.contains("cypress.config") -> getThemeAwareIcon("Cypress")
            fileName.contains("karma.config") -> getThemeAwareIcon("Karma")
            fileName.contains("jasmine") -> getThemeAwareIcon("Jasmine")
            fileName.contains("junit") -> getThemeAwareIcon("JUnit")
            fileName.contains("pytest") -> getThemeAwareIcon("Pytest")
            fileName.contains("cucumber") -> getThemeAwareIcon("Cucumber")
            fileName.contains("protractor") -> getThemeAwareIcon("Protractor")
            
            // ===== API & DOCUMENTATION =====
            fileName.contains("swagger") -> getThemeAwareIcon("Swagger")
            fileName.contains("openapi") -> getThemeAwareIcon("OpenAPI")
            fileName.contains("postman") -> getThemeAwareIcon("Postman")
            fileName.contains("insomnia") -> getThemeAwareIcon("Insomnia")
            fileName.contains("storybook") -> getThemeAwareIcon("Storybook")
            
            // ===== META FRAMEWORKS =====
            fileName.contains("next.config") -> getThemeAwareIcon("Next.js")
            fileName.contains("nuxt.config") -> getThemeAwareIcon("Nuxt-JS")
            // Gives "tsconfig.json" and "tsconfig.base.json" the TypeScript icon, because this
            // branch precedes the "json" extension rule.
            fileName.contains("tsconfig") -> getThemeAwareIcon("TypeScript")
            fileName.contains("astro.config") -> getThemeAwareIcon("Astro")
            fileName.contains("gatsby.config") -> getThemeAwareIcon("Gatsby")
            fileName.contains("ember") -> getThemeAwareIcon("Ember.js")
            
            // ===== CODE QUALITY =====
            fileName.contains("eslint") || fileName.contains(".eslintrc") -> getThemeAwareIcon("ESLint")
            
            // ===== CSS FRAMEWORKS =====
            fileName.contains("tailwind") -> getThemeAwareIcon("Tailwind-CSS")
            fileName.contains("postcss") -> getThemeAwareIcon("PostCSS")
            fileName.contains("jquery") -> getThemeAwareIcon("jQuery")
            fileName.contains("backbone") -> getThemeAwareIcon("Backbone.js")
            fileName.contains("knockout") -> getThemeAwareIcon("Knockout")
            fileName.contains("bootstrap") -> getThemeAwareIcon("Bootstrap")
            fileName.contains("bulma") -> getThemeAwareIcon("Bulma")
            fileName.contains("foundation") -> getThemeAwareIcon("Foundation")
            // Runs before the "materialize" and "react-bootstrap" branches below. A name
            // containing "mui" anywhere stops here.
            fileName.contains("material-ui") || fileName.contains("mui") -> getThemeAwareIcon("Material-UI")
            fileName.contains("materialize") -> getThemeAwareIcon("Materialize")
            fileName.contains("antd") || fileName.contains("ant-design") -> getThemeAwareIcon("Ant-Design")
            fileName.contains("react-bootstrap") -> getThemeAwareIcon("ReactBootstrap")
            
            // ===== DEPLOYMENT & DEVOPS =====
            fileName.contains("vercel.json") -> getThemeAwareIcon("Vercel")
            
            // ===== BACKEND FRAMEWORKS =====
            fileName.contains("django") -> getThemeAwareIcon("Django")
            fileName.contains("flask") -> getThemeAwareIcon("Flask")
            fileName.contains("fastapi") -> getThemeAwareIcon("FastAPI")
            fileName.contains("symfony") -> getThemeAwareIcon("Symfony")
            fileName.contains("yii") -> getThemeAwareIcon("YiiFramework")
            fileName.contains("zend") -> getThemeAwareIcon("ZendFramework")
            // Only the first listed keyword found decides the icon. A name such as
            // "spring-mongo.yml" returns Spring, because this branch comes before the MongoDB
            // branch further down.
            fileName.contains("spring") -> getThemeAwareIcon("Spring")
            fileName.contains("nest") -> getThemeAwareIcon("Nest.js")
            fileName.contains("fastify") -> getThemeAwareIcon("Fastify")
            fileName.contains("solid") -> getThemeAwareIcon("Solid.js")
            
            // ===== DESKTOP & CROSS-PLATFORM =====
            fileName.contains("tauri") -> getThemeAwareIcon("Tauri")
            fileName.contains("xamarin") -> getThemeAwareIcon("Xamarin")
            fileName.contains("blender") -> getThemeAwareIcon("Blender")
            
            // ===== IDEs & EDITORS =====
            fileName.contains("android-studio") -> getThemeAwareIcon("AndroidStudio")
            fileName.contains("clion") -> getThemeAwareIcon("CLion")
            fileName.contains("pycharm") -> getThemeAwareIcon("PyCharm")
            fileName.contains("phpstorm") -> getThemeAwareIcon("PhpStorm")
            fileName.contains("goland") -> getThemeAwareIcon("GoLand")
            fileName.contains("datagrip") -> getThemeAwareIcon("DataGrip")
            fileName.contains("dataspell") -> getThemeAwareIcon("DataSpell")
            fileName.contains("eclipse") -> getThemeAwareIcon("Eclipse-IDE")
            fileName.contains("visual-studio") -> getThemeAwareIcon("Visual-Studio")
            fileName.contains("xcode") -> getThemeAwareIcon("Xcode")
            
            // ===== TEXT EDITORS =====
            fileName.contains("vim") || fileName.contains(".vimrc") -> getThemeAwareIcon("Vim")
            fileName.contains("emacs") || fileName.contains(".emacs") -> getThemeAwareIcon("GNU-Emacs")
            fileName.contains("nano") || fileName.contains(".nanorc") -> getThemeAwareIcon("Nano")
            fileName.contains("atom") -> getThemeAwareIcon("Atom")
            
            // ===== DATA SCIENCE & ML =====
            fileName.contains("jupyter") -> getThemeAwareIcon("Jupyter")
            fileName.contains("filezilla") -> getThemeAwareIcon("FileZilla")
            fileName.contains("tensorflow") -> getThemeAwareIcon("TensorFlow")
            fileName.contains("scikit") || fileName.contains("sklearn") -> getThemeAwareIcon("scikit-learn")
            fileName.contains("streamlit") -> getThemeAwareIcon("Streamlit")
            
            // ===== DATABASE TOOLS =====
            fileName.contains("sequelize") -> getThemeAwareIcon("Sequelize")
            fileName.contains("sqlalchemy") -> getThemeAwareIcon("SQLAlchemy")
            
            // ===== SERVERS & REAL-TIME =====
            fileName.contains("uwsgi") -> getThemeAwareIcon("uWSGI")
            fileName.contains("socket.io") || fileName.contains("socketio") -> getThemeAwareIcon("Socket.io")
            fileName.contains("vertx") || fileName.contains("vert.x") -> getThemeAwareIcon("EclipseVertX")
            // Matches either the full word or the short "k8s" form, so "k8s-deploy.yaml" shows the
            // Kubernetes icon instead of YAML.
            fileName.contains("kubernetes") || fileName.contains("k8s") -> getThemeAwareIcon("Kubernetes")
            
            // ===== VERSION CONTROL TOOLS =====
            fileName.contains("github") -> getThemeAwareIcon("GitHub")
            fileName.contains("gitlab") -> getThemeAwareIcon("GitLab")
            fileName.contains("sourcetree") -> getThemeAwareIcon("Sourcetree")
            fileName.contains("subversion") || fileName.contains("svn") -> getThemeAwareIcon("Subversion")
            
            // ===== INFRASTRUCTURE =====
            fileName.contains("terraform") || fileExtension == "tf" -> getThemeAwareIcon("Terraform")
            fileName.contains("vagrant") -> getThemeAwareIcon("HashiCorp-Vagrant")
            fileName.contains("vault") -> getThemeAwareIcon("HashiCorp-Vault")
            
            // ===== CLOUD PLATFORMS =====
            fileName.contains("aws") || fileName.contains("amplify") -> getThemeAwareIcon("AWS")
            fileName.contains("azure") -> getThemeAwareIcon("Azure")
            fileName.contains("gcp") || fileName.contains("google-cloud") -> getThemeAwareIcon("GCP")
            
            // ===== TESTING & QUALITY ASSURANCE =====
            fileName.contains("selenium") -> getThemeAwareIcon("Selenium")
            fileName.contains("sonarqube") || fileName.contains("sonar") -> getThemeAwareIcon("SonarQube")
            
            // ===== MONITORING & OBSERVABILITY =====
            fileName.contains("splunk") -> getThemeAwareIcon("Splunk")

            // ===== SECURITY =====
            fileName.contains("ssh") -> getThemeAwareIcon("SSH")

            // ===== E-COMMERCE & CMS =====
            fileName.contains("salesforce") -> getThemeAwareIcon("Salesforce")
            fileName.contains("shopware") -> getThemeAwareIcon("Shopware")
            fileName.contains("woocommerce") -> getThemeAwareIcon("WooCommerce")
            fileName.contains("wordpress") -> getThemeAwareIcon("WordPress")

            // ===== SELF-HOSTING & HOMELAB =====
            fileName.contains("yunohost") -> getThemeAwareIcon("YunoHost")
            
            // ===== DATABASE TYPES BY FILENAME =====
            // JavaScript Engines
            fileName.contains("v8") -> getThemeAwareIcon("V8")

            fileName.contains("mongo") -> getThemeAwareIcon("MongoDB")
            fileName.contains("mysql") -> getThemeAwareIcon("MySQL")
            fileName.contains("postgres") || fileName.contains("postgresql") -> getThemeAwareIcon("PostgreSQL")
            fileName.contains("redis") -> getThemeAwareIcon("Redis")
            fileName.contains("cassandra") -> getThemeAwareIcon("Apache-Cassandra")
            fileName.contains("influxdb") -> getThemeAwareIcon("InfluxDB")
            fileName.contains("elasticsearch") || fileName.contains("elastic") -> getThemeAwareIcon("Elastic-Search")
            fileName.contains("rabbitmq") -> getThemeAwareIcon("RabbitMQ")
            fileName.contains("mssql") || fileName.contains("sqlserver") -> getThemeAwareIcon("MSSQL")
            fileName.contains("oracle") -> getThemeAwareIcon("Oracle")
            fileName.contains("sqlite") -> getThemeAwareIcon("SQLite")
            fileName.contains("sql-developer") -> getThemeAwareIcon("SQL-Developer")
            
            // ===== FILE EXTENSIONS =====
            fileExtension == "sql" -> getThemeAwareIcon("MySQL")
            fileExtension == "ini" -> getThemeAwareIcon("CouchDB")
            // Groups three extensions for one icon. "app.sqlite3" has the extension "sqlite3" and
            // matches here, unless its name also contains an earlier keyword.
            fileExtension == "db" || fileExtension == "sqlite" || fileExtension == "sqlite3" -> getThemeAwareIcon("SQLite")
            
            // HTML & CSS
            fileExtension == "html" || fileExtension == "htm" -> getThemeAwareIcon("HTML5")
            fileExtension == "css" -> getThemeAwareIcon("CSS3")
            fileExtension == "scss" || fileExtension == "sass" -> getThemeAwareIcon("Sass")
            fileExtension == "styl" -> getThemeAwareIcon("Stylus")
            fileExtension == "less" -> getThemeAwareIcon("Less.js")
            
            // JavaScript & TypeScript
            fileExtension == "jsx" -> getThemeAwareIcon("React")
            // Maps both "tsx" and "ts" to the same TypeScript icon through separate branches.
            fileExtension == "tsx" -> getThemeAwareIcon("TypeScript")
            fileExtension == "ts" -> getThemeAwareIcon("TypeScript")
            fileExtension == "js" || fileExtension == "mjs" -> getThemeAwareIcon("JavaScript")
            fileExtension == "vue" -> getThemeAwareIcon("Vue")
            fileExtension == "svelte" -> getThemeAwareIcon("Svelte")
            fileExtension == "java" -> getThemeAwareIcon("Java")
            fileExtension == "kt" || fileExtension == "kts" -> getThemeAwareIcon("Kotlin")
            
            // Python
            fileExtension == "py" || fileExtension == "pyw" -> getThemeAwareIcon("Python")
            
            // C & C++
            fileExtension == "c" -> getThemeAwareIcon("C")
            // Passes its icon name as written, percent signs included. getThemeAwareIcon forwards
            // the string to ThemeIconProvider without change.
            fileExtension == "cs" -> getThemeAwareIcon("C%23-%28CSharp%29")
            fileExtension == "cpp" || fileExtension == "cxx" || fileExtension == "cc" -> getThemeAwareIcon("C%2B%2B-%28CPlusPlus%29")
            
            // Other Languages
            fileExtension == "go" -> getThemeAwareIcon("Go")
            fileExtension == "rs" -> getThemeAwareIcon("Rust")
            fileExtension == "rb" -> getThemeAwareIcon("Ruby")
            fileExtension == "scala" -> getThemeAwareIcon("Scala")
            fileExtension == "php" -> getThemeAwareIcon("PHP")
            fileExtension == "swift" -> getThemeAwareIcon("Swift")
            fileExtension == "dart" -> getThemeAwareIcon("Dart")
            // Works for upper-case "R" files too, because the extension was lowercased at the top,
            // so "analysis.R" yields "r".
            fileExtension == "r" -> getThemeAwareIcon("R-")
            
            // Data & Config Formats
            fileExtension == "json" -> getThemeAwareIcon("JSON")
            fileExtension == "xml" -> getThemeAwareIcon("XML")
            fileExtension == "yaml" || fileExtension == "yml" -> getThemeAwareIcon("YAML")
            fileExtension == "toml" -> getThemeAwareIcon("JSON") // Use JSON icon for TOML
            
            // Documentation
            fileExtension == "md" || fileExtension == "markdown" -> getThemeAwareIcon("Markdown", true)
            fileExtension == "tex" -> getThemeAwareIcon("LaTeX")
            fileExtension == "latex" -> getThemeAwareIcon("TeX")
            
            // Shell Scripts
            fileExtension == "sh" || fileExtension == "bash" -> getThemeAwareIcon("Bash", true)
            fileExtension == "ps1" -> getThemeAwareIcon("Powershell")
            fileExtension == "zsh" -> getThemeAwareIcon("Oh-my-zsh")
            
            // OS
            fileName.contains("unix") || fileName.contains("makefile") -> getThemeAwareIcon("UNIX")
            
            else -> null
        }
    }
    
    /**
     * Gives every branch a shorter call with hasDarkVariant defaulting to false, and forwards both
     * arguments to ThemeIconProvider. Whatever that call returns, including null, becomes
     * getIcon's result.
     */
    private fun getThemeAwareIcon(iconName: String, hasDarkVariant: Boolean = false): Icon? {
        return ThemeIconProvider.getThemeAwareIcon(iconName, hasDarkVariant)
    }
}
