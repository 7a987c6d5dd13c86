// Stand-in for the ad SDK's feature switch (plain stand-in: off).
package com.google.android.gms.internal.ads;

public final class z8 {
    public static final z8 c = new z8();

    public Object s() {
        return Boolean.FALSE;
    }
}
