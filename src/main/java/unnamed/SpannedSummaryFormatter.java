/*
 * Keeps a Preference summary in step with an observed TreeNode. Each onChanged call reads the
 * current summary, passes it through format and writes the result back. format decides by
 * state.hasItems(): with items it appends separator and a styled highlightText, and without items
 * it strips placeholder. The summary itself is the only state carried from one change to the next.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.preference.Preference;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;

/**
 * {@code SpannedSummaryFormatter} is an {@link Observer} that tracks changes to a {@link TreeNode}.
 * While the state is on, it appends a red highlight to the preference's text unless the placeholder is already
 * there; while it is off, it removes the placeholder from that text.
 */
public final class SpannedSummaryFormatter implements Observer<TreeNode>
{
	public final TreeNode state;
	public final Preference   preference;
	public final String       placeholder;
	public final String       separator;
	public final String       highlightText;
	public final Float        relativeSize;

	public SpannedSummaryFormatter(TreeNode state, Preference preference, String placeholder, String separator,
								   String highlightText, Float relativeSize) {
		this.state = state;
		this.preference = preference;
		this.placeholder = placeholder;
		this.separator = separator;
		this.highlightText = highlightText;
		this.relativeSize = relativeSize;
	}

	public final CharSequence format(CharSequence current, TreeNode state)
	{
		if (state.hasItems())
		{
			// The guard looks for placeholder, so nothing is appended once placeholder appears in
			// the summary. A null summary passes through unchanged.
			if (current == null || StringsKt.contains(current, placeholder, false))
				return current;

			Float a = relativeSize;
			SpannableStringBuilder b = new SpannableStringBuilder();
			b.append(current);
			b.append(separator);
			// start and end bracket only highlightText, so the separator keeps the summary's
			// normal styling.
			int start = b.length();
			b.append(highlightText);
			int end = b.length();
			b.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// A null relativeSize leaves the marker red but at full size on the baseline.
			// Otherwise it is raised and scaled, so 0.7f draws it at 70%.
			if (a != null)
			{
				b.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				b.setSpan(new RelativeSizeSpan(a), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Copying into an immutable SpannedString keeps later edits to b away from the
			// summary.
			return new SpannedString(b);
		}
		else if (current != null && StringsKt.contains(current, placeholder, false))
		{
			// Every occurrence of placeholder is removed. The result is a plain String, so any
			// spans on the summary are dropped as well.
			return StringsKt.replace(current.toString(), placeholder, "", false);
		}

		return current;
	}

	@Override
	public void onChanged(TreeNode state)
	{
		// Re-reading the summary on each change makes format work on what is shown now, including
		// its own earlier output.
		CharSequence current = preference.getSummary();
		CharSequence newValue = format(current, state);

		preference.setSummary(newValue);
	}

}
