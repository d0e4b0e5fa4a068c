/*
 * Scans device storage for images, videos, audio, documents and APKs, and measures how much of the
 * internal data partition is used, for screens that observe the results. One call to loadFiles
 * runs every loader in sequence inside viewModelScope. Each loader does its heavy query off the
 * main thread, then publishes a count through LiveData and stores a detailed list in a companion
 * field. The shared SplashScreen.resumed flag decides whether a call to loadFiles does anything.
 */
package storage.usage

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.StatFs

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.lorvizo.activities.SplashScreen

import fileinfo.FileInfo
import fileinfo.FileUtils

import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds its results across configuration changes because it is a ViewModel. The public getters
 * return the mutable LiveData objects themselves, not read-only views.
 */
class BackgroundViewModel : ViewModel() {

    private val _imagesCount = MutableLiveData<Int>()
    val imagesCount get() = _imagesCount

    private val _videosCount = MutableLiveData<Int>()
    val videosCount get() = _videosCount

    private val _audioCount = MutableLiveData<Int>()
    val audioCount get() = _audioCount

    private val _docsCount = MutableLiveData<Int>()
    val docsCount get() = _docsCount

    private val _apkCount = MutableLiveData<Int>()
    val apkCount get() = _apkCount

    private val _diskPercent = MutableLiveData<Float>()
    val diskPercent get() = _diskPercent

    private val _usedSpace = MutableLiveData<String>()
    val usedSpace get() = _usedSpace

    private val _freeSpace = MutableLiveData<String>()
    val freeSpace get() = _freeSpace

    private val _docsLiveData by lazy { MutableLiveData<List<FileInfo>>() }

    private val _totalCount = MutableLiveData<Int>()
    val totalCount get() = _totalCount


    /**
     * Repeats every value that _totalCount emits. The mediator is only active while it has an
     * observer.
     */
    private val _fileCounts = MediatorLiveData<Int>().apply {
        addSource(_totalCount) {
            value = it
        }
    }



    // Companion object to hold static fields (Java static)
    companion object {
        /**
         * These are static fields visible from Java, shared by every instance. Each load replaces
         * its list with a new one rather than appending to it.
         */
        @JvmField @JvmSuppressWildcards
        var images: List<FileInfo> = ArrayList()
        @JvmField @JvmSuppressWildcards
        var videos: List<FileInfo> = ArrayList()
        @JvmField @JvmSuppressWildcards
        var audioFiles: List<FileInfo> = ArrayList()
        @JvmField @JvmSuppressWildcards
        var docFiles: List<FileInfo> = ArrayList()
        @JvmField @JvmSuppressWildcards
        var apkFiles: List<FileInfo> = ArrayList()
    }

    // Formats a byte count with a binary unit, e.g. "1.5 GB"
    private fun formatSize(sizeBytes: Long): String {
        if (sizeBytes <= 0) return "0 B"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // For example, 1,610,612,736 bytes has a base-1024 log of about 3.06. That truncates to 3,
        // selects "GB" and divides by 1024^3, giving "1.5 GB".
        val digitGroups = (log10(sizeBytes.toDouble()) / log10(1024.0)).toInt()
        return "${DecimalFormat("#,##0.#").format(
            sizeBytes / 1024.0.pow(digitGroups.toDouble())
        )} ${units[digitGroups]}"
    }


    fun loadFiles(context: Activity) {
        // This is a one-shot gate: the flag is cleared before loading starts, so later calls do
        // nothing until SplashScreen.resumed is set to true again.
        if (SplashScreen.resumed) {
            SplashScreen.resumed = false

            // The loaders run one after another in this order, because each suspend call finishes
            // before the next starts. Disk usage is reported first and APKs last.
            viewModelScope.launch {
                loadDiskUsage()
                loadImages(context)
                loadVideos(context)
                loadAudio(context)
                loadDocs(context)
                loadApks(context)
            }
        }
    }

    private suspend fun loadApks(context: Context) {
        // Null entries are dropped before counting, so the APK count covers only non-null results.
        val apkInfoList: List<FileInfo> =
            withContext(Dispatchers.IO) { FileUtils.getAppsOnly(context).filterNotNull() }
        _apkCount.value = apkInfoList.size
        // The call runs on the coroutine's own dispatcher rather than inside withContext. Each
        // category passes its own number as the third argument.
        apkFiles = FileUtils.getDetailFileInfos(context, apkInfoList, 5)
    }

    private suspend fun loadAudio(context: Context) {
        val fileInfoList: List<FileInfo> = withContext(Dispatchers.IO) {
            FileUtils.queryMediaFiles(
                context, ".mp3", arrayOf(
                    ".mp3", ".flac", ".wav",
                    ".m4a"
                )
            )
        }
        _audioCount.value = fileInfoList.size
        audioFiles = FileUtils.getDetailFileInfos(context, fileInfoList, 3)
    }

    private suspend fun loadDocs(context: Context) {
        // This loader uses Dispatchers.Default, whereas the other file queries use Dispatchers.IO.
        val docFileInfoList: List<FileInfo> = withContext(Dispatchers.Default) {
            FileUtils.queryMediaFiles(
                context,
                ".doc",
                arrayOf(".doc", ".docx", ".pdf", ".xls", ".xlsx", ".ppt", ".pptx", ".txt")
            )
        }
        _docsCount.value = docFileInfoList.size
        docFiles = FileUtils.getDetailFileInfos(context, docFileInfoList, 4)
        // Besides setting the static field, this posts the same list to observers of
        // getDocsLiveData.
        _docsLiveData.postValue(docFiles)
    }

    private suspend fun loadDiskUsage() {
        var percentage = 0.0
        // These variables are declared outside withContext so the lambda can fill them in. They
        // are then published after execution returns to the calling dispatcher.
        var freeFormatted: String? = ""
        var usedFormatted: String? = ""


        // Fetch Disk Usage
        withContext(Dispatchers.Default) {

            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            val externalStatFs = StatFs(externalStorageDirectory.path)

            val dataDirectory = Environment.getDataDirectory()
            // The figures come from the data partition only.
            val internalStatFS = StatFs(dataDirectory.path)
            val blockSize = internalStatFS.blockSizeLong
            val availableBlocks = internalStatFS.availableBlocksLong
            val totalBlocks = internalStatFS.blockCountLong
            val freeSpace = availableBlocks * blockSize
            val totalSpace = totalBlocks * blockSize
            val usedSpace = totalSpace - freeSpace
            // For example, with 64 GB total and 16 GB free, used is 48 GB, giving 75.0. A zero
            // total would make this 0/0, which is NaN.
            percentage = ((usedSpace.toDouble() / totalSpace.toDouble()) * 100)
            freeFormatted = formatSize(freeSpace)
            val totalFormatted = formatSize(totalSpace)
            usedFormatted = formatSize(usedSpace)
        }
        // Setting value here requires the main thread. This holds because viewModelScope resumes
        // on the main dispatcher after withContext.
        _diskPercent.value = percentage.toFloat()

        _usedSpace.value = usedFormatted
        _freeSpace.value = freeFormatted
    }

    private suspend fun loadImages(context: Context) {


        val fileInfoList: List<FileInfo> = withContext(Dispatchers.IO) {
            FileUtils.queryMediaFiles(context, ".jpg", arrayOf(".jpg", ".jpeg", ".png"))
        }

        _imagesCount.value = fileInfoList.size
        images = FileUtils.getDetailFileInfos(context, fileInfoList, 1)
    }

    private suspend fun loadVideos(context: Context) {
        val fileInfoList: List<FileInfo> = withContext(Dispatchers.IO) {
            FileUtils.queryMediaFiles(context, ".mp4", arrayOf(".mp4"))
        }
        _videosCount.value = fileInfoList.size
        videos = FileUtils.getDetailFileInfos(context, fileInfoList, 2)
    }

    /**
     * Returns the lazily created docs LiveData, which the first call creates.
     */
    fun getDocsLiveData(): MutableLiveData<List<FileInfo>> {
        return _docsLiveData
    }


}
