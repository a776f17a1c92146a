// Stand-in for the OpenVPN client library's service binder interface, which needs a tunnel device:
// H stops the stand-in service's VPN, in this process or through the proxy over an IBinder.
package d.a.a.j;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Carries one call, H with a boolean, either straight to a local a_2 or through a_3 as the first
 * transaction code, with the flag sent as an int and the descriptor checked.
 */
public interface f_2 extends IInterface {
    void H(boolean replaceConnection) throws RemoteException;

    abstract class a_2 extends Binder implements f_2 {
        static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            H(data.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        public static class a_3 implements f_2 {
            private final IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void H(boolean replaceConnection) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(replaceConnection ? 1 : 0);
                    remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
