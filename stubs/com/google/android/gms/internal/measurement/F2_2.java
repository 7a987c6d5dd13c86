// Stand-in for the protobuf-lite IntArrayList: an int-backed list; z is the empty one.
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public class F2_2 extends AbstractList<Integer> implements m2_2 {
    public static final F2_2 z = new F2_2(new int[0]);

    public final int[] values;

    public F2_2(int[] values) {
        this.values = values;
    }

    @Override
    public Integer get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
