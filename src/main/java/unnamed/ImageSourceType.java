package unnamed;

/** Where the image to insert comes from: a typed URL, the gallery, or a photo taken now. */
public enum ImageSourceType {
    URL,
    ALBUM,
    CAMERA
}
