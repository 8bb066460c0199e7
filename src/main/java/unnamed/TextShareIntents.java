package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that send a text to another app: a plain text share, and a feedback message offered
 * through a chooser under the given title.
 */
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

   public static Intent newFeedbackIntent(Context context, String title, String subject, String text) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("message/rfc822");
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, text);
      return Intent.createChooser(intent, title);
   }
}
