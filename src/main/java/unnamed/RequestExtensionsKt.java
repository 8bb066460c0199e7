/*
 * Converts an HttpRequest into an ApiRequest. The URL is joined from the base URL and the path,
 * and each header's values are flattened into one comma-joined value. A byte-array or String body
 * becomes a ContentBody of the request's content type.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Functions for converting HttpRequest to various formats
 */
public final class RequestExtensionsKt {

  public static final Header toHeaders(HttpRequest request) {
    Header.Builder builder = new Header.Builder();
    for (Map.Entry<String, List<String>> entry : request.getHeaders().entrySet()) {
      // Several values of one header collapse into one, e.g. ["gzip", "br"] becomes "gzip,br".
      builder.set(entry.getKey(),
          CollectionsExt.joinToString$default(entry.getValue(), ",", null, null, 0, null, null, 62, null));
    }
    Header headers = builder.build();
    return headers;
  }

  public static final ContentBody toRequestBody(Object body, String contentType) {
    if (body instanceof byte[]) {
      return ContentBody.fromBytes(MimeType.parse(contentType), (byte[]) body);
    }
    if (body instanceof String) {
      return ContentBody.fromString(MimeType.parse(contentType), (String) body);
    }
    // Any other body type is sent as an empty string body with the given content type.
    return ContentBody.fromString(MimeType.parse(contentType), "");
  }

  public static final ApiRequest toRequest(HttpRequest request) {
    // Base URL and path each pass through trimChar with '/' and are joined by one slash before
    // adjustSuffix is applied.
    ApiRequest.Builder builder = new ApiRequest.Builder().url(StringSearchKt.adjustSuffix(
        StringSearchKt.trimChar(request.getBaseUrl(), '/') + "/" + StringSearchKt.trimChar(request.getPath(), '/'), "/"));
    String method = request.getMethod().toString();
    Object body = request.getBody();
    ContentBody requestBody;
    if (body != null) {
      String contentType = request.getContentType();
      // A body without a content type is labelled application/x-protobuf; a null body yields a
      // request without a body.
      requestBody = toRequestBody(body, contentType == null ? "application/x-protobuf" : contentType);
    } else {
      requestBody = null;
    }

    return builder.method(method, requestBody).headers(toHeaders(request)).build();
  }
}
