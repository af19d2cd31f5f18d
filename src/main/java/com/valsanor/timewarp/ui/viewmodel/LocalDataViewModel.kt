/*
 * Lists the png and mp4 files kept in a "TimeWarp Media" folder under the external cache, deletes
 * media files and their stored rows, and moves a saved item from the temp media folder to the
 * media folder. The query methods post their lists to listPhotoMedia and listVideoMedia. The
 * delete methods either return a fresh LiveData or run a callback. saveFileToDB reports through
 * saveStateLiveData. All work is launched in viewModelScope, so it is cancelled when the ViewModel
 * is cleared.
 */
package com.valsanor.timewarp.ui.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.support.MediaDirectories
import app.support.FileBatchDeleter
import app.support.SettingsDataSource
import com.valsanor.timewarp.base.BaseViewModel
import com.valsanor.timewarp.model.TimeWarpMedia
import com.valsanor.timewarp.model.dto.MediaType
import com.valsanor.timewarp.repository.DataSourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class LocalDataViewModel(
    private val dataRepository: DataSourceRepository,
    private val dbRepository: SettingsDataSource
) :
    BaseViewModel() {

    /**
     * Replaced with a new list on each queryVideo call; postValue hands the value to observers on
     * the main thread.
     */
    val listVideoMedia: MutableLiveData<List<TimeWarpMedia>> by lazy { MutableLiveData<List<TimeWarpMedia>>() }
    val listPhotoMedia: MutableLiveData<List<TimeWarpMedia>> by lazy { MutableLiveData<List<TimeWarpMedia>>() }

    /**
     * Posted by saveFileToDB: false for a null item or a failed move, true after the move and the
     * update.
     */
    val saveStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Copies inputPath/inputFileName to outputPath under the same name, then deletes the source.
     * Returns true once the copy is done, whatever the delete's result. Any exception before that
     * returns false.
     */
    private fun moveFile(inputFileName: String, inputPath: String, outputPath: String): Boolean {

        // Nullable so the finally block can close whichever stream is still open.
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            //create output directory if it doesn't exist
            val dir = File(outputPath)

            if (!dir.exists()) {
                // If the directories cannot be made, the FileOutputStream below throws
                // FileNotFoundException and the method returns false.
                dir.mkdirs()
            }

            inputStream = FileInputStream(inputPath + File.separator + inputFileName)
            outputStream = FileOutputStream(outputPath + File.separator + inputFileName)
            val buffer = ByteArray(1024)
            // read returns -1 at end of stream; a 2500-byte file is copied as 1024, 1024 and 452
            // bytes.
            var read: Int = inputStream.read(buffer)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
            inputStream.close()
            // Cleared after closing so the finally block skips it.
            inputStream = null

            // write the output file (You have now copied the file)
            outputStream.flush()
            outputStream.close()
            outputStream = null


            // delete the original file
            File(inputPath + File.separator + inputFileName).delete()

            return true
        } catch (fnfe1: FileNotFoundException) {
            fnfe1.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // runCatching keeps a failing close from throwing out of finally or changing the
            // result.
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }

        return false
    }

    /**
     * Each call returns its own LiveData. For a non-null path, true is posted only when
     * FileBatchDeleter invokes the callback, whose arguments are ignored; a null path posts false.
     */
    fun deleteFile(context: Context, path: String?): MutableLiveData<Boolean> {
        val isFileDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (path != null) {
                    FileBatchDeleter(context).deleteFiles(arrayListOf(File(path))) { _, _ ->
                        isFileDeletedLiveData.postValue(true)
                    }
                } else {
                    isFileDeletedLiveData.postValue(false)
                }
            }
        }

        return isFileDeletedLiveData
    }

    /**
     * The row is deleted by id first. deleteFile only launches its own coroutine and returns, so
     * true is posted without waiting for the file to go.
     */
    fun deleteFileFromDB(context: Context, itemWarpMedia: TimeWarpMedia): LiveData<Boolean> {
        val isFileDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            dbRepository.delete(itemWarpMedia.id)
            deleteFile(context, itemWarpMedia.path)
            isFileDeletedLiveData.postValue(true)
        }

        return isFileDeletedLiveData
    }

    //deletes the temporary file at the given path
    fun deleteTempFile(context: Context, path: String) {
        // Runs with an empty callback, so nothing reports the outcome.
        viewModelScope.launch(Dispatchers.IO) {
            val files = ArrayList<File>()
            files.addAll(arrayListOf(File(path)))
            FileBatchDeleter(context).deleteFiles(files) { _, _ -> }
        }
    }

    /**
     * If externalCacheDir is null, StringBuilder appends the text null, giving a relative path.
     */
    fun queryPicture(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val path = StringBuilder()
            path.append(context.externalCacheDir?.path)
            path.append(File.separator)
            path.append("TimeWarp Media").toString()
            val cacheFile = File(
                path.toString()
            )
            cacheFile.mkdirs()

            // listFiles gives null when the folder cannot be listed, which yields an empty list.
            // The match ignores case, so "shot.PNG" is included. Every entry gets id 0.
            val photoList: ArrayList<TimeWarpMedia> = cacheFile.listFiles()?.filter {
                it.isFile && it.extension.endsWith("png", true)
            }?.mapNotNull { file ->
                if (file.exists())
                    TimeWarpMedia(0, file.path, MediaType.TYPE_PICTURE.type)
                else
                    null
            }?.toCollection(ArrayList()) ?: ArrayList()

            val dbPhotoList: List<TimeWarpMedia> =
                dbRepository.getMediaByType(MediaType.TYPE_PICTURE.type)
            val removalList: ArrayList<TimeWarpMedia> = ArrayList()
            for (item in photoList) {
                if (dbPhotoList.contains(item)) {
                    removalList.add(item)
                }
            }

            // The full scanned list is posted.
            listPhotoMedia.postValue(photoList)
        }

    }

    /**
     * Same steps as queryPicture, for mp4 files typed as video.
     */
    fun queryVideo(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val path = StringBuilder()
            path.append(context.externalCacheDir?.path)
            path.append(File.separator)
            path.append("TimeWarp Media").toString()
            val cacheFile = File(
                path.toString()
            )
            cacheFile.mkdirs()

            // Case is ignored here too, so "clip.MP4" is included.
            val videoList: ArrayList<TimeWarpMedia> = cacheFile.listFiles()?.filter {
                it.isFile && it.extension.endsWith("mp4", true)
            }?.mapNotNull { file ->
                if (file.exists())
                    TimeWarpMedia(0, file.path, MediaType.TYPE_VIDEO.type)
                else
                    null
            }?.toCollection(ArrayList()) ?: ArrayList()

            val dbVideoList: List<TimeWarpMedia> =
                dbRepository.getMediaByType(MediaType.TYPE_VIDEO.type)
            val removalList: ArrayList<TimeWarpMedia> = ArrayList()
            for (item in videoList) {
                if (dbVideoList.contains(item)) {
                    removalList.add(item)
                }
            }

            listVideoMedia.postValue(videoList)
        }
    }


    /**
     * Deletes a saved item's file and, for an item of the user's own work, its row (found by path,
     * since the gallery lists files), then calls onDeleted off the main thread.
     */
    fun deleteMedia(media: TimeWarpMedia?, fragment: Fragment?, isMyWorkDeleteItem: Boolean, onDeleted: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (media != null) {
                // The delete's result is not checked, so the rows below are removed even if the
                // file stays.
                File(media.path).delete()
                if (isMyWorkDeleteItem) {
                    // Every row of the same type with this exact path is deleted, so duplicates
                    // all go.
                    dbRepository.getMediaByType(media.type).filter { it.path == media.path }.forEach { dbRepository.delete(it.id) }
                }
            }
            // Called on the IO thread, even when media is null.
            onDeleted()
        }
    }

    fun saveFileToDB(context: Context, media: TimeWarpMedia?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (media == null) {
                saveStateLiveData.postValue(false)
                return@launch
            }

            val file = File(media.path)
            // Only the name is kept. The source is looked up in the temp media folder whatever
            // folder media.path names; for ".../x/clip.mp4", the temp folder's clip.mp4 is moved.
            val fileName = file.name
            val inputFilePath = MediaDirectories.getTempMediaDir(context).path
            val outputFilePath = MediaDirectories.getMediaDir(context).path

            val result = moveFile(fileName, inputFilePath, outputFilePath)

            if (result) {
                // The item is changed in place, and only after a successful move, so the stored
                // row points at the new location.
                media.path =
                    MediaDirectories.getMediaDir(context).path + File.separator + file.name
                dbRepository.update(media)
            }
            // false makes the screen tell the user the save failed.
            saveStateLiveData.postValue(result)
        }
    }

}
