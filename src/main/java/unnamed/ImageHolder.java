/*
 * Exposes a value of type m65 and an AdResponse through two getters.
 */
package unnamed;

public interface ImageHolder {

    m65 getImage();

    AdResponse getRequest();
}
