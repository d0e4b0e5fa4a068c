/*
 * Resolves the same fifteen ids as StorageCategoriesBinding, in the same order, into a type whose
 * constructor parameters already carry the field names. bind records each id just before looking
 * it up, so a null result ends the chain and the exception names the first view that is missing.
 * When every lookup succeeds, the constructor stores the views unchanged.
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
public final class StorageCategoriesLayoutBinding {

    /**
     * Constructor.
     *
     * @param apkLayout        {@link LinearLayout}.
     * @param documentsLayout  {@link LinearLayout}.
     * @param imagesLayout     {@link LinearLayout}.
     * @param musicLayout      {@link LinearLayout}.
     * @param videoLayout      {@link LinearLayout}.
     * @param appsSizeText   {@link TextView}.
     * @param audioSizeText  {@link TextView}.
     * @param docsSizeText   {@link TextView}.
     * @param imagesSizeText {@link TextView}.
     * @param videoSizeText  {@link TextView}.
     * @param apkDivider        {@link View}.
     * @param audioDivider      {@link View}.
     * @param documentsDivider  {@link View}.
     * @param imagesDivider     {@link View}.
     * @param videoDivider      {@link View}.
     */
    public StorageCategoriesLayoutBinding(final LinearLayout apkLayout,
                                          final LinearLayout documentsLayout,
                                          final LinearLayout imagesLayout,
                                          final LinearLayout musicLayout,
                                          final LinearLayout videoLayout,
                                          final TextView appsSizeText,
                                          final TextView audioSizeText,
                                          final TextView docsSizeText,
                                          final TextView imagesSizeText,
                                          final TextView videoSizeText,
                                          final View apkDivider,
                                          final View audioDivider,
                                          final View documentsDivider,
                                          final View imagesDivider,
                                          final View videoDivider) {

        // The five row layouts come first, matching the order in which bind finds them.
        this.apkLayout = apkLayout;
        this.documentsLayout = documentsLayout;
        this.imagesLayout = imagesLayout;
        this.musicLayout = musicLayout;
        this.videoLayout = videoLayout;

        // docsSizeText is the only parameter whose name differs from its field, documentsSizeText.
        this.appsSizeText = appsSizeText;
        this.audioSizeText = audioSizeText;
        this.documentsSizeText = docsSizeText;
        this.imagesSizeText = imagesSizeText;
        this.videoSizeText = videoSizeText;

        // The dividers come last and are typed as plain View, so their lookups need no cast.
        this.apkDivider = apkDivider;
        this.audioDivider = audioDivider;
        this.documentsDivider = documentsDivider;
        this.imagesDivider = imagesDivider;
        this.videoDivider = videoDivider;
    }

    /**
     * Get {@link StorageCategoriesLayoutBinding} from {@link View}.
     *
     * @param view Specified {@link View}.
     * @return {@link StorageCategoriesLayoutBinding}.
     */
    public static StorageCategoriesLayoutBinding bind(final View view) {

        // Seeded with the first id so that a missing llAPK is reported even before any other
        // lookup runs.
        int missingViewId = R.id.llAPK;
        // Each lookup searches the children of view; the cast throws ClassCastException if the
        // view under this id is not a LinearLayout.
        final LinearLayout llAPK = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAPK);
        if (llAPK != null) {
            // Each step updates missingViewId before its lookup; keep that order, or a failure
            // would name the view found just before it.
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
                            // For example, if all five rows are found and tvAppsSize is missing,
                            // the exception reports tvAppsSize and no later id is searched.
                            missingViewId = R.id.tvAppsSize;
                            final TextView tvAppsSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppsSize);
                            if (tvAppsSize != null) {
                                missingViewId = R.id.tvAudioSize;
                                final TextView tvAudioSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioSize);
                                if (tvAudioSize != null) {
                                    // The documents size label uses the id tvDocumentsSize while
                                    // the local is named tvDocsSize; the exception reports the id
                                    // name.
                                    missingViewId = R.id.tvDocumentsSize;
                                    final TextView tvDocsSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvDocumentsSize);
                                    if (tvDocsSize != null) {
                                        missingViewId = R.id.tvImagesSize;
                                        final TextView tvImagesSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvImagesSize);
                                        if (tvImagesSize != null) {
                                            missingViewId = R.id.tvVideoSize;
                                            final TextView tvVideoSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoSize);
                                            if (tvVideoSize != null) {
                                                // From here the lookups return plain View, so only a
                                                // missing view, not a wrong type, can stop the
                                                // chain.
                                                missingViewId = R.id.vvAPK;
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
                                                                    // Cast only after all fifteen lookups succeed, so a
                                                                    // root that is not a LinearLayout fails at this
                                                                    // point rather than earlier.
                                                                    LinearLayout rootView = (LinearLayout) view;
                                                                    // The locals are passed in declaration order, which
                                                                    // must match the constructor's parameter order,
                                                                    // because parameters of the same type could be
                                                                    // swapped without a compile error.
                                                                    return new StorageCategoriesLayoutBinding(llAPK, llDocuments, llImages,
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

        // Reached only when some lookup returned null; getResourceName expands the recorded id
        // into its package:type/name form.
        String missingId = view.getResources().getResourceName(missingViewId);
        // For example, a missing vvVideo, the last id checked, produces a message ending in
        // id/vvVideo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    //region Properties

    /**
     * APK instance of {@link LinearLayout}.
     */
    public final LinearLayout apkLayout;

    /**
     * Documents instance of {@link LinearLayout}.
     */
    public final LinearLayout documentsLayout;

    /**
     * Images instance of {@link LinearLayout}.
     */
    public final LinearLayout imagesLayout;

    /**
     * Music instance of {@link LinearLayout}.
     */
    public final LinearLayout musicLayout;

    /**
     * Video instance of {@link LinearLayout}.
     */
    public final LinearLayout videoLayout;

    /**
     * Apps size instance of {@link TextView}.
     */
    public final TextView appsSizeText;

    /**
     * Audio size instance of {@link TextView}.
     */
    public final TextView audioSizeText;

    /**
     * Documents size instance of {@link TextView}.
     */
    public final TextView documentsSizeText;

    /**
     * Images size instance of {@link TextView}.
     */
    public final TextView imagesSizeText;

    /**
     * Video size instance of {@link TextView}.
     */
    public final TextView videoSizeText;

    /**
     * APK divider instance of {@link View}.
     */
    public final View apkDivider;

    /**
     * Audio divider instance of {@link View}.
     */
    public final View audioDivider;

    /**
     * Documents divider instance of {@link View}.
     */
    public final View documentsDivider;

    /**
     * Images divider instance of {@link View}.
     */
    public final View imagesDivider;

    /**
     * Video divider instance of {@link View}.
     */
    public final View videoDivider;

    //endregion
}
