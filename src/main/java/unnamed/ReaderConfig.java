/*
 * A configuration that adds a replaceable parser settings field to the base config.
 */
package unnamed;

public final class ReaderConfig extends BaseConfig {

    public ParserSettings parser;

    public ReaderConfig() {
        super();
    }
}
