/*
 * A protocol-buffer lite message type whose single default instance is built and registered when
 * the class loads. The framework calls dynamicMethod with a method index. After one is subtracted,
 * index 0 yields the initialized flag 1, 2 the schema info, 3 a new instance, 4 a builder and 5
 * the shared default.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends GeneratedMessageLite {
    private static final l1 zzf;
    private int zzb;
    private int zzd;
    private IntList zze = IntArrayList.EMPTY_LIST;

    static {
        l1 instance = new l1();
        zzf = instance;
        GeneratedMessageLite.registerDefaultInstance(l1.class, instance);
    }

    public l1() {
        this.zzd = 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(zzf, "", new Object[]{"", "", EnumVerifier.INSTANCE, "", NestedMessage.class});
            case 3:
                return new l1();
            case 4:
                return new MessageBuilder(zzf);
            case 5:
                return zzf;
            default:
                throw null;
        }
    }
}
