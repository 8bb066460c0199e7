/*
 * Render action that hands an image result to a renderer: a success result goes to renderImage,
 * and an error result goes to renderError. The nested Factory builds one action for each renderer
 * and holder pair.
 */
package unnamed;

public final class ImageAction implements RenderAction {

    public final ComparableCollection renderer;
    public final ImageHolder content;

    public ImageAction(ComparableCollection renderer, ImageHolder content) {
        this.renderer = renderer;
        this.content = content;
    }

    @Override
    public void render() {
        final ImageHolder imageHolder = this.content;
        if (imageHolder instanceof SuccessImageResult) {
            this.renderer.renderImage(((SuccessImageResult)this.content).getImage());
        }
        else if (imageHolder instanceof ErrorImageResult) {
            this.renderer.renderError(((ErrorImageResult)this.content).getImage());
        } else {
            // Any other holder type, including null, reaches Errors.fail.
            Errors.fail();
        }
    }

    public static final class Factory implements RenderAction.Factory {

        @Override
        public RenderAction create(ComparableCollection collection, ImageHolder holder) {
            return new ImageAction(collection, holder);
        }
    }
}
