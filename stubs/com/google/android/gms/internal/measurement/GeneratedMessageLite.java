// Stand-in for the protobuf-lite GeneratedMessageLite base: registers default instances per class.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    public static final Map<Class, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class cls, GeneratedMessageLite defaultInstance) {
        defaults.put(cls, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);
}
