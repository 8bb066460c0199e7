/*
 * Toolbar page that renders the editor's current text as markdown into a lazily bound text view
 * inside a scroll view, with links resolved against the source file's parent folder. refresh reads
 * the file from FileSource3 and the text from the editor screen. It skips re-rendering when the
 * file, the text length and the text hash all match the last render, which is kept in file,
 * textLength and fileHash. Checking the item schedules the debouncer 500 ms later, while
 * notifyHidden refreshes directly. The markdown builder is created by buildInfo on first use,
 * without locking.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import android.widget.ScrollView;

import java.io.File;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FileInfoFragment extends ToolbarItemBase {

    /**
     * Property references handed to the lazy view delegates in the getters: index 0 is scrollView
     * and index 1 is textView, so their order must match getScrollView and getTextView.
     */
    public static final KProperty<Object>[] delegates;

    public static final Companion Companion = new Companion(null);

    public File file;
    public int fileHash;
    public final int layoutRes18 = LayoutIds.fileInfo;
    /**
     * Starts at -1 so the first refresh can never match the cache, because no text has a negative
     * length.
     */
    public int textLength = -1;

    public final LazyView scrollView;

    public final LazyView textView;

    public final DelayedTaskRunner debouncer;

    public final kotlin.Lazy infoBuilder;

    /**
     * The preview's markdown renderer, with the heading sizes of FactorSettings and the theme's
     * quote colour. Uses the application instance when the fragment has no activity, so
     * ThemeDimension still gets a context.
     */
    public static MarkdownImage buildInfo(FileInfoFragment fragment) {
        MarkdownImage builder = new MarkdownImage();
        builder.addRenderer(new FactorSettings());
        ContextWrapper context = fragment.getComponent().getActivity();
        if (context == null) {
            context = CoreApp.Companion.getInstance();
        }
        builder.addRenderer(new ThemeDimension(context));
        return builder;
    }

    @Override
    public void notifyHidden() {
        super.notifyHidden();
        // Showing the page refreshes with force false, which skips the isAttached check.
        this.refresh(false);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes18;
    }

    /**
     * With force true, a detached fragment returns at once; with force false the attachment check
     * is skipped. Either way nothing happens while the activity is missing or finishing.
     */
    public final void refresh(boolean force) {
        if (force && !this.isAttached()) {
            return;
        } else {
            Activity it = this.getComponent().getActivity();
            if (it == null || it.isFinishing()) {
                return;
            } else {
                File file = this.getComponent().events().requireComponent(FileSource3.class).getSource();
                String text = this.getComponent().events().requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getText().toString();
                // Skip the update when neither the file nor the text changed
                if (EqualityUtils.equal(file, this.file)
                        && text.length() == this.textLength
                        && text.hashCode() == this.fileHash) {
                    return;
                } else {
                    // The cache is updated before the empty-text substitution, so an empty editor
                    // is stored with length 0 and its own hash, and stays unchanged on the next
                    // call.
                    this.file = file;
                    this.fileHash = text.hashCode();
                    this.textLength = text.length();
                    // Empty editor text is shown as the fileInfo string instead of a blank page.
                    if (text.length() == 0)
                        text = AppContext2.getInstance().getString(ResourceIds10.fileInfo);
                    // A file with no parent folder gives a null base URL for the renderer.
                    String url = file.getParentFile() != null ? FileUtils.getCanonicalPathOf(file.getParentFile()) : null;
                    this.getInfoBuilder().setUrl(url);
                    this.getInfoBuilder().bindText(this.getTextView(), text);

                    return;
                }
            }
        }
    }

    @Override
    public void notifyViewBound(View view) {
        super.notifyViewBound(view);
        // The scroll view is looked up only after super.notifyViewBound has run.
        Analytics.INSTANCE.getPortrait().attachTo(this.getScrollView());
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        super.onCheckedChanged(isChecked);
        if (isChecked) {
            // Only checking schedules work; unchecking leaves the debouncer alone.
            this.debouncer.scheduleAfter(500L);
        }

    }

    public final ScrollView getScrollView() {
        return (ScrollView) this.scrollView.getValue(this, delegates[0]);
    }

    private final TextView getTextView() {
        return (TextView) this.textView.getValue(this, delegates[1]);
    }

    private final MarkdownImage getInfoBuilder() {
        return (MarkdownImage) this.infoBuilder.getValue();
    }

    public FileInfoFragment() {
        super(ResourceIds10.fileInfo);
        this.scrollView = ViewBindingDelegate.bind$default(this, ResourceIds12.scrollView, null, 2, null);
        this.textView = ViewBindingDelegate.bind$default(this, ResourceIds12.textView, null, 2, null);
        this.debouncer = new DelayedTaskRunner(this);
        // LazyThreadSafetyMode.NONE creates the builder once, on the first getInfoBuilder call,
        // without locking, so it is meant for one thread.
        this.infoBuilder = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> buildInfo(this));
    }

    static {
        delegates = new KProperty[]{new PropertyReference1Impl(FileInfoFragment.class, "scrollView", "getScrollView()Landroid/widget/ScrollView;", 0), new PropertyReference1Impl(FileInfoFragment.class, "textView", "getTextView()Landroid/widget/TextView;", 0)};
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
