/*
 * An Element that additionally exposes an integer count through getCount.
 */
package unnamed;

public interface FrameCounted extends Element {

    int getCount();
}
