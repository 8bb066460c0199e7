/*
 * Call spec for picking an image from the theme's source. It builds a TakePaperTask call and
 * claims items whose tag equals the theme type. Its name is built from the theme fields.
 */
package unnamed;

import kotlin.Unit;

public final class ImageSourceSpec extends CallSpec {

    @Override
    public UseCase<Unit, DrawableItem> buildCall(boolean z) {
        return TaskExtKt2.simplify(new TakePaperTask(), new TakePaperTask.TakePaperParams(getTheme(), z));
    }

    @Override
    public boolean accepts(DrawableItem item) {
        String type = getTheme().getType();
        // An item matches only if the theme type is non-null, equals the item's tag, and the item
        // is a TaggedDrawableItem. A matching item is stamped with the theme's identifier, source
        // and category. Anything else is left to the superclass.
        if (type != null && KotlinStubsKt.objectsEqual(type, item.getTag()) && (item instanceof TaggedDrawableItem)) {
            TaggedDrawableItem taggedDrawableItem = (TaggedDrawableItem) item;
            taggedDrawableItem.setIdentifier(getTheme().getIdentifier());
            taggedDrawableItem.setSource(getTheme().getSource());
            taggedDrawableItem.setCategory(getTheme().getCategory());
            return true;
        }
        return super.accepts(item);
    }

    @Override
    public String getName() {
        // The name joins the IMAGE mode with the theme's type, identifier, source and category.
        return CallSpec.join(PickerMode.IMAGE, getTheme().getType(), getTheme().getIdentifier(), getTheme().getSource(), getTheme().getCategory());
    }
}
