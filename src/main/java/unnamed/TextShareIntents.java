package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The intents that send a text to another app (a plain text share) and that show an app in the app store. */
public final class TextShareIntents {
   private TextShareIntents() {
   }

   public static Intent newIntent(Context context, String title, String text) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, title);
      intent.putExtra(Intent.EXTRA_TEXT, text);
      return intent;
   }

   /** The app store's page of the app with the given package. */
   public static Intent newAppIntent(Context context, String packageName) {
      return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
   }
}
