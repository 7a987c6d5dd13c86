// Stand-in for the protobuf-lite RawMessageInfo: default instance, encoded info and field objects.
package com.google.android.gms.internal.measurement;

public class G2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public G2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
