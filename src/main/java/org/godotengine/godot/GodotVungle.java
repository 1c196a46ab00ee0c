/*
 * Exposes the Vungle ads SDK to Godot scripts as a singleton named "Vungle" and reports SDK events
 * back to one script object. The script should pass its instance id through getGDScriptInstanceId
 * first, then call initAd, loadVideo and showVideo in that order. Each SDK call is posted to the
 * activity's UI thread. The three listener fields turn SDK results into deferred calls on the
 * stored instance, and a finished ad triggers a reload of the same placement.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class GodotVungle extends Godot.SingletonBase {
    private final String LOG_TAG                    = "godot";
    private Activity activity;
    private Context context;
    /**
     * Stays 0 until getGDScriptInstanceId runs, so any callback fired earlier is sent to instance
     * id 0.
     */
    private int instanceId                          = 0;
    private final InitCallback initCallback = new InitCallback() {

        @Override
        public void onSuccess() {
            Log.d(LOG_TAG, "init ad success");
            GodotLib.calldeferred(instanceId, "init_success_callback", new Object[] {});
        }

        @Override
        public void onError(VungleException exception) {
            Log.d(LOG_TAG, "init ad error,"+exception.toString());
            GodotLib.calldeferred(instanceId, "init_error_callback", new Object[] {});
        }

        @Override
        public void onAutoCacheAdAvailable(String placementReferenceId) {
            Log.d(LOG_TAG, "init ad auto cache ad available");
        }
    };
    private final LoadAdCallback loadAdCallback = new LoadAdCallback() {
        @Override
        public void onAdLoad(String placementReferenceId) {
            Log.d(LOG_TAG, "load video success, placementReferenceId="+placementReferenceId);
            GodotLib.calldeferred(instanceId, "load_video_success_callback", new Object[] {placementReferenceId});
        }

        @Override
        public void onError(String placementReferenceId, VungleException exception) {
            Log.d(LOG_TAG, "load ad error, placementReferenceId="+placementReferenceId
                    +","+exception.toString());
            // Only the placement id reaches the script; the exception details are written to the
            // log alone.
            GodotLib.calldeferred(instanceId, "load_video_error_callback", new Object[] {placementReferenceId});
        }
    };
    private final PlayAdCallback playAdCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementReferenceId) {
            Log.d(LOG_TAG, "play ad, ad start, placementReferenceId="+placementReferenceId);
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
            Log.d(LOG_TAG, "play ad, ad end, placementReferenceId="+placementReferenceId);
            // A skipped or unfinished ad sends no script callback, but the reload below still
            // runs.
            if(completed)
                GodotLib.calldeferred(instanceId, "video_completed_callback", new Object[] {placementReferenceId});
            // Preload the next ad for the same placement
            loadVideo(placementReferenceId);
        }

        @Override
        public void onError(String placementReferenceId, VungleException exception) {
            // Playback errors are only logged, with no script callback and no reload of the
            // placement.
            Log.d(LOG_TAG, "play ad, ad error, placementReferenceId="+placementReferenceId
                    +","+exception.toString());
        }
    };
    public static Godot.SingletonBase initialize(Activity activity) {

        return new GodotVungle(activity);
    }

    public GodotVungle(Activity activity) {

        // These strings must match the public method names below, since only listed methods are
        // callable from script.
        registerClass("Vungle", new String[] {
                "getGDScriptInstanceId",
                "initAd",
                "loadVideo",
                "showVideo"
        });
        this.activity = activity;
        // Keeps the application context, which Vungle.init receives in initAd.
        context = this.activity.getApplicationContext();
    }

    public void getGDScriptInstanceId(final int inInstanceId) {
        instanceId = inInstanceId;
    }

    public void initAd(final String appId) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Vungle.init(appId, context, initCallback);
            }
        });
    }

    public void loadVideo(final String placementId) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A load requested before init has succeeded is dropped without any callback to
                // the script.
                if (Vungle.isInitialized()) {
                    Vungle.loadAd(placementId, loadAdCallback);
                }
            }
        });
    }

    public void showVideo(final String placementId) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // If no ad is cached for the placement, nothing plays and no callback is sent, so
                // the script should wait for load_video_success_callback before calling this.
                if (Vungle.canPlayAd(placementId)) {
                    Vungle.playAd(placementId, null, playAdCallback);
                }
            }
        });
    }
}
