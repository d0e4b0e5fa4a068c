/*
 * Serves as the application object that sets up ads at startup and holds process-wide static state
 * shared by the screens. The label strings start as placeholders and the counts at zero. The
 * nested FileRegistry edits the static fileInfos map keyed by file path, so every activity works
 * on one selection set.
 */
package com.app.lorvizo.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.MobileAds;

import fileinfo.FileInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.TypeIntrinsics;

public final class Controller extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Each label reads "Calculating..." until other code replaces it; CloneSelectionActivity
     * copies these strings into its views when it opens.
     */
    public static String totalFilesText = "Calculating...";
    public static String audioSizeText = "Calculating...";
    public static String documentsSizeText = "Calculating...";
   public static String imagesSizeText  = "Calculating...";
   public static String videoSizeText = "Calculating...";
   public static String appsSizeText = "Calculating...";
   public static boolean cloneMode;
   public static boolean isSending = true;
   public static String receiverHost = "";
   public static Context appContext;
   public static int appsCount;
   public static int documentCount;
   public static int imageCount;
   public static int musicCount;
   public static int videoCount;
   /**
    * A single shared registry that holds no state of its own and works on the static fileInfos
    * map.
    */
   public static final FileRegistry registry;
   public static HashMap<String, FileInfo> fileInfos;
   public final String TAG;

   static {
    // Both are built during class initialization, so they exist before onCreate runs; onCreate
    // later swaps in a fresh map.
    registry = new FileRegistry();
    fileInfos = new HashMap<>();
}
     public Controller() {
         super();
         // Used as the log tag in onStart.
         TAG = "AppOpenAdManager";
     }

     @Override
     public final void attachBaseContext(Context context) {
         super.attachBaseContext(context);
     }

     @Override
     public final void onActivityCreated(Activity activity, Bundle bundle) {
         Intrinsics.checkNotNullParameter(activity, "activity");
     }

     @Override
     public final void onActivityDestroyed(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
     }

     @Override
     public final void onActivityPaused(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
     }

     @Override
     public final void onActivityResumed(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
     }

     @Override
     public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(bundle, "outState");
     }

     @Override
     public final void onActivityStarted(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
         throw null;
     }

     @Override
     public final void onActivityStopped(Activity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
     }

     @Override
     public final void onCreate() {
         super.onCreate();
         // The AdManager singleton is assigned before MobileAds initialization, so it exists even
         // when that initialization fails.
         AdManager.instance = new AdManager(this);
         try {
             // A failure here is printed and swallowed so application startup continues.
             MobileAds.initialize(getApplicationContext());
         } catch (Exception e) {
             e.printStackTrace();
         }
         // Replaces the map built in the static block; registry methods read Controller.fileInfos
         // on each call, so they follow the new map.
         fileInfos = new HashMap<>();
         appContext = getApplicationContext();
     }

     @OnLifecycleEvent(Lifecycle.Event.ON_START)
     public final void onStart() {
         Log.d(TAG, "Ad onStart");
         Intrinsics.checkNotNull(null);
         throw null;
     }

    public static final class FileRegistry {
       public FileRegistry() {
           super();
       }

       /**
        * Adds an entry only when its path is not already a key, so re-adding the same path keeps
        * the first FileInfo.
        */
       public final void addFile(final FileInfo fileInfo) {
           Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
           if (!Controller.fileInfos.containsKey((Object) fileInfo.path)) {
               Controller.fileInfos.put(String.valueOf(fileInfo.path), fileInfo);
           }
       }

       public final void removeFile(final FileInfo fileInfo) {
           Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
           // Removing a path that is not present does nothing.
           if (Controller.fileInfos.containsKey((Object) fileInfo.path)) {
               Map map = Controller.fileInfos;
               String path = fileInfo.path;
               // fileInfos is a java.util.HashMap, which never carries the Kotlin read-only
               // marker, so this branch does not fire for it.
               if (map instanceof KMappedMarker) {
                   TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
                   throw null;
               }
               map.remove(path);
           }
       }

       public final boolean containsFile(final FileInfo fileInfo) {
           Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
           // Membership is by path alone, so a different FileInfo with the same path counts as
           // present.
           return Controller.fileInfos.containsKey(fileInfo.path);
       }
   }
}
