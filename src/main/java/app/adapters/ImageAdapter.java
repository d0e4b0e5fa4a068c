/*
 * Binds a list of FileInfo image records to rows inflated from images_layout. Each file is loaded
 * with Glide as a center-cropped thumbnail, and selected rows show the cardDeleted overlay.
 * onCreateViewHolder stores the parent's context, which getContext and openFile need, so openFile
 * works only after a holder has been created. Each bind creates an ImageClickListener and an
 * ImageLongClickListener that hold this adapter, the position and the holder. Those listeners set
 * FileInfo.selected, update the shared HistoryActivity counters and call openFile.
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

import callbacks.DeleteSelectionCallback;
import fileinfo.FileInfo;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FileInfo> items;
    public DeleteSelectionCallback callback;


    /**
     * Neither argument is checked. Both are stored as given, and the list is shared with the
     * listeners.
     */
    public ImageAdapter(List<FileInfo> items2, DeleteSelectionCallback deleteMediaSelectionCallback) {
        this.items = items2;
        this.callback = deleteMediaSelectionCallback;
    }






    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        // Saved so openFile can start activities and build FileProvider URIs later.
        this.context = context2;

        ViewGroup parent = viewGroup;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder holder2 = holder;
        // This cast runs before the try, so a holder of another type throws ClassCastException out
        // of onBindViewHolder instead of being logged.
        RecyclerView.ViewHolder holder3 = (ImageViewHolder) holder2;
        FileInfo filesItem2;
        try {
            filesItem2 = items.get(position);

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder3;

            // Both branches set the overlay, so a rebind always reflects the current flag.
            if (items.get(position).selected) {
                imageViewHolder.cardDeleted.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.cardDeleted.setVisibility(View.GONE);
            }


           // Glide is bound to the row's context, so the request follows that context's lifecycle.
           com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageViewHolder.itemView.getContext());
          String path = items.get(position).path;
            // A null path throws NullPointerException here and the catch logs it. The row then
            // gets neither a new thumbnail nor click listeners.
            Intrinsics.checkNotNull(path);
          File file = new File(path);

            // centerCrop scales the image to fill imgThumb and trims the overflow.
            // ThumbnailListener returns false, so Glide still sets the result on the target
            // itself.
            requestManager.load(file).listener(new ThumbnailListener()).centerCrop().into(imageViewHolder.imgThumb);

            // The listeners capture the position at bind time.
            imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this,position, imageViewHolder));
            imageViewHolder.itemView.setOnLongClickListener(new ImageLongClickListener(this,position, imageViewHolder));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("RuntimeException", "" + e.getMessage());
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return i;
    }

    /**
     * Keeps only cardDeleted and imgThumb. The llTop and imgChecked lookups are still checked, so
     * a layout without those ids fails here with NullPointerException.
     */
    public final static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardDeleted;
        public final ImageView imgThumb;


        public ImageViewHolder(View view) {
            super(view);


            View findViewById = view.findViewById(R.id.llTop);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.llTop)");
            LinearLayout llTop = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.cardDeleted);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cardDeleted)");
            this.cardDeleted = (CardView) findViewById2;

            View findViewById5 = view.findViewById(R.id.imgThumb);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.imgThumb)");
            this.imgThumb = (ImageView) findViewById5;

            View findViewById6 = view.findViewById(R.id.imgChecked);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.imgChecked)");
            ImageView imgChecked = (ImageView) findViewById6;

        }
    }

    /**
     * Throws UninitializedPropertyAccessException before any holder is created. The throw null
     * after it is never reached.
     */
    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * The second parameter is set as the intent's MIME type.
     */
    public final void openFile(File file, String url) {
        try {

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent("android.intent.action.VIEW");

            String mimeType = url;

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

           intent.setDataAndType(uri, mimeType);

            // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context, and
            // FLAG_GRANT_READ_URI_PERMISSION (1) lets the viewer read the URI.
            intent.setFlags(268435456 /*0x10000000*/ | 1);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown when no app handles the MIME type. A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(getContext(), "No Application found to open this type of file.", 1).show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


}
