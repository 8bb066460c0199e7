package unnamed;

/**
 * Zero-argument function returning R.
 */
public interface ResultFunction<R> 
extends ResultCallback8<R> {
       R invoke();
}
