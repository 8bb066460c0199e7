/*
 * Receives the outcome of an OkHttp call: an IOException or a response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;

public interface HttpCallback {
    void onFailure(Call call, IOException error);

    void onResponse(Call call, Response2 response);
}
