package unnamed;

/**
 * Fluent builder: setters return the builder so calls can chain.
 */
public interface AttributeBuilder {

    AttributeBuilder setAttribute(String str, String str2);

    Attributes build();

    AttributeBuilder withContext(ScopedContext scopedContext);
}
