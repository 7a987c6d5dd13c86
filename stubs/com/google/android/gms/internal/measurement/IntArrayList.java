// Stand-in for the protobuf-lite IntArrayList: an int-backed list; EMPTY_LIST is the empty one.
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public class IntArrayList extends AbstractList<Integer> implements IntList {
    public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0]);

    /**
     * The array cannot grow or change here, unlike protobuf's IntArrayList, which adds ints.
     */
    public final int[] values;

    public IntArrayList(int[] values) {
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
