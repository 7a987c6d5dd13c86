package com.google.android.gms.internal.measurement;

public final class l1 extends g2_2 {
    private static final l1 zzf;
    private int zzb;
    private int zzd;
    private m2_2 zze = F2_2.z;

    static {
        l1 instance = new l1();
        zzf = instance;
        g2_2.m(l1.class, instance);
    }

    public l1() {
        this.zzd = 1;
    }

    @Override
    public final Object o(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new G2(zzf, "", new Object[]{"", "", t0_2.k, "", d1_2.class});
            case 3:
                return new l1();
            case 4:
                return new s0_2(zzf);
            case 5:
                return zzf;
            default:
                throw null;
        }
    }
}
