/*
 * Shows document history entries from a FileInfo list, with a name, a size and a cardDeleted
 * overlay that reflects each item's selected flag. Each bind attaches a DocumentClickListener and
 * a DocumentLongClickListener that hold this adapter and the row's position. openFile builds a
 * view intent for a File with a MIME type the caller supplies. It uses a FileProvider content URI
 * from API 24 and a plain file URI below that, and it shows a toast when no app can handle the
 * intent. Both openFile and getContext rely on the context captured from the parent in
 * onCreateViewHolder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;

import callbacks.DeleteSelectionCallback;
import fileinfo.FileInfo;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Adapter for document rows. Selection state is kept in each FileInfo.selected, so it survives
 * rebinding and is shared with whoever else holds the same list.
 */
public final class HistoryDocumentAdapter extends RecyclerView.Adapter {



    /**
     * Kept by reference. Listeners read and toggle the selected flags on these same objects, and
     * getItemCount reads its size.
     */
    public List<FileInfo> items;
    /**
     * The constructor rejects null.
     */
    public DeleteSelectionCallback callback;
    /**
     * Null until the first onCreateViewHolder, and getContext throws while it is null.
     */
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // context is set only here, so getContext and openFile work only after at least one row
        // has been created.
        this.context = viewGroup.getContext();

        Intrinsics.checkNotNullExpressionValue(viewGroup.getContext(), "parent.context");
        ViewGroup parent = viewGroup;
        // attachToRoot is false because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.documents_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new DocumentViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder holder2 = holder;
        RecyclerView.ViewHolder holder3 = holder2;
        FileInfo filesItem;
        try {
            // A failed bind is logged and skipped. Examples are a holder of another type or a
            // position past the end of the list. The row then keeps whatever it showed before.
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder3;
            filesItem = items.get(position);

            // Both branches set visibility because a rebound holder may still show the overlay
            // from its earlier state.
            if (items.get(position).selected) {
                documentViewHolder.cardDeleted.setVisibility(View.VISIBLE);
            } else {
                documentViewHolder.cardDeleted.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the icon's space in the layout, which GONE would not.
            documentViewHolder.imgChecked.setVisibility(View.INVISIBLE);

            documentViewHolder.fileName.setText(filesItem.name);
            documentViewHolder.fileSize.setText(filesItem.sizeText);
            // The listeners capture the position at bind time. After items change, the adapter
            // must be notified so rows rebind with current positions.
            documentViewHolder.itemView.setOnClickListener(new  DocumentClickListener(this,position, documentViewHolder));
            documentViewHolder.itemView.setOnLongClickListener(new DocumentLongClickListener(this,  position,  documentViewHolder));


        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("RuntimeException", "" + e.getMessage());
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return i;
    }

    /**
     * items is stored by reference, not copied. Changes made to that list appear only after a
     * notify call.
     */
    public HistoryDocumentAdapter(List<FileInfo> items2, DeleteSelectionCallback deleteMediaSelectionCallback) {
        // Throws before anything is stored if the callback is null. items is not checked.
        Intrinsics.checkNotNullParameter(deleteMediaSelectionCallback, "deleteMediaSelectionCallback");
        this.items = items2;
        this.callback = deleteMediaSelectionCallback;
    }



    /**
     * Keeps only the four views the bind step changes. llTop, llPreview, imgThumb and fileDate are
     * held only in locals.
     */
    public final static class DocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shown only while the item's selected flag is set.
         */
        public final RelativeLayout cardDeleted;
        /**
         * Set to INVISIBLE on every bind.
         */
        public final ImageView imgChecked;
        public final TextView fileName;
        public final TextView fileSize;

        public DocumentViewHolder(View view) {
            // The layout must contain every id looked up here, including those kept only in
            // locals. Each cast throws ClassCastException if the view has another type.
            super(view);



            View findViewById = view.findViewById(R.id.llTop);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.llTop)");
            LinearLayout llTop = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.cardDeleted);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.cardDeleted)");
            this.cardDeleted = (RelativeLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.llPreview);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.llPreview)");
            LinearLayout imgPreview = (LinearLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.imgThumb);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.imgThumb)");
            ImageView imgThumb = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.imgChecked);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.imgChecked)");
            this.imgChecked = (ImageView) findViewById5;

            View findViewById6 = view.findViewById(R.id.fileName);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.fileName)");
            this.fileName = (TextView) findViewById6;

            View findViewById7 = view.findViewById(R.id.fileSize);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.fileSize)");
            this.fileSize = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.fileDate);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.fileDate)");
            TextView fileDate = (TextView) findViewById8;
        }
    }

    /**
     * Returns the context captured in onCreateViewHolder, or throws through the Kotlin helper if
     * no row has been created yet. The trailing throw null runs only if that helper returns, and
     * it raises NullPointerException.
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
     * The second parameter becomes the intent's MIME type as given. Example: on API 24 or later, a
     * File for report.pdf with "application/pdf" becomes a content URI under the package name plus
     * ".provider", typed application/pdf.
     */
    public final void openFile(File file, String url) {
        try {

            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent("android.intent.action.VIEW");

            String mimeType = url;

            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority must match the FileProvider declared for this package. A mismatch
                // throws IllegalArgumentException into the outer catch.
                uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
            } else {
                // Below API 24 the raw file URI is sent, with no provider involved.
                uri = Uri.fromFile(file);
            }

           intent.setDataAndType(uri, mimeType);

            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK and 1 is FLAG_GRANT_READ_URI_PERMISSION. The
            // grant lets the receiving app read the content URI.
            intent.setFlags(268435456 /*0x10000000*/ | 1);
            try {
                // The parent's context may not be an Activity. The new-task flag set above allows
                // starting from it.
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(getContext(), "No Application found to open this type of file.", 1).show();
            }
        } catch (RuntimeException e) {
            // getUriForFile failures, such as a path outside the provider's configured roots, end
            // here and are only printed.
            e.printStackTrace();
        }
    }


}
