/*
 * A callback that receives either a load result or an exception.
 */
package unnamed;

public interface LoadListener {

    boolean onResult(LoadResult result);
    boolean onException(Exception err);

}
