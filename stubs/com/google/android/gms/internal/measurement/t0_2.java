// Stand-in for a protobuf-lite enum verifier; k is its shared instance.
package com.google.android.gms.internal.measurement;

public class t0_2 {
    public static final t0_2 k = new t0_2();
}
