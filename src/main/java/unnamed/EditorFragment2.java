/*
 * Base fragment for editor screens that lazily resolves its event screen, file source and mode
 * from the chain returned by events(). Each value is computed on first access and then cached. The
 * resolvers are static and take the fragment, so each lazy calls back into one of them.
 */
package unnamed;


import core.base.arch.activity.BaseActivity;
import core.writer.activity.editor.EditorActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class EditorFragment2 extends BaseFragment3 {
    public final kotlin.Lazy events$delegate;
    public final kotlin.Lazy data$delegate;
    public final kotlin.Lazy mode$delegate;

    public EditorFragment2() {
        // Mode NONE adds no locking, so each lazy must be read from a single thread; events() is
        // first called on the first getter call, not during construction.
        this.events$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, new Function0() {
            public final Object invoke() {
                return EditorFragment2.lookupEvents(EditorFragment2.this);
            }
        });
        this.data$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, new Function0() {
            public final Object invoke() {
                return EditorFragment2.lookupData(EditorFragment2.this);
            }
        });
        this.mode$delegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, new Function0() {
            public final Object invoke() {
                return EditorFragment2.lookupMode(EditorFragment2.this);
            }
        });
    }

    public static EditorScreen lookupEvents(EditorFragment2 fragment) {
        return fragment.events().requireComponent(EditorEventsProvider.class).getScreen();
    }

    public static EditorMode lookupMode(EditorFragment2 fragment) {
        ActionContext chain = fragment.events();
        // Casts to ModeProvider and throws ClassCastException if events() returns another chain.
        return ((ModeProvider)chain).getMode();
    }

    public static FileSource3 lookupData(EditorFragment2 fragment) {
        return fragment.events().requireComponent(FileSource3.class);
    }

    public final EditorScreen getEvents() {
        return (EditorScreen)this.events$delegate.getValue();
    }

    public final FileSource3 getData() {
        return (FileSource3)this.data$delegate.getValue();
    }

    /**
     * Returns null rather than throwing when the host activity is missing or is not an editor.
     */
    public EditorActivity getEditorOrNull() {
        BaseActivity activity = super.getBaseActivityOrNull();
        return activity instanceof EditorActivity ? ((EditorActivity)activity) : null;
    }

    /**
     * Unlike getEditorOrNull, a host of another type fails with ClassCastException.
     */
    public EditorActivity requireEditorActivity() {
        return (EditorActivity)super.getActivity();
    }
}
