/*
 * Carries a Class reference through a Parcel by writing it as a Serializable. The Parcel
 * constructor and writeToParcel must stay symmetric, each handling the single clazz value.
 */
package core.writer.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类状态
 */
public class ClassState implements Parcelable {
    /**
     * 对象所对应的类
     */
    public Class clazz;

    public ClassState() {
    }

    public ClassState(Class clazz) {
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }

    public ClassState(Parcel in) {
        clazz = (Class) in.readSerializable();
    }

    public static final Creator<ClassState> CREATOR = new Creator<ClassState>() {
        @Override
        public ClassState createFromParcel(Parcel in) {
            return new ClassState(in);
        }

        @Override
        public ClassState[] newArray(int size) {
            return new ClassState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(clazz);
    }
}
