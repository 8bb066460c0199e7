/*
 * Carries the settings for committing an upload: the base commit fields plus an optional content
 * hash of exactly 64 characters, with a builder and a JSON adapter. Builder collects values and
 * build passes them to the constructor, where the hash length is checked. Serializer2 writes
 * fields under snake_case names, leaving out optional fields that are null, and reads them back in
 * any order, falling back to defaults for absent ones; toString and toJsonCompact both go through
 * its single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UploadCommitInfo extends BaseCommitInfo {
   public final String contentHash;

   public UploadCommitInfo(String path, WriteMode mode, boolean autorename, Date clientModified, boolean mute, List<PropertyGroup> propertyGroups, boolean strictConflict, String contentHash) {
      super(path, mode, autorename, clientModified, mute, propertyGroups, strictConflict);
      // A null hash is allowed. Any other length never yields an object: 63 or 65 characters reach
      // fail, and should fail return, throw null raises a NullPointerException.
      if (contentHash != null) {
         if (contentHash.length() < 64) {
            Preconditions2.fail("String 'contentHash' is shorter than 64");
            throw null;
         }

         if (contentHash.length() > 64) {
            Preconditions2.fail("String 'contentHash' is longer than 64");
            throw null;
         }
      }

      this.contentHash = contentHash;
   }

   /**
    * Only path is given; the rest keep the builder's defaults, with no content hash.
    */
   public static UploadCommitInfo.Builder builder(String path) {
      return new UploadCommitInfo.Builder(path);
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object == null) {
         return false;
      } else if (object.getClass().equals(this.getClass())) {
         UploadCommitInfo other = (UploadCommitInfo)object;
         String path = this.path;
         String otherPath = other.path;
         // path and mode are compared without null checks; clientModified, propertyGroups and
         // contentHash accept null on either side and match only when both are null or equal.
         if (path == otherPath || path.equals(otherPath)) {
            WriteMode mode = this.mode;
            WriteMode otherMode = other.mode;
            if ((mode == otherMode || mode.equals(otherMode)) && this.autorename == other.autorename) {
               Date clientModified = this.clientModified;
               Date otherClientModified = other.clientModified;
               if ((clientModified == otherClientModified || clientModified != null && clientModified.equals(otherClientModified)) && this.mute == other.mute) {
                  List<PropertyGroup> propertyGroups = this.propertyGroups;
                  List<PropertyGroup> otherPropertyGroups = other.propertyGroups;
                  if ((propertyGroups == otherPropertyGroups || propertyGroups != null && propertyGroups.equals(otherPropertyGroups)) && this.strictConflict == other.strictConflict) {
                     String contentHash = this.contentHash;
                     String otherContentHash = other.contentHash;
                     if (contentHash == otherContentHash || contentHash != null && contentHash.equals(otherContentHash)) {
                        return true;
                     }
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode of one element is 31 plus its hash, 0 for null, so a null hash gives
      // super.hashCode() * 31 + 31.
      return super.hashCode() * 31 + Arrays.hashCode(new Object[]{this.contentHash});
   }

   /**
    * Both JSON methods differ only in the flag passed to the shared serializer.
    */
   public String toJsonCompact() {
      return UploadCommitInfo.Serializer2.INSTANCE.toJson(this, true);
   }

   @Override
   public String toString() {
      return UploadCommitInfo.Serializer2.INSTANCE.toJson(this, false);
   }

   /**
    * contentHash is a public field set directly; its length is only checked when build runs the
    * constructor.
    */
   public static class Builder extends BaseCommitInfo.BaseBuilder {
      public String contentHash = null;

      public Builder(String path) {
         super(path);
      }

      public UploadCommitInfo build() {
         return new UploadCommitInfo(this.path, this.mode, this.autorename, this.clientModified, this.mute, this.propertyGroups, this.strictConflict, this.contentHash);
      }

      /**
       * Returns the Builder type so chained calls keep access to its own members.
       */
      public UploadCommitInfo.Builder withMode(WriteMode mode) {
         super.setMode(mode);
         return this;
      }
   }

   public static class Serializer2 extends JsonAdapter<UploadCommitInfo> {
      public static final UploadCommitInfo.Serializer2 INSTANCE = new UploadCommitInfo.Serializer2();

      @Override
      public UploadCommitInfo deserializeInternal(JsonReader2 reader, boolean collapsed) {
         String tag;
         // collapsed means the caller handles the enclosing object, so no start, type tag or end
         // is read here.
         if (!collapsed) {
            JsonStreams.expectStartObject(reader);
            tag = TaggedSerializer.readTag(reader);
         } else {
            tag = null;
         }

         // Any type tag at all ends in throwUnknownTypeTag; only an untagged object is parsed.
         if (tag == null) {
            // Defaults for absent fields: mode DEFAULT, the three flags false, the rest null.
            WriteMode mode = WriteMode.DEFAULT;
            Boolean autorename = Boolean.FALSE;
            Boolean mute = autorename;
            Boolean strictConflict = autorename;
            String path = null;
            Date clientModified = null;
            List propertyGroups = null;
            String contentHash = null;

            while(true) {
               if (reader.getLastToken() != JsonToken4.FIELD_NAME) {
                  // The loop ends at the first token that is not a field name; path is the only
                  // field that must have been seen.
                  if (path == null) {
                     JsonErrors4.throwParseError(reader, "Required field \"path\" missing.");
                     return null;
                  }

                  // The constructor's length check also applies to a hash read from JSON.
                  UploadCommitInfo result = new UploadCommitInfo(path, mode, autorename, clientModified, mute, propertyGroups, strictConflict, contentHash);
                  if (!collapsed) {
                     JsonStreams.expectEndObject(reader);
                  }

                  // Each parsed object is registered together with the string from toJsonCompact.
                  Registry.register(result, result.toJsonCompact());
                  return result;
               }

               String field = reader.getText();
               reader.currentToken();
               if ("path".equals(field)) {
                  path = (String)Serializers.stringSerializer().deserialize(reader);
               } else if ("mode".equals(field)) {
                  mode = WriteMode.Serializer.INSTANCE.deserialize(reader);
               } else if ("autorename".equals(field)) {
                  autorename = (Boolean)Serializers.booleanSerializer().deserialize(reader);
               } else if ("client_modified".equals(field)) {
                  clientModified = (Date)Serializers.nullSafe(Serializers.dateSerializer()).deserialize(reader);
               } else if ("mute".equals(field)) {
                  mute = (Boolean)Serializers.booleanSerializer().deserialize(reader);
               } else if ("property_groups".equals(field)) {
                  propertyGroups = (List)Serializers.nullSafe(Serializers.listSerializer(PropertyGroup.Serializer.INSTANCE)).deserialize(reader);
               } else if ("strict_conflict".equals(field)) {
                  strictConflict = (Boolean)Serializers.booleanSerializer().deserialize(reader);
               } else if ("content_hash".equals(field)) {
                  contentHash = (String)Serializers.nullSafe(Serializers.stringSerializer()).deserialize(reader);
               } else {
                  // Unknown fields are skipped, so extra JSON members are tolerated.
                  JsonStreams.skipValue(reader);
               }
            }
         }

         SubtypeErrors.throwUnknownTypeTag(tag, reader);
         return null;
      }

      @Override
      public void serializeInternal(UploadCommitInfo value, JsonWriter writer, boolean collapsed) throws IOException {
         // path, mode and the three flags are always written; clientModified, propertyGroups and
         // contentHash only when non-null, matching the null defaults on reading. E.g. a minimal
         // value writes path, mode, autorename, mute and strict_conflict.
         if (!collapsed) {
            writer.writeStartObject();
         }

         writer.writeFieldName("path");
         Serializers.stringSerializer().serialize(value.path, writer);
         writer.writeFieldName("mode");
         WriteMode.Serializer.INSTANCE.serialize(value.mode, writer);
         writer.writeFieldName("autorename");
         Serializers.booleanSerializer().serialize(value.autorename, writer);
         if (value.clientModified != null) {
            writer.writeFieldName("client_modified");
            Serializers.nullSafe(Serializers.dateSerializer()).serialize(value.clientModified, writer);
         }

         writer.writeFieldName("mute");
         Serializers.booleanSerializer().serialize(value.mute, writer);
         if (value.propertyGroups != null) {
            writer.writeFieldName("property_groups");
            Serializers.nullSafe(Serializers.listSerializer(PropertyGroup.Serializer.INSTANCE)).serialize(value.propertyGroups, writer);
         }

         writer.writeFieldName("strict_conflict");
         Serializers.booleanSerializer().serialize(value.strictConflict, writer);
         if (value.contentHash != null) {
            writer.writeFieldName("content_hash");
            Serializers.nullSafe(Serializers.stringSerializer()).serialize(value.contentHash, writer);
         }

         if (!collapsed) {
            writer.writeEndObject();
         }

      }
   }
}
