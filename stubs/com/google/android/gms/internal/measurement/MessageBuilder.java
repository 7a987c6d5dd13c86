// Stand-in for a protobuf-lite message Builder: holds the default instance it builds from.
package com.google.android.gms.internal.measurement;

public class MessageBuilder {
    public final GeneratedMessageLite defaultInstance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
