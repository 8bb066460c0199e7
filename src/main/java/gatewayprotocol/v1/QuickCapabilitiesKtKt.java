/*
 * Entry points for the QuickCapabilities DSL. _initializequickCapabilities builds a message from a
 * new builder. Each copy overload turns an existing message into a builder, runs the block on it
 * through the matching Dsl, and builds the edited result. The OrNull helpers combine the has and
 * get calls into a single nullable value.
 */
package gatewayprotocol.v1;

import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class QuickCapabilitiesKtKt {
   /**
    * Returns null when Android is unset, including when Ios holds the oneof, whereas getAndroid
    * alone would return the default instance.
    */
   public static final QuickCapabilities.Android getAndroidOrNull(InitializationRequestOuterClass.QuickCapabilitiesOrBuilder capabilities) {
      return capabilities.hasAndroid() ? capabilities.getAndroid() : null;
   }

   public static final QuickCapabilities.Ios getIosOrNull(InitializationRequestOuterClass.QuickCapabilitiesOrBuilder capabilities) {
      return capabilities.hasIos() ? capabilities.getIos() : null;
   }

   public static final QuickCapabilities _initializequickCapabilities(Function1<? super QuickCapabilitiesKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.Dsl.Companion companion = QuickCapabilitiesKt.Dsl.Companion;
      QuickCapabilities.Builder builder = QuickCapabilities.newBuilder();
      QuickCapabilitiesKt.Dsl dsl = companion._create(builder);
      block.invoke(dsl);
      return dsl._build();
   }

   public static final QuickCapabilities copy(QuickCapabilities capabilities, Function1<? super QuickCapabilitiesKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.Dsl.Companion companion = QuickCapabilitiesKt.Dsl.Companion;
      // toBuilder starts from the message's contents, and protobuf messages are immutable, so the
      // original is left unchanged and only the returned message carries the block's edits.
      GeneratedMessageLite.Builder builder = capabilities.toBuilder();
      // The cast is needed because toBuilder is typed here as the generic lite builder.
      QuickCapabilitiesKt.Dsl dsl = companion._create((QuickCapabilities.Builder)builder);
      block.invoke(dsl);
      return dsl._build();
   }

   public static final QuickCapabilities.Android copy(QuickCapabilities.Android android, Function1<? super QuickCapabilitiesKt.AndroidKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.AndroidKt.Dsl.Companion companion = QuickCapabilitiesKt.AndroidKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = android.toBuilder();
      QuickCapabilitiesKt.AndroidKt.Dsl dsl = companion._create((QuickCapabilities.Android.Builder)builder);
      block.invoke(dsl);
      return dsl._build();
   }

   /**
    * The Ios Dsl has no setters, so this returns a message with the same contents as ios.
    */
   public static final QuickCapabilities.Ios copy(QuickCapabilities.Ios ios, Function1<? super QuickCapabilitiesKt.IosKt.Dsl, Unit> block) {
      QuickCapabilitiesKt.IosKt.Dsl.Companion companion = QuickCapabilitiesKt.IosKt.Dsl.Companion;
      GeneratedMessageLite.Builder builder = ios.toBuilder();
      QuickCapabilitiesKt.IosKt.Dsl dsl = companion._create((QuickCapabilities.Ios.Builder)builder);
      block.invoke(dsl);
      return dsl._build();
   }
}
