/*
 * Checks GodotVungle against the stub engine and SDK: that it registers as "Vungle" with its plain
 * public method names, and the order of deferred callbacks it sends to the script, read from
 * GodotLib.calls as "id method[args]".
 */
package org.godotengine.godot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GodotVungleTest {
    private GodotVungle vungle;

    @Before
    public void load() {
        // calls is static, so it is emptied before each test to hold only that test's callbacks.
        GodotLib.calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        vungle = (GodotVungle) GodotVungle.initialize(activity);
    }

    @Test
    public void registersItsPublicMethodsAsVungle() {
        TreeSet<String> publicMethods = new TreeSet<>();
        // Requiring exactly PUBLIC skips public methods that are also static or final.
        for (Method method : GodotVungle.class.getDeclaredMethods())
            if (method.getModifiers() == Modifier.PUBLIC)
                publicMethods.add(method.getName());
        assertEquals(vungle, Godot.singletons.get("Vungle"));
        assertEquals(publicMethods, new TreeSet<>(List.of(vungle.methods)));
    }

    @Test
    public void initLoadAndShowReachTheRegisteredId() {
        vungle.getGDScriptInstanceId(7);
        vungle.initAd("app");
        vungle.loadVideo("p1");
        vungle.showVideo("p1");
        // The id passed first prefixes every entry, and the last entry expects a new load of p1
        // after showing it.
        assertEquals(List.of("7 init_success_callback[]", "7 load_video_success_callback[p1]",
                "7 video_completed_callback[p1]", "7 load_video_success_callback[p1]"), GodotLib.calls);
    }

    @Test
    public void failuresReachTheScript() {
        vungle.getGDScriptInstanceId(3);
        vungle.initAd("");
        vungle.loadVideo("p2");
        vungle.initAd("app");
        vungle.loadVideo("");
        vungle.showVideo("p2");
        // Expected: no callback for loading p2 before a successful init or for showing the
        // never-loaded p2, and an argument-less error for the empty placement.
        assertEquals(List.of("3 init_error_callback[]", "3 init_success_callback[]",
                "3 load_video_error_callback[]"), GodotLib.calls);
    }
}
