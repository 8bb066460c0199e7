package unnamed;

import kotlin.Unit;

public final class ImageFormatProvider extends TaskTarget {
    @Override
    public Converter4<Unit, CanvasItem> build(boolean customTextContent) {
        return TaskExtKt.simplify(new ThemePaperTask(), new ThemePaperTask.TakePaperParams(getTheme(), customTextContent));
    }

    @Override
    public boolean accepts(CanvasItem drawableEntity) {
        String tag = getTheme().getImageTag();
        if (tag == null || !Objects2.areEqual(tag, drawableEntity.getTag()) || !(drawableEntity instanceof CenterCropBitmapDrawable)) {
            return super.accepts(drawableEntity);
        }
        CenterCropBitmapDrawable drawable = (CenterCropBitmapDrawable) drawableEntity;
        drawable.setBackgroundColor(getTheme().getBackgroundColor());
        drawable.setAlpha(getTheme().getAlpha());
        drawable.setCropPosition(getTheme().getCropPosition());
        return true;
    }

    @Override
    public String getName() {
        return TaskTarget.buildKey(StyleKeys.IMAGE, getTheme().getImageTag(), getTheme().getBackgroundColor(), getTheme().getAlpha(), getTheme().getCropPosition());
    }
}
