/*
 * Runs the module under Robolectric and replays the semicolon-separated "method argument" calls
 * from the calls system property, invoking each by reflection only when its name is in the
 * singleton's methods list.
 */
package org.godotengine.godot;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the engine's part: loads the module, then calls its methods by name as a script would. */
@RunWith(RobolectricTestRunner.class)
public class GodotVungleExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.stream = System.out;
        Godot.SingletonBase singleton = GodotVungle.initialize(activity);
        for (String call : System.getProperty("calls", "").split(";")) {
            // The added space keeps two words even without an argument: "initAd app" gives
            // ["initAd", "app "], and the limit of 2 leaves any later spaces inside the argument.
            String[] words = (call.trim() + " ").split(" ", 2);
            // An int first parameter gets the parsed number, so "getGDScriptInstanceId 7" passes
            // 7.
            for (Method method : singleton.getClass().getMethods())
                if (method.getName().equals(words[0]) && List.of(singleton.methods).contains(words[0]))
                    method.invoke(singleton, method.getParameterTypes()[0] == int.class
                            ? (Object) Integer.valueOf(words[1].trim()) : words[1].trim());
        }
    }
}
