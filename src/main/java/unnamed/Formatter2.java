/*
 * Contract that turns a value into a string, given a UrlResolver.
 */
package unnamed;

public interface Formatter2<T> {
    String format(T t, UrlResolver urlResolver);
}
