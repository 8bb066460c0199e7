/*
 * Creates upload requests from a held UploadConfig. create hands everything to a single client
 * call. createExtended accepts only PUT or POST and chooses between two client calls with a size
 * rule. Builder only carries the config into a new factory.
 */
package unnamed;

/** A factory that wires parameters and config to {@link com.google.uploader.client.try_}. */
public class UploaderFactory implements RequestFactory {
  public final UploadConfig client;

  public UploaderFactory(UploadConfig client) {
    this.client = client;
  }

  /**
   * Returns a new {@link UploaderFactory.Builder} which will create {@link UploaderFactory}
   * instances.
   */
  public static UploaderFactory.Builder builder(UploadConfig client) {
    return new UploaderFactory.Builder(client);
  }

  /** Builds {@link UploaderFactory}. */
  public static class Builder {
    /** Returns a new {@link UploaderFactory} instance. */
    public RequestFactory build() {
      // Each call makes a new factory that shares the builder's config.
      return new UploaderFactory(client);
    }

    public final UploadConfig client;

    public Builder(UploadConfig client) {
      this.client = client;
    }
  }

  @Override
  public TimedSource create(
      String uri,
      RequestContent requestContent,
      TransferOptions options) {
    return com.google.uploader.client.try_.goto__3(
        uri,
        requestContent,
        client,
        options);
  }

  @Override
  public TimedSource createExtended(
      String uri,
      String httpMethod,
      MultiValueMap2 requestHeaders,
      RequestContent requestContent,
      String uploadProtocol,
      TransferOptions options) {
    // Any method other than PUT or POST, as judged by HttpMethods.matches, goes to
    // Preconditions9.unreachable; null is returned if that call returns normally.
    if (HttpMethods.matches(httpMethod, "put")
        || HttpMethods.matches(httpMethod, "post")) {
      // A size of -1 means the content length is unknown.
      if (options != null
          && (options.isForceMultipart()
          || (requestContent.getSize() != -1L
          && requestContent.getSize() < options.getResumableThreshold()))) {
        // Taken when options exist and either force multipart, or the size is known and below the
        // resumable threshold. E.g. size 500 with threshold 1000 comes here, while size -1 or 1000
        // goes to the other call.
        return com.google.uploader.client.new_.else__3(
            uri,
            httpMethod,
            requestHeaders,
            requestContent,
            uploadProtocol,
            client,
            options);
      } else {
        // Also taken whenever options is null, whatever the size.
        return com.google.uploader.client.try_.break__2(
            uri,
            httpMethod,
            requestHeaders,
            requestContent,
            uploadProtocol,
            client,
            options);
      }
    } else {
      Preconditions9.unreachable();
      return null;
    }
  }
}
