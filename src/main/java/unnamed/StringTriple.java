/*
 * Holds three String values as public final fields that also have getters; none of them is
 * checked, so any may be null.
 */
package unnamed;

public class StringTriple {
  public final String first;
  public final String second;
  public final String third;

  public StringTriple(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public String getFirst() {
    return first;
  }

  public String getSecond() {
    return second;
  }

  public String getThird() {
    return third;
  }
}
