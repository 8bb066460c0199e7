/*
 * Two detection outcomes: not detected, or unknown.
 */
package unnamed;

public enum DetectionState {
  NOT_DETECTED,
  UNKNOWN,
}
