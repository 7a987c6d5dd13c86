// Stand-in for the ad SDK's image asset: its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class xj {
    public final Drawable x;

    public xj(Drawable x) {
        this.x = x;
    }
}
