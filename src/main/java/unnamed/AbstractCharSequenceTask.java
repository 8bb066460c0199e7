/*
 * All constructors reach the three-argument one, which adds the default icon; the string-resource
 * constructor passes mask 4, and that bit replaces the int with 2.
 */
package unnamed;

public abstract class AbstractCharSequenceTask extends CharSequenceTask {

    public AbstractCharSequenceTask(int stringId, IdProvider id) {
        this(StringProvider.get().getString(stringId), id.getId(), 0, 4, null);
    }

    public AbstractCharSequenceTask(CharSequence text, String id, int i) {
        super(text, DrawableIds.defaultIcon, id, i);
    }

    public AbstractCharSequenceTask(CharSequence text, String id, int i, int mask, DefaultArgsMarker marker) {
        this(text, id, (mask & 4) != 0 ? 2 : i);
    }
}
