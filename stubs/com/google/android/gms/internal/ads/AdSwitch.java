// Stand-in for the ad SDK's feature switch (plain stand-in: off).
package com.google.android.gms.internal.ads;

public final class AdSwitch {
    public static final AdSwitch backgroundLoading = new AdSwitch();

    public Object get() {
        return Boolean.FALSE;
    }
}
