/*
 * Single-method callback deciding from its three arguments whether to retry.
 */
package unnamed;

public interface RetryPolicy {

	boolean shouldRetry(com.google.api.client.http.for_ executionCount,
			HttpResponseContent httpResponse, boolean executionContext);
}
