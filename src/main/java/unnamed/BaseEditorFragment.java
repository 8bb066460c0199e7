package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.editor.EditorActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class BaseEditorFragment extends BindingFragment {
    public final Lazy lazyEvent;
    public final Lazy lazyData;
    public final Lazy lazyMode;

    public BaseEditorFragment() {
        // The lookups run on first access, not in the constructor, so events() is not queried
        // while the fragment is being built.
        Function0 eventFactory = () -> createEvent(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        lazyEvent = LazyFactory.lazy(mode, eventFactory);
        lazyData = LazyFactory.lazy(mode, () -> createData(this));
        lazyMode = LazyFactory.lazy(mode, () -> createMode(this));
    }

    public static EventChannel createEvent(BaseEditorFragment fragment) {
        return fragment.events().obtain(EditorEvent.class).getChannel();
    }

    /**
     * Throws ClassCastException unless events() returns a ModeHost.
     */
    public static EditorMode createMode(BaseEditorFragment fragment) {
        ActionContext host = fragment.events();
        return ((ModeHost) host).getMode();
    }

    public static FileSource createData(BaseEditorFragment fragment) {
        return fragment.events().obtain(FileSource.class);
    }

    public final EventChannel getEvent() {
        return (EventChannel) this.lazyEvent.getValue();
    }

    public final FileSource getData() {
        return (FileSource) this.lazyData.getValue();
    }

    /**
     * Returns null instead of throwing when detached or hosted by another activity.
     */
    public EditorActivity getEditorActivityOrNull() {
        BaseActivity activity = super.getBaseActivityOrNull();
        return (EditorActivity) (activity instanceof EditorActivity ? activity : null);
    }

    /**
     * Unchecked cast: throws ClassCastException under any other activity, and returns null while
     * the fragment is not attached.
     */
    @Override
    public EditorActivity requireBaseActivity() {
        FragmentActivity activity = super.getActivity();
        return (EditorActivity) activity;
    }
}
