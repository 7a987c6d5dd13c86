// Stand-in for a protobuf-lite message Builder: holds the default instance it builds from.
package com.google.android.gms.internal.measurement;

public class s0_2 {
    public final g2_2 defaultInstance;

    public s0_2(g2_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
