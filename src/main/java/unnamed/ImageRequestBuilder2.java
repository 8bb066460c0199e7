/*
 * Builds image requests through the ScreenFactory, sized from the display's xdpi and using a day
 * or night placeholder drawable. Every path goes through buildRequestWithDefaults$default to
 * createRequest and then to factory.create. One request per theme is built lazily and kept, and
 * get picks between them by the current night mode on each call. buildSizedRequest and
 * buildDefaultRequest create a new request on every call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageRequestBuilder2 implements ImageLoader {
  public static final Companion Companion = new Companion(null);
  public final ScreenFactory factory;
  public final Bitmap.Config config;
  public final Lazy dayRequestLazy;
  public final Lazy nightRequestLazy;

  public ImageRequestBuilder2(ScreenFactory screenFactory, Bitmap.Config config) {
    screenFactory.getClass();
    this.factory = screenFactory;
    this.config = config;
    // The lazies put off factory.create until the first getDayRequest or getNightRequest call and
    // return that same result afterwards.
    this.dayRequestLazy = LazyFactory.create(() -> buildDayRequest(this));
    this.nightRequestLazy = LazyFactory.create(() -> buildNightRequest(this));
  }

  /**
   * Bit 2 of mask set leaves config null.
   */
  public /* synthetic */ ImageRequestBuilder2(ScreenFactory screenFactory, Bitmap.Config config, int mask, DefaultConstructorMarker marker) {
    this(screenFactory, (mask & 2) != 0 ? null : config);
  }

  public static FileCache buildDayRequest(ImageRequestBuilder2 builder) {
    return builder.factory.create(buildRequestWithDefaults$default(builder, false, null, false, 6, null));
  }

  public static FileCache buildNightRequest(ImageRequestBuilder2 builder) {
    return builder.factory.create(buildRequestWithDefaults$default(builder, true, null, false, 6, null));
  }

  /**
   * Bit 2 of mask makes num null and bit 4 makes z2 true. The day and night builders pass 6, so both
   * take these defaults.
   */
  public static RequestParams buildRequestWithDefaults$default(ImageRequestBuilder2 builder, boolean nightMode, Integer num, boolean z2, int mask, Object handler) {
    if ((mask & 2) != 0) {
      num = null;
    }
    if ((mask & 4) != 0) {
      z2 = true;
    }
    return builder.createRequest(nightMode, num, z2);
  }

  public final FileCache buildSizedRequest() {
    // Mask 4 keeps num at 16 but forces z2 to true, so the false passed here has no effect.
    return this.factory.create(buildRequestWithDefaults$default(this, ActivityThemeHelper.INSTANCE.isNightMode(), Integer.valueOf(16), false, 4, null));
  }

  public final FileCache getDayRequest() {
    return (FileCache) this.dayRequestLazy.getValue();
  }

  public final FileCache getNightRequest() {
    return (FileCache) this.nightRequestLazy.getValue();
  }

  public final FileCache buildDefaultRequest() {
    // Mask 2 makes num null and keeps z2 false as passed.
    return this.factory.create(buildRequestWithDefaults$default(this, ActivityThemeHelper.INSTANCE.isNightMode(), null, false, 2, null));
  }

  @Override
  public FileCache get() {
    boolean isNightMode = ActivityThemeHelper.INSTANCE.isNightMode();
    // Both lazies are read before choosing, so the first get call creates both requests, not only
    // the one it returns.
    FileCache nightRequest = getNightRequest();
    FileCache dayRequest = getDayRequest();
    return isNightMode ? nightRequest : dayRequest;
  }

  public final void applyPlaceholder(ImageView imageView) {
    imageView.getClass();
    // The placeholder follows the night mode at the moment of binding.
    imageView.setImageResource(Companion.getPlaceholderRes());
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }

    public final int getPlaceholderRes(boolean nightMode) {
      int nightRes = DrawableIds2.placeholderNight;
      int dayRes = DrawableIds2.placeholderDay;
      if (nightMode) {
        return nightRes;
      }
      return dayRes;
    }

    public final int getPlaceholderRes() {
      return getPlaceholderRes(ActivityThemeHelper.INSTANCE.isNightMode());
    }
  }

  public final RequestParams createRequest(boolean nightMode, Integer num, boolean z2) {
    int placeholderRes = Companion.getPlaceholderRes(nightMode);
    Bitmap.Config config = this.config;
    DisplayProperties.Factory factory = DisplayProperties.Companion;
    // Width and height are 300 and 405 times xdpi, rounded by adding 0.5 before truncating. For
    // example, xdpi 2.0 gives 600 and 810. The same placeholder id is passed in both slots.
    return new RequestParams(config, null, Boolean.valueOf(z2), Integer.valueOf((int) ((300.0f * factory.getOrCreate().xdpi()) + 0.5f)), Integer.valueOf((int) ((405.0f * factory.getOrCreate().xdpi()) + 0.5f)), null, null, Boolean.TRUE, Integer.valueOf(placeholderRes), Integer.valueOf(placeholderRes), num, 98, null);
  }
}
