/*
 * Keeps one instance holding lazily built character matchers and the SegmentingInputFilter objects
 * that wrap them. Each static Lazy is created in the static initializer but runs its factory only
 * on first getValue. Later factories reach earlier matchers through INSTANCE getters, so values
 * are built on demand in dependency order and shared rather than rebuilt. The getters are
 * described below by the factory that backs them, which is what they return whatever the field is
 * called. The NONE mode uses no locking, and Kotlin leaves concurrent first access undefined in
 * that mode.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CharTypes {
    /**
     * Created before the static block, so factories that call INSTANCE getters find it set.
     */
    public static final CharTypes INSTANCE = new CharTypes();
    public static final Lazy BREAKER$delegate;
    public static final Lazy ID_FORMATTER$delegate;
    public static final Lazy ID_SET_FORMATTER$delegate;
    public static final Lazy PUNCTUATION_RULES$delegate;
    public static final Lazy PUNCTUATION_SET$delegate;
    public static final Lazy SPAN_FORMATTER$delegate;
    public static final Lazy SYMBOL_FORMATTER$delegate;
    public static final Lazy TEXT_BREAKER$delegate;
    public static final Lazy TEXT_BREAKER_MODEL$delegate;
    public static final Lazy TEXT_MODEL$delegate;
    public static final Lazy WHITESPACE_ONLY_SET$delegate;
    public static final Lazy WHITESPACE_SET$delegate;

    static {
        TEXT_BREAKER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createTextModel);
        WHITESPACE_SET$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createPunctuationSet);
        PUNCTUATION_SET$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createWhitespaceSet);
        WHITESPACE_ONLY_SET$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createBreakerModel);
        BREAKER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createPunctuationRules);
        TEXT_MODEL$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createSpanFormatter);
        PUNCTUATION_RULES$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createReturnFormatter);
        SYMBOL_FORMATTER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createIdFormatter);
        ID_SET_FORMATTER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createLineFormatter);
        SPAN_FORMATTER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createIdSetFormatter);
        ID_FORMATTER$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createSymbolFormatter);
        TEXT_BREAKER_MODEL$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CharTypes::createNativeFormatter);
    }

    /**
     * Accepts every character; it backs getTextBreaker and the filter built by
     * createSpanFormatter.
     */
    public static AcceptAllFilter createTextModel() {
        return new AcceptAllFilter();
    }

    public static SymbolModelMatcher createBreakerModel() {
        return new SymbolModelMatcher();
    }

    // Matches characters that belong to neither the symbol set nor the punctuation, digit and whitespace set
    public static CompositeMatcher createPunctuationRules() {
        // Reuses the cached symbol matcher rather than building a second one.
        SymbolModelMatcher symbolSet = CharTypes.INSTANCE.getSymbolSet();
        CharSetMatcher punctuation = new CharSetMatcher("\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u00b7\u2026~&@#,.?!:;\u3001\u2026\uff5e\uff06\uff20\uff03\u201c\u201d\u2018\u2019\u301d\u301e \"'\uff02\uff07\u00b4\uff07()\u3010\u3011\u300a\u300b\uff1c\uff1e\ufe5d\ufe5e<>()[]\u00ab\u00bb\u2039\u203a\u3014\u3015\u3008\u3009{}\uff3b\uff3d\u300c\u300d\uff5b\uff5d\u3016\u3017\u300e\u300f\ufe35\ufe37\ufe39\ufe3f\ufe3d\ufe41\ufe43\ufe3b\ufe17/|\\\ufe36\ufe38\ufe3a\ufe40\ufe3e\ufe42\ufe44\ufe3c\ufe18\uff0f\uff5c\uff3c_\uff3f\ufe4f\ufe4d\ufe4e`\u00a6\u00a1^\u00ad\u00a8\u02ca\u00af\uffe3\ufe4b\ufe49\ufe4a\u02cb\ufe34\u00bf\u02c7\u30001234567890\t \u3000\u3000   \u00a0\r\n");
        CharMatcher[] matchers = new CharMatcher[]{symbolSet, punctuation};
        return (new CompositeMatcher(matchers)).withMode(CompositeMatcher.MatchMode.NONE);
    }

    public static CharSetMatcher createPunctuationSet() {
        return new CharSetMatcher("\t \u3000\u3000   \u00a0\r\n\uff0c\u3002\uff1f\uff01\uff1a\uff1b\u00b7\u2026~&@#,.?!:;\u3001\u2026\uff5e\uff06\uff20\uff03\u201c\u201d\u2018\u2019\u301d\u301e \"'\uff02\uff07\u00b4\uff07()\u3010\u3011\u300a\u300b\uff1c\uff1e\ufe5d\ufe5e<>()[]\u00ab\u00bb\u2039\u203a\u3014\u3015\u3008\u3009{}\uff3b\uff3d\u300c\u300d\uff5b\uff5d\u3016\u3017\u300e\u300f\ufe35\ufe37\ufe39\ufe3f\ufe3d\ufe41\ufe43\ufe3b\ufe17/|\\\ufe36\ufe38\ufe3a\ufe40\ufe3e\ufe42\ufe44\ufe3c\ufe18\uff0f\uff5c\uff3c_\uff3f\ufe4f\ufe4d\ufe4e`\u00a6\u00a1^\u00ad\u00a8\u02ca\u00af\uffe3\ufe4b\ufe49\ufe4a\u02cb\ufe34\u00bf\u02c7\u3000\ufe62\ufe63\u00b7/=\ufe64\ufe65\u2266\u2267\u226e\u226f\u2261\uff0b\uff0d\u00d7\u00f7\uff1d\uff1c\uff1e\u2264\u2265\u2248\u2252\u2260\ufe62\ufe63\u00b1\u2236\u2235\u2234\u2237\u33d2\u33d1\u2211\u220f\u2205\u221d\u223d\u2208\u2229\u2227\u2299\u2312\u2225\u221f\u2223\u2202\u2206\u221e\u224c\u2209\u222a\u2228\u2295\u22bf\u22a5\u2220\u222b\u222c\u222d%\u2030\uff05\u00ba\u00b9\u00b2\u00b3\u207f\u2105\u222e\u222f\u2230\u2081\u2082\u2083\u00bd\u2153\u2154\u00bc\u00be\u00b0\u2103\u2109\u3012\u338e\u338f\u03bcm\u339c\u339d\u339e\u2032\u00a5$\u20ac\u0e3f\uffe1\u33a1m\u00b3\u33c4mlmol\u33d5\u2033\uffe5\u00a3\uffe0\u20a0");
    }

    public static CharSetMatcher createWhitespaceSet() {
        return new CharSetMatcher("\t \u3000\u3000   \u00a0\r\n");
    }

    /**
     * Wraps the short set returned by getPunctuationSet.
     */
    public static SegmentingInputFilter createLineFormatter() {
        CharSetMatcher matcher = INSTANCE.getPunctuationSet();
        return new SegmentingInputFilter(matcher);
    }

    public static SegmentingInputFilter createIdFormatter() {
        // Wraps the long set from getWhitespaceSet after passing it through
        // CharMatcherFactory.create, whereas createReturnFormatter wraps the same set directly.
        CharMatcher matcher = CharMatcherFactory.create(INSTANCE.getWhitespaceSet());
        return new SegmentingInputFilter(matcher);
    }

    public static SegmentingInputFilter createNativeFormatter() {
        // Wraps the composite from getBreaker, so first use also builds the symbol matcher.
        CharMatcher matcher = INSTANCE.getBreaker();
        return new SegmentingInputFilter(matcher);
    }

    public static SegmentingInputFilter createIdSetFormatter() {
        // Uses the same short set as createLineFormatter, but passed through
        // CharMatcherFactory.create first.
        CharMatcher matcher = CharMatcherFactory.create(INSTANCE.getPunctuationSet());
        return new SegmentingInputFilter(matcher);
    }

    public static SegmentingInputFilter createSpanFormatter() {
        AcceptAllFilter filter = INSTANCE.getTextBreaker();
        return new SegmentingInputFilter(filter);
    }

    public static SegmentingInputFilter createSymbolFormatter() {
        // Shares its SymbolModelMatcher with the composite matcher.
        SymbolModelMatcher matcher = INSTANCE.getSymbolSet();
        return new SegmentingInputFilter(matcher);
    }

    public static SegmentingInputFilter createReturnFormatter() {
        CharSetMatcher matcher = INSTANCE.getWhitespaceSet();
        return new SegmentingInputFilter(matcher);
    }

    public final SymbolModelMatcher getSymbolSet() {
        // Returns the SymbolModelMatcher built by createBreakerModel.
        return (SymbolModelMatcher) WHITESPACE_ONLY_SET$delegate.getValue();
    }

    public final CharMatcher getBreaker() {
        // Returns the composite from createPunctuationRules.
        return (CharMatcher) BREAKER$delegate.getValue();
    }

    public final CharSetMatcher getWhitespaceSet() {
        // Returns the long set built by createPunctuationSet.
        return (CharSetMatcher) WHITESPACE_SET$delegate.getValue();
    }

    public final AcceptAllFilter getTextBreaker() {
        return (AcceptAllFilter) TEXT_BREAKER$delegate.getValue();
    }

    public final CharSetMatcher getPunctuationSet() {
        // Returns the short set built by createWhitespaceSet.
        return (CharSetMatcher) PUNCTUATION_SET$delegate.getValue();
    }

    public final SegmentingInputFilter getSpanFormatter() {
        // Returns the filter built by createIdSetFormatter.
        return (SegmentingInputFilter) SPAN_FORMATTER$delegate.getValue();
    }

    public final SegmentingInputFilter getNumberFormatter() {
        // Returns the filter built by createSymbolFormatter.
        return (SegmentingInputFilter) ID_FORMATTER$delegate.getValue();
    }
}
