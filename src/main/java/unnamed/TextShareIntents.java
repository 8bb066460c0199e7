package unnamed;

import android.content.Context;
import android.content.Intent;

/** The intent that sends a text to another app: a plain text share. */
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
}
