/*
 * Maps rate-us JSON keys onto fields through Gson; every parameter has a default, so absent keys
 * leave both flags false and the counts at 8 and 800.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RateUsConfigData(
	@field:SerializedName("rate_us_dlg_enabled")
	var rateUsDlgEnabled: Boolean = false,
	@field:SerializedName("start_times_to_show_rate_us_dlg")
	var startTimesToShowRateUsDlg: Int = 8,
	@field:SerializedName("char_length_to_show_rate_us")
	val charLengthToShowRateUs: Int = 800,
	@field:SerializedName("review_after_restoration_enabled")
	var reviewAfterRestorationEnabled: Boolean = false
)
