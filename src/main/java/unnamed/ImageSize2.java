/*
 * Has no fields, so toString always reports null width and height.
 */
package unnamed;

public class ImageSize2 {
    @Override
    public String toString() {
        return "ImageSize{width=" + ((Object) null) + ", height=" + ((Object) null) + '}';
    }
}
