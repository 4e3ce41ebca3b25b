// Stand-in for the byte string of Tink's shaded protobuf: it serves the bytes it was made with.
package com.google.crypto.tink.shaded.protobuf;

public final class j_2 {
    private final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte f(int index) {
        return bytes[index];
    }
}
