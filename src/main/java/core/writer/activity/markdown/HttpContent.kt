/*
 * Fetches markdown from a URL: each load takes a fresh loader from HttpLoaderFactory, subscribes
 * on the IO scheduler and forwards the result to postResult.
 */
package core.writer.activity.markdown

import android.os.Parcel
import android.os.Parcelable
import c7.Observables
import ma.HttpLoaderFactory
import mc.Schedulers

class HttpContent(
    override val title: String,
    val url: String
) : BaseContent() {
    override fun load() {
        Observables.create(HttpLoaderFactory().create(), url)
            .subscribeOn(Schedulers.IO.scheduler())
            .subscribe { postResult(it) }
    }

    override fun describeContents() = 0
    /**
     * Title is written before url, and the creator reads them in this order; a null string throws.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HttpContent> = HttpContentCreator()
    }

    class HttpContentCreator : Parcelable.Creator<HttpContent> {
        override fun createFromParcel(parcel: Parcel) = HttpContent(
            title = parcel.readString()!!,
            url = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<HttpContent>(size)
    }
}
