/*
 * Finds the home screen content's views once, in the constructor, from the given root. The tab bar
 * and the five category figures are wrapped in nested holders that repeat the lookup inside their
 * own subtrees. DiskPercentObserver writes into diskProgress and diskPercent, the space observers
 * into usedSpace and freeSpace, and ImagesCountObserver into imagesInfo's sizeText, all through
 * this object.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * View binding of the home screen's content (contentStart): the four cards, the category tab bar,
 * the native ad area and the storage and count figures.
 */
public final class ScannerLayout {
    public final View root;
    public final View cardSend;
    public final View cardReceive;
    public final View cardClone;
    public final View cardHistory;
    public final TabBar tabBar;
    public final View illustration;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout adsContainerLayout;
    public final CardView cardShowHide;
    public final TemplateView adTemplate;
    public final InfoLayout imagesInfo;
    public final InfoLayout infoLayout;
    public final InfoLayout audioInfo;
    public final InfoLayout docsInfo;
    public final InfoLayout apkInfo;
    public final ProgressBar diskProgress;
    public final TextView diskPercent;
    public final TextView usedSpace;
    public final TextView freeSpace;

    public ScannerLayout(View root) {
        this.root = root;
        // Each findViewById returns null when root holds no view with that id; nothing here
        // checks, so a missing plain view only fails later, when it is used.
        cardSend = root.findViewById(R.id.cardSend);
        cardReceive = root.findViewById(R.id.cardReceive);
        cardClone = root.findViewById(R.id.cardClone);
        cardHistory = root.findViewById(R.id.cardHistory);
        // TabBar calls findViewById on the view it receives, so a missing tabBar id throws
        // NullPointerException right here; the same holds for each id passed to an InfoLayout.
        tabBar = new TabBar(root.findViewById(R.id.tabBar));
        illustration = root.findViewById(R.id.illustration);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        adsContainerLayout = root.findViewById(R.id.adsContainerLayout);
        cardShowHide = root.findViewById(R.id.cardShowHide);
        adTemplate = root.findViewById(R.id.adTemplate);
        // Five figures built from the same holder: each one looks up icon and sizeText only inside
        // its own subtree, so the same ids resolve to a different pair of views per category.
        imagesInfo = new InfoLayout(root.findViewById(R.id.imagesInfo));
        infoLayout = new InfoLayout(root.findViewById(R.id.infoLayout));
        audioInfo = new InfoLayout(root.findViewById(R.id.audioInfo));
        docsInfo = new InfoLayout(root.findViewById(R.id.docsInfo));
        apkInfo = new InfoLayout(root.findViewById(R.id.apkInfo));
        diskProgress = root.findViewById(R.id.diskProgress);
        diskPercent = root.findViewById(R.id.diskPercent);
        usedSpace = root.findViewById(R.id.usedSpace);
        freeSpace = root.findViewById(R.id.freeSpace);
    }

    /** The category tab bar (layout home_tab_bar). */
    public static final class TabBar {
        public final View root;
        public final View firstTab;
        public final View secondTab;
        public final View thirdTab;
        public final View fourthTab;
        public final View fifthTab;

        /**
         * Uses the same tab ids as PagerController, but searches only under this bar's root, so
         * the lookups cannot reach other views of the screen.
         */
        public TabBar(View root) {
            this.root = root;
            firstTab = root.findViewById(R.id.firstTab);
            secondTab = root.findViewById(R.id.secondTab);
            thirdTab = root.findViewById(R.id.thirdTab);
            fourthTab = root.findViewById(R.id.fourthTab);
            fifthTab = root.findViewById(R.id.fifthTab);
        }
    }

    /** One category figure (layout home_info): its icon and count text. */
    public static final class InfoLayout {
        public final View root;
        public final ImageView icon;
        public final TextView sizeText;

        /**
         * Stores its subtree root along with the icon and count text, which lets callers change
         * the figure's visibility as a whole without another lookup.
         */
        public InfoLayout(View root) {
            this.root = root;
            icon = root.findViewById(R.id.icon);
            sizeText = root.findViewById(R.id.sizeText);
        }
    }
}
