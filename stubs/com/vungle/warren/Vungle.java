// Stand-in for the Vungle ad SDK: no network or real ads; it answers at once, and an ad is always watched.
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;
import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static boolean initialized;
    private static final Set<String> loadedAds = new HashSet<>();

    public static void init(String appId, Context context, InitCallback callback) {
        initialized = !appId.isEmpty();
        if (initialized)
            callback.onSuccess();
        else
            callback.onError(new VungleException("empty app id"));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        if (id.isEmpty()) {
            callback.onError(id, new VungleException("empty placement id"));
        } else {
            loadedAds.add(id);
            callback.onAdLoad(id);
        }
    }

    public static boolean canPlayAd(String id) {
        return loadedAds.contains(id);
    }

    /**
     * config is ignored in this stub, whereas the Vungle SDK applies its playback settings.
     */
    public static void playAd(String id, Object config, PlayAdCallback callback) {
        loadedAds.remove(id);
        callback.onAdStart(id);
        callback.onAdEnd(id, true, false);
    }
}
