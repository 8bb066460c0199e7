/*
 * Action of type MARKDOWN_GUIDE. On dispatch it opens the guide URL from AppServices in a
 * WebPageFragment titled with the guide string, or shows a toast when that URL is null or empty.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class MarkdownGuideItem extends Action2 {
   public final ContextType guideType;

   @Override
   public ContextType getType() {
      return this.guideType;
   }

   @Override
   public void dispatchEvent(Context context, ActionContext host, boolean isMarkdownActive, boolean isMarkdownSelected) {
      context.getClass();
      host.getClass();
      String url = AppServices.instance.getLinks().getMarkdownGuideUrl();
      // A null URL is treated as empty, so both cases lead to the toast.
      String guideUrl = url == null ? "" : url;
      if (guideUrl.length() == 0) {
         MessageToast.show(StringProvider.getInstance(), StringIds.guideUnavailable, null, 0, 6, null);
      } else {
         // Contexts that are not a FragmentActivity pass null to show.
         FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity)context : null;
         WebPageFragment.Companion.createDefault(WebPageFragment.companion, StringFormatUtil.getString(StringIds.markdownGuide), guideUrl, false, 4, null).show(activity);
      }
   }

   public MarkdownGuideItem() {
      this.guideType = ContextType.MARKDOWN_GUIDE;
   }
}
