/*
 * Immutable generic pair with value-based equality and hashing; either member may be null.
 */
package unnamed;

public class Pair4<F, S> {
  public final F first;
  public final S second;

  public Pair4(F first, S second) {
    this.first = first;
    this.second = second;
  }

  public static <A, B> Pair4<A, B> of(A a, B b) {
    return new Pair4<>(a, b);
  }

  public boolean equals(Object o) {
    // Pairs are equal when both members match through ObjectUtils2.equal; type parameters are not
    // checked.
    if (!(o instanceof Pair4)) {
      return false;
    } else {
      Pair4 p = (Pair4)o;
      return ObjectUtils2.equal(p.first, this.first) && ObjectUtils2.equal(p.second, this.second);
    }
  }

  public int hashCode() {
    // XOR with null as 0, so (a, b) and (b, a) hash alike and (x, x) hashes to 0.
    return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + this.first + " " + this.second + "}";
  }
}
