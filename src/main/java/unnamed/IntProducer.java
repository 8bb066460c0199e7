package unnamed;

/**
 *  Returns an int value.
 */
@FunctionalInterface
public interface IntProducer {
 /**
  * Lambdas such as () -> 42 implement this interface.
  */
 int invoke();
 
}
