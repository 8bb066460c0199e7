/*
 * Caches bitmaps by request key and attaches them to canvas requests as drawables when hide is
 * called; getDrawable returns null and show does nothing. On a cache miss off the main thread, the
 * bitmap is fetched through the service locator's loader, stored, then applied. On the main thread
 * a miss applies nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class BitmapPlaceholderLoader extends DrawableSource {
	public final ConcurrentHashMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();

	@Override
	public Drawable getDrawable(CanvasRequest canvasRequest) {
		return null;
	}

	@Override
	public void show(CanvasRequest canvasRequest) {
	}

	@Override
	public void hide(CanvasRequest canvasRequest) {
		String key = canvasRequest.getKey();
		Bitmap bitmap = bitmapCache.get(key);
		if (bitmap != null) {
			applyBitmap(canvasRequest, bitmap);
		} else if (!MainThreadPoster.isMainThread()) {
			SystemClock.elapsedRealtime();
			// Any failure while loading is swallowed and leaves the request without a drawable and
			// the key uncached. A null bitmap makes the map's put throw, so it is caught here too.
			try {
				bitmap = ServiceLocator.INSTANCE.getLoader().getImage(key).getBitmap();
				bitmapCache.put(key, bitmap);
				applyBitmap(canvasRequest, bitmap);
			} catch (Throwable ignored) {}
		}
	}

	public final void applyBitmap(CanvasRequest canvasRequest, Bitmap bitmap) {
		Resources system = Resources.getSystem();
		BitmapDrawable bitmapDrawable = new BitmapDrawable(system, bitmap);
		DrawableBounds.applyIntrinsicBounds(bitmapDrawable);
		canvasRequest.setDrawable(bitmapDrawable);
	}

}
