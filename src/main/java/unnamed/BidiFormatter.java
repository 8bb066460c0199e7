package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

/**
 * Wraps text with Unicode bidi control characters and marks so that it is displayed with its own
 * direction inside text of the formatter's context direction.
 * <p>
 * Directions returned by {@link #getEntryDirection(CharSequence)} and
 * {@link #getExitDirection(CharSequence)} are -1 for LTR, 1 for RTL and 0 if unknown.
 */
public final class BidiFormatter {
	/**
	 * Constant string representing a LEFT-TO-RIGHT MARK.
	 */
	public static final String LRM_STRING = Character.toString('\u200E');

	/**
	 * Constant string representing a RIGHT-TO-LEFT MARK.
	 */
	public static final String RLM_STRING = Character.toString('\u200F');

	/**
	 * Only bit value 2 of flags is read, by isStereoReset.
	 */
	public BidiFormatter(boolean isRtlContext, int flags,
			TextDirectionHeuristic textDirectionHeuristic) {
		this.isRtl = isRtlContext;
		this.flags = flags;
		this.textDirectionHeuristic = textDirectionHeuristic;
	}

	/**
	 * Helper method to return true if the Locale directionality is RTL.
	 *
	 * @param locale The Locale whose directionality will be checked to be RTL or LTR
	 *
	 * @return true if the {@link Locale} directionality is RTL, false if it's LTR
	 */
	public static boolean isRtlLocale(Locale locale) {
		// A layout direction of 1 counts as RTL, and any other value counts as LTR.
		return LocaleDirection.getLayoutDirection(locale) == 1;
	}

	public static int getEntryDirection(CharSequence str) {
		// With isHtml false, tags and entities count as ordinary characters.
		return new DirectionalityEstimator(str, false /* isHtml */).getEntryDirection();
	}

	public static int getExitDirection(CharSequence str) {
		return new DirectionalityEstimator(str, false /* isHtml */).getExitDirection();
	}

	public static final TextDirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC =
			DirectionHeuristics.DEFAULT;

	public final boolean isRtl;

	public final int flags;

	public final TextDirectionHeuristic textDirectionHeuristic;

	/**
	 * Returns an instance of BidiFormatter for the default locale direction.
	 */
	public static BidiFormatter getInstance() {
		return new Builder().build();
	}

	/**
	 * Returns an unicode wrapped version of the given text, using the default direction heuristic.
	 *
	 * @param str The input string.
	 *
	 * @return the wrapped string.
	 */
	public CharSequence unicodeWrap(CharSequence str) {
		return unicodeWrap(str, textDirectionHeuristic, true /* isolate */);
	}

	/**
	 * Returns true if a leading mark is added before isolated text.
	 */
	public boolean isStereoReset() {
		return (flags & 2) != 0;
	}

	/**
	 * Returns an unicode wrapped version of the given text, using the given directionality
	 * estimation algorithm. Text whose direction differs from the context is embedded between
	 * LRE/RLE and PDF; if {@code isolate} is set, marks are added around it as needed.
	 *
	 * @param str       The input string.
	 * @param heuristic The algorithm to be used to estimate the string's directionality.
	 * @param isolate   Whether to ensure that this text and adjacent text cannot affect each other
	 *                  and get messed up.
	 *
	 * @return the wrapped string.
	 */
	public CharSequence unicodeWrap(
			CharSequence str,
			TextDirectionHeuristic heuristic,
			boolean isolate) {
		if (str == null) {
			return null;
		}
		// The heuristic judges the whole string. The marks below also look at how the string
		// starts and ends.
		boolean isRtl = heuristic.isRtl(str, 0, str.length());
		SpannableStringBuilder result = new SpannableStringBuilder();
		// A leading mark needs both stereo reset and isolate, but a trailing mark needs isolate
		// alone.
		if (isStereoReset() && isolate) {
			result.append(
					getLeadingMark(str, (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR)));
		}
		// An embedding is added only when the text's direction differs from the context. For
		// example, in an LTR context, RTL text becomes RLE + text + PDF, followed by any trailing
		// mark.
		if (isRtl != this.isRtl) {
			// RLE or LRE, closed by PDF
			result.append(isRtl ? '\u202B' : '\u202A');
			result.append(str);
			result.append('\u202C');
		} else {
			result.append(str);
		}
		if (isolate) {
			result.append(
					getTrailingMark(str, (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR))
			);
		}
		return result;
	}

	/**
	 * Returns an unicode wrapped version of the given string, using the default direction heuristic.
	 *
	 * @param str The input string.
	 *
	 * @return the wrapped string.
	 */
	public String unicodeWrap(String str) {
		return unicodeWrap(str, textDirectionHeuristic, true /* isolate */);
	}

	/**
	 * Returns an unicode wrapped version of the given string, see
	 * {@link #unicodeWrap(CharSequence, TextDirectionHeuristic, boolean)}.
	 *
	 * @param str       The input string.
	 * @param heuristic The algorithm to be used to estimate the string's directionality.
	 * @param isolate   Whether to ensure that this text and adjacent text cannot affect each other
	 *                  and get messed up.
	 *
	 * @return the wrapped string.
	 */
	public String unicodeWrap(
			String str, TextDirectionHeuristic heuristic, boolean isolate) {
		if (str == null) {
			return null;
		}
		// Returning early on null keeps toString from being called on a null result.
		return unicodeWrap((CharSequence) str, heuristic, isolate).toString();
	}

	/**
	 * Returns the mark to append after the text so that the context direction is kept, or an
	 * empty string if none is needed.
	 *
	 * @param str  The text, directionality of which is to be estimated
	 * @param dir  The heuristic to be used for estimation.
	 */
	public final String getTrailingMark(
			CharSequence str,
			TextDirectionHeuristic dir) {
		// str must be non-null because its length is read directly.
		final boolean isRtl = dir.isRtl(str, 0, str.length());
		String mark = "";
		// In an LTR context, an LRM is added when the text is RTL overall or ends RTL, so RTL text
		// cannot pull the text after it into its run. An RTL context mirrors this with RLM.
		if (!this.isRtl && (isRtl || getExitDirection(str) == 1)) {
			mark = LRM_STRING;
		} else if (this.isRtl && (!isRtl || getExitDirection(str) == -1)) {
			mark = RLM_STRING;
		}
		return mark;
	}

	/**
	 * Returns the mark to put before the text so that the context direction is kept, or an
	 * empty string if none is needed.
	 *
	 * @param str  The text, directionality of which is to be estimated
	 * @param dir  The heuristic to be used for estimation.
	 */
	public final String getLeadingMark(
			CharSequence str, TextDirectionHeuristic dir) {
		final boolean isRtl = dir.isRtl(str, 0, str.length());
		String mark = "";
		// This mirrors getTrailingMark but checks how the text starts, to protect the text before
		// it.
		if (!this.isRtl && (isRtl || getEntryDirection(str) == 1)) {
			mark = LRM_STRING;
		} else if (this.isRtl && (!isRtl || getEntryDirection(str) == -1)) {
			mark = RLM_STRING;
		}
		return mark;
	}

	/**
	 * Helper class to determine the entry or exit directionality of a piece of text.
	 */
	public static class DirectionalityEstimator {
		// Directionality of the first 0x700 chars, cached
		public static final byte DIR_TYPE_CACHE[];

		static {
			// Values are precomputed for chars below 0x700, so only higher chars need a lookup on
			// each read.
			DIR_TYPE_CACHE = new byte[0x700];
			for (int i = 0; i < 0x700; i++) {
				DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
			}
		}

		// The text to process.
		public final CharSequence text;
		// Length of the text.
		public final int length;
		// Whether the text should be treated as HTML.
		public final boolean isHtml;
		// Current position in the text.
		public int charIndex;
		// The most recent char read.
		public char lastChar;

		public DirectionalityEstimator(CharSequence text, boolean isHtml) {
			this.text = text;
			this.isHtml = isHtml;
			this.length = text.length();
		}

		public static byte getCachedDirectionality(char c) {
			return c < 0x700 ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
		}

		/**
		 * This runs after a '>' has been read going backwards. A matching '<' means the whole tag
		 * was consumed and counts as whitespace. Quoted values are skipped, so a '<' inside quotes
		 * does not end the tag.
		 */
		public final byte skipTagBackward() {
			int initialCharIndex = this.charIndex;
			while (charIndex > 0) {
				lastChar = text.charAt(--charIndex);
				if (lastChar == '<') {
					return Character.DIRECTIONALITY_WHITESPACE;
				}
				if (lastChar == '>') {
					break;
				}
				// An unclosed quote scans back to the start of the text, which then ends the outer
				// loop.
				if (lastChar == '"' || lastChar == '\'') {  // quote
					char quote = lastChar;
					do {
						if (charIndex <= 0) {
							break;
						}
						lastChar = text.charAt(--charIndex);
					} while (lastChar != quote);
				}
			}
			// No opening '<' found: treat the '>' as an ordinary character.
			charIndex = initialCharIndex;
			lastChar = '>';
			return Character.DIRECTIONALITY_OTHER_NEUTRALS;
		}

		/**
		 * Returns the direction of the start of the text: -1 for LTR, 1 for RTL, 0 if unknown.
		 * Explicit embeddings and overrides are taken into account.
		 */
		public int getEntryDirection() {
			// At level 0, the first strong char decides. Inside embeddings, the first char other
			// than a boundary neutral fixes the level that matters, and the scan stops right after
			// it.
			charIndex = 0;
			int embeddingLevel = 0;
			int embeddingLevelDir = 0;
			int firstNonEmptyEmbeddingLevel = 0;
			while (charIndex < length && firstNonEmptyEmbeddingLevel == 0) {
				switch (getNextDirectionality()) {
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
							Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
						embeddingLevel++;
						embeddingLevelDir = -1;
					}
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
							Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
						embeddingLevel++;
						embeddingLevelDir = 1;
					}
					case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> {
						embeddingLevel--;
						embeddingLevelDir = 0;
					}
					case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL -> {
						// Boundary neutrals are skipped.
					}
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT -> {
						if (embeddingLevel == 0) {
							return -1;
						}
						firstNonEmptyEmbeddingLevel = embeddingLevel;
					}
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
						if (embeddingLevel == 0) {
							return 1;
						}
						firstNonEmptyEmbeddingLevel = embeddingLevel;
					}
					default -> firstNonEmptyEmbeddingLevel = embeddingLevel;
				}
			}
			if (firstNonEmptyEmbeddingLevel == 0) {
				return 0;
			}
			// A nonzero value means the last explicit code read opened that level. A PDF resets it
			// to 0, which forces the walk back.
			if (embeddingLevelDir != 0) {
				return embeddingLevelDir;
			}
			// Walk back to find the embedding that opened the first non-empty level.
			while (charIndex > 0) {
				switch (getPreviousDirectionality()) {
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
							Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
						if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
							return -1;
						}
						embeddingLevel--;
					}
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
							Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
						if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
							return 1;
						}
						embeddingLevel--;
					}
					case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> embeddingLevel++;
					default -> {
					}
				}
			}
			return 0;
		}

		/**
		 * This runs after a '<' has been read. Reaching '>' consumes the tag, and quoted values
		 * are skipped so a '>' inside them does not close it.
		 */
		public final byte skipTagForward() {
			int initialCharIndex = this.charIndex;
			while (charIndex < length) {
				char c = (lastChar = text.charAt(charIndex++));
				if (c == '>') {
					return Character.DIRECTIONALITY_WHITESPACE;
				}
				if (c == '"' || c == '\'') {  // " or '
					char quote = c;
					do {
						if (charIndex >= length) {
							break;
						}
						lastChar = text.charAt(charIndex++);
					} while (lastChar != quote);
				}
			}
			// No closing '>' found: treat the '<' as an ordinary character.
			charIndex = initialCharIndex;
			lastChar = '<';
			return Character.DIRECTIONALITY_OTHER_NEUTRALS;
		}

		public byte getPreviousDirectionality() {
			byte dir;
			byte result;
			// Callers must ensure charIndex > 0.
			lastChar = text.charAt(charIndex - 1);
			// A surrogate pair is read as one code point so supplementary chars get their real
			// direction. Tag and entity handling never applies to them.
			if (Character.isLowSurrogate(lastChar)) {
				int cp = Character.codePointBefore(text, charIndex);
				charIndex -= Character.charCount(cp);
				return Character.getDirectionality(cp);
			}
			charIndex--;
			dir = getCachedDirectionality(lastChar);
			result = dir;
			if (isHtml) {
				// Process tags and entities
				if (lastChar == '>') {
					result = skipTagBackward();
				} else if (lastChar == ';') {
					result = skipEntityBackward();
				}
			}
			return result;
		}

		/**
		 * This runs after a ';' has been read. An earlier ';', or reaching the start without
		 * finding '&', means there is no entity, so the index is restored.
		 */
		public final byte skipEntityBackward() {
			int initialCharIndex = this.charIndex;
			while (charIndex > 0) {
				lastChar = text.charAt(--charIndex);
				if (lastChar == '&') {
					return Character.DIRECTIONALITY_WHITESPACE;
				}
				if (lastChar == ';') {
					break;
				}
			}
			charIndex = initialCharIndex;
			lastChar = ';';
			return Character.DIRECTIONALITY_OTHER_NEUTRALS;
		}

		/**
		 * Returns the direction of the end of the text: -1 for LTR, 1 for RTL, 0 if unknown.
		 * Explicit embeddings and overrides are taken into account.
		 */
		public int getExitDirection() {
			// This mirrors getEntryDirection from the end. The first strong char at level 0
			// decides. Otherwise, the opener of the level holding the last content char decides.
			charIndex = length;
			int embeddingLevel = 0;
			int lastNonEmptyEmbeddingLevel = 0;
			while (charIndex > 0) {
				switch (getPreviousDirectionality()) {
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT -> {
						if (embeddingLevel == 0) {
							return -1;
						}
						if (lastNonEmptyEmbeddingLevel == 0) {
							lastNonEmptyEmbeddingLevel = embeddingLevel;
						}
					}
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> {
						if (embeddingLevel == 0) {
							return 1;
						}
						if (lastNonEmptyEmbeddingLevel == 0) {
							lastNonEmptyEmbeddingLevel = embeddingLevel;
						}
					}
					case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
							Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
						if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
							return -1;
						}
						embeddingLevel--;
					}
					case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
							Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
						if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
							return 1;
						}
						embeddingLevel--;
					}
					case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT -> embeddingLevel++;
					case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL -> {
						// Boundary neutrals are skipped.
					}
					default -> {
						// Neutrals and weak chars also fix the level that matters, so a trailing
						// neutral inside an embedding still ties the result to that embedding's
						// opener.
						if (lastNonEmptyEmbeddingLevel == 0) {
							lastNonEmptyEmbeddingLevel = embeddingLevel;
						}
					}
				}
			}
			return 0;
		}

		public byte getNextDirectionality() {
			byte dir;
			byte result;
			// Callers must ensure charIndex < length.
			lastChar = text.charAt(charIndex);
			if (Character.isHighSurrogate(lastChar)) {
				int cp = Character.codePointAt(text, charIndex);
				charIndex += Character.charCount(cp);
				return Character.getDirectionality(cp);
			}
			charIndex++;
			dir = getCachedDirectionality(lastChar);
			result = dir;
			if (isHtml) {
				// Process tags and entities
				if (lastChar == '<') {
					result = skipTagForward();
				} else if (lastChar == '&') {
					result = skipEntityForward();
				}
			}
			return result;
		}

		/**
		 * This consumes up to and including ';', or to the end if there is none. It never restores
		 * the index, and the entity always counts as whitespace.
		 */
		public final byte skipEntityForward() {
			while (charIndex < length && (lastChar = text.charAt(charIndex++)) != ';') {
				// Do nothing.
			}
			return Character.DIRECTIONALITY_WHITESPACE;
		}
	}

	/**
	 * Helper object constructing BidiFormatters. Defaults: context direction of the default
	 * locale, stereo reset, the default text direction heuristic.
	 */
	public static final class Builder {
		public boolean isRtlContext;

		public int flags;

		public TextDirectionHeuristic heuristic;

		public Builder() {
			// The context direction comes from the default locale at the time the builder is
			// created.
			initialize(isRtlLocale(Locale.getDefault()));
		}

		/**
		 * Returns the shared default formatter for the given context direction.
		 */
		public static BidiFormatter getDefaultInstance(boolean rtlContext) {
			if (rtlContext) {
				return DEFAULT_RTL_INSTANCE;
			}
			return DEFAULT_LTR_INSTANCE;
		}

		/**
		 * Initializes the builder with the given context directionality and default options.
		 */
		public final void initialize(boolean isRtlContext) {
			this.isRtlContext = isRtlContext;
			heuristic = DEFAULT_TEXT_DIRECTION_HEURISTIC;
			flags = 2; // stereo reset
		}

		/**
		 * Builds the formatter, reusing a shared default instance when the options are the defaults.
		 */
		public BidiFormatter build() {
			// Only the default flags and heuristic reuse a shared instance. Any other option
			// creates a new formatter.
			if (flags == 2
					&&
					heuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
				return getDefaultInstance(isRtlContext);
			}
			return new BidiFormatter(isRtlContext, flags, heuristic);
		}
	}

	/**
	 * These must stay below DEFAULT_TEXT_DIRECTION_HEURISTIC, because static fields are
	 * initialized in textual order. Placed earlier, they would get a null heuristic.
	 */
	public static final BidiFormatter DEFAULT_LTR_INSTANCE =
			new BidiFormatter(
					false,
					2,
					DEFAULT_TEXT_DIRECTION_HEURISTIC
			);
	public static final BidiFormatter DEFAULT_RTL_INSTANCE =
			new BidiFormatter(
					true,
					2,
					DEFAULT_TEXT_DIRECTION_HEURISTIC
			);
}
