// Stand-in for the protobuf-lite IntList: a list of ints.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface IntList extends List<Integer> {
}
