/*
 * A binder stub that carries a byte array; obj must be a byte[], or the cast fails.
 */
package wrapper;

import ipc.BinderStub;

public final class ByteWrapper extends BinderStub {
    public final byte[] bytes;

    public ByteWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        this.bytes = (byte[]) obj;
    }
}
