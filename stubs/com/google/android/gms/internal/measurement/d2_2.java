// Stand-in for the shared static that carries the picked picture to the editor.
package com.google.android.gms.internal.measurement;

import android.graphics.Bitmap;

public final class d2_2 {
    public static Bitmap d;
}
