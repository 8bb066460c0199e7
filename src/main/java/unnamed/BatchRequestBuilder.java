/*
 * Collects HTTP requests for one batch call. The constructor builds the request factory from the
 * transport and starts with the batch endpoint URL, an empty list and BatchPolicy.DEFAULT.
 * addRequest passes each of its four arguments to Checks2.requireValue, appends a BatchEntry that
 * holds the request with its result and error classes, and returns the builder so calls can chain.
 * setBatchUrl replaces the endpoint and chains the same way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchRequestBuilder {
    public final HttpRequestFactory transport;
    public Url baseUrl;
    public List<BatchEntry<?, ?>> requests;
    public BatchPolicy policy;

    public BatchRequestBuilder(HttpTransport transport2, HttpRequestInitializer requestInitializer) {
        this.baseUrl = new Url("https://www.googleapis.com/batch");
        this.requests = new ArrayList();
        this.policy = BatchPolicy.DEFAULT;
        // A null initializer selects newDefaultRequest; otherwise newRequest applies the given
        // initializer to the factory.
        this.transport = requestInitializer == null ? transport2.newDefaultRequest() : transport2.newRequest(requestInitializer);
    }

    public <T, E> BatchRequestBuilder addRequest(com.google.api.client.http.for_ request, Class<T> responseClazz, Class<E> responseErrorClazz, Either<T, E> callback) {
        Checks2.requireValue(request);
        Checks2.requireValue(callback);
        Checks2.requireValue(responseClazz);
        Checks2.requireValue(responseErrorClazz);
        // Entries keep the order they were added in, because the list is an ArrayList.
        this.requests.add(new BatchEntry<>(callback, responseClazz, responseErrorClazz, request));
        return this;
    }

    public BatchRequestBuilder setBatchUrl(Url batchUrl) {
        this.baseUrl = batchUrl;
        return this;
    }

    public static class BatchEntry<T, E> {
        public final Class<T> resultClass;
        public final Class<E> errorClass;
        public final com.google.api.client.http.for_ request;

        public BatchEntry(Either<T, E> callback, Class<T> resultClass, Class<E> errorClass, com.google.api.client.http.for_ request) {
            this.resultClass = resultClass;
            this.errorClass = errorClass;
            this.request = request;
        }
    }
}
