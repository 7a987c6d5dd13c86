// Stand-in for a protobuf-lite message class referenced only by its Class object.
package com.google.android.gms.internal.measurement;

public class NestedMessage {
}
