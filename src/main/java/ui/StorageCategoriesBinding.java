/*
 * Finds the fifteen child views of the storage categories layout and keeps them in final fields:
 * five LinearLayout rows, five size TextViews and five divider Views. bind searches in a fixed
 * order and records each id before looking it up. The first missing view therefore ends the
 * search, and its resource name goes into a NullPointerException. The constructor only assigns its
 * arguments, so an instance built directly can hold nulls that bind would have rejected.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.transfermydata.R;

/**
 * This class represents the storage categories view.
 */
public final class StorageCategoriesBinding {

    /**
     * Constructor.
     *
     * @param llAPK        {@link LinearLayout}.
     * @param llDocuments  {@link LinearLayout}.
     * @param llImages     {@link LinearLayout}.
     * @param llMusic      {@link LinearLayout}.
     * @param llVideo      {@link LinearLayout}.
     * @param tvAppsSize   {@link TextView}.
     * @param tvAudioSize  {@link TextView}.
     * @param tvDocsSize   {@link TextView}.
     * @param tvImagesSize {@link TextView}.
     * @param tvVideoSize  {@link TextView}.
     * @param vvAPK        {@link View}.
     * @param vvAudio      {@link View}.
     * @param vvDocuments  {@link View}.
     * @param vvImages     {@link View}.
     * @param vvVideo      {@link View}.
     */
    public StorageCategoriesBinding(final LinearLayout llAPK,
                                    final LinearLayout llDocuments,
                                    final LinearLayout llImages,
                                    final LinearLayout llMusic,
                                    final LinearLayout llVideo,
                                    final TextView tvAppsSize,
                                    final TextView tvAudioSize,
                                    final TextView tvDocsSize,
                                    final TextView tvImagesSize,
                                    final TextView tvVideoSize,
                                    final View vvAPK,
                                    final View vvAudio,
                                    final View vvDocuments,
                                    final View vvImages,
                                    final View vvVideo) {

        // Arguments are assigned by position, and bind passes them in its lookup order: rows, then
        // size texts, then dividers.
        this.apkLayout = llAPK;
        this.documentsLayout = llDocuments;
        this.imagesLayout = llImages;
        this.musicLayout = llMusic;
        this.videoLayout = llVideo;

        // tvDocsSize fills documentsSizeText; bind finds it under R.id.tvDocumentsSize, not a
        // tvDocsSize id.
        this.appsSizeText = tvAppsSize;
        this.audioSizeText = tvAudioSize;
        this.documentsSizeText = tvDocsSize;
        this.imagesSizeText = tvImagesSize;
        this.videoSizeText = tvVideoSize;

        // The vv views are typed as plain View, so a view of any class under those ids fits.
        this.apkDivider = vvAPK;
        this.audioDivider = vvAudio;
        this.documentsDivider = vvDocuments;
        this.imagesDivider = vvImages;
        this.videoDivider = vvVideo;
    }

    /**
     * Get {@link StorageCategoriesBinding} from {@link View}.
     *
     * @param view Specified {@link View}.
     * @return {@link StorageCategoriesBinding}.
     */
    public static StorageCategoriesBinding bind(final View view) {

        // missingViewId always holds the id about to be searched, so when a lookup returns null
        // the exception names that view. For example, if llAPK and llDocuments are found but
        // llImages is not, the message reports llImages.
        int missingViewId = R.id.llAPK;
        // findChildViewById searches the children of view; the cast throws ClassCastException if
        // the view found under this id is not a LinearLayout.
        final LinearLayout llAPK = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAPK);
        if (llAPK != null) {
            missingViewId = R.id.llDocuments;
            final LinearLayout llDocuments = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDocuments);
            if (llDocuments != null) {
                missingViewId = R.id.llImages;
                final LinearLayout llImages = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llImages);
                if (llImages != null) {
                    missingViewId = R.id.llMusic;
                    final LinearLayout llMusic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMusic);
                    if (llMusic != null) {
                        missingViewId = R.id.llVideo;
                        final LinearLayout llVideo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVideo);
                        if (llVideo != null) {
                            missingViewId = R.id.tvAppsSize;
                            // The size labels from here on are cast to TextView, so a view of
                            // another type under these ids fails the cast.
                            final TextView tvAppsSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppsSize);
                            if (tvAppsSize != null) {
                                missingViewId = R.id.tvAudioSize;
                                final TextView tvAudioSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioSize);
                                if (tvAudioSize != null) {
                                    missingViewId = R.id.tvDocumentsSize;
                                    final TextView tvDocsSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvDocumentsSize);
                                    if (tvDocsSize != null) {
                                        missingViewId = R.id.tvImagesSize;
                                        final TextView tvImagesSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvImagesSize);
                                        if (tvImagesSize != null) {
                                            missingViewId = R.id.tvVideoSize;
                                            final TextView tvVideoSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoSize);
                                            if (tvVideoSize != null) {
                                                missingViewId = R.id.vvAPK;
                                                // Divider lookups keep the plain View type, so no
                                                // cast can fail for them.
                                                final View vvAPK = ViewBindings.findChildViewById(view, R.id.vvAPK);
                                                if (vvAPK != null) {
                                                    missingViewId = R.id.vvAudio;
                                                    final View vvAudio = ViewBindings.findChildViewById(view, R.id.vvAudio);
                                                    if (vvAudio != null) {
                                                        missingViewId = R.id.vvDocuments;
                                                        final View vvDocuments = ViewBindings.findChildViewById(view, R.id.vvDocuments);
                                                        if (vvDocuments != null) {
                                                            missingViewId = R.id.vvImages;
                                                            final View vvImages = ViewBindings.findChildViewById(view, R.id.vvImages);
                                                            if (vvImages != null) {
                                                                missingViewId = R.id.vvVideo;
                                                                final View vvVideo = ViewBindings.findChildViewById(view, R.id.vvVideo);
                                                                if (vvVideo != null) {
                                                                    // The root is cast only after all fifteen lookups
                                                                    // succeed, so a root that is not a LinearLayout
                                                                    // fails here rather than earlier.
                                                                    LinearLayout rootView = (LinearLayout) view;
                                                                    return new StorageCategoriesBinding(llAPK, llDocuments, llImages,
                                                                            llMusic, llVideo, tvAppsSize, tvAudioSize, tvDocsSize,
                                                                            tvImagesSize, tvVideoSize, vvAPK, vvAudio, vvDocuments,
                                                                            vvImages, vvVideo);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // package:type/name form.
        String missingId = view.getResources().getResourceName(missingViewId);
        // For example, a missing tvVideoSize yields a message ending in id/tvVideoSize.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    //region Properties

    public final LinearLayout apkLayout;

    /**
     * Found under R.id.llDocuments; never null when built by bind.
     */
    public final LinearLayout documentsLayout;

    /**
     * Found under R.id.llImages; never null when built by bind.
     */
    public final LinearLayout imagesLayout;

    /**
     * Found under R.id.llMusic; never null when built by bind.
     */
    public final LinearLayout musicLayout;

    /**
     * Found under R.id.llVideo; never null when built by bind.
     */
    public final LinearLayout videoLayout;

    /**
     * Found under R.id.tvAppsSize.
     */
    public final TextView appsSizeText;

    /**
     * Found under R.id.tvAudioSize.
     */
    public final TextView audioSizeText;

    /**
     * Found under R.id.tvDocumentsSize.
     */
    public final TextView documentsSizeText;

    /**
     * Found under R.id.tvImagesSize.
     */
    public final TextView imagesSizeText;

    /**
     * Found under R.id.tvVideoSize.
     */
    public final TextView videoSizeText;

    /**
     * Found under R.id.vvAPK; held as a plain View.
     */
    public final View apkDivider;

    /**
     * Found under R.id.vvAudio; held as a plain View.
     */
    public final View audioDivider;

    /**
     * Found under R.id.vvDocuments; held as a plain View.
     */
    public final View documentsDivider;

    /**
     * Found under R.id.vvImages; held as a plain View.
     */
    public final View imagesDivider;

    /**
     * Found under R.id.vvVideo, the last id bind looks up, so it is reported only when the other
     * fourteen were all found.
     */
    public final View videoDivider;

    //endregion
}
