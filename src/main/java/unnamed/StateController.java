/*
 * Contract with two operations: reset, and setStatic, which takes a boolean static flag.
 */
package unnamed;

public interface StateController {

    void reset();

    void setStatic(boolean isStatic);
}
