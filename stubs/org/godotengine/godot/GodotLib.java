// Stand-in for the Godot engine's GodotLib: it keeps and prints each deferred call instead of running it.
package org.godotengine.godot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GodotLib {
    /** Each deferred call, in order, as "instanceId method[args]". */
    public static final List<String> calls = new ArrayList<>();

    public static void calldeferred(int obj, String method, Object[] params) {
        String call = obj + " " + method + Arrays.toString(params);
        calls.add(call);
        System.out.println("calldeferred " + call);
    }
}
