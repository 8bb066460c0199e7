/*
 * Supplies a protobuf parser for a given message class.
 */
package unnamed;

public interface ParserFactory2 {
    <T> com.google.protobuf.default_<T> getParser(Class<T> type);
}
