/*
 * BiHandler whose second type parameter is fixed to JsonStreamWriter.
 */
package unnamed;

public interface Transform<T> extends BiHandler<T, JsonStreamWriter> {
}
