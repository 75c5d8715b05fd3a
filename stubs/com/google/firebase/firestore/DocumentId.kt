// Stand-in for Firestore's @DocumentId (Firebase is not served): marks the field that toObject fills
// with the document's id; set and add leave it out of the stored fields.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId
