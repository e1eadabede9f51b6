package com.velvania.shopper.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object PathHelper {

    private const val TAG = "PathHelper"

    /**
     * A file path for a picked image: the file itself for a file:// uri; for a content:// uri the
     * media store's path, or else a copy in the cache directory. Null when the uri can't be read.
     */
    fun getPathFromUri(context: Context?, uri: Uri): String? {
        // A null context gives null, as an unreadable uri does.
        if (context == null) return null
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            // The media store path is kept only when this app may read it; otherwise the content
            // is copied.
            ContentResolver.SCHEME_CONTENT -> mediaStorePath(context, uri)?.takeIf { File(it).canRead() }
                ?: copyToCache(context, uri)
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun mediaStorePath(context: Context, uri: Uri): String? = try {
        // A provider without the DATA column gives null, and so does a query that throws.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && it.moveToFirst()) it.getString(column) else null
        }
    } catch (e: Exception) {
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? = try {
        // The name is the provider's display name, else the uri's last segment, else "image".
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "image"
        // File(name).name keeps only the last path segment, so the copy always lands directly in
        // cacheDir.
        val file = File(context.cacheDir, File(name).name)
        // A later image of the same name overwrites the earlier copy.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.path
        }
    } catch (e: Exception) {
        Logger.c(TAG, "copyToCache: ${e.message}")
        null
    }
}
