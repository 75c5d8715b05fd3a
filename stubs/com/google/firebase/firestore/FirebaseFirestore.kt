// Stand-in for Cloud Firestore (Firebase is not served here): one in-memory database per process.
// It keeps every document under its path, applies writes and batches all at once under a lock,
// and after each write hands snapshot listeners whose results changed a fresh snapshot, on the
// writing thread and outside the lock. Tasks come back already completed.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    private val lock = Any()
    private val documents = TreeMap<String, Map<String, Any?>>()
    private val watches = ArrayList<Watch<*>>()

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(this, checkPath(collectionPath, document = false))

    fun batch(): WriteBatch = WriteBatch(this)

    internal fun document(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** The documents directly in a collection, in id order. */
    internal fun documentsIn(collectionPath: String): List<Row> = synchronized(lock) {
        val prefix = "$collectionPath/"
        documents.tailMap(prefix).entries.asSequence()
            .takeWhile { it.key.startsWith(prefix) }
            .map { Row(it.key.substring(prefix.length), it.value) }
            .filter { '/' !in it.id }
            .toList()
    }

    /** Applies all writes or, when one fails, none; then tells the listeners whose results changed. */
    internal fun write(writes: List<Write>): Task<Void> {
        val due = synchronized(lock) {
            val staged = LinkedHashMap<String, Map<String, Any?>?>()
            try {
                for (write in writes) {
                    staged[write.path] = write.apply(if (write.path in staged) staged[write.path] else documents[write.path])
                }
            } catch (e: FirebaseFirestoreException) {
                return Tasks.forException(e)
            }
            staged.forEach { (path, data) -> if (data == null) documents.remove(path) else documents[path] = data }
            watches.mapNotNull { it.pending() }
        }
        due.forEach { it() }
        return Tasks.forResult<Void>(null)
    }

    /** Registers a listener that gets the current state at once, then each changed state. */
    internal fun <S> watch(state: () -> S, deliver: (S) -> Unit): ListenerRegistration {
        val watch = Watch(state, deliver)
        val first = synchronized(lock) {
            watches.add(watch)
            watch.pending()!!
        }
        first()
        return watch
    }

    private inner class Watch<S>(private val state: () -> S, private val deliver: (S) -> Unit) : ListenerRegistration {
        private var started = false
        private var last: S? = null
        @Volatile private var active = true

        /** Called under the lock: the delivery to run outside it, or null when nothing changed. */
        fun pending(): (() -> Unit)? {
            val now = state()
            if (started && now == last) return null
            started = true
            last = now
            return { if (active) deliver(now) }
        }

        override fun remove() {
            synchronized(lock) {
                active = false
                watches.remove(this)
            }
        }
    }

    companion object {
        private val INSTANCE = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = INSTANCE
    }
}

/** One stored document of a collection, as queries and query listeners see it. */
internal data class Row(val id: String, val data: Map<String, Any?>)

/** A write to one document: the new content from the old one (null when absent or deleted). */
internal class Write(val path: String, val apply: (Map<String, Any?>?) -> Map<String, Any?>?)

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = ArrayList<Write>()
    private var committed = false

    fun set(documentRef: DocumentReference, data: Any): WriteBatch = add(documentRef.setWrite(data, merge = false))

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch = add(documentRef.updateWrite(data))

    fun delete(documentRef: DocumentReference): WriteBatch = add(documentRef.deleteWrite())

    fun commit(): Task<Void> {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        committed = true
        return firestore.write(writes)
    }

    private fun add(write: Write): WriteBatch {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        writes.add(write)
        return this
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        /** Writes only the given fields and keeps the document's other fields. */
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

fun interface EventListener<in T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND }
}

internal fun checkPath(path: String, document: Boolean): String {
    val segments = path.split('/')
    require(segments.none { it.isEmpty() } && segments.size % 2 == (if (document) 0 else 1)) {
        "Invalid ${if (document) "document" else "collection"} reference: $path"
    }
    return path
}
