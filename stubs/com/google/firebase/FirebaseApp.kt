// Stand-in for FirebaseApp (Firebase is not served here): the default app, made once by
// initializeApp, keeps the application context that the other stand-ins (Storage) work in.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        /** Makes the default app on the first call; later calls return that app. */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            defaultApp ?: FirebaseApp(context.applicationContext).also { defaultApp = it }

        @JvmStatic
        @Synchronized
        fun getApps(context: Context): List<FirebaseApp> = listOfNotNull(defaultApp)

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context) first")
    }
}
