/*
 * A ViewParcelable that groups children, attaching each one to a view in list order and parcelling
 * them as a count followed by each child. Its CREATOR reads the count back and then that many
 * children, using this class's loader.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class ActionGroup(
	val children: ArrayList<ViewParcelable> = ArrayList()
) : ViewParcelable {

	override fun attachView(view: View) {
		for (child in children) {
			child.attachView(view)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val childList = children
		// The count goes first so that createFromParcel knows how many entries follow, and the
		// write order must match the read order.
		parcel.writeInt(childList.size)
		for (i in childList) {
			parcel.writeParcelable(i, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR = ActionGroupCreator()
	}

	class ActionGroupCreator : Parcelable.Creator<ActionGroup> {

		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): ActionGroup {
			val children: ArrayList<ViewParcelable?> = ArrayList()
			val count = parcel.readInt()

			repeat(count) {
				val loader = ActionGroup::class.java.classLoader
				children.add(parcel.readParcelable(loader))
			}

			// Entries are stored as read, including nulls
			return ActionGroup(children as ArrayList<ViewParcelable>)
		}

		override fun newArray(size: Int): Array<ActionGroup?> {
			return arrayOfNulls(size)
		}
	}
}
