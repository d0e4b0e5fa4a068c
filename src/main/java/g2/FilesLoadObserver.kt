package g2

import android.database.Cursor
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.ApkAdapter2
import app.adapters.AudioAdapter
import app.adapters.DocumentAdapter2
import app.adapters.ImageAdapter
import app.adapters.VideoAdapter2
import app.data.CursorRowLoader
import app.history.HistoryFragment
import app.util.ListenerCallback
import app.util.NameListener
import app.util.ResultConsumer
import app.util.RetryStatus
import com.app.lorvizo.activities.HistoryActivity
import fileinfo.FileInfo

/**
 * The meaning of target depends on type. For accept, type 0 expects a String and any other type
 * expects a CursorRowLoader. onChanged always expects a HistoryFragment.
 */
class FilesLoadObserver(val target: Any?, val type: Int) :
    ResultConsumer, Observer<Any?>, CursorRowLoader.Listener, ListenerCallback {

    override fun accept(result: Any?): Any? {
        when (type) {
            0 -> {
                (result as NameListener).onName(target as String)
                return null
            }

            else -> {
                val target = target as CursorRowLoader
                val result = result as Cursor
                // Reads from the cursor's current position onward, with column 0 taken as an int
                // and column 1 as text. An empty cursor records nothing.
                while (result.moveToNext()) {
                    // Every row is recorded as dropped with the maximum-retries status, whatever
                    // its contents.
                    target.recordDropped(result.getInt(0), RetryStatus.MAX_RETRIES_REACHED, result.getString(1))
                }
                return null
            }
        }
    }

    override fun onChanged(value: Any?) {
        val dataChange = (target as HistoryFragment)
        // The list must be a non-null ArrayList, because each section casts it and a null or other
        // List type throws.
        val files = value as List<FileInfo>?
        when (dataChange.arguments?.getInt("section_number")) {
            5 -> {
                // Clearing first makes the new result replace the old rows instead of appending to
                // them.
                dataChange.dataArr.clear()
                dataChange.dataArr.addAll(files as ArrayList<FileInfo>)
                dataChange.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (dataChange.dataArr.size == 0) {
                    dataChange.binding!!.emptyText.visibility = View.VISIBLE
                    dataChange.binding!!.emptyText.text = "No Application Found!"
                } else {
                    dataChange.binding!!.emptyText.visibility = View.GONE
                    dataChange.apkAdapter = ApkAdapter2(dataChange.dataArr, dataChange)
                    dataChange.binding!!.recyclerView.adapter = dataChange.apkAdapter
                }
                // A fresh load starts with no item selected, in step with the counter reset below.
                for (da in dataChange.dataArr) {
                    da.selected = false
                }
            }

            1 -> {
                dataChange.dataArr.clear()
                dataChange.dataArr.addAll(files as ArrayList<FileInfo>)
                dataChange.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                if (dataChange.dataArr.size == 0) {
                    dataChange.binding!!.emptyText.visibility = View.VISIBLE
                    dataChange.binding!!.emptyText.text = "No Images Found!"
                } else {
                    dataChange.binding!!.emptyText.visibility = View.GONE
                    dataChange.imagesAdapter = ImageAdapter(dataChange.dataArr, dataChange)
                    dataChange.binding!!.recyclerView.adapter = dataChange.imagesAdapter
                }
                for (da in dataChange.dataArr) {
                    da.selected = false
                }
            }

            2 -> {
                dataChange.dataArr.clear()
                dataChange.dataArr.addAll(files as ArrayList<FileInfo>)
                dataChange.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                if (dataChange.dataArr.isEmpty()) {
                    dataChange.binding!!.emptyText.visibility = View.VISIBLE
                    dataChange.binding!!.emptyText.text = "No Videos Found!"
                } else {
                    dataChange.binding!!.emptyText.visibility = View.GONE
                    dataChange.videoAdapter =
                        VideoAdapter2(dataChange.dataArr, dataChange)
                    dataChange.binding!!.recyclerView.adapter = dataChange.videoAdapter
                }
                for (da in dataChange.dataArr) {
                    da.selected = false
                }
            }

            3 -> {
                dataChange.dataArr.clear()
                dataChange.dataArr.addAll(files as ArrayList<FileInfo>)
                dataChange.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (dataChange.dataArr.isEmpty()) {
                    dataChange.binding!!.emptyText.visibility = View.VISIBLE
                    dataChange.binding!!.emptyText.text = "No Audio Found!"
                } else {
                    dataChange.binding!!.emptyText.visibility = View.GONE
                    dataChange.audioAdapter = AudioAdapter(dataChange.dataArr, dataChange)
                    dataChange.binding!!.recyclerView.adapter = dataChange.audioAdapter
                }
                for (da in dataChange.dataArr) {
                    da.selected = false
                }
            }

            4 -> {
                dataChange.dataArr.clear()
                dataChange.dataArr.addAll(files as ArrayList<FileInfo>)
                dataChange.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (dataChange.dataArr.isEmpty()) {
                    dataChange.binding!!.emptyText.visibility = View.VISIBLE
                    dataChange.binding!!.emptyText.text = "No Documents Found!"
                } else {
                    dataChange.binding!!.emptyText.visibility = View.GONE
                    dataChange.documentAdapter = DocumentAdapter2(dataChange.dataArr, dataChange)
                    dataChange.binding!!.recyclerView.adapter = dataChange.documentAdapter
                }
                for (da in dataChange.dataArr) {
                    da.selected = false
                }
            }

            // Unknown or missing section: leave the selection state untouched
            else -> return
        }
        // These counters live on HistoryActivity and are shared by every section, so reloading any
        // section ends selection mode for all of them.
        HistoryActivity.selectedCount = 0
        HistoryActivity.selectionMode = false
        // Runs after the flags are cleared so the redraw shows no stale selection.
        dataChange.notifyAdapter()

    }

}
