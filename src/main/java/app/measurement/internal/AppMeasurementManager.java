package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the measurement service; service is non-null while it is bound.
 */
public final class AppMeasurementManager implements ServiceConnection {
    public final ServiceHolder app;
    public IBinder service;

    public AppMeasurementManager(ServiceHolder app) {
        this.app = app;
    }

    /**
     * Binds the named service component; false when the system refuses the binding.
     */
    public static boolean connect(AppMeasurementManager manager, ComponentName component) {
        Intent intent = new Intent().setComponent(component);
        return manager.app.context.bindService(intent, manager, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
