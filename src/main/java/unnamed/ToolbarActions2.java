/*
 * Holds a fixed set of character matchers, each built on first use from a PunctuationRules
 * predicate: accept-all, non-whitespace, whitespace, punctuation and the Han matcher, plus an
 * EmptySpec. The lazies use LazyThreadSafetyMode.NONE, so creation takes no lock and the first
 * access should happen on one thread. Callers reach them through the INSTANCE getters, which cast
 * the stored value to its matcher type.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily created character matchers.
 */
public final class ToolbarActions2 {
    public static final ToolbarActions2 INSTANCE = new ToolbarActions2();

    /**
     * NONE skips synchronization, so two threads reading the value for the first time at once
     * could each run the factory.
     */
    public static final Lazy rootSpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createRootSpec);

    public static final Lazy sourceSpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createSourceSpec);

    public static final Lazy defaultSpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createDefaultSpec);

    public static final Lazy throwSpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createThrowSpec);

    public static final Lazy nativeSpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createNativeSpec);

    public static final Lazy emptySpec = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions2::createEmptySpec);

    public static PredicateCharMatcher createRootSpec() {
        return new PredicateCharMatcher(PunctuationRules.INSTANCE.getAcceptAll());
    }

    public static PredicateCharMatcher createSourceSpec() {
        // Wraps the negation of the whitespace rule, so it accepts every character that is not
        // whitespace.
        CharMatcher matcher = CharMatchers.negate(PunctuationRules.INSTANCE.getWhitespace());

        return new PredicateCharMatcher(matcher);
    }

    public static PredicateCharMatcher createNativeSpec() {
        return new PredicateCharMatcher(PunctuationRules.INSTANCE.getPunctuation());
    }

    public static EmptySpec createEmptySpec() {
        return new EmptySpec();
    }

    public static PredicateCharMatcher createThrowSpec() {
        return new PredicateCharMatcher(PunctuationRules.INSTANCE.getHanMatcher());
    }

    public static PredicateCharMatcher createDefaultSpec() {
        return new PredicateCharMatcher(PunctuationRules.INSTANCE.getWhitespace());
    }

    public PredicateCharMatcher getDefaultSpec() { return (PredicateCharMatcher) rootSpec.getValue(); }

    public PredicateCharMatcher getSourceSpec() { return (PredicateCharMatcher) sourceSpec.getValue(); }

    public PredicateCharMatcher getThrowSpec() { return (PredicateCharMatcher) throwSpec.getValue(); }

    public EmptySpec getEmptySpec() { return (EmptySpec) emptySpec.getValue(); }

}
