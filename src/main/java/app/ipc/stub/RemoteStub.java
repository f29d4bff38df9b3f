/*
 * A Binder that is also its own interface: it attaches itself under the given descriptor and
 * routes each incoming transaction by kind. Kind 0 hands calls to onCustomTransact, which handles
 * nothing unless overridden; any other kind hands them to the abstract handleTransact.
 */
package app.ipc.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public final int kind;

    public RemoteStub(String descriptor, int kind) {
        this.kind = kind;
        // Both branches attach the same descriptor, so kind only matters in onTransact.
        switch (kind) {
            case 1:
                attachInterface(this, descriptor);
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }

    public boolean onCustomTransact(int code, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public abstract boolean handleTransact(Parcel parcel, int code) throws RemoteException;

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (kind) {
            case 0:
                // Codes above 16777215 go to Binder's own handling first and, if it declines, fall
                // through without an interface check; lower codes must carry a matching interface
                // token.
                if(code > 16777215) {
                    if(super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return onCustomTransact(code, data, reply);

            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // The reply parcel is not passed on here. For example, kind 2 with code 1 checks
                // the token, then calls handleTransact(data, 1).
                return handleTransact(data, code);
        }
    }
}
