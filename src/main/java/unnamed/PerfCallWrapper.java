/*
 * Wraps an OkHttp callback so each request's network metrics reach Firebase Performance before the
 * wrapped callback sees the outcome. The constructor seeds the metrics from the request. onFailure
 * records the URL, body size, start time and elapsed time itself, while onResponse hands the
 * response and timing to FirebasePerfOkHttpClient.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public class PerfCallWrapper implements HttpCallback {

  public final HttpCallback delegate;
  public final ConnectionStats metrics;

  public final long startTimeMillis;
  public final ClockTime timer;

  public PerfCallWrapper(
      HttpCallback delegate, OkRequest request, ClockTime timer, long startTimeMillis) {
    this.delegate = delegate;
    this.metrics = ConnectionStats.forRequest(request);
    this.startTimeMillis = startTimeMillis;
    this.timer = timer;
  }

  @Override
  public void onFailure(okhttp3.Call call, IOException e) {
    RequestInfo request = call.request();
    if (request != null) {
      HttpUrlBuilder url = request.getUrl();
      if (url != null) {
        metrics.setUrl(url.toUri().toString());
      }
      if (request.getBody() != null) {
        metrics.setRequestPayloadSize(request.getBody());
      }
    }

    metrics.recordStart(startTimeMillis);
    metrics.setElapsed(timer.elapsedMicros());
    HttpHelper.closeResponse(metrics);

    delegate.onFailure(call, e);
  }

  @Override
  public void onResponse(okhttp3.Call call, Response2 response) {
    // Elapsed time is read before the delegate runs, so the delegate's own work is not counted in
    // it.
    long responseTime = timer.elapsedMicros();
    FirebasePerfOkHttpClient.for__4(response, metrics, startTimeMillis, responseTime);
    delegate.onResponse(call, response);
  }
}
