/*
 * Holds one shared Tagged marker labelled "RESUME_TOKEN".
 */
package unnamed;

public final class ResumeToken {
	public static final Tagged TOKEN = new Tagged("RESUME_TOKEN");
}
