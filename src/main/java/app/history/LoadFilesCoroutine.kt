/*
 * Lists the direct children of the directory named by the download_path string resource, keeps
 * those whose extension fits the category in the view model's selectedType, and posts the result
 * to resultLiveData. loadFiles only forwards to loadData, which does all its work inside one
 * IO-dispatcher block. Each match becomes a FileInfo with its name, absolute path, a cleared
 * selection flag and a size. APK matches also get a package name and an icon from the
 * PackageManager. A missing or unreadable directory, or a type outside 1 to 5, still posts an
 * empty list.
 */
package app.history

import android.app.Activity
import com.app.smartswitchmobile.transfermydata.R
import fileinfo.FileInfo
import fileinfo.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds nothing of its own: it suspends the caller until loadData has switched to the IO dispatcher
 * and returned.
 */
internal suspend fun loadFiles(viewModel: HistoryPageViewModel, activity: Activity) {
    loadData(viewModel, activity)
}

// Collects the downloaded files of the selected type and publishes them
internal suspend fun loadData(viewModel: HistoryPageViewModel, activity: Activity) {
    // The directory listing, the length reads and the APK parsing all run on the IO dispatcher,
    // off the caller's thread, and the result leaves this block only through postValue.
    withContext(Dispatchers.IO) {
        // Starts as an empty list, so any path that finds no matches still replaces the previous
        // result with an empty one.
        var tmpResult: List<Any> = java.util.ArrayList<Any>()
        val tmpFiles = java.util.ArrayList<FileInfo>()
        // listFiles returns null when the path is not a readable directory. It lists only direct
        // children, so files in subfolders are never seen.
        val files: Array<out File>? = File(activity.getString(R.string.download_path)).listFiles()
        if (files != null) {
            // A null value or a number outside 1..5 matches no branch, and tmpResult stays empty.
            when (viewModel.selectedType.value) {
                1 -> {
                    files.forEach {
                        // The extension is the last piece after splitting on dots. "a.backup.jpg"
                        // gives [a, backup, jpg] and matches "jpg". A name with no dot is compared
                        // whole. The match is case-sensitive, so "IMG.JPG" is skipped.
                        val fileName = it.name.split(Regex("\\."))
                        when (fileName.last()) {
                            "png", "jpg", "webp" -> {
                                val imageItem = FileInfo()
                                imageItem.name = it.name
                                imageItem.path = it.absolutePath
                                imageItem.selected = false
                                try {
                                    // length can throw SecurityException, a RuntimeException. The
                                    // trace is printed and the item is still added without its
                                    // size being set.
                                    imageItem.size = it.length()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                }
                                tmpFiles.add(imageItem)
                            }
                        }
                    }
                    // Types 1 to 4 pass their matches through FileUtils.getDetailFileInfos
                    // with the same type code;
                    // type 5 posts its list as built.
                    tmpResult = FileUtils.getDetailFileInfos(activity, tmpFiles, 1)
                }
                // Video category. "gif" files land here and never among the images.
                2 -> {
                    files.forEach {
                        val fileName = it.name.split(Regex("\\."))
                        when (fileName.last()) {
                            "mp4", "gif" -> {
                                val videoItem = FileInfo()
                                videoItem.name = it.name
                                videoItem.path = it.absolutePath
                                videoItem.selected = false
                                try {
                                    videoItem.size = it.length()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                }
                                tmpFiles.add(videoItem)
                            }
                        }
                    }
                    tmpResult = FileUtils.getDetailFileInfos(activity, tmpFiles, 2)
                }
                3 -> {
                    files.forEach {
                        val fileName = it.name.split(Regex("\\."))
                        when (fileName.last()) {
                            "mp3", "aac", "m4a" -> {
                                val musicItem = FileInfo()
                                musicItem.name = it.name
                                musicItem.path = it.absolutePath
                                musicItem.selected = false
                                try {
                                    musicItem.size = it.length()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                }
                                tmpFiles.add(musicItem)
                            }
                        }
                    }
                    tmpResult = FileUtils.getDetailFileInfos(activity, tmpFiles, 3)
                }
                // Document category. Both the old and new Office extensions are listed separately.
                4 -> {
                    files.forEach {
                        val fileName = it.name.split(Regex("\\."))
                        when (fileName.last()) {
                            "txt", "doc", "pdf", "xls", "ppt", "docx", "xlsx", "pptx" -> {
                                val docItem = FileInfo()
                                docItem.name = it.name
                                docItem.path = it.absolutePath
                                docItem.selected = false
                                try {
                                    docItem.size = it.length()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                }
                                tmpFiles.add(docItem)
                            }
                        }
                    }
                    tmpResult = FileUtils.getDetailFileInfos(activity, tmpFiles, 4)
                }
                // APK category. It fills sizeText instead of size and does not go through
                // FileUtils.getDetailFileInfos.
                5 -> {
                    files.forEach {
                        val fileName = it.name.split(Regex("\\."))
                        when (fileName.last()) {
                            "apk" -> {
                                val apkItem = FileInfo()
                                apkItem.name = it.name
                                apkItem.path = it.absolutePath
                                apkItem.selected = false
                                try {
                                    val pm = activity.packageManager
                                    // getPackageArchiveInfo parses the uninstalled archive and
                                    // returns null if it cannot. The !! below then throws a
                                    // NullPointerException, which the catch absorbs, so the item
                                    // is kept with only its name and path.
                                    val packageInfo = pm.getPackageArchiveInfo(it.path, 0)
                                    apkItem.packageName =
                                        pm.getPackageArchiveInfo(it.path.toString(), 0)?.packageName
                                    val appInfo = packageInfo!!.applicationInfo
                                    // Pointing sourceDir and publicSourceDir at the archive lets
                                    // loadIcon read resources from the APK file, even though the
                                    // package is not installed.
                                    appInfo.sourceDir = it.path
                                    appInfo.publicSourceDir = it.path
                                    // Uses the generic all-apps drawable when loadIcon yields
                                    // null.
                                    apkItem.icon = appInfo.loadIcon(pm) ?: activity.resources.getDrawable(R.drawable.ic_all_apps)
                                    apkItem.name = it.name
                                    apkItem.sizeText = FileUtils.formatSize(it.length())
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                }
                                tmpFiles.add(apkItem)
                            }
                        }
                        // tmpFiles is the same list that later iterations extend, so tmpResult
                        // ends up holding every APK found. With no files at all, forEach never
                        // runs and the initial empty list remains.
                        tmpResult = tmpFiles
                    }
                }
            }
        }

        // Reached on every path, including when files is null.
        viewModel.resultLiveData.postValue(tmpResult)
    }
}
