/*
 * Single-method factory that builds an ImageRequestBuilder from an ImageConfig.
 */
package unnamed;

public interface Factory4 {
    ImageRequestBuilder create(ImageConfig config);
}
