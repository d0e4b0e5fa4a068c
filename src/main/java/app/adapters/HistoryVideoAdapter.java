/*
 * Binds a list of FileInfo entries to video thumbnail rows. Each row has an overlay card that
 * shows when its entry is marked selected. onCreateViewHolder inflates the row and records the
 * parent's context. openFile later uses that context to build a file URI and launch a viewer, so
 * openFile needs at least one holder to have been created first. onBindViewHolder reads the entry
 * at a position, sets the overlay and loads the thumbnail from the file path with Glide. It also
 * attaches click and long-click listeners that get the adapter, the position and the holder.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;
import com.bumptech.glide.Glide;

import callbacks.DeleteSelectionCallback;
import fileinfo.FileInfo;

import java.io.File;
import java.util.List;

/**
 * Selection is stored on each FileInfo, so it survives holder reuse; items is shared by reference
 * with the row listeners.
 */
public final class HistoryVideoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, so a change made by the caller shows up in getItemCount and later binds
     * only once the adapter is told to refresh.
     */
    public List<FileInfo> items;
    public DeleteSelectionCallback selectionCallback;

    // The context is set in onCreateViewHolder
    public final Context getContext() {
        // Null until the first holder has been created.
        return this.context;
    }

    public HistoryVideoAdapter(List<FileInfo> items, DeleteSelectionCallback deleteMediaSelectionCallback) {
        this.items = items;
        this.selectionCallback = deleteMediaSelectionCallback;
    }

    @Override
    public final int getItemCount() {
        // The row count always follows the current size of the shared list.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position gets its own view type, so a recycled holder only ever returns to the same
        // position.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Overwritten on every holder creation, so context always holds the parent of the most
        // recently created holder.
        Context context = viewGroup.getContext();
        this.context = context;
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_layout, viewGroup, false);
        // The holder looks up its views once here, so binds reuse them without searching the
        // layout again.
        return new VideoViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        try {
            // A position past the end of items throws here, and the catch below logs it.
            final FileInfo media = this.items.get(i);
            // Both branches set visibility so a rebound holder never shows a stale overlay.
            if (this.items.get(i).selected) {
                holder.deletedCard.setVisibility(View.VISIBLE);
            } else {
                holder.deletedCard.setVisibility(View.GONE);
            }
            // ThumbnailRequestListener receives the load outcome. centerCrop fills the ImageView
            // and trims whatever does not fit its shape.
            Glide.with(holder.itemView.getContext()).load(new File(String.valueOf(media.path))).listener(new ThumbnailRequestListener()).centerCrop().into(holder.thumbnail);

            // Listeners capture i; after items change, rows must be rebound or taps act on the
            // wrong entry.
            holder.itemView.setOnClickListener(new MediaClickListener(HistoryVideoAdapter.this, i, holder));
            holder.itemView.setOnLongClickListener(new MediaLongClickListener(HistoryVideoAdapter.this, i, holder));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("RuntimeException", "" + e.getMessage());
        }
    }

    /**
     * str is used as-is as the MIME type of the view intent, and no type is worked out from the
     * file here.
     */
    public final void openFile(File file, String str) {
        HistoryVideoAdapter adapter = this;
        try {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a content URI is required; the authority is the package name plus
            // ".provider", e.g. "a.b" gives "a.b.provider", and must match the manifest provider.
            intent1.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.getContext(), adapter.getContext().getApplicationContext().getPackageName() + ".provider", file) : Uri.fromFile(file), str);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION
            intent1.setFlags(268435457);
            // A missing viewer app is handled by this inner try with a toast. Other runtime
            // failures only reach the outer catch and are printed, such as getUriForFile rejecting
            // a file outside the provider's configured paths.
            try {
                adapter.getContext().startActivity(intent1);
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(adapter.getContext(), "No Application found to open this type of file.", Toast.LENGTH_LONG).show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches the thumbnail image and the selection overlay card for one inflated row, so binding
     * does not search the layout each time.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final CardView deletedCard;

        public final ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.llTop);
            LinearLayout topLayout = (LinearLayout) findViewById;
            View findViewById1 = view.findViewById(R.id.imgThumb);
            this.thumbnail = (ImageView) findViewById1;
            View findViewById3 = view.findViewById(R.id.imgChecked);
            ImageView checkedImage = (ImageView) findViewById3;

            View findViewById2 = view.findViewById(R.id.cardDeleted);
            // The overlay card is what onBindViewHolder shows or hides from the entry's selected
            // flag.
            this.deletedCard = (CardView) findViewById2;
        }
    }
}
