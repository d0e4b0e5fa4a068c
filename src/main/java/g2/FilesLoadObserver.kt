/*
 * Routes several callback kinds through one class, choosing behaviour by the constructor's type
 * code and by casting the untyped target to whatever that callback expects. As a result consumer,
 * code 0 hands the target string to a name listener, and any other code walks cursor rows and
 * records each one as dropped on a row loader. As a LiveData observer, it refills a history
 * fragment's shared list, picks a grid layout and adapter for the fragment's section, and clears
 * every selection flag. It then resets the activity-wide selection counters before the fragment is
 * told to refresh.
 */
package g2

import android.database.Cursor
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.HistoryApkAdapter
import app.adapters.AudioAdapter
import app.adapters.HistoryDocumentAdapter
import app.adapters.ImageAdapter
import app.adapters.HistoryVideoAdapter
import app.data.CursorRowLoader
import app.history.HistoryFragment
import app.util.ListenerCallback
import app.util.NameListener
import app.util.ResultConsumer
import app.util.RetryStatus
import com.app.lorvizo.activities.HistoryActivity
import fileinfo.FileInfo

/**
 * The meaning of target depends on the callback used: a String for accept code 0, a
 * CursorRowLoader for other accept codes, and a HistoryFragment for onChanged.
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
                // Both casts throw ClassCastException if this object was built with a non-zero
                // code but given the wrong target or result.
                val target = target as CursorRowLoader
                val result = result as Cursor
                // A fresh cursor sits before its first row, so this loop visits every row once,
                // and an empty cursor makes no calls; column 0 is read as the int key and column 1
                // as the string.
                while (result.moveToNext()) {
                    target.recordDropped(result.getInt(0), RetryStatus.MAX_RETRIES_REACHED, result.getString(1))
                }
                return null
            }
        }
    }

    /**
     * The branch is chosen by the fragment's section argument, not by the type field.
     */
    override fun onChanged(value: Any?) {
        val historyPage = (target as HistoryFragment)
        // The value must really be an ArrayList, since every known section casts it again; a null
        // value throws at that cast.
        val files = value as List<FileInfo>?
        when (historyPage.arguments?.getInt("section_number")) {
            5 -> {
                historyPage.dataArr.clear()
                historyPage.dataArr.addAll(files as ArrayList<FileInfo>)
                // Sections 5, 3 and 4 use a single column, while images and videos (1 and 2) use
                // three, e.g. StaggeredGridLayoutManager(3, VERTICAL) gives a three-wide grid.
                historyPage.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                // With no items, only the empty message is shown and no new adapter is built or
                // set.
                if (historyPage.dataArr.size == 0) {
                    historyPage.binding!!.emptyText.visibility = View.VISIBLE
                    historyPage.binding!!.emptyText.text = "No Application Found!"
                } else {
                    historyPage.binding!!.emptyText.visibility = View.GONE
                    // The adapter receives the fragment's own dataArr reference rather than the
                    // incoming list.
                    historyPage.apkAdapter = HistoryApkAdapter(historyPage.dataArr, historyPage)
                    historyPage.binding!!.recyclerView.adapter = historyPage.apkAdapter
                }
                // Every item starts unselected, so no selection carries over from an earlier load.
                for (da in historyPage.dataArr) {
                    da.selected = false
                }
            }

            1 -> {
                historyPage.dataArr.clear()
                historyPage.dataArr.addAll(files as ArrayList<FileInfo>)
                historyPage.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                if (historyPage.dataArr.size == 0) {
                    historyPage.binding!!.emptyText.visibility = View.VISIBLE
                    historyPage.binding!!.emptyText.text = "No Images Found!"
                } else {
                    historyPage.binding!!.emptyText.visibility = View.GONE
                    historyPage.imagesAdapter = ImageAdapter(historyPage.dataArr, historyPage)
                    historyPage.binding!!.recyclerView.adapter = historyPage.imagesAdapter
                }
                for (da in historyPage.dataArr) {
                    da.selected = false
                }
            }

            2 -> {
                historyPage.dataArr.clear()
                historyPage.dataArr.addAll(files as ArrayList<FileInfo>)
                historyPage.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                if (historyPage.dataArr.isEmpty()) {
                    historyPage.binding!!.emptyText.visibility = View.VISIBLE
                    historyPage.binding!!.emptyText.text = "No Videos Found!"
                } else {
                    historyPage.binding!!.emptyText.visibility = View.GONE
                    historyPage.videoAdapter =
                        HistoryVideoAdapter(historyPage.dataArr, historyPage)
                    historyPage.binding!!.recyclerView.adapter = historyPage.videoAdapter
                }
                for (da in historyPage.dataArr) {
                    da.selected = false
                }
            }

            3 -> {
                historyPage.dataArr.clear()
                historyPage.dataArr.addAll(files as ArrayList<FileInfo>)
                historyPage.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (historyPage.dataArr.isEmpty()) {
                    historyPage.binding!!.emptyText.visibility = View.VISIBLE
                    historyPage.binding!!.emptyText.text = "No Audio Found!"
                } else {
                    historyPage.binding!!.emptyText.visibility = View.GONE
                    historyPage.audioAdapter = AudioAdapter(historyPage.dataArr, historyPage)
                    historyPage.binding!!.recyclerView.adapter = historyPage.audioAdapter
                }
                for (da in historyPage.dataArr) {
                    da.selected = false
                }
            }

            4 -> {
                historyPage.dataArr.clear()
                historyPage.dataArr.addAll(files as ArrayList<FileInfo>)
                historyPage.binding!!.recyclerView.layoutManager =
                    StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                if (historyPage.dataArr.isEmpty()) {
                    historyPage.binding!!.emptyText.visibility = View.VISIBLE
                    historyPage.binding!!.emptyText.text = "No Documents Found!"
                } else {
                    historyPage.binding!!.emptyText.visibility = View.GONE
                    historyPage.documentAdapter = HistoryDocumentAdapter(historyPage.dataArr, historyPage)
                    historyPage.binding!!.recyclerView.adapter = historyPage.documentAdapter
                }
                for (da in historyPage.dataArr) {
                    da.selected = false
                }
            }

            // Unknown or missing section: leave the selection state untouched
            else -> return
        }
        // Reached only after one of the five known sections, because the else branch returns
        // first; the count and mode are reset together so they stay consistent.
        HistoryActivity.selectedCount = 0
        HistoryActivity.selectionMode = false
        // Called last, after the list, the adapter and the selection state have all been updated.
        historyPage.notifyAdapter()

    }

}
