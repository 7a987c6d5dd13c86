// Stand-in for the protobuf-lite RawMessageInfo: default instance, encoded info and field objects.
package com.google.android.gms.internal.measurement;

public class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
