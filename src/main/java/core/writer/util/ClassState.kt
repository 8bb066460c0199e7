/*
 * Wraps a Class object so it can be saved as Parcelable state. The class is written through Java
 * serialisation and cast back to Class when read. Two states are equal when they wrap the same
 * Class.
 */
package core.writer.util

import android.os.Parcel
import android.os.Parcelable

/**
 * 保存状态值
 *
 */
class ClassState(val clazz: Class<*>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassState) return false

        if (clazz != other.clazz) return false

        return true
    }

    override fun hashCode(): Int {
        return clazz.hashCode()
    }

    override fun toString(): String {
        return "ClassState(clz=$clazz)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Class implements Serializable, so this stores the class reference, not an instance of
        // it.
        parcel.writeSerializable(clazz)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClassState> = ClassStateCreator()
    }

    class ClassStateCreator : Parcelable.Creator<ClassState> {
        override fun createFromParcel(parcel: Parcel): ClassState {
            // The cast fails if the parcel holds some other serialised object at this position.
            val clazz = parcel.readSerializable() as Class<*>
            return ClassState(clazz)
        }

        override fun newArray(size: Int): Array<ClassState?> = arrayOfNulls(size)
    }
}
