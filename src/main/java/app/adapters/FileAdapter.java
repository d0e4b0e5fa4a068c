/*
 * Shows a list of FileInfo entries as thumbnail cells, loading each image from its path with Glide
 * and showing a check icon on those the shared Controller.registry holds. Each bind reads the
 * registry and attaches a FileClickListener that toggles the entry in that same registry and flips
 * the icon, so the on-screen check state follows the registry, not the adapter.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.bumptech.glide.Glide;

import fileinfo.FileInfo;

import java.io.File;
import java.util.List;

public final class FileAdapter extends RecyclerView.Adapter {
    public FileChoosingActivity activity;
    public List<FileInfo> files;

    public FileAdapter(FileChoosingActivity activity, List<FileInfo> files) {
        super();
        this.activity = activity;
        this.files = files;

    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes each position its own view type, so RecyclerView only
        // reuses a holder for the position it was created for.
        return i;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.images_layout, viewGroup, false);
        return new FileViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
        final FileViewHolder holder = (FileViewHolder) holder1;
        try {
            FileInfo fileInfo = this.files.get(i);
            // The icon is set in both branches because a reused holder keeps whatever visibility
            // it had from its last bind.
            if (Controller.registry.containsFile(fileInfo)) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkedIcon.setVisibility(View.GONE);
            }

            Glide.with(holder.itemView.getContext()).load(new File(fileInfo.path)).listener(new DrawableRequestListener()).centerCrop().into(holder.thumbnail);

            // A new listener is attached on every bind, capturing this holder and the FileInfo at
            // this position.
            holder.itemView.setOnClickListener(new FileClickListener(holder, FileAdapter.this, fileInfo));
        } catch (RuntimeException e) {
            // Any runtime failure while binding, such as an index past the end of the list, is
            // logged and the cell keeps its previous state.
            e.printStackTrace();
            Log.e("RuntimeException", "" + e.getMessage());
        }
    }


    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkedIcon;
        public final ImageView thumbnail;

        public FileViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.llTop);
            LinearLayout ll_topLayout = (LinearLayout) findViewById;


            View findViewById1 = view.findViewById(R.id.imgThumb);
            this.thumbnail = (ImageView) findViewById1;
            View findViewById2 = view.findViewById(R.id.imgChecked);
            this.checkedIcon = (ImageView) findViewById2;
        }
    }
}
