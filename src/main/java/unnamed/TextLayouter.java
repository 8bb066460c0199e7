/*
 * Splits a text into page-height chunks by laying it out in an off-screen AppTextView. layoutLines
 * creates the view at the given text size and binds the text through a freshly built MarkdownImage
 * engine. It measures the view at exactly the given width, then lets TextLayoutSplitter cut the
 * layout at the usable height. Each chunk becomes a MarkdownPage appended through collectLine. The
 * view and engine stay in fields until clear() drops them.
 */
package unnamed;

import android.util.TypedValue;
import core.kit.CoreApp;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;

import core.writer.widget.text.AppTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class TextLayouter extends SpanBase2 {
    public MarkdownImage layoutEngine;
    public AppTextView textView;
    public boolean richTextEnabled;

    public TextLayouter(final String text) {
        super(text);
        text.getClass();
    }

    /**
     * The page index is the list size before adding, so pages are numbered 0, 1, 2 in the order
     * the splitter reports them.
     */
    public static final void addLine(List<MarkdownPage> lines, AppTextView view, int height, PageRange range) {
        int index = lines.size();
        lines.add(new MarkdownPage(index, view, range.getStart(), range.getEnd(), height));
    }

    public static Unit collectLine(List list, AppTextView appTextView, int height, PageRange range) {
        range.getClass();
        addLine(list, appTextView, height, range);
        return Unit.INSTANCE;
    }

    public final List<MarkupRenderer> createTextPlugins() {
        return EmptyLists.listOf(new MarkwonPlugin[]{TextViewPlugin.create(), new ModuleRegistrar()});
    }

    public final MarkdownImage createLayoutEngine() {
        MarkdownImage engine = new MarkdownImage();
        engine.setCaptioned(false);
        // The setting is re-read on every engine build and cached in richTextEnabled; when it is
        // off, null is passed instead of the plugin list.
        this.richTextEnabled = AppSettings.getInstance().isRichTextEnabled();
        engine.setExtras((this.richTextEnabled ? this.createTextPlugins() : null));
        engine.addRenderer(new ArrangementWeights());
        return (MarkdownImage) engine;
    }

    @Override
    public void clear() {
        super.clear();
        this.textView = null;
        this.layoutEngine = null;
    }

    @Override
    public List<ScaledCanvasDrawable> layoutLines(float width, float pageHeight, float textSize, RectF borders, RectF margins) {
        borders.getClass();
        margins.getClass();
        AppTextView view = new AppTextView(CoreApp.Companion.getInstance());
        this.textView = view;
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Usable height excludes the top and bottom margins and is rounded: pageHeight 1000, top
        // 40 and bottom 35 give 925.
        int height = MathUtils.roundToInt(pageHeight - margins.top - margins.bottom);
        this.layoutEngine = this.createLayoutEngine();
        MarkdownImage engine = this.layoutEngine;

        engine.bindText(view, this.getText());
        // Width is forced with EXACTLY. A height spec of 0 is UNSPECIFIED with size 0, so the view
        // takes the full height of its text.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        List lines = (List) (new ArrayList());
        Layout layout = view.getLayout();
        // TextView.getLayout() returns null when no layout has been built; getClass() turns that
        // into an immediate NullPointerException before splitting starts.
        layout.getClass();
        // Split the laid-out text into chunks that fit the available height.
        TextLayoutSplitter.splitLines(layout, this.getText(), height, line -> collectLine(lines, view, height, line));
        return (List) lines;
    }

    public final boolean isRichTextEnabled() {
        return this.richTextEnabled;
    }
}
