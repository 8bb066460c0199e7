/*
 * Holds one shared Tag2 constant created with the name RESUME_TOKEN.
 */
package unnamed;

public final class ResumeTokens {
    public static final Tag2 resumeToken = new Tag2("RESUME_TOKEN");
}
