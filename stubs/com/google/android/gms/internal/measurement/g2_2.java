// Stand-in for the protobuf-lite GeneratedMessageLite base: registers default instances per class.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class g2_2 {
    public static final Map<Class, g2_2> defaults = new ConcurrentHashMap<>();

    public static void m(Class cls, g2_2 defaultInstance) {
        defaults.put(cls, defaultInstance);
    }

    public abstract Object o(int method);
}
