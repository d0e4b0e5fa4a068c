/*
 * An Android screen for choosing files by category, with a swipeable pager of category pages under
 * a tab bar of five tabs: images, video, audio, documents and apps. onCreate inflates the layout,
 * binds each required view by hand, picks the starting page from the launching intent and wires
 * the tab bar so that exactly one divider indicator is visible for pages 0 to 4. A coroutine on
 * the main thread then copies per-category size labels from Controller into the tab bar. onResume
 * requests a native ad into the ad template and reloads a "not show again" flag from private
 * preferences. On back press, the activity shows the interstitial held by AdManager if one is
 * cached and the screen was opened with page code 15; the interstitialAd field and
 * AdManager.interstitialAd are kept in step and both cleared once the ad has shown.
 */
package com.app.lorvizo.activities;

import adapters.FileChoosingPagerAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.ads.nativetemplates.TemplateView;

import app.lorvizo.listeners.ScreenHost;

import ui.FileChoosingBinding;
import ui.StorageCategoriesBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import app.lorvizo.listeners.NativeAdLoadedListener;
import app.lorvizo.listeners.MultiActionClickListener;
import app.lorvizo.listeners.ClickActionListener;
import app.lorvizo.listeners.ViewPagerClickListener;
import app.lorvizo.listeners.DialogClickListener;
import app.lorvizo.listeners.FileChoosingVideoTabClickListener;
import app.lorvizo.listeners.FileChoosingAudioTabClickListener;
import app.lorvizo.listeners.NativeAdHideListener;
import app.lorvizo.listeners.ViewActionClickListener;

import ads.AdManager;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * The binding field is shared by every method and by the inner coroutine class, so nothing that
 * touches views may run before onCreate assigns it.
 */
public final class FileChoosingActivity extends ScreenHost {
    /**
     * Assigned 0 in the static initializer at the end of the class. This matches the default that
     * onCreate uses when the intent carries no "CurrentItem" extra.
     */
    public static final int DEFAULT_PAGE;

    /**
     * Both preference fields are null until the first onResume, which assigns them again on every
     * resume from the same private preferences file.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * The page code from the launching intent. It is set only in onCreate, and page swipes or tab
     * clicks do not change it. The back-press check therefore sees the value the screen started
     * with: 15 stays 15 even after the pager has moved to page 0.
     */
    public int currentItem;
    /**
     * Null until onCreate has found every required view. Each read goes through a null check that
     * throws UninitializedPropertyAccessException naming "binding".
     */
    public FileChoosingBinding binding;
    /**
     * Read in onResume from key "value_not_show_again", and false when the key has never been
     * written.
     */
    public boolean notShowAgain;

    /**
     * A local copy of AdManager.interstitialAd. It is refreshed in onCreate and in both back
     * handlers, and it is set to null together with the AdManager field once the ad has been shown
     * or dismissed.
     */
    public InterstitialAd interstitialAd;
    public boolean adShown = false;


    /**
     * Builds the screen in a fixed order: bind the views, set the content view, read the start
     * page, check the interstitial cache, launch the label task, attach the pager adapter, set the
     * initial indicator, then attach the listeners. Any required view missing from the layout ends
     * in a NullPointerException that names it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated with no parent and with attachToRoot false, so the returned view is
        // the layout root itself. That root is cast and passed to setContentView below.
        View content = getLayoutInflater().inflate(R.layout.activity_file_choosing, null, false);
        // id always holds the resource being looked up at that moment. When any lookup in the
        // nested chain returns null, control falls out of every if and reaches the throw at the
        // end, which reports that id. For example, if the layout has no backBtn, id is
        // R.id.backBtn when the chain breaks, and the message ends with that view's resource name.
        int id = R.id.adTemplate;
        TemplateView adTemplate = ViewBindings.findChildViewById(content, R.id.adTemplate);
        if (adTemplate != null) {
            id = R.id.adsContainer;
            // adsContainer, appBar, progress_bar, title and toolBar are only checked for presence
            // and are not kept in the binding. Removing any of them from the layout still makes
            // onCreate throw.
            if (ViewBindings.findChildViewById(content, R.id.adsContainer) != null) {
                id = R.id.adsContainerLayout;
                RelativeLayout adsContainerLayout = ViewBindings.findChildViewById(content, R.id.adsContainerLayout);
                if (adsContainerLayout != null) {
                    id = R.id.appBar;
                    if (ViewBindings.findChildViewById(content, R.id.appBar) != null) {
                        id = R.id.backBtn;
                        ImageView backBtn = ViewBindings.findChildViewById(content, R.id.backBtn);
                        if (backBtn != null) {
                            id = R.id.btnNext;
                            AppCompatButton btnNext = ViewBindings.findChildViewById(content, R.id.btnNext);
                            if (btnNext != null) {
                                id = R.id.btnSelected;
                                TextView btnSelected = ViewBindings.findChildViewById(content, R.id.btnSelected);
                                if (btnSelected != null) {
                                    id = R.id.cardShowHide;
                                    CardView cardShowHide = ViewBindings.findChildViewById(content, R.id.cardShowHide);
                                    if (cardShowHide != null) {
                                        id = R.id.loadingLayout;
                                        RelativeLayout loadingLayout = ViewBindings.findChildViewById(content, R.id.loadingLayout);
                                        if (loadingLayout != null) {
                                            id = R.id.progress_bar;
                                            if (ViewBindings.findChildViewById(content, R.id.progress_bar) != null) {
                                                id = R.id.tabBar;
                                                View tabBar = ViewBindings.findChildViewById(content, R.id.tabBar);
                                                if (tabBar != null) {
                                                    // tabBar is an included layout, so it gets its own
                                                    // StorageCategoriesBinding. That binding supplies
                                                    // the five divider views, the five tab layouts and
                                                    // the five size text views used later in this class.
                                                    StorageCategoriesBinding storageCategoriesBinding = StorageCategoriesBinding.bind(tabBar);
                                                    id = R.id.title;
                                                    if (ViewBindings.findChildViewById(content, R.id.title) != null) {
                                                        id = R.id.toolBar;
                                                        if (ViewBindings.findChildViewById(content, R.id.toolBar) != null) {
                                                            id = R.id.view_pager;
                                                            ViewPager viewPager = ViewBindings.findChildViewById(content, R.id.view_pager);
                                                            if (viewPager != null) {
                                                                // The cast requires the layout root to be a
                                                                // RelativeLayout; any other root type throws
                                                                // ClassCastException here.
                                                                RelativeLayout root = (RelativeLayout) content;
                                                                // The binding is built only after all required views
                                                                // are found, so every field passed in is non-null.
                                                                binding = new FileChoosingBinding(root, adTemplate, adsContainerLayout, backBtn, btnNext, btnSelected, cardShowHide, loadingLayout, storageCategoriesBinding, viewPager);
                                                                setContentView(root);

                                                                // With no "CurrentItem" extra the value is 0, which
                                                                // selects the images page. Values 0 to 4 and 15 get
                                                                // an indicator in the switch below.
                                                                currentItem = getIntent().getIntExtra("CurrentItem", 0);

                                                                AdManager adsManager = AdManager.instance;
                                                                // AdManager.instance must already exist; if it is
                                                                // null this throws a NullPointerException before any
                                                                // ad state is read.
                                                                Objects.requireNonNull(adsManager);
                                                                // The local and the field both take whatever
                                                                // interstitial AdManager holds right now, which may
                                                                // be null.
                                                                InterstitialAd loadedAd = interstitialAd = AdManager.interstitialAd;

                                                                Controller.FileRegistry registry1 = Controller.registry;
                                                                Controller.FileRegistry registry2 = Controller.registry;

                                                                // When no interstitial is cached, a load is
                                                                // requested through the AdManager instance. This
                                                                // method does not read the result: the field stays
                                                                // null until a back press reads
                                                                // AdManager.interstitialAd again.
                                                                if (loadedAd == null) {
                                                                    adsManager.load();
                                                                    Log.d("sam", "loadingONRESUME");
                                                                }

                                                                FileChoosingBinding fileBinding = binding;
                                                                // binding was assigned a few lines above, so this
                                                                // null branch cannot be taken on this path.
                                                                if (fileBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                fileBinding.backBtn.setOnClickListener(new ClickActionListener(this,0));
                                                                // The scope runs on the main dispatcher, so the
                                                                // label task can touch views. Because onCreate
                                                                // already runs on the main thread, the default start
                                                                // posts the task, and it runs after onCreate returns
                                                                // rather than inline.
                                                                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                                                                // Built with a null completion, this instance serves
                                                                // as a template. launch calls create() on it to make
                                                                // the running instance with its real continuation.
                                                                Function2 task = new LabelLoaderTask(null);

                                                                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);

                                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                                                                // The adapter supplies the category pages and gets
                                                                // the activity and its support fragment manager.
                                                                FileChoosingPagerAdapter fileChoosingPagerAdapter = new FileChoosingPagerAdapter(this, fragmentManager);
                                                                FileChoosingBinding fileBinding1 = binding;
                                                                if (fileBinding1 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ViewPager viewPager1 = fileBinding1.viewPager;
                                                                Intrinsics.checkNotNullExpressionValue(viewPager1, "binding.viewPager");
                                                                viewPager1.setAdapter(fileChoosingPagerAdapter);
                                                                viewPager1.setOffscreenPageLimit(0);
                                                                // The starting page is selected before the
                                                                // page-change listener is attached, so
                                                                // onPageSelected does not fire for it. That is why
                                                                // the switch below sets the initial indicator by
                                                                // hand.
                                                                viewPager1.setCurrentItem(currentItem);
                                                                // Each case hides all five dividers and then shows
                                                                // one. Any other page code leaves the dividers as
                                                                // the layout defines them. For example, currentItem
                                                                // 3 shows documentsDivider and hides the rest.
                                                                switch (currentItem) {
                                                                    case 0:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding2 = binding;
                                                                        if (fileBinding2 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding2.tabBar.imagesDivider.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    case 1:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding3 = binding;
                                                                        if (fileBinding3 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding3.tabBar.videoDivider.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    case 2:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding4 = binding;
                                                                        if (fileBinding4 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding4.tabBar.audioDivider.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    case 3:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding5 = binding;
                                                                        if (fileBinding5 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding5.tabBar.documentsDivider.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    case 4:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding6 = binding;
                                                                        if (fileBinding6 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding6.tabBar.apkDivider.setVisibility(View.VISIBLE);
                                                                        break;
                                                                    // Code 15 is not a page index: the pager is moved to
                                                                    // page 0 and the images indicator is shown.
                                                                    // currentItem keeps 15, which is what enables the
                                                                    // interstitial on back press.
                                                                    case 15:
                                                                        hideTabIndicators();
                                                                        FileChoosingBinding fileBinding7 = binding;
                                                                        if (fileBinding7 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        fileBinding7.tabBar.imagesDivider.setVisibility(View.VISIBLE);
                                                                        viewPager1.setCurrentItem(0);
                                                                        break;
                                                                }

                                                                // This keeps the indicators in step with swipes and
                                                                // with programmatic page changes, using the same
                                                                // mapping as the switch above for pages 0 to 4. Any
                                                                // other position returns without touching the
                                                                // dividers.
                                                                ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

                                                                    @Override
                                                                    public void onPageSelected(int position) {
                                                                        switch (position) {
                                                                            case 0:
                                                                                hideTabIndicators();
                                                                                FileChoosingBinding fileBinding8 = binding;
                                                                                if (fileBinding8 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                fileBinding8.tabBar.imagesDivider.setVisibility(View.VISIBLE);
                                                                                return;
                                                                            case 1:
                                                                                hideTabIndicators();
                                                                                FileChoosingBinding fileBinding9 = binding;
                                                                                if (fileBinding9 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                fileBinding9.tabBar.videoDivider.setVisibility(View.VISIBLE);
                                                                                return;
                                                                            case 2:
                                                                                hideTabIndicators();
                                                                                FileChoosingBinding fileBinding10 = binding;
                                                                                if (fileBinding10 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                fileBinding10.tabBar.audioDivider.setVisibility(View.VISIBLE);
                                                                                return;
                                                                            case 3:
                                                                                hideTabIndicators();
                                                                                FileChoosingBinding fileBinding11 = binding;
                                                                                if (fileBinding11 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                fileBinding11.tabBar.documentsDivider.setVisibility(View.VISIBLE);
                                                                                return;
                                                                            case 4:
                                                                                hideTabIndicators();
                                                                                FileChoosingBinding fileBinding12 = binding;
                                                                                if (fileBinding12 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                fileBinding12.tabBar.apkDivider.setVisibility(View.VISIBLE);
                                                                                return;
                                                                            default:
                                                                                return;
                                                                        }
                                                                    }
                                                                };
                                                                // The listener is attached only after the initial
                                                                // selection, so it reacts only to later page
                                                                // changes.
                                                                viewPager1.addOnPageChangeListener(onPageChangeListener);

                                                                FileChoosingBinding fileBinding16 = binding;
                                                                if (fileBinding16 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // btnNext gets a MultiActionClickListener built with
                                                                // this activity and code 0.
                                                                fileBinding16.btnNext.setOnClickListener(new MultiActionClickListener(this,0));
                                                                FileChoosingBinding fileBinding17 = binding;
                                                                if (fileBinding17 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Each tab layout gets its own listener class, built
                                                                // with this activity and the same pager instance so
                                                                // it can act on the pages. The music layout is the
                                                                // audio tab, and the apk layout is the apps tab.
                                                                fileBinding17.tabBar.imagesLayout.setOnClickListener(new DialogClickListener(this,viewPager1,0));
                                                                FileChoosingBinding fileBinding21 = binding;
                                                                if (fileBinding21 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                fileBinding21.tabBar.videoLayout.setOnClickListener(new FileChoosingVideoTabClickListener(this,viewPager1));
                                                                FileChoosingBinding fileBinding24 = binding;
                                                                if (fileBinding24 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                fileBinding24.tabBar.musicLayout.setOnClickListener(new FileChoosingAudioTabClickListener(this,viewPager1));
                                                                FileChoosingBinding fileBinding27 = binding;
                                                                if (fileBinding27 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // documentsLayout and apkLayout use
                                                                // ViewActionClickListener and
                                                                // ViewPagerClickListener, each with code 0.
                                                                fileBinding27.tabBar.documentsLayout.setOnClickListener(new ViewActionClickListener(this,viewPager1,0));
                                                                FileChoosingBinding fileBinding34 = binding;
                                                                if (fileBinding34 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                fileBinding34.tabBar.apkLayout.setOnClickListener(new ViewPagerClickListener(this,viewPager1,0));

                                                                // This return is the only normal exit, and it skips
                                                                // the missing-view error below.
                                                                return;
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
        // This is reached only when a lookup returned null. id then names the first missing view
        // in the order checked above.
        String resourceName = content.getResources().getResourceName(id);
        String str = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(str);

    }

    /**
     * Runs on every resume, including the first one after onCreate. Each time it starts a new
     * native ad request and reloads the preference fields and the notShowAgain flag.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Controller.FileRegistry registry1 = Controller.registry;
        Controller.FileRegistry registry2 = Controller.registry;
        // A new mutable holder is made on each resume and handed to NativeAdLoadedListener. Each
        // ad request therefore has its own holder.
        Ref.ObjectRef nativeAdHolder = new Ref.ObjectRef<>();
        FileChoosingBinding fileBinding = binding;
        if (fileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The four views fetched below are the ones the ad callbacks show or hide: the loading
        // layout, the ad container, the show/hide card and the ad template.
        RelativeLayout loadingLayout = fileBinding.loadingLayout;

        Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
        FileChoosingBinding fileBinding1 = binding;
        if (fileBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout adsContainerLayout = fileBinding1.adsContainerLayout;
        Intrinsics.checkNotNullExpressionValue(adsContainerLayout, "binding.adsContainerLayout");
        FileChoosingBinding fileBinding2 = binding;
        if (fileBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardView cardShowHide = fileBinding2.cardShowHide;
        Intrinsics.checkNotNullExpressionValue(cardShowHide, "binding.cardShowHide");
        FileChoosingBinding fileBinding3 = binding;
        if (fileBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TemplateView adTemplate = fileBinding3.adTemplate;
        Intrinsics.checkNotNullExpressionValue(adTemplate, "binding.adTemplate");

        // The native ad unit id comes from the string resource adaptive_native_id_sender.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.adaptive_native_id_sender));
        // The loaded callback gets the holder, the template and the three container views; its
        // last argument is passed as null.
        builder.forNativeAd(new NativeAdLoadedListener(nativeAdHolder, adTemplate, loadingLayout, adsContainerLayout, cardShowHide, null));
        // The ad listener gets the same four views, with the template last.
        builder.withAdListener(new NativeAdHideListener(loadingLayout, adsContainerLayout, cardShowHide, adTemplate));

        NativeAdOptions.Builder builder2 = new NativeAdOptions.Builder();
        // A custom mute-this-ad option is requested, and the AdChoices icon is placed in the
        // top-left corner of the ad.
        builder2.setRequestCustomMuteThisAd(true);
        builder2.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT);
        builder.withNativeAdOptions(builder2.build());

        AdLoader adLoader = builder.build();
        AdRequest.Builder builder3 = new AdRequest.Builder();
        AdRequest adRequest = builder3.build();
        // loadAd returns at once. The template and the containers change only when one of the two
        // callbacks above runs.
        adLoader.loadAd(adRequest);

        // Mode 0 is MODE_PRIVATE, so the file can only be read by this app.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPreferences_not_show_agin", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"sh\u2026show_agin\", MODE_PRIVATE)");
        preferences = sharedPreferences;
        // An editor is created and stored on each resume. Nothing in this method writes through it
        // or commits it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences_not_show_agin.edit()");
        preferencesEditor = editor;

        SharedPreferences sharedPreferences1 = preferences;
        // preferences was assigned just above, so this branch cannot be taken here.
        if (sharedPreferences1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences_not_show_agin");
            throw null;
        }
        notShowAgain = sharedPreferences1.getBoolean("value_not_show_again", false);

    }

    /**
     * Makes the same choice as onBackPressed for the given activity, in a static form. It reaches
     * the default back behaviour through superOnBackPressed, because a static method cannot call
     * super directly.
     */
    public static void handleBackPressed(FileChoosingActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Objects.requireNonNull(AdManager.instance);
        // The assignment refreshes the field from AdManager before the test, and both parts must
        // hold. For example, with an ad cached but currentItem 2, the default back behaviour runs;
        // with currentItem 15 but no ad, it also runs.
        if ((activity.interstitialAd = AdManager.interstitialAd) != null && activity.currentItem == 15) {
            activity.showInterstitialAd();
        } else {
            activity.superOnBackPressed();
        }
    }

    /**
     * Back press shows the shared interstitial only for a screen started with page code 15. The
     * activity then finishes from the ad callbacks, not here.
     */
    @Override
    public final void onBackPressed() {
        Objects.requireNonNull(AdManager.instance);
        // Reading AdManager.interstitialAd here catches an ad that finished loading after
        // onCreate, including one requested by the load call in onCreate.
        if ((interstitialAd = AdManager.interstitialAd) != null && currentItem == 15) {
            showInterstitialAd();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the number of selected files on btnSelected and returns that view. For example, 3
     * entries in Controller.fileInfos gives the text "3". An empty selection gives "0".
     */
    public final View updateSelectedCount() {
        // Calling this before onCreate has built the binding throws
        // UninitializedPropertyAccessException instead of returning.
        FileChoosingBinding fileBinding = binding;
        if (fileBinding != null) {
            TextView textView = fileBinding.btnSelected;
            Controller.FileRegistry registry = Controller.registry;
            // The count is read from Controller.fileInfos each time this is called, so the text is
            // only as current as the last call.
            textView.setText(String.valueOf(Controller.fileInfos.size()));
            FileChoosingBinding fileBinding2 = binding;
            if (fileBinding2 != null) {
                TextView textView2 = fileBinding2.btnSelected;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnSelected");
                return textView2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The caller must make sure interstitialAd is non-null first; checkNotNull throws a
     * NullPointerException otherwise. Both back handlers check this before calling.
     */
    public final void showInterstitialAd() {
        InterstitialAd interstitialAd2 = interstitialAd;
        Intrinsics.checkNotNull(interstitialAd2);
        interstitialAd2.show(this);
        InterstitialAd interstitialAd3 = interstitialAd;
        Intrinsics.checkNotNull(interstitialAd3);
        // The callback is set right after show() in the same call. The three overrides below
        // decide whether the activity finishes and whether the cached ad is dropped.
        interstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public final void onAdDismissedFullScreenContent() {
                // Dismissal ends the screen and clears both references. The next onCreate then
                // finds AdManager.interstitialAd null and requests a new load.
                finish();
                FileChoosingActivity.this.interstitialAd = null;
                AdManager.interstitialAd = null;
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                // Both references are cleared as soon as the ad is on screen, so a second back
                // press cannot try to show the same ad. The later clear on dismissal repeats this.
                FileChoosingActivity.this.interstitialAd = null;
                AdManager.interstitialAd = null;
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show finishes the activity but keeps both references, so AdManager
                // still holds the same ad object afterwards.
                finish();
            }
        });
    }

    /**
     * Sets all five tab dividers to GONE, which takes them out of layout. Callers always make one
     * divider visible right after this. It throws UninitializedPropertyAccessException if the
     * binding does not exist yet.
     */
    public final void hideTabIndicators() {
        FileChoosingBinding fileBinding = binding;
        if (fileBinding != null) {
            fileBinding.tabBar.imagesDivider.setVisibility(View.GONE);
            FileChoosingBinding fileBinding2 = binding;
            if (fileBinding2 != null) {
                fileBinding2.tabBar.videoDivider.setVisibility(View.GONE);
                FileChoosingBinding fileBinding3 = binding;
                if (fileBinding3 != null) {
                    fileBinding3.tabBar.audioDivider.setVisibility(View.GONE);
                    FileChoosingBinding fileBinding4 = binding;
                    if (fileBinding4 != null) {
                        fileBinding4.tabBar.documentsDivider.setVisibility(View.GONE);
                        FileChoosingBinding fileBinding5 = binding;
                        if (fileBinding5 != null) {
                            fileBinding5.tabBar.apkDivider.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Lets the static back handler reach the superclass implementation.
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    static {
        // This is the only assignment of DEFAULT_PAGE.
        DEFAULT_PAGE = 0;
    }

    /**
     * The coroutine body launched from onCreate. Being an inner class, it reads the enclosing
     * activity's binding, and it copies five size strings from Controller into the tab bar in a
     * single pass. It runs once per onCreate, so later changes to those strings are not shown.
     */
    private final class LabelLoaderTask extends SuspendLambda implements Function2<Object, Object, Object> {

        public LabelLoaderTask(Continuation<? super LabelLoaderTask> completion) {
            // Arity 2 matches the two arguments that invoke takes: the coroutine scope and the
            // continuation.
            super(2, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            Continuation completion = (Continuation) continuation;
            LabelLoaderTask task = new LabelLoaderTask(completion);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object args) {
            // If the incoming result is a failure, its exception is rethrown before any view is
            // touched. Unit passes through.
            ResultKt.throwOnFailure(args);

            FileChoosingBinding fileBinding = binding;
            if (fileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = fileBinding.tabBar.imagesSizeText;
            Controller.FileRegistry registry = Controller.registry;
            // Each label is taken from the matching Controller field at the moment this runs,
            // after onCreate returns.
            textView.setText(Controller.imagesSizeText);
            FileChoosingBinding fileBinding2 = binding;
            if (fileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = fileBinding2.tabBar.videoSizeText;
            textView2.setText(Controller.videoSizeText);
            FileChoosingBinding fileBinding3 = binding;
            if (fileBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = fileBinding3.tabBar.audioSizeText;
            textView3.setText(Controller.audioSizeText);
            FileChoosingBinding fileBinding4 = binding;
            if (fileBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView4 = fileBinding4.tabBar.documentsSizeText;
            textView4.setText(Controller.documentsSizeText);
            FileChoosingBinding fileBinding5 = binding;
            if (fileBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView5 = fileBinding5.tabBar.appsSizeText;
            // appsSizeText fills the label of the apps tab, the one whose divider is apkDivider.
            textView5.setText(Controller.appsSizeText);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            // launch calls this to get the instance that actually runs, bound to the given
            // completion. The obj argument is not stored.
            return (Continuation<Unit>) (Continuation) new LabelLoaderTask((Continuation) completion);
        }
    }
}
