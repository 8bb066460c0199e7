/*
 * Registers a visitor rule that turns a paragraph whose text starts with a bracketed checkbox
 * marker into a task list item. The rule puts the text after the marker into a new child
 * paragraph, carries source positions over from the old nodes, removes the old token and keeps
 * visiting inside the new item; tokens that don't match get default visiting.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The TaskListPlugin provides support for task lists:
 *
 * <pre>{@code - [ ] item 1
 * - [X] item 2
 *
 * - [ ] second list item 1
 * - [X] second list item 2
 * }</pre>
 */
public class TaskListPlugin implements Transformer6 {

    @Override
    public Node2 transform(Node2 node) {
        node.addRule(new TaskCheckboxRule());
        return node;
    }

    public static class TaskCheckboxRule extends AbstractVisitor {

        /**
         * Because matches() needs the whole text to fit, "[x] buy milk" gives group 1 "x" and
         * group 2 "buy milk", and "[ ] a" gives a space, meaning unchecked; a dot stops at line
         * breaks, so text that runs over several lines does not match.
         */
        public static final Pattern CHECKBOX_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

        // Replaces a paragraph that starts with a checkbox marker by a task list item.
        @Override
        public void visit(BlankLineToken token) {
            Node2 node = token.getNode();
            if (node instanceof VisitableNode2) {
                Node2 parent = node.getParent();
                if (parent instanceof SourceRef) {
                    SourceRef text = (SourceRef) parent;
                    Matcher matcher = CHECKBOX_PATTERN.matcher(text.getText());
                    if (matcher.matches()) {
                        String state = matcher.group(1);
                        // Only x or X counts as checked; any whitespace character inside the
                        // brackets means unchecked.
                        boolean checked = "x".equals(state) || "X".equals(state);

                        Node2 listItem = new TaskListItem(checked);
                        Node2 itemParagraph = new VisitableNode2();

                        token.replace(listItem);

                        String x = matcher.group(2);
                        // A marker followed only by whitespace, such as "[x] ", leaves group 2
                        // empty, so the item paragraph gets no text child.
                        if (!TextUtils.isEmpty(x)) {
                            itemParagraph.addChild(new SourceRef(x));
                        }
                        NodeUtils.copySource(itemParagraph, parent);
                        listItem.addChild(itemParagraph);

                        NodeUtils.copySource(listItem, node);
                        token.remove();

                        // Visiting continues inside the new item, so content nested in it is still
                        // processed.
                        visitDefault(listItem);
                    } else {
                        visitDefault(token);
                    }
                } else {
                    visitDefault(token);
                }
            } else {
                visitDefault(token);
            }
        }
    }

}
