/*
 * Builds lists of FileInfo entries from launcher apps via PackageManager and from files via
 * MediaStore, and fills in their display fields. getAppsOnly and queryMediaFiles each return a new
 * list; getDetailFileInfos then changes each entry in place, taking the name from the path, the
 * size text from formatSize and, for type 5, the application label.
 */
package fileinfo

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

object FileUtils
{

    /**
     * журнал
     */
    private const val TAG = "FileUtils"

    /**
     * Формат размера файла
     */
    private val sizeFormat = DecimalFormat("####.##")
    /**
     * Формат размера файла с одним знаком после запятой
     */
    private val scaleFormat = DecimalFormat("####.#")

    // Gives one entry per launcher activity, so a package with two launcher activities appears
    // twice. The label and icon come from the activity; the path and size come from the package's
    // ApplicationInfo.
    suspend fun getAppsOnly(context: Context): MutableList<FileInfo?> {
        val fileInfoList: MutableList<FileInfo?> = ArrayList()
        val pm = context!!.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfoList = pm.queryIntentActivities(mainIntent, 0)
        for (resolveInfo in resolveInfoList) {
            val fileInfo = FileInfo()
            fileInfo!!.name = resolveInfo.loadLabel(pm).toString()
            fileInfo.packageName = resolveInfo.activityInfo.packageName
            fileInfo.icon = resolveInfo.activityInfo.loadIcon(pm)
            val packageInfo = pm.getApplicationInfo(resolveInfo.activityInfo.packageName, 0)
            val file = File(packageInfo.publicSourceDir)
            fileInfo.path = File(packageInfo.sourceDir).toString()
            fileInfo.size = file.length()
            fileInfoList.add(fileInfo)
        }
        return fileInfoList
    }

    // Returns the list it was given, with each element changed in place. A null or empty list
    // comes back untouched. Every element must be non-null, and the context must be non-null when
    // type is 5.
    suspend fun <T : List<FileInfo?>?> getDetailFileInfos(
        context: Context?,
        fileInfos: T,
        type: Int
    ): T {
        if (fileInfos != null && fileInfos.isNotEmpty()) {
            for (fileInfo in fileInfos) {
                val path = fileInfo!!.path
                // Имя файла — часть пути после последнего "/"
                val name: String = if (path != null && path != "") {
                    // For "/sdcard/Music/a.mp3", lastIndexOf gives 13, so the name is "a.mp3". A
                    // path with no "/" gives -1 + 1 = 0, so the whole path is kept.
                    path.substring(path.lastIndexOf("/") + 1)
                } else {
                    ""
                }
                fileInfo.name = name
                fileInfo.sizeText = formatSize(fileInfo.size)
                // Для приложений имя заменяется на подпись приложения
                if (type == 5) {
                    try {
                        val pkgName = fileInfo.packageName
                        val pm = context!!.packageManager
                        var info: ApplicationInfo? = null
                        try {
                            // A missing package is only logged, which leaves info null so the
                            // label falls back to "???".
                            info = pm.getApplicationInfo(pkgName.toString(), 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        val name =
                            (if (info != null) pm.getApplicationLabel(info) else "???").toString()
                        fileInfo.name = name
                    } catch (e1: Resources.NotFoundException) {
                        e1.printStackTrace()
                    }
                }
                fileInfo.type = type
            }
        }
        return fileInfos
    }


    /**
     * Запрос файла
     * @param context
     * @param ext тип файла
     * @param filters окончания путей, по которым отбираются файлы
     */
    fun queryMediaFiles(
        context: Context?,
        ext: String,
        filters: Array<String>
    ): List<FileInfo> {
        val fileinfos: MutableList<FileInfo> = java.util.ArrayList()

        // The extension only selects the MediaStore table. Any other value searches the general
        // external files table.
        val uri = when (ext) {
            ".jpg" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ".mp3" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            ".mp4" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        // The loop reads the path with getString(0), so DATA must stay first.
        val proj = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE)
        var selection = ""
        val N = filters.size
        // Each filter becomes a suffix match, joined with OR. For example, [".doc", ".pdf"] gives
        // "DATA LIKE '%.doc' OR DATA LIKE '%.pdf'".
        for (i in 0 until N) {
            if (i != 0) {
                selection += " OR "
            }
            selection += "${MediaStore.Files.FileColumns.DATA} LIKE '%${filters[i]}'"
        }

        val selectionArgs: Array<String>? = null
        val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED
        val cursor =
            context!!.contentResolver.query(uri, proj, selection, selectionArgs, sortOrder)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(0)
                    val fileInfo = FileInfo()
                    fileInfo.path = path
                    var size: Long = 0
                    // If length() throws, size stays 0 and the zero-size check below drops the
                    // entry.
                    try {
                        size = File(path).length()
                        fileInfo.size = size
                    } catch (e: Exception) {

                    }

                    // Файлы нулевого размера пропускаются
                    if (size == 0L) {
                        continue
                    }
                    fileinfos.add(fileInfo)
                } catch (e: Exception) {
                    // A failure on one row is logged, that row is skipped and the loop moves to
                    // the next row.
                    Log.i(TAG, "------>>>${e.message}")
                }
            }
            cursor.close()
        }
        return fileinfos
    }

    /**
     * Преобразование размера файла
     * @param size размер
     * @return размер с единицей измерения
     */
    fun formatSize(size: Long): String {
        var sizeStr = ""
        // Units step by 1024 using integer division, so 1023 gives "1023B" and 1024 gives "1KB".
        if (size < 0) {
            sizeStr = "0B"
        } else if (size / 1024 < 1) {
            sizeStr = "${size}B"
        } else if (size / 1024 / 1024 < 1) {
            // 1536 / 1024f = 1.5, which gives "1.5KB".
            sizeStr = sizeFormat.format((size) / 1024f).toString() + "KB"
        } else if (size / 1024 / 1024 / 1024 < 1) {
            // Multiplying by 100 before the integer divisions cuts the value to two decimals. For
            // example, 1572864 * 100 / 1048576 = 150, and 150 / 100f gives "1.5MB".
            sizeStr = sizeFormat.format((size * 100 / 1024 / 1024) / 100f)
                .toString() + "MB"
        } else {
            // The same cut applies to GB: 1610612736 * 100 / 1073741824 = 150, which gives
            // "1.5GB".
            sizeStr = sizeFormat.format((size * 100 / 1024 / 1024 / 1024) / 100f)
                .toString() + "GB"
        }
        return sizeStr
    }


}
