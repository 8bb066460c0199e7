/*
 * Parcelable pair of a BackupEntry mode and a Bundle, both required to be non-null. It goes into a
 * Parcel as the mode's name followed by the bundle, and CREATOR rebuilds it by reading them in
 * that same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RestorationParams implements Parcelable {
  public final BackupEntry mode;
  public final Bundle bundle;

  /**
   * Throws NullPointerException naming the null argument, with mode checked first.
   */
  public RestorationParams(BackupEntry mode, Bundle bundle) {
    if (mode == null) {
      throw new NullPointerException("mode");
    } else if (bundle == null) {
      throw new NullPointerException("bundle");
    } else {
      this.mode = mode;
      this.bundle = bundle;
    }
  }

  public BackupEntry getMode() {
    return this.mode;
  }

  public Bundle getBundle() {
    return this.bundle;
  }

  @Override
  public String toString() {
    return "RestorationParams(mode=" + this.mode + ", bundle=" + this.bundle + ")";
  }

  @Override
  public int hashCode() {
    return 31*this.mode.hashCode() + this.bundle.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RestorationParams)) {
      return false;
    } else {
      RestorationParams that = (RestorationParams) other;
      // Modes are compared by identity, as enum constants.
      if (this.mode != that.mode) {
        return false;
      } else if (!Objects2.equals(this.bundle, that.bundle)) {
        return false;
      } else {
        return true;
      }
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    if (dest == null) {
      throw new NullPointerException("parcel");
    } else {
      // The write order must match createFromParcel: the name string first, then the bundle.
      dest.writeString(this.mode.name());
      dest.writeBundle(this.bundle);
    }
  }

  public static final class RestorationParamsCreator implements Parcelable.Creator<RestorationParams> {
    public RestorationParams createFromParcel(Parcel source) {
      if (source == null) {
        throw new NullPointerException("parcel");
      } else {
        // valueOf throws IllegalArgumentException for a name that is not a BackupEntry constant;
        // the bundle is read with this class's loader so its contents can be unmarshalled.
        return new RestorationParams(BackupEntry.valueOf(source.readString()), source.readBundle(RestorationParams.class.getClassLoader()));
      }
    }

    public RestorationParams[] newArray(int size) {
      return new RestorationParams[size];
    }
  }

  public static final RestorationParams.RestorationParamsCreator CREATOR = new RestorationParams.RestorationParamsCreator();
}
