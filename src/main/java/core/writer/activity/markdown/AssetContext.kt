/*
 * Loads markdown for a path through an AssetLoader on the IO scheduler and passes the result to
 * postResult. Title and path are parceled in that order.
 */
package core.writer.activity.markdown

import android.os.Parcel
import android.os.Parcelable
import c7.Observables
import mc.Schedulers
import yb.AssetLoader

class AssetContext(
    override val title: String,
    val path: String
) : BaseContent() {
    override fun load() {
        Observables.create(AssetLoader(), path)
            .subscribeOn(Schedulers.IO.scheduler())
            .subscribe { postResult(it) }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetContext> = AssetContextCreator()
    }

    class AssetContextCreator : Parcelable.Creator<AssetContext> {
        /**
         * The creator reads the strings in the order writeToParcel wrote them, and a null string
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = AssetContext(
            title = parcel.readString()!!,
            path = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AssetContext>(size)
    }
}
