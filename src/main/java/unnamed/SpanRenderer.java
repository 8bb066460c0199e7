/*
 * Renders rows of aligned cells into spanned text while a syntax tree is visited. AlignedItem
 * nodes append a Cell with an alignment code and a text position. A BaseHandler or ContainerNode
 * then closes the row, turning the collected cells into one StackedTextSpan. ListBlockNode
 * restarts row counting, and addRenderer clears all row state. ListVisitor's cells, wrapped and
 * rowIndex are shared across these callbacks, so their order during the walk decides which cells
 * land in which row.
 */
package unnamed;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpanRenderer extends SpanListenerAdapter {

    public final TextStyle2 theme;
    public final ListVisitor listVisitor;

    public SpanRenderer(TextStyle2 theme) {
        this.theme = theme;
        this.listVisitor = new ListVisitor(this.theme);
    }

    public static SpanRenderer create(Context context) {
        return new SpanRenderer(TextStyle2.fromContext(context));
    }

    @Override
    public void addRenderer(Node2 node) {
        // Drops cells and row count left from the previous render so rows don't carry over.
        this.listVisitor.reset();
    }

    @Override
    public void setupTextView(TextView view) {
        TextViewHelper.prepare(view);
    }

    @Override
    public void setSpannedText(TextView view, Spanned text) {
        TextViewHelper.restore(view);
    }

    @Override
    public void registerImageHandler(SyntaxTree.Factory factory) {
        this.listVisitor.registerVisitors(factory);
    }

    @Override
    public void registerListHandler(HandlerRegistry.Registry registry) {
        registry.setHandlerTypes(Collections.singleton(Registrar.create()));
    }

    public static class ListVisitor {

        /**
         * Rows since the last list block or wrapped row; an odd value sets the span's last
         * constructor argument to true.
         */
        public int rowIndex;
        /**
         * Cells of the row being built; null means no row is open and renderListItem adds no span.
         */
        public List<StackedTextSpan.Cell> cells;
        /**
         * Copied from the most recent cell node; a wrapped row resets rowIndex to 0 instead of
         * advancing it.
         */
        public boolean wrapped;
        public final TextStyle2 theme;

        public ListVisitor(TextStyle2 theme) {
            this.theme = theme;
        }

        public final void renderListItem(SyntaxTree visitor, Node2 item) {
            // Output length before the row's children are removed; the span is anchored here.
            int start = visitor.length();
            visitor.remove(item);
            if (this.cells != null) {
                Builder out = visitor.builder();
                int outLen = out.length();

                // When output exists and doesn't end in a line break, visitor.reset() is called
                // and the span is anchored one character later.
                boolean isNewLine = outLen > 0 && '\n' != out.charAt(outLen - 1);
                if (isNewLine) {
                    visitor.reset();
                }
                out.append('\u00a0');

                // The last argument is true on odd rowIndex, so rows 0, 1, 2 give false, true,
                // false.
                StackedTextSpan span = new StackedTextSpan(this.theme, this.cells, this.wrapped, (rowIndex % 2) == 1);
                if (!this.wrapped) {
                    rowIndex++;
                } else {
                    rowIndex = 0;
                }
                visitor.set(isNewLine ? start + 1 : start, span);

                // Closes the row; the next cell node opens a fresh list.
                this.cells = null;
            }
        }

        public void reset() {
            this.cells = null;
            this.wrapped = false;
            this.rowIndex = 0;
        }

        public void registerVisitors(SyntaxTree.Factory factory) {
            factory.createTyped(DefaultBase3.class, new SyntaxTree.Callback<DefaultBase3>() {
                @Override
                public void onEvent(SyntaxTree visitor, DefaultBase3 item) {
                    visitor.add(item);
                    int start = visitor.length();
                    visitor.remove(item);
                    visitor.set(start, new HighlightSpan());
                    visitor.insert(item);
                }
            }).createTyped(ListBlockNode.class, new SyntaxTree.Callback<ListBlockNode>() {
                @Override
                public void onEvent(SyntaxTree visitor, ListBlockNode item) {
                    visitor.remove(item);
                    // A new list block restarts the odd-row alternation at row 0.
                    rowIndex = 0;
                }
            }).createTyped(BaseHandler.class, new SyntaxTree.Callback<BaseHandler>() {
                @Override
                public void onEvent(SyntaxTree visitor, BaseHandler item) {
                    renderListItem(visitor, item);
                }
            }).createTyped(ContainerNode.class, new SyntaxTree.Callback<ContainerNode>() {
                @Override
                public void onEvent(SyntaxTree visitor, ContainerNode item) {
                    renderListItem(visitor, item);
                }
            }).createTyped(AlignedItem.class, new SyntaxTree.Callback<AlignedItem>() {
                @Override
                public void onEvent(SyntaxTree visitor, AlignedItem node) {
                    int start = visitor.length();
                    visitor.remove(node);
                    // The first cell of a row opens the list; 2 is only the initial capacity.
                    if (cells == null) {
                        cells = new ArrayList<StackedTextSpan.Cell>(2);
                    }
                    // Each cell keeps its alignment code and the builder position where the cell's
                    // text began.
                    cells.add(new StackedTextSpan.Cell(resolveAlignment(node.getAlignment()), visitor.builder().positionAt(start)));
                    wrapped = node.isWrapped();
                }
            });
        }

        public static int resolveAlignment(AlignedItem.Alignment alignment) {
            return alignmentCode(alignment);
        }

        /**
         * CENTER maps to 1, RIGHT to 2, and any other value or null to 0.
         */
        public static int alignmentCode(AlignedItem.Alignment align) {
            if (align != null) {
                switch (align) {
                    case CENTER:return 1;
                    case RIGHT: return 2;
                    default:
                        return 0;
                }
            }
            return 0;
        }
    }
}
