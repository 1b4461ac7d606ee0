/*
 * Obtains an offline-utilities object for AdLoaderBase in one of two ways. loadRemote instantiates
 * a creator class by name through DynamiteLoader and calls it over a binder interface, while
 * loadLocal asks a supplied AdRequestContext directly. Both paths pass the context wrapped in an
 * ObjectWrapper together with the AdapterCreator given at construction. There is no fallback
 * object: createFallback returns null, and so does every failure in loadRemote.
 */
package app.ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.ys;

import dynamite.DynamiteLoader;
import dynamite.LoadException;
import wrapper.ObjectWrapper;

public final class OfflineUtilsLoader extends AdLoaderBase {

    public final Context context;
    public final AdapterCreator adapterCreator;

    public OfflineUtilsLoader(LoaderFactory loaderFactory, Context context, AdapterCreator adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object loadRemote() {
        ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
        ys creator;
        try {
            // Any exception from loading or instantiating reaches the catch below and ends in
            // null, so nothing escapes this first stage.
            IBinder binder = (IBinder) DynamiteLoader.load(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            // Only read; the value is not used.
            int ignored = xs.v;
            // A null binder leaves creator null. The call below then throws NullPointerException,
            // which is caught and also gives null.
            if (binder == null) {
                creator = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // queryLocalInterface returns an in-process implementation when one is registered
                // for the descriptor; otherwise the binder is wrapped in a ws proxy that carries
                // the same descriptor.
                creator = localInterface instanceof ys ? (ys) localInterface : new ws(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            }
        } catch (Exception e) {
            return null;
        }
        try {
            // The cast to ws fails if the local interface is a ys that is not a ws; that
            // ClassCastException gives null too.
            return ((ws) creator).W1(objectWrapper, this.adapterCreator);
        } catch (LoadException | RemoteException | NullPointerException | ClassCastException e) {
        }
        return null;
    }

    @Override
    public final Object loadLocal(AdRequestContext adRequestContext) {
        ObjectWrapper objectWrapper = new ObjectWrapper(this.context);
        return adRequestContext.createOfflineUtils(objectWrapper, this.adapterCreator, 254715000);
    }

}
