package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of activity_colone_selection, looked up by CloneSelectionActivity.
 */
public final class CloneSelectionBinding {
    public final LinearLayout root;
    public final ImageView backBtn;
    public final AppCompatButton btnNext;
    public final ImageView docChecked;
    public final FrameLayout frameDoc;
    public final FrameLayout frameImages;
    public final FrameLayout frameMusic;
    public final FrameLayout frameVideo;
    public final ImageView imgChecked;
    public final ImageView musicChecked;
    public final ImageView selectAll;
    public final TextView totalFiles;
    public final TextView tvAudioSize;
    public final TextView tvDocumentsSize;
    public final TextView tvImagesSize;
    public final TextView tvVideoSize;
    public final ImageView videoChecked;

    public CloneSelectionBinding(LinearLayout root, ImageView backBtn, AppCompatButton btnNext, ImageView docChecked,
                                 FrameLayout frameDoc, FrameLayout frameImages, FrameLayout frameMusic,
                                 FrameLayout frameVideo, ImageView imgChecked, ImageView musicChecked,
                                 ImageView selectAll, TextView totalFiles, TextView tvAudioSize,
                                 TextView tvDocumentsSize, TextView tvImagesSize, TextView tvVideoSize,
                                 ImageView videoChecked) {
        this.root = root;
        this.backBtn = backBtn;
        this.btnNext = btnNext;
        this.docChecked = docChecked;
        this.frameDoc = frameDoc;
        this.frameImages = frameImages;
        this.frameMusic = frameMusic;
        this.frameVideo = frameVideo;
        this.imgChecked = imgChecked;
        this.musicChecked = musicChecked;
        this.selectAll = selectAll;
        this.totalFiles = totalFiles;
        this.tvAudioSize = tvAudioSize;
        this.tvDocumentsSize = tvDocumentsSize;
        this.tvImagesSize = tvImagesSize;
        this.tvVideoSize = tvVideoSize;
        this.videoChecked = videoChecked;
    }
}
