package unnamed;

public abstract class AbstractCharSequenceTask extends CharSequenceTask {

    public AbstractCharSequenceTask(int stringId, IdProvider id) {
        this(StringProvider.get().getString(stringId), id.getId(), 0, 4, null);
    }

    public AbstractCharSequenceTask(CharSequence str, String str2, int i) {
        super(str, DrawableIds.defaultIcon, str2, i);
    }

    public AbstractCharSequenceTask(CharSequence str, String str2, int i, int mask, DefaultArgsMarker marker) {
        this(str, str2, (mask & 4) != 0 ? 2 : i);
    }
}
