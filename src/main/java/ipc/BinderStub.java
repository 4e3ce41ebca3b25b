/*
 * attachInterface makes queryLocalInterface with the same descriptor return this object, so
 * callers in the same process get it without a proxy.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// A Binder that is its own interface under the descriptor
public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor, int kind) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
