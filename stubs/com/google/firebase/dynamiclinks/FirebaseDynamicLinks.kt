// Stand-in for Firebase Dynamic Links (Firebase is not served here, and no link service is
// reached): buildShortDynamicLink answers with the long link built from its parts,
// <domainUriPrefix>/?link=<link>&apn=..&amv=..&ibi=..&isi=..&imv=..&st=..&sd=.. (only the parts set).
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink() = DynamicLink.Builder()

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class ShortDynamicLink internal constructor(val shortLink: Uri)

class DynamicLink private constructor() {
    class Builder internal constructor() {
        private var link: Uri? = null
        private var domainUriPrefix: String? = null
        private val parameters = LinkedHashMap<String, String>()

        fun setLink(link: Uri) = apply { this.link = link }

        fun setDomainUriPrefix(domainUriPrefix: String) = apply { this.domainUriPrefix = domainUriPrefix }

        fun setAndroidParameters(androidParameters: AndroidParameters) = apply { parameters += androidParameters.parameters }

        fun setIosParameters(iosParameters: IosParameters) = apply { parameters += iosParameters.parameters }

        fun setSocialMetaTagParameters(socialMetaTagParameters: SocialMetaTagParameters) =
            apply { parameters += socialMetaTagParameters.parameters }

        /**
         * The task comes back already completed, so its listeners can run at once, while
         * Firebase's task completes only after its service answers.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val link = link
            val domainUriPrefix = domainUriPrefix
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(IllegalArgumentException("A link and a domain URI prefix are required"))
            }
            val query = (mapOf("link" to link.toString()) + parameters).entries.joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
            return Tasks.forResult(ShortDynamicLink(Uri.parse("${domainUriPrefix.trimEnd('/')}/?$query")))
        }
    }

    class AndroidParameters internal constructor(internal val parameters: Map<String, String>) {
        class Builder(packageName: String) {
            private val parameters = linkedMapOf("apn" to packageName)

            fun setMinimumVersion(minimumVersion: Int) = apply { parameters["amv"] = minimumVersion.toString() }

            fun build() = AndroidParameters(parameters.toMap())
        }
    }

    class IosParameters internal constructor(internal val parameters: Map<String, String>) {
        class Builder(bundleId: String) {
            private val parameters = linkedMapOf("ibi" to bundleId)

            fun setAppStoreId(appStoreId: String) = apply { parameters["isi"] = appStoreId }

            fun setMinimumVersion(minimumVersion: String) = apply { parameters["imv"] = minimumVersion }

            fun build() = IosParameters(parameters.toMap())
        }
    }

    class SocialMetaTagParameters internal constructor(internal val parameters: Map<String, String>) {
        class Builder {
            private val parameters = LinkedHashMap<String, String>()

            fun setTitle(title: String) = apply { parameters["st"] = title }

            fun setDescription(description: String) = apply { parameters["sd"] = description }

            fun build() = SocialMetaTagParameters(parameters.toMap())
        }
    }
}
