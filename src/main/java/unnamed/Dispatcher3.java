/*
 * Holds a process-wide Dispatcher3 in a volatile field that stays null until some code assigns it.
 */
package unnamed;

public abstract class Dispatcher3{

    public static volatile Dispatcher3 instance = null;

    public abstract void dispatch(DispatchItem item);
}
