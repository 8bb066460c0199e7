/*
 * Source of Logger3 instances, each looked up by a tag string.
 */
package unnamed;

public interface StringResolver3 {
  Logger3 getLogger(String tag);
}
