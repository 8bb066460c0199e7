/*
 * Contract for collecting string key/value attributes, with a scoped context, into Attributes.
 */
package unnamed;

public interface AttributeBuilder {

    AttributeBuilder setAttribute(String key, String value);

    Attributes build();

    AttributeBuilder withContext(ScopedContext scopedContext);
}
