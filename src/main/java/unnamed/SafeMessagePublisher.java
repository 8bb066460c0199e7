/*
 * Publisher that wraps each value in a Publication and publishes it right away. It is built on an
 * extension registry holding a request-builder extension and the given interceptor. Publish
 * failures are reported as error messages rather than thrown.
 */
package unnamed;

public class SafeMessagePublisher<T> extends BasePublisher<T> implements Mapper2<T> {
    public SafeMessagePublisher(Interceptor publisherFactory) {
        super(
                new ExtensionRegistry()
                        .withExtension(RequestBuilders.Builder.create())
                        .addInterceptor(publisherFactory)
        );
    }

    @Override
    public Publication map(T data) {
        Publication dialog = wrap(data);

        try {
            dialog.publish();
        } catch (Throwable e) {
            try {
                publishError(new ErrorMessageBuilder()
                        .setMessage("Error during publication of message")
                        .setCause(e)
                        .setSource(dialog)
                );
            } catch (Throwable ignored) {
                // Ignore errors during error handling.
            }
        }
        // The publication is returned whether publishing succeeded or failed.
        return dialog;
    }
}
