/*
 * Holds views of the file-choosing screen, handed in already found. The constructor stores them
 * without lookups or checks. The category tab bar arrives as a nested StorageCategoriesBinding, so
 * its tabs are reached through tabBar rather than through this class.
 */
package ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of activity_file_choosing, looked up by FileChoosingActivity.
 */
public final class FileChoosingBinding {
    /**
     * There is no getRoot method; root, a RelativeLayout, is the view to show.
     */
    public final RelativeLayout root;
    public final TemplateView adTemplate;
    public final RelativeLayout adsContainerLayout;
    public final ImageView backBtn;
    public final AppCompatButton btnNext;
    /**
     * btnSelected is declared as a TextView, not a button, so only TextView methods apply to it.
     */
    public final TextView btnSelected;
    public final CardView cardShowHide;
    public final RelativeLayout loadingLayout;
    public final StorageCategoriesBinding tabBar;
    public final ViewPager viewPager;

    public FileChoosingBinding(RelativeLayout root, TemplateView adTemplate, RelativeLayout adsContainerLayout,
                               ImageView backBtn, AppCompatButton btnNext, TextView btnSelected,
                               CardView cardShowHide, RelativeLayout loadingLayout,
                               StorageCategoriesBinding tabBar, ViewPager viewPager) {
        this.root = root;
        this.adTemplate = adTemplate;
        this.adsContainerLayout = adsContainerLayout;
        this.backBtn = backBtn;
        this.btnNext = btnNext;
        this.btnSelected = btnSelected;
        this.cardShowHide = cardShowHide;
        this.loadingLayout = loadingLayout;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }
}
