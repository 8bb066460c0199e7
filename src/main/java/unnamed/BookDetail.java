/*
 * Immutable value made of an intro text, its optional last-modified time as a nullable Long, a
 * CountSnapshot and an int stamp. equals and hashCode both cover all four fields, so two instances
 * built from equal parts match as map keys and in sets.
 */
package unnamed;

public final class BookDetail {
  public final String intro;
  public final Long introLastMod;
  public final CountSnapshot count;
  public final int stamp;

  public BookDetail(String intro, Long introLastMod, CountSnapshot count, int stamp) {
    this.intro = intro;
    this.introLastMod = introLastMod;
    this.count = count;
    this.stamp = stamp;
  }

  public final CountSnapshot getCount() {
    return count;
  }

  @Override
  public int hashCode() {
    // Folds the four fields in declaration order with multiplier 31; a null introLastMod adds 0.
    // For example, with hashes intro=1, introLastMod=null, count=2 and stamp=3, the result is
    // ((1*31+0)*31+2)*31+3 = 29856.
    return (((intro.hashCode() * 31
            + (introLastMod == null ? 0 : introLastMod.hashCode())) * 31
            + count.hashCode()) * 31
            + Integer.hashCode(stamp));
  }

  public final String getIntro() {
    return intro;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference matches at once; null or any other type fails the instanceof test and is
    // unequal.
    if (this == other) {
      return true;
    }
    if (!(other instanceof BookDetail)) {
      return false;
    }
    BookDetail bookDiagnosisResult = (BookDetail) other;
    if (!Objects2.equals(intro, bookDiagnosisResult.intro)) {
      return false;
    }
    if (!Objects2.equals(introLastMod, bookDiagnosisResult.introLastMod)) {
      return false;
    }
    if (!Objects2.equals(count, bookDiagnosisResult.count)) {
      return false;
    }
    // stamp is a primitive int, so it is compared with == rather than through Objects2.
    return stamp == bookDiagnosisResult.stamp;
  }

  @Override
  public String toString() {
    return ("BookDetail(intro=" +
            intro +
            ", introLastMod=" +
            introLastMod +
            ", count=" +
            count +
            ", stamp=" +
            stamp +
            ")");
  }

}
