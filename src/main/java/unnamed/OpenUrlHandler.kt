/*
 * Opens a click intent built from the ad's action, package, URL and extras, and reports whether it
 * was handled. Banner ads start the activity directly from the held context, returning false if
 * there is no context or the start throws. Other ad types publish the intent on a shared event
 * flow, then suspend until the first result event matching the ad's opportunity id arrives,
 * returning that event's flag.
 */
package unnamed

import android.content.Intent
import com.unity3d.ads.adplayer.else_
import com.unity3d.ads.adplayer.try_
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class OpenUrlHandler(
  private val contextProvider: ContextHolder5,
  private val intentFactory: IntentFactory,
  private val logger: Logger6
) : UrlHandler {

  override suspend fun handle(
    adObject: AdObject,
    action: String?,
    packageName: String?,
    clickUrl: String?,
    extras: Map<String, Any>?,
    campaign: Boolean
  ): Boolean {
    val intent = intentFactory.create(action, packageName, clickUrl, extras)

    return if (adObject.adType == AdCallback.DIAGNOSTIC_AD_TYPE_BANNER) {
      val context = contextProvider.context
      if (context == null) {
        logger.warning("AndroidHandleOpenUrl: ApplicationContext not initialized")
        return false
      }

      // Starting an activity from a context that is not an activity requires the new-task flag.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.runCatching {
        startActivity(intent)
      }.isSuccess
    } else {
      // Publishes the intent once subscribed, then waits for the result event of this ad
      val events = try_.public__2.for__4().onSubscription {
        // The emit is launched rather than called inline, so the subscriber keeps listening while
        // the intent is published.
        CoroutineScope(coroutineContext)
          .launch {
            try_.public__2.for__4().emit(
              else_.this_(
                adObject.opportunityId.toUuid().toString()!!,
                intent,
                campaign
              )
            )
          }
      }
      (OpenUrlFilter(events, adObject).first() as else_.break_).new__3()
    }
  }
}
