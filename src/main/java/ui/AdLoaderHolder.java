/*
 * Creates hz instances lazily, or holds the home screen's views; which one depends on the
 * constructor. The no-argument constructor creates two separate monitor objects and leaves both
 * loader slots null. getAdLoader and getCachedAdLoader then each build one hz on their first call
 * and return that same instance afterwards. The four-argument constructor, reached through
 * inflate, puts the root drawer, the app-bar QrMatrixReader, the drawer and the NavigationView
 * into those same four fields. The typed getters cast the fields to view types, so they succeed
 * only on instances built from views.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.material.navigation.NavigationView;

import o7.aq;
import o7.bs;
import o7.gq;
import o7.hz;
import o7.qn1;
import o7.u80;

/**
 * Holds lazily created {@link hz} instances; the four-argument constructor instead holds the views of a drawer layout.
 */
public final class AdLoaderHolder {

    /**
     * Monitor for getAdLoader, or the root DrawerLayout when the instance is built from views.
     */
    public final Object lock;

    /**
     * Monitor for getCachedAdLoader, or the DrawerLayout returned by getDrawerLayout.
     */
    public final Object adLock;

    /**
     * Stays null until getAdLoader fills it, or holds the app-bar QrMatrixReader.
     */
    public Object loader;

    /**
     * Stays null until getCachedAdLoader fills it, or holds the NavigationView.
     */
    public Object cachedLoader;


    public AdLoaderHolder() {
        lock = new Object();
        adLock = new Object();
    }

    public AdLoaderHolder(DrawerLayout rootView, QrMatrixReader content, DrawerLayout drawerLayout,
                          NavigationView navigationView) {
        this.lock = rootView;
        this.loader = content;
        this.adLock = drawerLayout;
        this.cachedLoader = navigationView;
    }

    /** Inflates the home screen (activity_start) and binds its views. */
    public static AdLoaderHolder inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached for the
        // caller to place.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_start, null, false);
        View appBar = root.findViewById(R.id.appBarStart);
        QrMatrixReader appBarStart = new QrMatrixReader(appBar, new ScannerLayout(appBar.findViewById(R.id.contentStart)), null);
        // The root is passed twice because it is both the root view and the drawer layout.
        return new AdLoaderHolder(root, appBarStart, root, (NavigationView) root.findViewById(R.id.navView));
    }

    public DrawerLayout getRoot() {
        return (DrawerLayout) lock;
    }

    public DrawerLayout getDrawerLayout() {
        return (DrawerLayout) adLock;
    }

    public NavigationView getNavView() {
        return (NavigationView) cachedLoader;
    }

    public QrMatrixReader getAppBarStart() {
        return (QrMatrixReader) loader;
    }


    /**
     * Lazily creates the loader with the value looked up for {@link gq#a}.
     */
    public hz getAdLoader(
            final Context context,
            final u80 adRequestConfig,
            final qn1 adEventListener
    ) {
        synchronized (lock) {
            // The check and the assignment run under lock, so concurrent first calls build one hz;
            // the arguments of later calls are ignored.
            if (null == loader) {
                Object loaderLock = hz.b;
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when getApplicationContext returns null.
                Context loaderContext = applicationContext != null ? applicationContext : context;
                aq key = gq.a;
                String value = (String) l6.r_2.d.c.a(key);
                loader = new hz(
                        loaderContext,
                        adRequestConfig,
                        value,
                        adEventListener
                );
            }
            return (hz) loader;
        }
    }

    /**
     * Lazily creates the loader with the value of {@link bs#a}.
     */
    public hz getCachedAdLoader(
            final Context context,
            final u80 adRequestConfig,
            final qn1 eventListener
    ) {
        synchronized (adLock) {
            // Guarded by adLock rather than lock, so building this loader never waits on
            // getAdLoader.
            if (null == cachedLoader) {
                Context applicationContext = context.getApplicationContext();
                cachedLoader = new hz(
                        applicationContext != null ? applicationContext : context,
                        adRequestConfig,
                        (String) bs.a.e(),
                        eventListener
                );
            }
            return (hz) cachedLoader;
        }
    }
}
