/*
 * Bundles a Connection2 and a ResultFuture listener into a Runnable callback task.
 */
package unnamed;

public  final class CallbackRunner implements Runnable {
   public Connection2 connection;
   public ResultFuture<Object> listener;

}
