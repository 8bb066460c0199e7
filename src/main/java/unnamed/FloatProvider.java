/*
 * Source of a float value that can be reset and asked whether it accepts a given value.
 */
package unnamed;

public interface FloatProvider {
    public float getValue();
    public void reset();
    public boolean accepts(float value);
}
