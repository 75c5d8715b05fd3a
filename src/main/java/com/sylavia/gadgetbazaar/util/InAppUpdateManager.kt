/*
 * Runs Google Play's flexible in-app update. checkForUpdates registers installListener and then
 * asks Play for update info. When a flexible update is available, it starts Play's update flow,
 * which downloads in the background. installListener watches the install state: once the download
 * finishes, it records isDownloaded and calls completeUpdate to install. A failure of the info
 * request is written into updateState.
 */
package com.sylavia.gadgetbazaar.util

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Google Play's in-app update: asks Play for a newer version, downloads it in the background
 * (flexible update) and installs it once downloaded. Failures, e.g. without the Play Store, are
 * reported in updateState.
 */
class InAppUpdateManager(activity: Activity) {
    /**
     * Every update builds a fresh UpdateState, so a finished download clears an earlier error and
     * an error clears isDownloaded.
     */
    data class UpdateState(
        val isDownloaded: Boolean = false,
        val hasError: Boolean = false,
        val errorMessage: String? = null
    )

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private val _updateState = MutableStateFlow(UpdateState())
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

    /**
     * Only the DOWNLOADED status is acted on. Progress, failure and the other statuses leave
     * updateState as it is.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            _updateState.value = UpdateState(isDownloaded = true)
            // Installs the downloaded update straight away; this class shows no prompt of its own
            // first.
            appUpdateManager.completeUpdate()
        }
    }

    fun checkForUpdates(activity: Activity) {
        // The listener is registered before the info request, so any download the flow starts is
        // observed from its first state. Calling checkForUpdates again registers the same listener
        // again.
        appUpdateManager.registerListener(installListener)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Play shows its own update prompt. UPDATE_REQUEST_CODE tags the flow's result
                    // when it is delivered to the activity.
                    appUpdateManager.startUpdateFlowForResult(
                        info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE
                    )
                }
            }
            .addOnFailureListener { e ->
                _updateState.value = UpdateState(hasError = true, errorMessage = e.message)
            }
    }

    private companion object {
        const val UPDATE_REQUEST_CODE = 1000
    }
}
