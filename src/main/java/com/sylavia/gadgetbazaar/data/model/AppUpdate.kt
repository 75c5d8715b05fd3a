/*
 * Newest release data: version name and code, a URL, release notes.
 */
package com.sylavia.gadgetbazaar.data.model

data class AppUpdate(
    val latestVersion: String,
    val latestVersionCode: Int,
    val url: String,
    val releaseNotes: List<String>
)
