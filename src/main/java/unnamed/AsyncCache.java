/*
 * Declares keyed access to LoadRequest values: two reads by key and a put.
 */
package unnamed;

public interface AsyncCache<T, R> {

	LoadRequest<R> get(T key);

	LoadRequest<R> lookup(T key);

	void put(T key, LoadRequest<R> item);
}
