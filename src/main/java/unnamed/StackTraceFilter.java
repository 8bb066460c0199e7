/*
 * Maps one array of stack trace elements to another; the implementation decides what the result
 * holds.
 */
package unnamed;

public interface StackTraceFilter {
   StackTraceElement[] filter(StackTraceElement[] elements);
}
