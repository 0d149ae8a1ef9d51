/*
 * Creates, lists and deletes cached files kept in per-type subdirectories of the app's internal
 * files directory. Public calls resolve the directory with getCacheDirectory, which creates it
 * when missing. They then either return a File inside it or list its regular files and remove them
 * through delete, which empties directories before removing them. cleanDirectory(context, type)
 * logs each failure and goes on, while cleanCacheDirectory goes on but rethrows the first failure
 * after all files are tried.
 */
package com.lannetor.cache

import android.content.Context
import com.lannetor.objects.Logger
import java.io.File
import java.io.IOException

/**
 * CacheUtils
 *
 * Cache files utility class
 */
internal object CacheUtils {

    fun getCacheDirectory(
        context: Context,
        type: CacheType
    ): File {
        val cacheDirectory = File(context.filesDir, type.directoryName)
        // The mkdir result is ignored, so an existing directory is reused as is.
        cacheDirectory.mkdir()
        return cacheDirectory
    }

    fun getFile(
        context: Context,
        type: CacheType,
        fileName: String
    ): File {
        val cacheDirectory = getCacheDirectory(context, type)
        return File(cacheDirectory, fileName)
    }

    fun listFiles(
        directory: File,
        prefix: String
    ): ArrayList<File> {
        // Only regular files whose names start with prefix are kept; for example, prefix "3-1-"
        // matches "3-1-2-ab" but not "3-10-2-ab".
        return directory.listFiles { _, name ->
            name.startsWith(prefix)
        }.filter { it.isFile }.toCollection(ArrayList())
    }

    private fun listAllFiles(
        directory: File
    ): ArrayList<File> {
        return directory.listFiles()
            .filter { it.isFile }
            .toCollection(ArrayList())
    }

    fun cleanDirectory(
        context: Context,
        type: CacheType
    ) {
        val cacheDirectory = getCacheDirectory(context, type)
        val files = listAllFiles(cacheDirectory)
        cleanFiles(files)

    }

    @Throws(IOException::class)
    fun cleanCacheDirectory(
        context: Context,
        type: CacheType,
        prefix: String
    ) {
        val cacheDirectory = getCacheDirectory(context, type)
        val files = listFiles(cacheDirectory, prefix)
        // Only the first failure is kept, so every matching file is still attempted before it is
        // thrown.
        var error: IOException? = null
        for (file in files) {
            try {
                delete(file)
            } catch (ex: IOException) {
                if (error == null) error = ex
            }
        }
        error?.let { throw it }
    }

    private fun cleanFiles(files: ArrayList<File>) {
        // A failed deletion is logged and the remaining files are still deleted.
        files.forEach {
            try {
                delete(it)
            } catch (ex: Exception) {
                Logger.e { "Couldn't delete the file $it." }
            }
        }
    }

    @Throws(IOException::class)
    private fun cleanDirectory(fileOrDirectory: File) {
        if (!fileOrDirectory.exists()) {
            return
        }
        val children = fileOrDirectory.listFiles()
        // Nested entries are removed depth-first, and the first failure stops the walk.
        children?.forEach {
            delete(it)
        }
    }

    @Throws(IOException::class)
    private fun delete(fileOrDirectory: File) {
        // Anything that isn't an existing regular file, such as a directory or a missing path, is
        // emptied first because File.delete fails on a non-empty directory.
        if (fileOrDirectory.isFile && fileOrDirectory.exists()) {
            deleteOrThrow(fileOrDirectory)
        } else {
            cleanDirectory(fileOrDirectory)
            deleteOrThrow(fileOrDirectory)
        }
    }

    @Throws(IOException::class)
    private fun deleteOrThrow(file: File) {
        // A path that doesn't exist counts as deleted.
        if (file.exists() && !file.delete()) {
            throw IOException(
                String.format(
                    "File %s can't be deleted",
                    file.absolutePath
                )
            )
        }
    }
}
