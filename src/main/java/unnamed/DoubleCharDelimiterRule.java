/*
 * Scans an edited range of text for runs wrapped in a doubled delimiter, such as ~~a~~. Each run
 * found is added to newTokens as a ParagraphMark that carries this rule, with offsets relative to
 * firstEdit. contentFactory points at this rule itself, so getContentFactory returns the rule.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Rule for text enclosed in a doubled delimiter character.
 */
public abstract class DoubleCharDelimiterRule implements SpanChangeListener<Unit>, InlineRuleGroup<Unit>, ContentFactory<Unit> {
	public final char delimiter;
	public final InlineRuleGroup<Unit> contentFactory;
	
	public DoubleCharDelimiterRule(char delim) {
		delimiter = delim;
		contentFactory = this;
	}
		
	@Override
	public void onSpansChanged(
			CharSequence text, 
			int firstEdit,
			int lastEdit,
			MarkdownConfig markdownConfig,
			List<ParagraphMark<Unit>> newTokens,
			List<ParagraphMark<Unit>> removedSpans) {
		
		int lastTokenStart = -1;
		// The loop stops one char before lastEdit, so charAt(i + 1) stays inside the edit. An
		// opening pair records its start, and a later pair closes the run.
		for (int i = firstEdit; i < lastEdit -1; i++) {
			char c = text.charAt(i);
			if (c == delimiter) {
				if (text.charAt(i + 1) == delimiter) {
					if (lastTokenStart == -1) {
						lastTokenStart = i;
					} else {
						int tokenLength = i - lastTokenStart; 
						// A length of 2 means the two pairs touch, as in "~~~~". The later pair
						// then becomes the new start instead of closing an empty run.
						if (tokenLength > 2) {
							// add token
							ParagraphMark<Unit> token = 
								new ParagraphMark<>(this, this, Unit.INSTANCE, lastTokenStart-firstEdit, i+2 - firstEdit);
							newTokens.add(token);
							lastTokenStart = -1;
							i++; // skip the second delimiter
							continue;
						} else {
							// replace last start
							lastTokenStart = i;
							continue;
						}
					}
					
					i++; // skip next char
				} else {
					if (lastTokenStart != -1) {
						// A single delimiter right after an opening pair means three in a row, so
						// the start moves up by one. For "~~~a~~", the start moves from 0 to 1 and
						// the token spans 1 to 6.
						if (i - lastTokenStart == 2) {
							lastTokenStart = i-1;
						}
					}
				}
			}
		}	
	}

	@Override
	public InlineRuleGroup<Unit> getContentFactory() {
		return contentFactory;
	}
}
