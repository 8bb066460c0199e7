/*
 * Resolves a string for an operation type. It maps the type to a request type and returns the
 * value of the first repository item with that request type. Otherwise it returns the caller's
 * fallback, or an empty string when the fallback is null.
 */
package unnamed;

import java.util.Iterator;

public final class NameLookup implements StringResolver {
    public final ConfigRepository provider;

    public NameLookup(ConfigRepository value) {
        value.getClass();
        provider = value;
    }
    @Override
    public String resolve(OperationType operationType, String fallback) {
        operationType.getClass();
        RequestType requestType = RequestTypeMapper.toRequestType(operationType);
        String s;
        // An operation type with no request type skips the search and goes straight to the
        // fallback.
        if (requestType != null) {
            ConfigItem match = null;
            Iterator<ConfigItem> iterator = provider.getItems().iterator();
            while (iterator.hasNext()) {
                ConfigItem element = iterator.next();
                if (element.getType() == requestType) {
                    match = element;
                    break;
                }
            }
            if (match != null) {
                s = match.getValue();
            } else {
                s = null;
            }
            // A matching item whose value is null is treated like no match and falls through to
            // the fallback.
            if (s != null) {
                return s;
            }
        }
        return (fallback != null) ? fallback : "";
    }
}
