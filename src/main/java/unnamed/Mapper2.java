/*
 * Maps a value to a MapResult and separately accepts an arbitrary key object.
 */
package unnamed;

public interface Mapper2<T> {
    MapResult map(T t);

    void accept(Object key);
}
