package app.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Told the outcome of one upload: its uri, status code, error, body and headers.
 */
public interface UploadCallback {
    void onUploadComplete(String uri, int statusCode, Throwable error, byte[] body,
                          Map<String, List<String>> headers);
}
