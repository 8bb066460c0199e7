/*
 * One shared predicate that accepts strings passing the file-name check with that check's default
 * second argument.
 */
package unnamed;

public final class StringPredicate implements StringPredicate2 {
    public static final StringPredicate instance = new StringPredicate();

    @Override
    public boolean accepts(String value) {
        return IntentUtilsKt.isValidFileName$default(value, false, 1, null);
    }
}
