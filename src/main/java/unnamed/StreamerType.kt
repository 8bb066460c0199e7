package unnamed

import core.writer.R

/**
 * The shapes the convert preview's header can take. Each names the drawable class that presents
 * it, makes one, and gives the text colour the header's fields take over it (index).
 */
enum class StreamerType(val presenterClass: Class<out BaseDecoration>, private val textColorRes: Int) {
    SAW(ZigzagDecoration::class.java, R.color.streamerSawText);

    val index: Int
        get() = LocaleResourceCache.getCurrentResources().getColor(textColorRes)

    fun createPresenter(): BaseDecoration = presenterClass.getDeclaredConstructor().newInstance()
}
