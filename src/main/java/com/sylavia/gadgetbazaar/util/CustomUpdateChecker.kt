/*
 * Checks a remote JSON document for a newer build and reports the result through Android dialogs.
 * checkForUpdates drives the flow: it throttles silent checks using a timestamp in the
 * "app_update_prefs" preferences, fetches and parses the AppUpdate on the IO dispatcher, compares
 * its version code with the installed package's, and switches to the main dispatcher before
 * showing a dialog. The update dialog then leads either to the update URL in an external viewer or
 * to a guide rendered from a bundled asset. The same preferences file can also hold a replacement
 * update URL.
 */
package com.sylavia.gadgetbazaar.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.google.gson.Gson
import com.sylavia.gadgetbazaar.data.model.AppUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class CustomUpdateChecker(private val context: Context) {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val prefs: SharedPreferences = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE)
    
    companion object {
        private const val TAG = "CustomUpdateChecker"
        private const val UPDATE_CHECK_INTERVAL = 24 * 60 * 60 * 1000L // 24 hours in milliseconds
        private const val UPDATE_CHECK_URL = "https://updates.example/gadgetbazaar/update.json"

        // Setting in these preferences that points the check at another server, e.g. one on this machine
        const val UPDATE_CHECK_URL_KEY = "update_check_url"

        // UpdateChoiceListener routes the dialogs' dismiss buttons here.
        @JvmStatic
        fun dismissUpdateDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun dismissNoUpdateDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    /**
     * Runs on the IO dispatcher because OkHttp's execute blocks. Any failure, whether a bad URL, a
     * network error or malformed JSON, is logged and turned into null, so callers get no exception
     * from here.
     */
    private suspend fun fetchUpdateInfo(): AppUpdate? = withContext(Dispatchers.IO) {
        try {
            // A stored UPDATE_CHECK_URL_KEY value takes precedence; without one the built-in URL
            // is used.
            val request = Request.Builder()
                .url(prefs.getString(UPDATE_CHECK_URL_KEY, null) ?: UPDATE_CHECK_URL)
                .build()

            val response = client.newCall(request).execute()
            val json = response.body?.string()
            json?.let { gson.fromJson(it, AppUpdate::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching update info: ${e.message}")
            null
        }
    }

    fun showUpdateDialog(activity: Activity, update: AppUpdate) {
        // Puts a bullet before each note, so ["Fixes", "Speed"] becomes "• Fixes\n• Speed"; an
        // empty list still yields a lone "• ".
        val releaseNotesList = update.releaseNotes.joinToString(separator = "\n• ", prefix = "• ")
        val message = "Version ${update.latestVersion} is available. You are currently using version ${getCurrentVersion()}.\n\nWhat's new:\n$releaseNotesList"
        
        AlertDialog.Builder(activity)
            .setTitle("New Update Available")
            .setMessage(message)
            .setPositiveButton("Update Now") { _, _ ->
                downloadAndInstallUpdate(activity, update.url)
            }
            .setNegativeButton("Later", UpdateChoiceListener(0))
            .setNeutralButton("How to Update") { _, _ ->
                showUpdateGuide(activity)
            }
            .create()
            .show()
    }

    /**
     * With silent true, runs at most once per interval and shows a dialog only when an update
     * exists; with silent false, it always checks and also reports no update or a failure.
     */
    suspend fun checkForUpdates(activity: Activity, silent: Boolean = false) {
        val lastCheckTime = prefs.getLong("last_update_check", 0)
        val currentTime = System.currentTimeMillis()

        // Example: a silent call one hour after the last check sees 3,600,000 < 86,400,000 and
        // returns; a first-ever check compares against 0 and proceeds.
        if (currentTime - lastCheckTime < UPDATE_CHECK_INTERVAL && silent) {
            return
        }

        // The timestamp is saved before fetching, so a check whose fetch fails still restarts the
        // silent-check interval.
        try {
            // Update the last check time
            prefs.edit().putLong("last_update_check", currentTime).apply()
            
            // Fetch update info from the server
            val update = fetchUpdateInfo()
            // A null result ends the check with no dialog, even when not silent.
            update?.let {
                val currentVersionCode = getCurrentVersionCode()
                // Only a strictly higher code counts as newer. If the installed code can't be read
                // it is 0, so any positive remote code wins.
                if (it.latestVersionCode > currentVersionCode) {
                    withContext(Dispatchers.Main) {
                        showUpdateDialog(activity, it)
                    }
                } else if (!silent) {
                    withContext(Dispatchers.Main) {
                        showNoUpdateAvailableDialog(activity)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to check for updates: ${e.message}")
            if (!silent) {
                withContext(Dispatchers.Main) {
                    AlertDialog.Builder(activity)
                        .setTitle("Update Check Failed")
                        .setMessage("Could not check for updates. Please try again later.")
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
        }
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW; nothing is downloaded inside the
     * app.
     */
    private fun downloadAndInstallUpdate(activity: Activity, updateUrl: String) {
        // This is a simple implementation that opens the update URL in a browser
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        activity.startActivity(intent)
    }

    /**
     * Falls back to "1.0.0" when the package lookup fails or versionName is null; the result only
     * appears in dialog text.
     */
    private fun getCurrentVersion(): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Package name not found", e)
            "1.0.0"
        }
    }

    private fun getCurrentVersionCode(): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Package name not found", e)
            0
        }
    }

    fun showNoUpdateAvailableDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("No Update Found")
            .setMessage("You are already using the latest version (${getCurrentVersion()}).")
            .setPositiveButton("OK", UpdateChoiceListener(1))
            .create()
            .show()
    }

    fun showUpdateGuide(activity: Activity) {
        try {
            // Any exception while building the WebView dialog falls through to the plain-text
            // steps below.
            val webView = WebView(activity)
            webView.loadUrl("file:///android_asset/guides/app_update_guide.html")
            
            AlertDialog.Builder(activity)
                .setTitle("How to Update")
                .setView(webView)
                .setPositiveButton("Close", null)
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error showing update guide: ${e.message}")
            // Fallback to simple instructions
            AlertDialog.Builder(activity)
                .setTitle("Update Instructions")
                .setMessage("1. Download the APK file\n2. Tap on the downloaded file\n3. If prompted, enable installation from unknown sources\n4. Tap Install\n5. When installation completes, tap Open")
                .setPositiveButton("OK", null)
                .show()
        }
    }
}
