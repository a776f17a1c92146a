/*
 * Adapts the upload callback interface to an upload dispatcher by passing each completed upload's
 * result straight to the dispatcher.
 */
package app.measurement.internal;

import java.util.List;
import java.util.Map;

public final class UploadCallbackForwarder implements UploadCallback {

    public final UploadDispatcher delegate;

    @Override
    public final void onUploadComplete(
            String uri,
            int statusCode,
            Throwable error,
            byte[] body,
            Map<String, List<String>> headers) {

        // URI, status code, error, body and headers go through unchanged and in the same order.
        this.delegate.handleUploadResult(
                uri,
                statusCode,
                error,
                body,
                headers);
    }

    /**
     * The dispatcher is set once here and receives every callback.
     */
    public UploadCallbackForwarder(UploadDispatcher delegate) {
        this.delegate = delegate;
    }
}
