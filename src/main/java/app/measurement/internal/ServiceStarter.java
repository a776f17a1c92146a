/*
 * Runnable that, when run, reads the holder's manager and app context and has the manager connect
 * to the measurement service component.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStarter implements Runnable {

    public final ServiceHolder host;

    @Override
    public final void run() {
        AppMeasurementManager manager = this.host.manager;
        Context context = manager.app.context;
        MeasurementConfig config = this.host.manager.app.config;
        // The component pairs the app context's package with a fixed service class name.
        AppMeasurementManager.connect(manager, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }

    public ServiceStarter(ServiceHolder serviceHolder) {
        this.host = serviceHolder;
    }
}
