package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Rule for text enclosed in a doubled delimiter character.
 */
public abstract class DoubleCharDelimiterRule implements SpanChangeListener<Unit>, InlineRuleGroup<Unit>, ContentFactory<Unit> {
	public final char delimiter;
	public final ContentFactory<Unit> contentFactory;
	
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
			List<DelimiterToken<Unit>> newTokens,
			List<DelimiterToken<Unit>> removedSpans) {
		
		int lastTokenStart = -1;
		for (int i = firstEdit; i < lastEdit -1; i++) {
			char c = text.charAt(i);
			if (c == delimiter) {
				if (text.charAt(i + 1) == delimiter) {
					if (lastTokenStart == -1) {
						lastTokenStart = i;
					} else {
						int tokenLength = i - lastTokenStart; 
						if (tokenLength > 2) {
							// add token
							DelimiterToken<Unit> token = 
								new DelimiterToken<>(this, this, Unit.INSTANCE, lastTokenStart-firstEdit, i+2 - firstEdit);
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
						if (i - lastTokenStart == 2) {
							lastTokenStart = i-1;
						}
					}
				}
			}
		}	
	}

	@Override
	public ContentSpan createContent(RenderContext context, MarkdownConfig markdownConfig, DelimiterToken<Unit> token, SpanStyle style) {
		return ContentFactory.super.createContent(context, markdownConfig, token, style);
	}

	@Override
	public boolean isEnabled() {
		return ContentFactory.super.isEnabled();
	}

	@Override
	public ContentFactory<Unit> getContentFactory() {
		return contentFactory;
	}
}
