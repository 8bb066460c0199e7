/*
 * A span that accepts every recording call and keeps nothing. Each method except addLink only
 * passes its arguments to Checks5.checkNotNull. toString always returns "BlankSpan". The shared
 * INSTANCE and every new instance are built on SpanContext.INVALID with a null second argument.
 */
package unnamed;

import java.util.Map;

public final class BlankSpan extends SpanBase {
    public static final BlankSpan INSTANCE = new BlankSpan();

    @Override
    public void addMessageEvent(Transfer messageEvent) {
        Checks5.checkNotNull(messageEvent, "messageEvent");
    }

    @Override
    public void putAttribute(String key, ScalarValue value) {
        Checks5.checkNotNull(key, "key");
        Checks5.checkNotNull(value, "value");
    }

    @Override
    public void setAttributes(Map<String, ScalarValue> attributes) {
        Checks5.checkNotNull(attributes, "attributes");
    }

    /**
     * Unlike the other overrides, this one checks nothing, so any link, including null, is
     * accepted.
     */
    @Override
    @Deprecated
    public void addLink(StreamEvent link) {

    }

    @Override
    public void addEvent(String name, Map<String, ScalarValue> attributes) {
        Checks5.checkNotNull(name, "name");
        Checks5.checkNotNull(attributes, "attributes");
    }

    @Override
    public void setStatus(ConfigPolicy options) {
        Checks5.checkNotNull(options, "options");
    }

    @Override
    public String toString() {
        return "BlankSpan";
    }

    public BlankSpan() {
        super(SpanContext.INVALID, null);
    }
}
