/*
 * Holds character matchers, and the TextSpacingFilter objects built on them, as Kotlin Lazy values
 * that are created on first use. Callers go through INSTANCE's getters, each of which reads one
 * Lazy field and casts its value. The first read runs the matching static factory, and later reads
 * return the cached object. Factories reach other Lazy values through the same getters, so forcing
 * the punctuation filter also builds the punctuation chain and the Han matcher.
 * LazyThreadSafetyMode.NONE means no locking, so first reads from several threads at once may run
 * a factory more than once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Lazily created character matchers and the text filters built on them.
 */
public final class PunctuationRules {

    /**
     * The getters are instance methods, so the factories call them through this object. Factories
     * run only on a later getValue, after static initialization has already assigned this field.
     */
    public static final PunctuationRules INSTANCE = new PunctuationRules();

    /**
     * Each field below caches one factory's result, and a field's name does not always match its
     * factory, so go by the method reference: symbols holds createWhitespace's set, symbolsMatcher
     * holds createSymbols's set, and whitespace holds the HanCharMatcher.
     */
    public static final Lazy acceptAll = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createAcceptAll);
    public static final Lazy symbolsMatcher = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createSymbols);
    public static final Lazy symbols = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createWhitespace);
    public static final Lazy whitespace = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createHanMatcher);
    public static final Lazy punctuation = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createPunctuation);

    /**
     * Each filter wraps one matcher fetched through INSTANCE, so forcing a filter also forces the
     * matcher it reads.
     */
    public static final Lazy acceptAllFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createAcceptAllFilter);
    public static final Lazy whitespaceFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createWhitespaceFilter);
    public static final Lazy negatedWhitespaceFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createNegatedWhitespaceFilter);
    public static final Lazy symbolsFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createSymbolsFilter);
    public static final Lazy negatedSymbolsFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createNegatedSymbolsFilter);
    public static final Lazy hanFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::wrapFinal);
    public static final Lazy punctuationFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            PunctuationRules::createPunctuationFilter);

    /**
     * Builds a chain whose first entry is the Han matcher, forced here through getHanMatcher,
     * followed by a fixed character set; the chain is tagged with MatcherChain.Flag.NONE.
     */
    public static MatcherChain createPunctuation() {
        CharMatcher[] matchers = {
                INSTANCE.getHanMatcher(),
                new CharSetMatcher(
                        "\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u00b7\u2026~&@#,.?!:;\u3001\u2026\uff5e\uff06\uff20\uff03\u201c\u201d\u2018\u2019\u301d\u301e \"'\uff02\uff07\u00b4\uff07()\u3010\u3011\u300a\u300b\uff1c\uff1e\ufe5d\ufe5e<>()[]\u00ab\u00bb\u2039\u203a\u3014\u3015\u3008\u3009{}\uff3b\uff3d\u300c\u300d\uff5b\uff5d\u3016\u3017\u300e\u300f\ufe35\ufe37\ufe39\ufe3f\ufe3d\ufe41\ufe43\ufe3b\ufe17/|\\\ufe36\ufe38\ufe3a\ufe40\ufe3e\ufe42\ufe44\ufe3c\ufe18\uff0f\uff5c\uff3c_\uff3f\ufe4f\ufe4d\ufe4e`\u00a6\u00a1^\u00ad\u00a8\u02ca\u00af\uffe3\ufe4b\ufe49\ufe4a\u02cb\ufe34\u00bf\u02c7\u30001234567890\t \u3000\u3000   \u00a0\r\n"
                )
        };

        return new MatcherChain(matchers)
                .withFlag(MatcherChain.Flag.NONE);
    }

    /**
     * Reached only through the symbolsMatcher field, so getWhitespace returns this set.
     */
    public static CharSetMatcher createSymbols() {
        // Signs are single characters: letters, as in the unit names m, ml and mol, are text.
        final String s = "\t \u3000\u3000   \u00a0\r\n\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u00b7\u2026~&@#,.?!:;\u3001\u2026\uff5e\uff06\uff20\uff03\u201c\u201d\u2018\u2019\u301d\u301e \"'\uff02\uff07\u00b4\uff07()\u3010\u3011\u300a\u300b\uff1c\uff1e\ufe5d\ufe5e<>()[]\u00ab\u00bb\u2039\u203a\u3014\u3015\u3008\u3009{}\uff3b\uff3d\u300c\u300d\uff5b\uff5d\u3016\u3017\u300e\u300f\ufe35\ufe37\ufe39\ufe3f\ufe3d\ufe41\ufe43\ufe3b\ufe17/|\\\ufe36\ufe38\ufe3a\ufe40\ufe3e\ufe42\ufe44\ufe3c\ufe18\uff0f\uff5c\uff3c_\uff3f\ufe4f\ufe4d\ufe4e`\u00a6\u00a1^\u00ad\u00a8\u02ca\u00af\uffe3\ufe4b\ufe49\ufe4a\u02cb\ufe34\u00bf\u02c7\u3000\ufe62\ufe63\u00b7/=\ufe64\ufe65\u2266\u2267\u226e\u226f\u2261\uff0b\uff0d\u00d7\u00f7\uff1d\uff1c\uff1e\u2264\u2265\u2248\u2252\u2260\ufe62\ufe63\u00b1\u2236\u2235\u2234\u2237\u33d2\u33d1\u2211\u220f\u2205\u221d\u223d\u2208\u2229\u2227\u2299\u2312\u2225\u221f\u2223\u2202\u2206\u221e\u224c\u2209\u222a\u2228\u2295\u22bf\u22a5\u2220\u222b\u222c\u222d%\u2030\uff05\u00ba\u00b9\u00b2\u00b3\u207f\u2105\u222e\u222f\u2230\u2081\u2082\u2083\u00bd\u2153\u2154\u00bc\u00be\u00b0\u2103\u2109\u3012\u338e\u338f\u03bc\u339c\u339d\u339e\u2032\u00a5$\u20ac\u0e3f\uffe1\u33a1\u00b3\u33c4\u33d5\u2033\uffe5\u00a3\uffe0\u20a0";
        return new CharSetMatcher(s);
    }

    /**
     * Stored in the field named whitespace, so both getHanMatcher and hanFilter end up with this
     * object.
     */
    public static HanCharMatcher createHanMatcher() {
        return new HanCharMatcher();
    }

    /**
     * Stored in the field named symbols, so getSymbols returns this short set, and both symbols
     * filters are built on it.
     */
    public static CharSetMatcher createWhitespace() {
        return new CharSetMatcher("\t \u3000\u3000   \u00a0\r\n");
    }

    public static AcceptAllChars createAcceptAll() {
        return new AcceptAllChars();
    }

    /**
     * getWhitespace reads symbolsMatcher, so this filter is built on the longer set from
     * createSymbols.
     */
    public static TextSpacingFilter createWhitespaceFilter() {
        return new TextSpacingFilter(
                INSTANCE.getWhitespace()
        );
    }

    public static TextSpacingFilter createAcceptAllFilter() {
        return new TextSpacingFilter(
                INSTANCE.getAcceptAll()
        );
    }

    /**
     * Uses the same matcher as the whitespace filter, passed first through CharMatchers.negate.
     */
    public static TextSpacingFilter createNegatedWhitespaceFilter() {
        return new TextSpacingFilter(
                CharMatchers.negate(
                        INSTANCE.getWhitespace()
                )
        );
    }

    /**
     * getSymbols reads the symbols field, so this filter uses the set from createWhitespace.
     */
    public static TextSpacingFilter createSymbolsFilter() {
        return new TextSpacingFilter(
                INSTANCE.getSymbols()
        );
    }

    public static TextSpacingFilter createNegatedSymbolsFilter() {
        return new TextSpacingFilter(
                CharMatchers.negate(
                        INSTANCE.getSymbols()
                )
        );
    }

    /**
     * Factory for hanFilter: it wraps whatever getHanMatcher returns, which is the HanCharMatcher.
     */
    public static TextSpacingFilter wrapFinal() {
        return new TextSpacingFilter(
                INSTANCE.getHanMatcher()
        );
    }

    /**
     * Forces punctuation, which in turn forces the Han matcher inside createPunctuation.
     */
    public static TextSpacingFilter createPunctuationFilter() {
        return new TextSpacingFilter(
                INSTANCE.getPunctuation()
        );
    }


    /**
     * Each getter forces its Lazy field on the first call and casts the cached value to its return
     * type.
     */
    public final CharSetMatcher getSymbols() {
        return (CharSetMatcher) symbols.getValue();
    }

    public final CharMatcher getPunctuation() {
        return (CharMatcher) punctuation.getValue();
    }

    public final TextSpacingFilter getNegatedSymbolsFilter() {
        return (TextSpacingFilter) negatedSymbolsFilter.getValue();
    }

    /**
     * Reads symbolsMatcher, not whitespace, so it returns the createSymbols set.
     */
    public final CharSetMatcher getWhitespace() {
        return (CharSetMatcher) symbolsMatcher.getValue();
    }

    public final AcceptAllChars getAcceptAll() {
        return (AcceptAllChars) acceptAll.getValue();
    }

    /**
     * Reads the field named whitespace, which createHanMatcher fills.
     */
    public final HanCharMatcher getHanMatcher() {
        return (HanCharMatcher) whitespace.getValue();
    }

    public final TextSpacingFilter getHanFilter() {
        return (TextSpacingFilter) hanFilter.getValue();
    }
}
