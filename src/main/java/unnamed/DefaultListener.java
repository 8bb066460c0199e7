/*
 * Supplies a base implementation of Metadata2.Listener, a shared EMPTY instance, and a
 * ListenerFactory whose NO_OP returns that same instance for every Metadata2, whatever it holds.
 * Subclasses override only the events they care about and inherit empty bodies for the rest. The
 * static block creates COMPANION and EMPTY when the class is initialized, so EMPTY is already set
 * before noOp can hand it out.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Listener whose callbacks all do nothing; subclasses override the ones they need.
 */
public abstract class DefaultListener implements Metadata2.Listener {
  public static final Companion COMPANION;
  public static final DefaultListener EMPTY;

  static {
    DefaultListener.Companion companion = new Companion((DefaultConstructorMarker)null);
    COMPANION = companion;
    // An anonymous subclass is required because the class is abstract; it overrides nothing, so
    // every event it receives is ignored.
    EMPTY = (DefaultListener)(new DefaultListener() {
    });
  }

  @Override
  public void onStart(Metadata2 metadata) {
  }

  @Override
  public void onStop(Metadata2 metadata) {
  }

  public void onRequestStarted(Metadata2 metadata, Size size) {
  }

  public void onTagAdded(Metadata2 metadata, String tag) {
  }

  public void onLoadStarted(Metadata2 metadata, SuspendingSource mappedData, ImageOptions options) {
  }

  public void onRequestCompleted(Metadata2 metadata, SuspendingSource data, ImageOptions options, Fetchable source) {
  }

  public void onDataLoaded(Metadata2 metadata, Object data) {
  }

  public void onPixelsReady(Metadata2 metadata, Loader pixelBuffer) {
  }

  public void onCacheHit(Metadata2 metadata, Worker2 cacheKey, ImageOptions options) {
  }

  public void onBitmapDecoded(Metadata2 metadata, Bitmap bitmap) {
  }

  public void onDataChanged(Metadata2 metadata, Object data) {
  }

  public void onRequestFailed(Metadata2 metadata, Worker2 cacheKey, ImageOptions options, DecodeResult decoded) {
  }

  public void onObjectReleased(Metadata2 metadata, Object image) {
  }

  public void onErrorThrown(Metadata2 metadata, Runner error) {
  }

  @Override
  public void onStateChanged(Metadata2 metadata, SuccessResult state) {
  }

  @Override
  public void onResponseReceived(Metadata2 metadata, ErrorResult response) {
  }

  public void onBitmapLoaded(Metadata2 metadata, Bitmap bitmap) {
  }

  public void onHeaderParsed(Metadata2 metadata, Loader pixelBuffer) {
  }

  public interface ListenerFactory {
    Companion COMPANION = Companion.INSTANCE;
    /**
     * A method reference to noOp, so every create call on NO_OP returns the one shared EMPTY
     * object rather than building a new listener.
     */
    ListenerFactory NO_OP = ListenerFactory::noOp;

    static DefaultListener noOp(Metadata2 metadata) {
      return DefaultListener.EMPTY;
    }

    /**
     * Implementations return the listener that should receive the events for the given metadata.
     */
    DefaultListener create(Metadata2 metadata);

    final class Companion {
      public static final Companion INSTANCE = new Companion();
    }
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * The marker argument is ignored; this overload only delegates to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
