/*
 * Formats editor text as Markdown-style task-list items by adding, toggling or removing a "- [ ] "
 * marker. Each override first runs the parent's handling and then edits the text through the
 * editor's text operations. The marker pattern is compiled once, lazily, behind the Companion
 * provider. toggleMarker looks for a marker at the start of the line and decides whether
 * applyPadding should insert a fresh one.
 */
package unnamed;

import kotlin.text.MatchResult;

import kotlin.text.Regex;

import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class TaskListFormatter extends TextStyleHandler {

	public static final TaskPatternProvider Companion = new TaskPatternProvider();
	/**
	 * LazyThreadSafetyMode.NONE builds the Regex on first use without any locking.
	 */
	public static final kotlin.Lazy<Regex> pattern$delegate = LazyFactory.create(LazyThreadSafetyMode.NONE, TaskListFormatter::createPattern);
	public final TextStyle taskType = TextStyle.TASK_LIST;

	public static Regex createPattern() {
		// Matches only at the start of the text: optional spaces, a dash, optional spaces, then a
		// bracket holding a space, x or X, plus trailing spaces. For "  - [x] buy" it matches "  -
		// [x] ".
		return new Regex("^\\s*-\\s*\\[[\\sxX]\\]\\s*");
	}

	public static final kotlin.Lazy access$getPattern$delegate$cp() {
		return pattern$delegate;
	}

	@Override
	public void clearStyle(EditorBarFragment editorFragment, boolean selectionEmpty) {
		super.clearStyle(editorFragment, selectionEmpty);
		editorFragment.getTextEditor().getTextOpt().append("- [ ] ");
	}

	@Override
	public void applyBorder(EditorBarFragment editorFragment, boolean selectionEmpty, int start, int end) {
		super.applyBorder(editorFragment, selectionEmpty, start, end);
		// The insert at end runs before the insert at start. Text added at end leaves start valid,
		// while the reverse order would shift end by the inserted length.
		editorFragment.getTextEditor().getTextOpt().insert(end, "\n");
		editorFragment.getTextEditor().getTextOpt().insert(start, "\n- [ ] ");
	}

	@Override
	public void applyPadding(EditorBarFragment editorFragment, boolean selectionEmpty, int start, int end) {
		super.applyPadding(editorFragment, selectionEmpty, start, end);
		final CharSequence lineText = editorFragment.getTextEditor().getTextOpt().getLineText(start, end);
		// When toggleMarker reports the line as handled, no new marker is inserted.
		if (toggleMarker(editorFragment, selectionEmpty, start, lineText)) {
			return;
		}
		editorFragment.getTextEditor().getTextOpt().insert(start, "- [ ] ");
	}

	// Rewrites or removes a task marker found at the line start; returns false when a new marker should be inserted.
	public final boolean toggleMarker(EditorBarFragment editorFragment, boolean selectionEmpty, int start, CharSequence lineText) {
		// A null or empty line returns true, so applyPadding adds nothing to it.
		if (lineText != null && lineText.length() != 0) {
			final Regex pattern = TaskPatternProvider.access$getPattern(Companion);
			final MatchResult find = pattern.find(lineText, 0);
			String value = find != null ? find.getValue() : null;
			// With an empty selection the marker flips state. For the line "- [ ] foo", value is
			// "- [ ] " with no x, so the range start..start+6 becomes "- [x] ". Any leading spaces
			// in the match are replaced as well.
			if (selectionEmpty && value != null && value.length() != 0) {
				if (value.indexOf('x') < 0 && value.indexOf('X') < 0) {
					editorFragment.getTextEditor().getTextOpt().replace(start, value.length() + start, "- [x] ");
				} else {
					editorFragment.getTextEditor().getTextOpt().replace(start, value.length() + start, "- [ ] ");
				}
				return true;
			}
			// With a non-empty selection, an existing marker, including its surrounding spaces, is
			// deleted.
			if (!selectionEmpty && value != null && value.length() != 0) {
				editorFragment.getTextEditor().getTextOpt().delete(start, value.length() + start);
				return true;
			}
			// Reached only when the line has text but no marker at its start, which tells the
			// caller to insert one.
			return false;
		}
		return true;
	}

	@Override
	public TextStyle getBinding() {
		return taskType;
	}

	@Override
	public void applyMargin(EditorBarFragment editorFragment, boolean selectionEmpty, int start, int end) {
		super.applyMargin(editorFragment, selectionEmpty, start, end);
		editorFragment.getTextEditor().getTextOpt().insert(start + 1, "- [ ] ");
	}

	@Override
	public void applyStyle(EditorBarFragment editorFragment, boolean selectionEmpty) {
		super.applyStyle(editorFragment, selectionEmpty);
		editorFragment.getTextEditor().getTextOpt().append("- [ ] ");
	}

	public static final class TaskPatternProvider {
		public static final Regex access$getPattern(TaskPatternProvider provider) {
			return provider.getPattern();
		}

		public final Regex getPattern() {
			return (Regex) TaskListFormatter.access$getPattern$delegate$cp().getValue();
		}
	}
}
