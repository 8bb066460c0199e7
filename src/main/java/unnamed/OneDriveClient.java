package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.base.storage.microsoft.OneDriveHttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

/**
 * Provides utility methods for making authenticated HTTP requests to the OneDrive API.
 */
public abstract class OneDriveClient<T> {
    public static final Companion Companion = new Companion(null);

    /**
     * OkHttpClient instance with timeout configuration.
     */
    public static final Lazy<OkHttpClient> client = LazyFactory.create(OneDriveClient::create);

    /**
     * Connect, read and write each time out after 20 seconds. The client is built once, on first
     * use of the lazy value.
     */
    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();
    }

    public static final @NonNull Lazy<OkHttpClient> getClientLazy() {
        return client;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        /**
         * Calls {@link #requestJson} with the payload defaulting to {@code null} when bit 8 of the mask is set.
         */
        public static JSONObject requestJson$default(Companion companion, String token, String method, String url,
                String payload, int mask, Object marker) {
            // The mask value 8 selects the payload parameter. When that bit is set, the passed
            // payload is ignored and null is used.
            return companion.requestJson(token, method, url, (mask & 8) != 0 ? null : payload);
        }

        /**
         * Calls {@link #requestJsonOrNull} with the payload defaulting to {@code null} when bit 8 of the mask is set.
         */
        public static JSONObject requestJsonOrNull$default(Companion companion, String token, String method, String url,
                String payload, int mask, Object marker) {
            return companion.requestJsonOrNull(token, method, url, (mask & 8) != 0 ? null : payload);
        }

        /**
         * Converts a response into JSON, returning null for a 404 when requested and throwing on other failures.
         */
        @Nullable
        public static JSONObject parseResponse(boolean nullOn404, ReadRequest response) {
            // The 404 check runs before the success check, so with nullOn404 a 404 yields null
            // instead of an exception.
            try {
                String responseBody = null;
                if (nullOn404 && response.getCode() == 404) {
                    return null;
                }

                if (!response.isSuccessful()) {
                    ResponseContent body = response.getBody();
                    String errorBody = body != null ? body.string() : null;
                    // The error body is read before the response is closed, so the exception
                    // carries the server's text.
                    throw new OneDriveHttpException(response.getCode(), errorBody);
                }

                ResponseContent body = response.getBody();
                if (body != null) {
                    responseBody = body.string();
                }
                // A missing or empty body on success gives an empty JSONObject, never null.
                if (responseBody != null && responseBody.length() != 0) {
                    return new JSONObject(responseBody);
                }

                return new JSONObject();
            } catch (Throwable e) {
                // Every Throwable, including JSONException from malformed bodies, is rethrown
                // without being wrapped.
                throw rethrow(e);
            }
        }

        /**
         * Executes a given OneDrive API request and maps the response to a desired type.
         *
         * <p>This method adds the bearer token and JSON accept headers, centralizes request execution
         * and ensures that the response is properly closed.
         *
         * @param <T>         The desired return type.
         * @param token       The access token to use for the request.
         * @param request     The pre-built request to execute.
         * @param transformer A function to transform the ReadRequest into the desired type.
         * @return The transformed result.
         */
        public final <T> T executeRequest(
            @NonNull String token,
            @NonNull RequestBuilderBase request,
            @NonNull Function1<? super ReadRequest, ? extends T> transformer
        ) {
            // These headers replace any Authorization or Accept header already set on the request.
            RequestBuilderBase authorized = request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .header("Accept", "application/json")
                .build();
            // The response is closed when the transformer returns, so the transformer must read
            // the body itself. The result must not hold on to the response.
            try (ReadRequest response = getClient().newCall(authorized).execute()) {
                return transformer.invoke(response);
            }
        }

        /**
         * Executes a request and always transforms the ReadRequest using the provided function.
         */
        public final <T> T executeSimpleRequest(
            @NonNull RequestBuilderBase request,
            @NonNull final Function1<? super ReadRequest, ? extends T> transformer
        ) {
            try (ReadRequest response = getClient().newCall(request).execute()) {
                return transformer.invoke(response);
            }
        }

        /**
         * Generic method to perform HTTP requests to the API.
         */
        public final JSONObject requestJson(
            @NonNull String token,
            @NonNull String method,
            @NonNull String url,
            @Nullable String payload
        ) {
            // nullOn404 is false, so a 404 throws instead of producing null.
            @Nullable JSONObject result = sendRequest(token, method, url, payload, false);
            return result == null ? new JSONObject() : result;
        }

        /**
         * Generic method to perform HTTP requests and return JSON or null.
         */
        @Nullable
        public final JSONObject requestJsonOrNull(
            @NonNull String token,
            @NonNull String method,
            @NonNull String url,
            @Nullable String payload
        ) {
            return sendRequest(token, method, url, payload, true);
        }

        @Nullable
        public final JSONObject sendRequest(
            @NonNull String token,
            @NonNull String method,
            @NonNull String url,
            @Nullable String payload,
            boolean nullOn404
        ) {
            // Build the request body if provided
            RequestBody body = payload != null
                ? RequestBody.Companion.create(payload, ContentType.Companion.parse("application/json; charset=utf-8"))
                : null;

            // A null body is passed when there is no payload, as for GET.
            RequestBuilderBase builder = new RequestBuilderBase.RequestBuilder()
                .url(url)
                .method(method, body)
                .build();

            return executeRequest(token, builder, response -> parseResponse(nullOn404, response));
        }

        /**
         * Lists all items in a folder or drive, handling pagination.
         */
        public final List<OneDriveItem> listItems(@NonNull String token, @NonNull String baseUrl) {
            List<OneDriveItem> items = new ArrayList<>();

            String url = baseUrl;
            // This follows @odata.nextLink page by page and gathers every page into one list. It
            // loops for as long as the server returns a non-empty link.
            while (url != null) {
                JSONObject response = requestJson(token, "GET", url, null);
                JSONArray jsonItems = response.optJSONArray("value");
                items.addAll(parseItems(jsonItems));

                String nextLink = response.optString("@odata.nextLink");
                // optString returns an empty string for a missing key, so an empty link ends the
                // loop.
                url = nextLink == null || nextLink.length() == 0 ? null : nextLink;
            }

            return items;
        }

        // --- Parsing helpers ---

        /**
         * Parses an array of JSON objects into a list of OneDriveItem objects.
         */
        @NonNull
        public final List<OneDriveItem> parseItems(@Nullable JSONArray jsonItems) {
            // A response without a value array contributes no items.
            if (jsonItems == null) {
                return Lists.emptyList();
            }

            List<OneDriveItem> items = new ArrayList<>();
            for (int i = 0; i < jsonItems.length(); i++) {
                JSONObject itemJson = jsonItems.optJSONObject(i);

                // Entries that are not objects, or that lack an id or a name, are skipped
                // silently.
                OneDriveItem item = itemJson == null ? null : parseItem(itemJson);
                if (item != null) items.add(item);
            }

            return items;
        }

        @Nullable
        public final OneDriveItem parseItem(@NonNull JSONObject itemJson) {
            String id = itemJson.optString("id");
            String name = itemJson.optString("name");

            if (id.length() == 0 || name.length() == 0) {
                return null;
            }

            // Size defaults to 0 when absent. An item counts as a folder whenever a folder key is
            // present, whatever its value.
            long size = itemJson.optLong("size", 0);
            boolean isFolder = itemJson.has("folder");

            return new OneDriveItem(id, name, size, isFolder);
        }

        public final @NonNull OkHttpClient getClient() {
            return getClientLazy().getValue();
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            // This never returns normally. The return type lets callers write throw rethrow(e) so
            // the compiler sees the branch end.
            throw (E) thrown;
        }
    }
}
