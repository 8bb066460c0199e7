/*
 * Builds a DrawableSpan from a configuration store and a component set. The destination key is
 * required, the size key is optional, and the link flag is false when the store does not hold it.
 * The dispatcher, loader store and logger come from the component set.
 */
package unnamed;

public class ComposerFactory implements SpanFactory {

    @Override
    public Object resolve(ComponentSet componentSet, KeyValueStore2 keyValueStore2) {
        KeyValueStore2 configuration = keyValueStore2;
        LoadEvent dispatcher = componentSet.dispatcher();
        LoaderFactory loaderFactory = componentSet.store();
        CookieParser errorSink = componentSet.logger();
        FileItemAccessor4 destination = ImagePreferenceKeys.destinationKey.require(configuration);
        CharSequence replacementText = ImagePreferenceKeys.sizeKey.get(configuration);
        boolean isLink = ImagePreferenceKeys.replacementTextIsLinkKey.get(configuration, Boolean.FALSE).booleanValue();
        return new DrawableSpan(dispatcher, new CanvasRequest(destination, loaderFactory, errorSink, replacementText), 0, isLink);
    }
}
