package app.measurement.internal;

import android.content.Context;

/**
 * Holds the context and config that the measurement service connection runs with.
 */
public final class ServiceHolder {
    public final Context context;
    public final MeasurementConfig config;
    public final AppMeasurementManager manager;

    public ServiceHolder(Context context, MeasurementConfig config) {
        this.context = context;
        this.config = config;
        this.manager = new AppMeasurementManager(this);
    }
}
