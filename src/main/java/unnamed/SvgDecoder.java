/*
 * Decodes SVG streams into bitmap drawables sized for the screen density of the held resources.
 * The constructor first checks SVG support and reports its absence through Failures.fail. decode
 * parses, fills in missing document sizes from the view box, renders into a density-scaled bitmap,
 * and returns null on parse errors.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;

public class SvgDecoder extends DecoderBase {
   public final Resources resources;

   public SvgDecoder(Resources resources) {
      super();
      this.resources = resources;
      ensureSvgSupport();
   }

   public static SvgDecoder create(Resources resources) {
      return new SvgDecoder(resources);
   }

   private static void ensureSvgSupport() {
      if (SvgSupport.isAvailable()) {
         return;
      }
      Failures.fail(SvgSupport.missingSupportError());
   }

   public static SvgDecoder createDefault() {
      return create(Resources.getSystem());
   }

   @Override
   public Drawable decode(String uri, InputStream inputStream) {
      SVG svg;
      try {
         svg = SVG.getFromInputStream(inputStream);
      } catch (SVGParseException e) {
         Logger2.error("Exception decoding SVG", e);
         return null;
      }

      float documentWidth = svg.getDocumentWidth();
      float documentHeight = svg.getDocumentHeight();
      RectF viewBox = svg.getDocumentViewBox();
      // A negative width means the document gave none; the view box width is used and written back
      // so rendering uses the same size.
      if (viewBox != null && documentWidth < 0) {
         documentWidth = viewBox.width();
         svg.setDocumentWidth(documentWidth);
      }
      if (viewBox != null && documentHeight < 0) {
         documentHeight = viewBox.height();
         svg.setDocumentHeight(documentHeight);
      }
      float density = this.resources.getDisplayMetrics().density;
      float rounding = (float)0.5;
      // Adding 0.5 before truncation rounds to the nearest pixel: width 33 at density 1.5 gives
      // 49.5 + 0.5 = 50.
      int widthPx = (int)(documentWidth * density + rounding);
      int heightPx = (int)(documentHeight * density + rounding);
      Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_4444);
      Canvas canvas = new Canvas(bitmap);
      // Scaling the canvas by density lets the SVG draw in document units and still fill the
      // enlarged bitmap.
      canvas.scale(density, density);
      svg.renderToCanvas(canvas);
      return (Drawable)(new BitmapDrawable(this.resources, bitmap));
   }

   @Override
   public Collection<String> getMimeTypes() {
      return (Collection)Collections.singleton("image/svg+xml");
   }
}
