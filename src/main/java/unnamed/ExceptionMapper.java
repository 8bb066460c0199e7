/*
 * Maps any cause Throwable to an exception of the chosen type T.
 */
package unnamed;

public interface ExceptionMapper<T extends Throwable>
{
    T wrap( Throwable cause );
}
