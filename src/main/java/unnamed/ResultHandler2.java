package unnamed;

public interface ResultHandler2 {

	/**
	 * Receives the error value and the result together in one call.
	 */
	void handle(Message6 volleyError, ConstraintResult result);
}
