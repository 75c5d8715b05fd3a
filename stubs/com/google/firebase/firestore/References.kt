// Stand-in for Cloud Firestore (Firebase is not served here): queries, collection and document
// references of the in-memory database in FirebaseFirestore.kt. Queries filter, sort and limit the
// stored documents as Firestore does; writes go through FirebaseFirestore.write.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val maxCount: Long? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    /** Numbers match by value, so 5, 5L and 5.0 are equal. */
    fun whereEqualTo(field: String, value: Any?): Query {
        val wanted = normalize(value)
        return Query(firestore, path, filters + { sameValue(fieldAt(it, field), wanted) }, orders, maxCount)
    }

    fun whereIn(field: String, values: List<Any?>): Query {
        val wanted = values.map(::normalize)
        return Query(firestore, path, filters + { data -> wanted.any { sameValue(fieldAt(data, field), it) } }, orders, maxCount)
    }

    /** Documents whose field orders after the value; a field of another type, or none, never matches. */
    fun whereGreaterThan(field: String, value: Any): Query {
        val bound = normalize(value)
        return Query(firestore, path, filters + { data ->
            val held = fieldAt(data, field)
            val sameType = (held is Number && bound is Number) || (held != null && held.javaClass == bound?.javaClass)
            sameType && compareFieldValues(held, bound) > 0
        }, orders, maxCount)
    }

    /** Documents that lack the field are left out of the result. */
    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(firestore, path, filters, orders + (field to direction), maxCount)

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return Query(firestore, path, filters, orders, limit)
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshotOf(matching()))

    /**
     * This stub delivers the first snapshot on the calling thread before this method returns;
     * Firestore delivers it later, by default on the main thread.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch({ matching() }) { listener.onEvent(snapshotOf(it), null) }

    private fun matching(): List<Row> {
        var rows = firestore.documentsIn(path).filter { row ->
            filters.all { it(row.data) } && orders.all { fieldAt(row.data, it.first) !== Absent }
        }
        if (orders.isNotEmpty()) {
            // Ties fall back to the document id, in the direction of the last order.
            val idSign = if (orders.last().second == Direction.DESCENDING) -1 else 1
            rows = rows.sortedWith { a, b ->
                orders.firstNotNullOfOrNull { (field, direction) ->
                    val c = compareFieldValues(fieldAt(a.data, field), fieldAt(b.data, field))
                    if (c == 0) null else if (direction == Direction.DESCENDING) -c else c
                } ?: (idSign * a.id.compareTo(b.id))
            }
        }
        return if (maxCount != null) rows.take(maxCount.toInt()) else rows
    }

    private fun snapshotOf(rows: List<Row>) =
        QuerySnapshot(rows.map { QueryDocumentSnapshot(DocumentReference(firestore, "$path/${it.id}"), it.data) })
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = path.substringAfterLast('/')

    /** A reference to a new document with a random 20-character id. */
    fun document(): DocumentReference = document((1..20).map { ID_CHARS[random.nextInt(ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, checkPath("$path/$documentPath", document = true))

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        reference.set(data)
        return Tasks.forResult(reference)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.document(path)))

    /** Replaces the whole document. */
    fun set(data: Any): Task<Void> = firestore.write(listOf(setWrite(data, merge = false)))

    fun set(data: Any, options: SetOptions): Task<Void> = firestore.write(listOf(setWrite(data, options.merge)))

    /** Fields may be dotted paths into nested maps; a missing document fails with NOT_FOUND. */
    fun update(data: Map<String, Any?>): Task<Void> = firestore.write(listOf(updateWrite(data)))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update((listOf(field, value) + moreFieldsAndValues).chunked(2).associate { (f, v) -> f as String to v })

    fun delete(): Task<Void> = firestore.write(listOf(deleteWrite()))

    /**
     * As with query listeners here, the first snapshot arrives on the calling thread before this
     * returns, which Firestore does not do.
     */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch({ firestore.document(path) }) { listener.onEvent(DocumentSnapshot(this, it), null) }

    internal fun setWrite(data: Any, merge: Boolean): Write {
        val fields = storedFields(data)
        return Write(path) { old -> (if (merge && old != null) copyOf(old) else LinkedHashMap()).also { mergeInto(it, fields) } }
    }

    internal fun updateWrite(data: Map<String, Any?>): Write {
        val fields = data.mapValues { normalize(it.value) }
        return Write(path) { old ->
            if (old == null) {
                throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            }
            copyOf(old).also { doc -> fields.forEach { (field, value) -> setAt(doc, field, value) } }
        }
    }

    internal fun deleteWrite(): Write = Write(path) { null }
}
