/*
 * Adds a type parameter Q to Tagged without declaring members.
 */
package unnamed;

public interface Tagged2<Q> extends Tagged {}
