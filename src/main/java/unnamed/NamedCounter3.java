/*
 * Pairs a name with a long counter held in an AtomicLong, so set, add and get can be called from
 * several threads without locking, and writes both to a Parcel. The Parcel constructor reads the
 * name and then the value, the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class NamedCounter3 implements Parcelable {
    public static final Creator<NamedCounter3> CREATOR = new Creator<NamedCounter3>() {
        @Override
        public NamedCounter3 createFromParcel(Parcel in) {
            return new NamedCounter3(in);
        }

        @Override
        public NamedCounter3[] newArray(int size) {
            return new NamedCounter3[size];
        }
    };
    public final String name;
    public final AtomicLong counter;


    public NamedCounter3(Parcel in) {
        name = in.readString();
        counter = new AtomicLong(in.readLong());
    }

    public NamedCounter3(String name) {
        this.name = name;
        counter = new AtomicLong(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setValue(long value) {
        counter.set(value);
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return counter.get();
    }

    /**
     * Adds atomically; a negative value decrements, and the total wraps on long overflow.
     */
    public void add(long value) {
        counter.addAndGet(value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeLong(counter.get());
    }
}
