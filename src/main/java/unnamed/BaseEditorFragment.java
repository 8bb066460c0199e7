/*
 * Gives editor fragments lazy access to three objects taken from the ActionContext that events()
 * returns: an EditorScreen, a FileSource3 and an EditorMode. Each lookup runs when its getter is
 * first called, not in the constructor, and its result is kept after that. getEditorActivityOrNull
 * checks the host's type before casting it, while requireBaseActivity casts without a check.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.editor.EditorActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class BaseEditorFragment extends BindingFragment {
    public final kotlin.Lazy lazyEvent;
    public final kotlin.Lazy lazyData;
    public final kotlin.Lazy lazyMode;

    public BaseEditorFragment() {
        Function0 eventFactory = () -> createEvent(this);
        // NONE skips locking, so each lazy should only be read from one thread; two threads
        // reading it for the first time at once could both run its factory.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        lazyEvent = LazyFactory.lazy(mode, eventFactory);
        lazyData = LazyFactory.lazy(mode, () -> createData(this));
        // Casts the host to ModeProvider through createMode, so reading this lazy fails on any
        // host that does not implement it.
        lazyMode = LazyFactory.lazy(mode, () -> createMode(this));
    }

    public static EditorScreen createEvent(BaseEditorFragment fragment) {
        // Looks up the EditorEventsProvider component on the host and takes the screen it holds.
        return fragment.events().requireComponent(EditorEventsProvider.class).getScreen();
    }

    /**
     * Throws ClassCastException unless events() returns a ModeProvider.
     */
    public static EditorMode createMode(BaseEditorFragment fragment) {
        ActionContext host = fragment.events();
        return ((ModeProvider) host).getMode();
    }

    public static FileSource3 createData(BaseEditorFragment fragment) {
        return fragment.events().requireComponent(FileSource3.class);
    }

    public final EditorScreen getEvent() {
        return (EditorScreen) this.lazyEvent.getValue();
    }

    /** The editor view, as getEvent gives it. */
    public final EditorScreen getEditor() {
        return getEvent();
    }

    public final FileSource3 getData() {
        return (FileSource3) this.lazyData.getValue();
    }

    public EditorActivity getEditorActivityOrNull() {
        BaseActivity activity = super.getBaseActivityOrNull();
        // Gives null both when no base activity is attached and when the attached activity is some
        // other BaseActivity.
        return (EditorActivity) (activity instanceof EditorActivity ? activity : null);
    }

    @Override
    public EditorActivity requireBaseActivity() {
        FragmentActivity activity = super.getActivity();
        // Casts without a check, so a host that is not an EditorActivity throws
        // ClassCastException, and a detached fragment gets null from getActivity.
        return (EditorActivity) activity;
    }
}
