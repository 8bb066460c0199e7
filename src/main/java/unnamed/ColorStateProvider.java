/*
 * Produces ColorStateListSpec values from nothing, a float, an int array or a Shape.
 */
package unnamed;

public interface ColorStateProvider {
    ColorStateListSpec empty();

    ColorStateListSpec fromFloat(float intensity);

    ColorStateListSpec fromInts(int[] values);

    ColorStateListSpec fromValue(Shape shape);

    boolean isEmpty();
}
