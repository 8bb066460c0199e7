package unnamed;

import core.kit.util.http.ApiException;
import core.kit.util.http.HttpException;

import org.json.JSONException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class JsonApiRequest<Params, Result> extends ApiRequestBase<Params, Result> {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public void appendEndpoint(HostPort.Builder builder, Params params) {
        // The path segment is also forced to end with "/".
        builder.addPathSegment(TextUtils3.ensureSuffix(path(), "/"));
    }

    public abstract String baseUrl();

    @Override
    public RequestBuilderBase buildRequest(Params params) throws JSONException {
        String baseUrl = baseUrl();
        // A slash is appended only when it is missing, so the base URL always ends with "/" before
        // the endpoint segment is added.
        HostPort.Builder urlBuilder = HostPort.Defaults.withBaseUrl(!StringDecoder.endsWith(baseUrl, "/", false, 2, null) ? baseUrl + "/" : baseUrl).create();
        appendEndpoint(urlBuilder, params);
        HostPort hostPort = urlBuilder.build();
        RequestBuilderBase.RequestBuilder requestBuilder = new RequestBuilderBase.RequestBuilder();
        requestBuilder.setHost(hostPort);
        // Runs after the host is set, so subclasses adjust a builder that already has its URL.
        configureBuilder(requestBuilder, params);
        return requestBuilder.build();
    }

    // No-op by default.
    public void configureBuilder(RequestBuilderBase.RequestBuilder builder, Params params) throws JSONException {
    }

    public abstract String path();

    public abstract Result parseResult(Params params, String content) throws ApiException, JSONException;

    @Override
    public Result parseResponseBody(Params params, RequestBody2 body) throws HttpException, JSONException {
        String content = body.getContent();
        // Empty content is rejected here, so parseResult never receives an empty string.
        if (content.length() == 0) {
            throw new HttpException("get empty content from body", null, 2, null);
        }
        return parseResult(params, content);
    }
}
