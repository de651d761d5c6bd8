package com.threatmetrix.TrustDefender.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.threatmetrix.TrustDefender.RL.decoding.StringDecoder;

import java.util.List;

public interface IInternalService extends IInterface {
    List<String> getResults(List<String> list) throws RemoteException;

    abstract class Stub extends Binder implements IInternalService {
        private static final String DESCRIPTOR = StringDecoder.decodeShifted("", 'p', '\u00ce', '\u0002');
        public static final int TRANSACTION_getResults = 1;

        public Stub() {
            attachInterface(this, StringDecoder.decode("", '\u00f6', '\u0002'));
        }

        public static IInternalService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decodeShifted("", '2', '\u00af', '\u0001'));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IInternalService)) {
                return new Proxy(iBinder);
            }
            return (IInternalService) queryLocalInterface;
        }

        public static IInternalService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IInternalService iInternalService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException(StringDecoder.decode("", 'b', '\u0001'));
            } else if (iInternalService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iInternalService;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("", 'C', '\u0002');
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            List<String> results = getResults(data.createStringArrayList());
            reply.writeNoException();
            reply.writeStringList(results);
            return true;
        }

        public static class Proxy implements IInternalService {
            public static IInternalService sDefaultImpl;
            private IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return StringDecoder.decode("", '1', '\0');
            }

            @Override // com.threatmetrix.TrustDefender.RL.IInternalService
            public List<String> getResults(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("", '*', '\u0001'));
                    data.writeStringList(list);
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createStringArrayList();
                    }
                    return Stub.getDefaultImpl().getResults(list);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }
        }
    }

    class Default implements IInternalService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.threatmetrix.TrustDefender.RL.IInternalService
        public List<String> getResults(List<String> list) throws RemoteException {
            return null;
        }
    }
}
