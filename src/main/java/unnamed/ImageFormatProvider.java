/*
 * Supplies theme background-image drawables. build makes a TakePaperTask from the current theme,
 * accepts updates a matching drawable in place, and getName keys results on the same theme fields.
 */
package unnamed;

import kotlin.Unit;

public final class ImageFormatProvider extends TaskTarget {
    @Override
    public UseCase<Unit, CanvasItem> build(boolean customTextContent) {
        return TaskExtKt.simplify(new TakePaperTask(), new TakePaperTask.TakePaperParams(getTheme(), customTextContent));
    }

    @Override
    public boolean accepts(CanvasItem drawableEntity) {
        String tag = getTheme().getBgImg();
        // Reuse needs a non-null background image tag equal to the entity's tag and a
        // CenterCropBitmapDrawable; in any other case the superclass decides.
        if (tag == null || !Objects2.areEqual(tag, drawableEntity.getTag()) || !(drawableEntity instanceof CenterCropBitmapDrawable)) {
            return super.accepts(drawableEntity);
        }
        CenterCropBitmapDrawable drawable = (CenterCropBitmapDrawable) drawableEntity;
        drawable.setBackgroundColor(getTheme().getBgImgBaseColor());
        drawable.setAlpha(getTheme().getBgImgAlpha());
        drawable.setCropPosition(getTheme().getPreviewCenter());
        return true;
    }

    @Override
    public String getName() {
        // Includes base color, alpha and crop center, so a change to any of them gives a different
        // name even for the same image.
        return TaskTarget.join(StyleKeys.IMAGE, getTheme().getBgImg(), getTheme().getBgImgBaseColor(), getTheme().getBgImgAlpha(), getTheme().getPreviewCenter());
    }
}
