package com.sylavia.gadgetbazaar

import com.sylavia.gadgetbazaar.util.FirebaseInitializer
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application. Hilt injects it in onCreate, and creating the FirebaseInitializer starts
 * Firebase before any activity runs.
 */
@HiltAndroidApp
class GadgetBazaarApp : Hilt_GadgetBazaarApp() {
    @Inject
    lateinit var firebaseInitializer: FirebaseInitializer
}
