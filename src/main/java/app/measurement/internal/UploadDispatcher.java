package app.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Handles the result of one upload, as UploadCallbackForwarder hands it on.
 */
public interface UploadDispatcher {
    void handleUploadResult(String uri, int statusCode, Throwable error, byte[] body,
                            Map<String, List<String>> headers);
}
