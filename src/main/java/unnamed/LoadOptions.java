/*
 * Holds a context and an integer id; Builder fills them and build creates the instance through the
 * marker constructor, which just forwards to the main one.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class LoadOptions {
   public final Context context;
   public final int id;

   public LoadOptions(Context context, int id) {
      super();
      this.context = context;
      this.id = id;
   }

   public Context getContext() {
      return this.context;
   }

   public int getId() {
      return this.id;
   }

   public LoadOptions(Context context, int id, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this(context, id);
   }

   public static final class Builder {
      public final Context context;
      /**
       * Stays 0 unless setId is called before build.
       */
      public int id;

      public Builder(Context context) {
         // A null context fails here with a NullPointerException; otherwise the application
         // context is kept, falling back to the given context when that is null.
         Objects.requireNonNull(context, "context must not be null");
         Context resolved = context.getApplicationContext();
         if (resolved == null) {
            resolved = context;
         }

         this.context = resolved;
      }

      public Builder setId(int value) {
         this.id = value;
         return this;
      }

      public LoadOptions build() {
         return new LoadOptions(this.context, this.id, null);
      }
   }
}
