// Stand-in for FirebaseException (Firebase is not served here): the base of the errors that the
// Firebase stand-ins report.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
