package app.support

import android.content.Context
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException

object ExternalStorageUtils {

    /**
     * Looks up the external storage root (other than the primary one) that contains the file.
     *
     * @param file    The file to look up.
     * @param context A context object.
     *
     * @return Always null; only the path relative to the matching root is computed.
     */
    fun toDocumentFile(file: File, context: Context): DocumentFile? {
        // Collects the root of each secondary volume. The primary volume is skipped, so on a
        // device with no secondary volumes this array is empty and the method returns null.
        val baseFolders: Array<String> = run {
            val externalFilesDirs: MutableList<String> = mutableListOf()
            for (standardFile in context.getExternalFilesDirs("external")) {
                if (standardFile != null) {
                    if (standardFile == context.getExternalFilesDir("external"))
                        continue
                    val path = standardFile.absolutePath
                    // The text before "/Android/data" is taken as the volume root; e.g.
                    // "/storage/X/Android/data/p/files/external" gives "/storage/X".
                    val index = path.indexOf("/Android/data", 0, false)
                    if (index < 0)
                        Log.w(
                            "ExternalSdCardOperation",
                            "Unexpected external file dir: " + standardFile.absolutePath
                        )
                    else {
                        val baseFolder = path.substring(0, index)
                        externalFilesDirs.add(
                            try {
                                // Canonical form so the prefix test below compares like with like;
                                // the raw prefix is used if it can't be resolved.
                                File(baseFolder).canonicalPath
                            }
                            catch (e: IOException) {
                                baseFolder
                            }
                        )
                    }
                }
            }
            externalFilesDirs.toTypedArray()
        }

        var baseFolder: String? = null
        try {
            for (eachBaseFolder in baseFolders) {
                val originalFile = file.canonicalPath
                // The first root that prefixes the file's canonical path wins.
                val available = originalFile.startsWith(eachBaseFolder, false)
                if (available) {
                    baseFolder = eachBaseFolder
                    break
                }
            }
        }
        catch (f: IOException) {
            // If the file's path can't be resolved, no root is matched.
            baseFolder = null
        }
        if (baseFolder == null) {
            return null
        }
        try {
            val fullPath = file.canonicalPath
            if (baseFolder != fullPath) {
                // The +1 skips the separator after the root; root "/storage/X" and
                // "/storage/X/DCIM/a.jpg" give "DCIM/a.jpg". The inequality check keeps a file
                // equal to the root from indexing past the end.
                val relativePath = fullPath.substring(baseFolder.length + 1)
            }
        }
        catch (e: IOException) {
        }
        return null
    }

    /** Deletes the file through its document on the volume that holds it, where there is one. */
    @JvmStatic
    fun forceDelete(file: File, context: Context): Boolean = toDocumentFile(file, context)?.delete() ?: false
}
