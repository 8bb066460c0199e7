package unnamed;

/**
 * Specifies one boolean condition.
 */
public interface BooleanCondition {
  /**
   * Invokes the actual condition logic.
   *
   * @return true if the condition is satisfied, otherwise false.
   */
  boolean invoke();
}
