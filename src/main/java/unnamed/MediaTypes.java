/*
 * Holds three media types: form, JSON and plain text, each with UTF-8. Each is parsed on first use
 * through a lazy made with LazyThreadSafetyMode.NONE, which does no locking on that first access.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class MediaTypes {
    public static final Lazy FORM_TYPE = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MediaTypes::createFormType);
    public static final Lazy JSON_TYPE = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MediaTypes::createJsonType);
    public static final Lazy TEXT_TYPE = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, MediaTypes::createTextType);

    public static final MediaType getJsonType() {
        // The cast is needed because the Lazy fields are declared without a type argument.
        return (MediaType) JSON_TYPE.getValue();
    }

    public static final MediaType getTextType() {
        return (MediaType) TEXT_TYPE.getValue();
    }

    public static MediaType createFormType() {
        return MediaType.Companion.get("application/x-www-form-urlencoded; charset=utf-8");
    }

    public static MediaType createJsonType() {
        return MediaType.Companion.get("application/json; charset=utf-8");
    }

    public static MediaType createTextType() {
        return MediaType.Companion.get("text/plain; charset=utf-8");
    }
}
