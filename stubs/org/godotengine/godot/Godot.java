// Stand-in for the Godot engine, which loads this module: it only keeps each registered singleton.
package org.godotengine.godot;

import java.util.HashMap;
import java.util.Map;

public class Godot {
    /** The singletons that scripts can reach, by name. */
    public static final Map<String, SingletonBase> singletons = new HashMap<>();

    public static class SingletonBase {
        /** The method names that scripts may call. */
        public String[] methods;

        protected void registerClass(String name, String[] methodNames) {
            methods = methodNames;
            singletons.put(name, this);
        }
    }
}
