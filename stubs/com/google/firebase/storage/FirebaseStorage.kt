// Stand-in for Firebase Storage (Firebase is not served here): a small working store that keeps
// each uploaded object as a file under <filesDir>/firebase-storage/<path> of the FirebaseApp's
// context; its download URL is that file's file: URL, which getReferenceFromUrl maps back.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor(private val context: Context) {
    internal val root: File get() = File(context.filesDir, "firebase-storage")

    val reference: StorageReference get() = StorageReference(this, "")

    /** The reference of a download URL that this storage gave out. */
    fun getReferenceFromUrl(url: String): StorageReference {
        val uri = Uri.parse(url)
        val path = uri.path?.takeIf { uri.scheme == "file" }?.let { File(it).relativeTo(root).invariantSeparatorsPath }
        require(path != null && !path.startsWith("..")) { "Not a download URL of this storage: $url" }
        return StorageReference(this, path)
    }

    internal fun copy(uri: Uri, file: File) {
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot read $uri")
        file.parentFile?.mkdirs()
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseStorage(FirebaseApp.getInstance().applicationContext)
    }
}

class StorageReference internal constructor(private val owner: FirebaseStorage, private val path: String) {
    private val file: File get() = File(owner.root, path)

    /** The reference at [pathString] below this one. */
    fun child(pathString: String) =
        StorageReference(owner, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    /** Copies the content at [uri] (a file: or content: URI) into this object. */
    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        owner.copy(uri, file)
        Tasks.forResult(UploadTask.TaskSnapshot(this))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(FileNotFoundException("No object at $path"))

    fun delete(): Task<Void> =
        if (file.isFile && file.delete()) Tasks.forResult(null) else Tasks.forException(FileNotFoundException("No object at $path"))
}

/** The upload completes within putFile, so only its result type is needed. */
class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
