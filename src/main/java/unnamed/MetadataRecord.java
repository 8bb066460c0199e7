/*
 * Immutable record wrapping one non-null folder metadata result, with value equality and a JSON
 * text form. The nested serializer reads an object with a required metadata field, skipping any
 * other fields, and writes that field back out. toJson and toString both call the serializer's
 * toJson, passing true and false respectively.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class MetadataRecord extends ClassHashed {
   public final FolderMetadataResult metadata;

   public MetadataRecord(FolderMetadataResult metadata) {
      // Null is rejected through the fail helper, and the throw after it keeps the constructor
      // from going on if the helper returns.
      if (metadata == null) {
         ArgumentErrors.fail("Required value for 'metadata' is null");
         throw null;
      }
      this.metadata = metadata;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other.getClass().equals(getClass())) {
         MetadataRecord that = (MetadataRecord)other;
         return this.metadata == that.metadata || this.metadata.equals(that.metadata);
      } else {
         return false;
      }
   }

   public String toJson() {
      return MetadataSerializer.INSTANCE.toJson(this, true);
   }

   @Override
   public int hashCode() {
      // Arrays.hashCode over the single field gives 31 + metadata.hashCode(), which is then mixed
      // with the superclass hash.
      int hashCode = Arrays.hashCode(new Object[]{this.metadata});
      return super.hashCode() * 31 + hashCode;
   }

   @Override
   public String toString() {
      return MetadataSerializer.INSTANCE.toJson(this, false);
   }

   public static class MetadataSerializer extends BridgeTypeAdapter<MetadataRecord> {
      public static final MetadataSerializer INSTANCE = new MetadataSerializer();

      @Override
      public MetadataRecord readValue(JsonParser2 reader, boolean parsingFragment) {
         String discriminator = null;
         // Outside fragment mode the reader must be at an object start and the tag is read; in
         // fragment mode both steps are skipped and the discriminator stays null.
         if (!parsingFragment) {
            JsonReaderUtils.assertObjectStart(reader);
            discriminator = JsonParser3.readErrorTag(reader);
         }

         // Any non-null tag is treated as an unknown subtype and handed to the subtype error
         // helper.
         if (discriminator != null) {
            SubtypeErrors.throwUnknownSubtype(discriminator, reader);
            return null;
         } else {
            FolderMetadataResult metadataValue = null;

            // Consumes field name and value pairs while the current token is a field name; other
            // fields are skipped, and a repeated metadata field keeps the last value.
            while(reader.getCurrentToken() == TokenType.FIELD_NAME) {
               String fieldName = reader.getValueAsString();
               reader.getLastClearedToken();
               if ("metadata".equals(fieldName)) {
                  metadataValue = FolderMetadataResult.Serializer.INSTANCE.read(reader);
               } else {
                  JsonReaderUtils.skipValue(reader);
               }
            }

            if (metadataValue != null) {
               MetadataRecord result = new MetadataRecord(metadataValue);
               if (!parsingFragment) {
                  JsonReaderUtils.endObject(reader);
               }

               // The parsed record and its JSON text are passed to the registry before the record
               // is returned.
               HandlerRegistry.dispatch(result, result.toJson());
               return result;
            } else {
               JsonParseExceptionThrower.throwJsonParseException(reader, "Required field \"metadata\" missing.");
               return null;
            }
         }
      }

      @Override
      public void writeValue(MetadataRecord value, JsonGenerator writer, boolean isParentType) throws IOException {
         // When the value is written as part of a parent type, the enclosing object's start and
         // end are not written here.
         if (!isParentType) {
            writer.writeStartObject();
         }

         writer.writeFieldName("metadata");
         FolderMetadataResult.Serializer.INSTANCE.write(value.metadata, writer);
         if (!isParentType) {
            writer.writeEndObject();
         }

      }

   }
}
