/*
 * Builds a text fragment from a popup pack's bundle by joining its "title" and "payload" strings,
 * with start and end marker lines around the payload. The nested factory creates the bundle and
 * pack that this mapper later reads. It returns null unless both strings are present and
 * non-empty.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class TitlePayloadMapper extends BaseRenderer {
  public static final BundleFactory FACTORY = new BundleFactory();

  @Override
  public ComposeFragment createFragment(PopupPack pack) {
    String title;

    BaseBundle bundle = pack.getBundle();
    if (bundle != null) {
      title = bundle.getString("title");
    } else {
      title = null;
    }

    // An empty title counts as missing, so a fragment is built only when there is title text.
    title = title == null || title.length() == 0 ? null : title;
    if (title == null) {
      return null;
    }

    String payload;

    BaseBundle bundle1 = pack.getBundle();
    if (bundle1 != null) {
      payload = bundle1.getString("payload");
    } else {
      payload = null;
    }

    payload = payload == null || payload.length() == 0 ? null : payload;
    if (payload == null) {
      return null;
    }

    String content =
        title.concat("\n\n--------PAYLOAD START--------\n" + payload + "\n--------PAYLOAD END--------");

    return TextFragment.Companion.newInstance(content);
  }

  public static final class BundleFactory {
    public BundleFactory() {}

    public Bundle createBundle(String title, String payload) {
      Bundle bundle = new Bundle();
      bundle.putString("title", title);

      // An empty payload is left out of the bundle, so createFragment later reads it as null and
      // returns no fragment.
      String normalizedPayload = null;
      if (payload != null) {
        normalizedPayload = payload.length() == 0 ? null : payload;
      }

      if (normalizedPayload != null) {
        bundle.putString("payload", normalizedPayload);
      }

      return bundle;
    }

    public PopupPack createMessage(String title, String payload) {
      return new PopupPack(TitlePayloadMapper.class, createBundle(title, payload));
    }
  }
}
