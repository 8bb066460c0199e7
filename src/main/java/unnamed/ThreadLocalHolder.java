/*
 * CoreLogger holding one ThreadLocal slot, so each thread sees its own value.
 */
package unnamed;

public final class ThreadLocalHolder implements CoreLogger {
   public final ThreadLocal<Object> threadLocal = new ThreadLocal<>();


}
