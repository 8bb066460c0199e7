/*
 * Plain Future with a result of type V that adds no members.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {}
