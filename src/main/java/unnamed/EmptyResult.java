package unnamed;

/**
 * The image text dialog's step when no image was picked: the typed link or path and the
 * description go in as the image's Markdown (ImageDescriptionFragment's confirm).
 */
public final class EmptyResult extends ImageDescriptionFragment {
}
