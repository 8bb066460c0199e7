/*
 * Immutable Payload value holding a byte array and a list of strings, built through its nested
 * Builder. Its equals, hashCode and toString compare and print the array by content rather than by
 * reference.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ExperimentIds extends Payload {
  public final byte[] getClearBlob;
  public final List<String> getEncryptedBlob;

  public ExperimentIds(
      byte[] getClearBlob,
      List<String> getEncryptedBlob) {
    this.getClearBlob = getClearBlob;
    this.getEncryptedBlob = getEncryptedBlob;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payload) {
      Payload that = (Payload) o;
      // Any Payload can be equal, not only an ExperimentIds: for another type its getBytes is
      // compared. Arrays.equals compares contents, so two distinct arrays with the same bytes
      // match, and two null arrays match too.
      if (Arrays.equals(this.getClearBlob, (o instanceof ExperimentIds) ? ((ExperimentIds) o).getClearBlob : that.getBytes())) {
              if (this.getEncryptedBlob == null ? that.getNames() == null : this.getEncryptedBlob.equals(that.getNames())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(getClearBlob);
    h$ *= 1000003;
    // A null list adds 0, which matches equals treating two null lists as equal.
    h$ ^= (getEncryptedBlob == null) ? 0 : this.getEncryptedBlob.hashCode();
    return h$;
  }

  @Override
  public byte[] getBytes() {
    return getClearBlob;
  }

  @Override
  public List<String> getNames() {
    return getEncryptedBlob;
  }

  @Override
  public String toString() {
    return "ExperimentIds{"
        + "clearBlob=" + Arrays.toString(getClearBlob) + ", "
        + "encryptedBlob=" + getEncryptedBlob
        + "}";
  }

  public static final class Builder extends Payload.Builder {
    public byte[] getClearBlob;
    public List<String> getEncryptedBlob;
    public Builder() {
    }
    @Override
    public Payload.Builder setBytes(byte[] getClearBlob) {
      this.getClearBlob = getClearBlob;
      return this;
    }
    @Override
    public Payload.Builder setNames(List<String> encryptedBlob) {
      this.getEncryptedBlob = encryptedBlob;
      return this;
    }
    @Override
    public Payload build() {
      return new ExperimentIds(
          getClearBlob,
          getEncryptedBlob);
    }
  }

}
