package app.measurement.internal;

/**
 * The measurement settings a ServiceHolder runs with; the service connection reads none yet.
 */
public final class MeasurementConfig {
}
