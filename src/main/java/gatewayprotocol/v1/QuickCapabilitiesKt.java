/*
 * Kotlin-style builder DSL for the QuickCapabilities protobuf message and its Android and Ios
 * sub-messages. Each Dsl wraps one mutable builder. A Companion's _create wraps a new or copied
 * builder, the caller's block edits it through the Dsl, and _build then produces an immutable
 * message, so the block must finish before _build runs. The top-level Dsl edits the
 * platformSpecific choice between Android and Ios, the Android Dsl edits a repeated capabilities
 * list, and the Ios Dsl can only build.
 */
package gatewayprotocol.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.kotlin.DslList;
import com.google.protobuf.kotlin.DslProxy;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class QuickCapabilitiesKt {
   public static final QuickCapabilitiesKt INSTANCE = new QuickCapabilitiesKt();

   private QuickCapabilitiesKt() {
   }

   /**
    * Builds an Ios message from an empty builder, and because the Ios Dsl has no setters, the
    * block cannot change any field, so the result keeps default values.
    */
   public final QuickCapabilities.Ios _initializeios(Function1<? super QuickCapabilitiesKt.IosKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.IosKt.Dsl.Companion companion = QuickCapabilitiesKt.IosKt.Dsl.Companion;
      QuickCapabilities.Ios.Builder builder = QuickCapabilities.Ios.newBuilder();
      QuickCapabilitiesKt.IosKt.Dsl dsl = companion._create(builder);
      // The block runs against the live builder before _build, so every change it makes appears in
      // the returned message; if the block throws, the exception propagates and no message is
      // built.
      block.invoke(dsl);
      return dsl._build();
   }

   /**
    * Runs the same create, invoke and build sequence with an Android builder, whose Dsl lets the
    * block add, set or clear capabilities.
    */
   public final QuickCapabilities.Android _initializeandroid(Function1<? super QuickCapabilitiesKt.AndroidKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.AndroidKt.Dsl.Companion companion = QuickCapabilitiesKt.AndroidKt.Dsl.Companion;
      QuickCapabilities.Android.Builder builder = QuickCapabilities.Android.newBuilder();
      QuickCapabilitiesKt.AndroidKt.Dsl dsl = companion._create(builder);
      block.invoke(dsl);
      return dsl._build();
   }

   public static final class AndroidKt {
      public static final QuickCapabilitiesKt.AndroidKt INSTANCE = new QuickCapabilitiesKt.AndroidKt();

      private AndroidKt() {
      }

      public static final class Dsl {
         public static final QuickCapabilitiesKt.AndroidKt.Dsl.Companion Companion = new QuickCapabilitiesKt.AndroidKt.Dsl.Companion((DefaultConstructorMarker)null);
         /**
          * The single mutable builder that every method of this Dsl reads or writes; it is never
          * replaced.
          */
         private final QuickCapabilities.Android.Builder _builder;

         private Dsl(QuickCapabilities.Android.Builder _builder) {
            this._builder = _builder;
         }

         public final QuickCapabilities.Android _build() {
            GeneratedMessageLite message = this._builder.build();
            // The cast is needed because build is typed here as the generic lite message.
            return (QuickCapabilities.Android)message;
         }

         /**
          * The list argument is ignored and only ties the call to the capabilities DslList; the
          * values go straight into the builder.
          */
         public final void addAllCapabilities(DslList list, Iterable values) {
            this._builder.addAllCapabilities(values);
         }

         public final void addCapabilities(DslList list, QuickCapabilities.Android.Capability value) {
            this._builder.addCapabilities(value);
         }

         public final void clearCapabilities(DslList list) {
            this._builder.clearCapabilities();
         }

         public final DslList getCapabilities() {
            // Wraps the builder's current capabilities list so it can be passed back as the list
            // argument of the add, set and clear methods.
            DslList capabilities = new DslList(this._builder.getCapabilitiesList());
            return capabilities;
         }

         /**
          * Forwards to addAllCapabilities, so appending a collection with += leaves the builder in
          * the same state as an explicit addAll.
          */
         public final void plusAssignAllCapabilities(DslList<QuickCapabilities.Android.Capability, QuickCapabilitiesKt.AndroidKt.Dsl.CapabilitiesProxy> list, Iterable<? extends QuickCapabilities.Android.Capability> values) {
            this.addAllCapabilities(list, values);
         }

         public final void plusAssignCapabilities(DslList<QuickCapabilities.Android.Capability, QuickCapabilitiesKt.AndroidKt.Dsl.CapabilitiesProxy> list, QuickCapabilities.Android.Capability value) {
            this.addCapabilities(list, value);
         }

         /**
          * Replaces the element at index in the builder's list, so the index must already exist;
          * after three adds, only 0 to 2 are valid.
          */
         public final void setCapabilities(DslList list, int index, QuickCapabilities.Android.Capability value) {
            this._builder.setCapabilities(index, value);
         }

         public Dsl(QuickCapabilities.Android.Builder builder, DefaultConstructorMarker marker) {
            this(builder);
         }

         /**
          * Never instantiated in this code; it serves only as the proxy type argument of the
          * capabilities DslList in the plusAssign signatures.
          */
         public static final class CapabilitiesProxy extends DslProxy {
            private CapabilitiesProxy() {
            }
         }

         public static final class Companion {
            private Companion() {
            }

            public final QuickCapabilitiesKt.AndroidKt.Dsl _create(QuickCapabilities.Android.Builder builder) {
               return new QuickCapabilitiesKt.AndroidKt.Dsl(builder, (DefaultConstructorMarker)null);
            }

            public Companion(DefaultConstructorMarker marker) {
               this();
            }
         }
      }
   }

   public static final class IosKt {
      public static final QuickCapabilitiesKt.IosKt INSTANCE = new QuickCapabilitiesKt.IosKt();

      private IosKt() {
      }

      public static final class Dsl {
         public static final QuickCapabilitiesKt.IosKt.Dsl.Companion Companion = new QuickCapabilitiesKt.IosKt.Dsl.Companion((DefaultConstructorMarker)null);
         private final QuickCapabilities.Ios.Builder _builder;

         private Dsl(QuickCapabilities.Ios.Builder _builder) {
            this._builder = _builder;
         }

         public final QuickCapabilities.Ios _build() {
            GeneratedMessageLite message = this._builder.build();
            return (QuickCapabilities.Ios)message;
         }

         public Dsl(QuickCapabilities.Ios.Builder builder, DefaultConstructorMarker marker) {
            this(builder);
         }

         public static final class Companion {
            private Companion() {
            }

            public final QuickCapabilitiesKt.IosKt.Dsl _create(QuickCapabilities.Ios.Builder builder) {
               return new QuickCapabilitiesKt.IosKt.Dsl(builder, (DefaultConstructorMarker)null);
            }

            public Companion(DefaultConstructorMarker marker) {
               this();
            }
         }
      }
   }

   public static final class Dsl {
      public static final QuickCapabilitiesKt.Dsl.Companion Companion = new QuickCapabilitiesKt.Dsl.Companion((DefaultConstructorMarker)null);
      private final QuickCapabilities.Builder _builder;

      private Dsl(QuickCapabilities.Builder _builder) {
         this._builder = _builder;
      }

      public final QuickCapabilities _build() {
         GeneratedMessageLite message = this._builder.build();
         return (QuickCapabilities)message;
      }

      /**
       * The protobuf getter returns the default Android instance when the field is unset, so use
       * hasAndroid to tell an absent field from an empty one.
       */
      public final QuickCapabilities.Android getAndroid() {
         QuickCapabilities.Android android = this._builder.getAndroid();
         return android;
      }

      /**
       * Android and Ios share the platformSpecific oneof, so setting one clears the other, and
       * getPlatformSpecificCase then reports the case that was just set.
       */
      public final void setAndroid(QuickCapabilities.Android value) {
         this._builder.setAndroid(value);
      }

      public final QuickCapabilities.Ios getIos() {
         QuickCapabilities.Ios ios = this._builder.getIos();
         return ios;
      }

      public final void setIos(QuickCapabilities.Ios value) {
         this._builder.setIos(value);
      }

      public final boolean hasAndroid() {
         return this._builder.hasAndroid();
      }

      public final QuickCapabilities.PlatformSpecificCase getPlatformSpecificCase() {
         QuickCapabilities.PlatformSpecificCase platformSpecificCase = this._builder.getPlatformSpecificCase();
         return platformSpecificCase;
      }

      public final boolean hasIos() {
         return this._builder.hasIos();
      }

      public final void clearAndroid() {
         this._builder.clearAndroid();
      }

      public final void clearIos() {
         this._builder.clearIos();
      }

      /**
       * Clears whichever of Android or Ios is set, which leaves getPlatformSpecificCase at its
       * not-set case.
       */
      public final void clearPlatformSpecific() {
         this._builder.clearPlatformSpecific();
      }

      public Dsl(QuickCapabilities.Builder builder, DefaultConstructorMarker marker) {
         this(builder);
      }

      public static final class Companion {
         private Companion() {
         }

         /**
          * Stores the given builder without copying it, so edits made through the Dsl go straight
          * into that builder.
          */
         public final QuickCapabilitiesKt.Dsl _create(QuickCapabilities.Builder builder) {
            return new QuickCapabilitiesKt.Dsl(builder, (DefaultConstructorMarker)null);
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }
      }
   }
}
