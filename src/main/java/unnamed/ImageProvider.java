/*
 * Supplies an image as a Drawable2 together with its Metadata2.
 */
package unnamed;

public interface ImageProvider {
   Drawable2 getImage();

   Metadata2 getMetadata();
}
