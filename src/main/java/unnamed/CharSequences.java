package unnamed;

import java.util.Objects;

public abstract class CharSequences {
    public static CharSequence asCharSequence(Object $this$asCharSequence) {

        // A null value throws NullPointerException. Any other non-CharSequence value becomes its
        // toString result.
        Objects.requireNonNull($this$asCharSequence);
        return $this$asCharSequence instanceof CharSequence ? (CharSequence) $this$asCharSequence : $this$asCharSequence.toString();
    }
}
