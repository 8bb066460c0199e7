/*
 * Declares one accessor through which an implementer exposes its FileRef.
 */
package unnamed;

public interface BookHolder {
  FileRef book();
}
