/*
 * Shows note files in a staggered grid and opens the note editor when a note or the floating
 * button is tapped. onFilesSelected turns each File into a NoteFile and posts the list to the grid
 * adapter. setupAdapter builds that adapter on first use: it sets the layout manager, registers
 * NoteGridAdapter for NoteFile, hooks item clicks and wires the floating button's touch trigger.
 * The views come from bind delegates whose callbacks configure the column view and the button.
 * computeInsetRect sizes the list bounds from a lazily computed floating-visibility flag.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import core.writer.activity.note.NoteActivity;
import core.writer.widget.ColumnView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

public class NoteListFragment extends BindingFragment
        implements FileSelectionListener,
        ItemClickListener,
        BoundsAdjuster {
    public final LazyView columnViewDelegate =
            bind(ResourceIds11.columnView, NoteListFragment::setupColumnView);
    public final LazyView floatingButtonDelegate =
            bind(ResourceIds12.floatingButton, button -> setupFloatingButton(this, button));
    /**
     * Both lazies use NONE mode, which is unsynchronized, and compute once; later changes to the
     * fragment do not update them.
     */
    public final Lazy<Float> topOffset = LazyKt.lazy(LazyThreadSafetyMode.NONE, NoteListFragment::defaultTopOffset);
    public final Lazy<Boolean> floatingVisible = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> hasVisibleContent(this));
    public TouchTrigger floatingController;
    /**
     * Stays null until setupAdapter runs, which is why onItemClick checks it.
     */
    public NoteGridAdapter adapter;

    public static final KProperty<Object>[] delegates = new KProperty[]{
            new PropertyReference1Impl(NoteListFragment.class, "columnView", "getColumnView()Lcore/writer/widget/ColumnView;", 0),
            new PropertyReference1Impl(NoteListFragment.class, "floatingButton", "getFloatingButton()Landroid/view/View;", 0)
    };

    @Override
    public void onReady() {
        super.onReady();
        // With no StateListener registered, nothing is attached.
        StateListener attachable = events().findComponent(StateListener.class);
        if (attachable != null) {
            attachable.onAction(this);
        }
    }

    public static final Companion Companion = new Companion(null);

    private ColumnView getColumnView4() {
        return (ColumnView) columnViewDelegate.read();
    }

    public final View getFloatingButton2() {
        return floatingButtonDelegate.read();
    }

    public final float getTopOffset() {
        return ((Number) topOffset.getValue()).floatValue();
    }

    public final boolean isFloatingVisible() {
        return floatingVisible.getValue();
    }

    /**
     * Reuses the column view's adapter when one exists, so this setup runs once and the span count
     * is fixed at that first call.
     */
    private MultiTypeAdapter setupAdapter() {
        if (getColumnView4().hasAdapter()) {
            return getColumnView4().getMultiTypeAdapter();
        }
        var manager = new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
        getColumnView4().setLayoutManager(manager);
        var noteAdapter = new NoteGridAdapter(this, DatePlace.NOTE_GRID);
        adapter = noteAdapter;
        var multiAdapter = getColumnView4().getMultiTypeAdapter();
        multiAdapter.register(NoteFile.class, noteAdapter);
        multiAdapter.setClickListener(this);
        // The floating controller must exist before ToggleController gets it; event subscription
        // waits for the toggle's completion callback.
        var trigger = setupFloatingController();
        new ToggleController(trigger)
                .setOnComplete(() -> subscribeToEvents(this))
                .getToggleAppearance(events().findComponent(ToggleSource.class));
        Analytics.INSTANCE.getPortrait().attachTo(getColumnView4());
        return multiAdapter;
    }

    /**
     * Attaches the trigger to the column view and stores it in floatingController.
     */
    public final TouchTrigger setupFloatingController() {
        TouchTrigger trigger = new TouchTrigger(getFloatingButton2());
        trigger.attachTo(getColumnView4());
        trigger.slideTrigger();
        trigger.getHelper().enableDirectionTracking();
        floatingController = trigger;
        return trigger;
    }

    /**
     * Feature on gives 6 in landscape and 3 in portrait; otherwise it gives 3 and 2. With no
     * activity both flags are false, giving 2.
     */
    public final int getSpanCount() {
        FragmentActivity activity = getActivity();
        boolean featureEnabled = activity != null && AppInfoUtils.isFeatureEnabled(activity);
        FragmentActivity activity2 = getActivity();
        boolean landscape = activity2 != null && AppInfoUtils.isLandscape(activity2);

        if (featureEnabled) {
            return landscape ? 6 : 3;
        }
        return landscape ? 3 : 2;
    }

    @Override
    public void onFilesSelected(@NonNull List<? extends File> files) {
        // Sized to the list's length, since a List is a Collection.
        List<NoteFile> noteFiles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10));
        for (File file : files) {
            NoteFile noteFile = new NoteFile(
                    FileUtils.getCanonicalPathOf(file),
                    file.getName(),
                    file.lastModified()
            );
            noteFile.setFile(file);
            noteFiles.add(noteFile);
        }
        kotlinx.coroutines.CoroutineScope chapterStore = LifecycleScopes.getLifecycleScope(this);
        // The post runs in the fragment's lifecycle scope.
        setupAdapter().post(chapterStore, noteFiles, false, null);
    }

    @Override
    public boolean computeInsetRect(@NonNull View view, @NonNull ViewGroup parent, @NonNull RectF rect) {
        // Hidden case: for parent height 1000 and bottom padding 40, top is 0 and bottom is 960.
        // The visible case starts at the default top offset and extends the bottom by an extra
        // dimension. It returns true in both cases.
        if (!isFloatingVisible()) {
            rect.top = 0f;
            rect.bottom = parent.getHeight() - getColumnView4().getPaddingBottom();
        } else {
            rect.top = getTopOffset();
            rect.bottom = parent.getHeight()
                    - getColumnView4().getPaddingBottom()
                    + AppContext2.getResources().getDimension(ResourceIds8.staticId);
        }
        return true;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Does nothing before setupAdapter has run or when the position has no NoteFile.
        ItemDelegate listAdapter = adapter;
        if (listAdapter != null) {
            NoteFile noteFile = (NoteFile) listAdapter.getAdapter().getItem(position);
            if (noteFile != null) {
                startActivity(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.INTERNAL, noteFile.getFile(), null, 4, null));
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static float defaultTopOffset() {
        return AppContext2.getResources().getDimension(ResourceIds8.defaultId);
    }

    /**
     * True when getFragment() returns a LayoutFragment.
     */
    public static boolean hasVisibleContent(NoteListFragment fragment) {
        return fragment.getFragment() instanceof LayoutFragment;
    }

    public static Unit setupColumnView(ColumnView columnView) {
        columnView.setHasFixedSize(true);
        return Unit.INSTANCE;
    }

    /**
     * Clicks on the button are throttled and each one opens a new note.
     */
    public static Unit setupFloatingButton(NoteListFragment fragment, View button) {
        Analytics.INSTANCE.getPortrait().attachTo(button);
        ViewExtensionsKt.setThrottledClickAction$default(button, 0L, (Function1<View, Unit>) v -> {
            return openNewNote(fragment, v);
        }, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Calls onReset on each Resettable2 component found in the fragment's events.
     */
    public static Unit subscribeToEvents(NoteListFragment fragment) {
        fragment.events().forEachComponent(Resettable2.class, event -> handleNoteEvent(event));
        return Unit.INSTANCE;
    }

    public static final Unit handleNoteEvent(Resettable2 event) {
        event.onReset();
        return Unit.INSTANCE;
    }

    public static final Unit openNewNote(NoteListFragment fragment, View v) {
        // Passing null for the file opens the editor without an existing note.
        fragment.startActivity(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.INTERNAL, null, null, 6, null));
        return Unit.INSTANCE;
    }
}
