// Stand-in for the IntelliJ Platform API, which no registry here serves: only what the plug-in calls.
package com.intellij.openapi.project

/**
 * Empty, unlike the platform's Project, which declares members such as getName.
 */
interface Project
