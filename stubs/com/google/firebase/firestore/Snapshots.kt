// Stand-in for Cloud Firestore (Firebase is not served here): document and query snapshots of the
// in-memory database. A snapshot keeps the document as it was when taken and hands out copies;
// toObject maps it into a class (see Values.kt).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val stored: Map<String, Any?>?
) {
    val id: String get() = reference.id

    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any>? get() = stored?.let { copyOf(it) as Map<String, Any> }

    fun exists(): Boolean = stored != null

    /** The value at a field or dotted path, or null when absent. */
    fun get(field: String): Any? = fieldAt(stored, field).takeIf { it !== Absent }?.let(::deepCopy)

    fun getString(field: String): String? = typed(field)

    fun getBoolean(field: String): Boolean? = typed(field)

    fun getLong(field: String): Long? = typed<Number>(field)?.toLong()

    fun getDouble(field: String): Double? = typed<Number>(field)?.toDouble()

    /** Null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = stored?.let { mapToObject(it, valueType, id) }

    private inline fun <reified V> typed(field: String): V? =
        get(field)?.let { it as? V ?: throw RuntimeException("Field '$field' is not a ${V::class.java.simpleName}") }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, stored: Map<String, Any?>) :
    DocumentSnapshot(reference, stored) {
    override val data: Map<String, Any> get() = super.data!!

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val results: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = results

    val isEmpty: Boolean get() = results.isEmpty()

    fun size(): Int = results.size

    fun <T> toObjects(clazz: Class<T>): List<T> = results.map { it.toObject(clazz) }

    override fun iterator(): Iterator<QueryDocumentSnapshot> = results.iterator()
}
