/*
 * Holds the margins a view gets when it is attached, applying them to its layout params. In
 * landscape the rtl pair is used, otherwise the ltr pair. A full insets rect replaces all four
 * margins; only without one is the extra rect added to the current margins. writeToParcel and the
 * creator must keep the four rects in the same order.
 */
package unnamed

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class PageMargins(
	val extraLtrInsets:Rect? = null,
	val ltrInsets:Rect? = null,
	val extraRtlInsets:Rect? = null,
	val rtlInsets:Rect? = null
): ViewParcelable {

	override fun attachView(view:View) {
		val params = getMarginLayoutParams(view)
		val ctx = view.context
		val landscape = DeviceInfo2.isLandscape(ctx)

		val applyInsets = if(landscape) rtlInsets else ltrInsets
		if(applyInsets !== null) {
			// Left and right map to start and end margins, so they swap sides under an RTL layout
			// direction.
			params.marginStart = applyInsets.left
			params.topMargin = applyInsets.top
			params.marginEnd = applyInsets.right
			params.bottomMargin = applyInsets.bottom
			view.layoutParams = params
			return
		}

		val extraInsets = if(DeviceInfo2.isLandscape(view.context)) extraRtlInsets else extraLtrInsets
		if(extraInsets !== null) {
			// Extra insets add to the current margins: start 8 plus extra left 4 gives 12, and
			// every attach adds them again.
			params.marginStart = params.marginStart + extraInsets.left
			params.topMargin = params.topMargin + extraInsets.top
			params.marginEnd = params.marginEnd + extraInsets.right
			params.bottomMargin = params.bottomMargin + extraInsets.bottom
			view.layoutParams = params
		}
	}

	override fun describeContents():Int = 0

	override fun writeToParcel(dest: Parcel, flags:Int) {
		// createFromParcel reads these back in this exact order to fill the constructor arguments.
		dest.writeParcelable(extraLtrInsets,flags)
		dest.writeParcelable(ltrInsets,flags)
		dest.writeParcelable(extraRtlInsets,flags)
		dest.writeParcelable(rtlInsets,flags)
	}

	class MarginsCreator : Parcelable.Creator<PageMargins> {

		override fun createFromParcel(source: Parcel): PageMargins {
			return PageMargins(
				source.readParcelable(PageMargins::class.java.classLoader),
				source.readParcelable(PageMargins::class.java.classLoader),
				source.readParcelable(PageMargins::class.java.classLoader),
				source.readParcelable(PageMargins::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<PageMargins?> = arrayOfNulls(size)
	}

	companion object {

		/**
		 * Returns the [params][ViewGroup.MarginLayoutParams] of the specified [view], or new match-parent
		 * frame params when the view has no margin params.
		 */
		fun getMarginLayoutParams(view:View):ViewGroup.MarginLayoutParams {
			return when(val params = view.layoutParams) {
				is ViewGroup.MarginLayoutParams -> params
				else -> {
					// These new params only reach the view when attachView assigns them to
					// view.layoutParams.
					FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
				}
			}
		}

		/**
		 * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
		 */
		@JvmField
		val CREATOR:Parcelable.Creator<PageMargins> = MarginsCreator()
	}
}
