// Stand-in for a protobuf-lite enum verifier; INSTANCE is its shared instance.
package com.google.android.gms.internal.measurement;

public class EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();
}
