/*
 * Models one config rollout assignment: rollout id, variant id, parameter key and value, and
 * template version. create and fromJson build the concrete RolloutEventRecord and cut the
 * parameter value to at most 256 characters. toBuilder turns an assignment into a CrashReportData
 * rollout record, with the rollout and variant ids nested in a Variant. ADAPTER is one shared JSON
 * encoder built from RolloutEncoderConfig.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for representing a config rollout assignment.
 *
 */
public abstract class RolloutAssignment {

    public CrashReportData.Section.Entry.RolloutRecord toBuilder() {
        return CrashReportData.Section.Entry.RolloutRecord.builder()
                .setVariant(CrashReportData.Section.Entry.RolloutRecord.Variant.builder()
                        .setRolloutId(getRolloutId()).setVariantId(getVariantId()).build())
                .setParameterKey(getParameterKey()).setParameterValue(getParameterValue())
                .setTemplateVersion(getTemplateVersion()).build();
    }

    public abstract String getRolloutId();

    public abstract String getVariantId();

    public abstract String getParameterKey();

    public abstract String getParameterValue();

    public abstract long getTemplateVersion();

    public static final ObjectWriter ADAPTER =
            new JsonEncoderBuilder().configure(RolloutEncoderConfig.CONFIG).createEncoder();

    public static RolloutAssignment create(
            String rolloutId,
            String parameterKey,
            String parameterValue,
            String variantId,
            long templateVersion) {
        String truncatedParameterValue = truncate(parameterValue);
        return new RolloutEventRecord(
                rolloutId, parameterKey, truncatedParameterValue, variantId, templateVersion);
    }

    /**
     * Values longer than 256 characters keep only their first 256: a 300-character value is cut to
     * 256, and a 256-character value comes back unchanged. A null value throws
     * NullPointerException.
     */
    public static String truncate(String value) {
        if (value.length() > 256) {
            return value.substring(0, 256);
        }

        return value;
    }

    /** Static factory method for deserialization. */
    public static RolloutAssignment fromJson(String json) throws JSONException {
        // All five keys must be present, because getString and getLong throw JSONException when a
        // key is missing; the parameter value is still truncated by create.
        JSONObject jsonObject = new JSONObject(json);
        return create(
                jsonObject.getString("rolloutId"),
                jsonObject.getString("parameterKey"),
                jsonObject.getString("parameterValue"),
                jsonObject.getString("variantId"),
                jsonObject.getLong("templateVersion"));
    }
}
