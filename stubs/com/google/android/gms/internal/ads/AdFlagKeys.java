// Stand-in for the ad SDK's flag registry: its start-up call and one flag key (plain stand-in).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlagKeys {
    public static final String NATIVE_LOADER_BACKGROUND = "native_loader_background";

    public static void initialize(Context context) {
    }
}
