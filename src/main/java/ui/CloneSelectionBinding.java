/*
 * Holds seventeen views of the clone selection screen, already found by the caller and stored
 * exactly as passed. Images, video, music and documents each appear as a frame, a check icon and a
 * size label. selectAll, totalFileText and btnNext belong to no single category.
 */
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
    public final ImageView docCheckIcon;
    public final FrameLayout frameDoc;
    public final FrameLayout frameImages;
    public final FrameLayout frameMusic;
    public final FrameLayout frameVideo;
    public final ImageView imagesCheckIcon;
    public final ImageView musicCheckIcon;
    public final ImageView selectAll;
    public final TextView totalFileText;
    public final TextView tvAudioSize;
    public final TextView tvDocumentsSize;
    public final TextView tvImagesSize;
    public final TextView tvVideoSize;
    public final ImageView videoCheckIcon;

    /**
     * Nothing is looked up or null-checked here; each field holds whatever the caller found, null
     * included, and there is no getRoot, so callers use root directly.
     */
    public CloneSelectionBinding(LinearLayout root, ImageView backBtn, AppCompatButton btnNext, ImageView docCheckIcon,
                                 FrameLayout frameDoc, FrameLayout frameImages, FrameLayout frameMusic,
                                 FrameLayout frameVideo, ImageView imagesCheckIcon, ImageView musicCheckIcon,
                                 ImageView selectAll, TextView totalFileText, TextView tvAudioSize,
                                 TextView tvDocumentsSize, TextView tvImagesSize, TextView tvVideoSize,
                                 ImageView videoCheckIcon) {
        this.root = root;
        this.backBtn = backBtn;
        this.btnNext = btnNext;
        this.docCheckIcon = docCheckIcon;
        this.frameDoc = frameDoc;
        this.frameImages = frameImages;
        this.frameMusic = frameMusic;
        this.frameVideo = frameVideo;
        this.imagesCheckIcon = imagesCheckIcon;
        this.musicCheckIcon = musicCheckIcon;
        this.selectAll = selectAll;
        this.totalFileText = totalFileText;
        this.tvAudioSize = tvAudioSize;
        this.tvDocumentsSize = tvDocumentsSize;
        this.tvImagesSize = tvImagesSize;
        this.tvVideoSize = tvVideoSize;
        this.videoCheckIcon = videoCheckIcon;
    }
}
