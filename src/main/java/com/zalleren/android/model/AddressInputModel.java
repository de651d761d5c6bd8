/*
 * Holds one address-form field read from a JSON object, with its list of ValidateRules. parse
 * copies each known key into the public fields; org.json's opt getters turn a missing key into an
 * empty string or false. It then builds one ValidateRules for each object in the validateRules
 * array. The model and its rules are Serializable, so the nested rule list is written along with
 * the field.
 */
package com.zalleren.android.model;

import com.zalleren.android.entity.address.TemplateBean;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of the address form (from the form template): its key, value, hints and rules.
 */
public class AddressInputModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String key;
    public String type;
    public String value;
    public String displayValue;
    public String extKey;
    public String extValue;
    public String extDisplayValue;
    public String placeholder;
    public String placeholderRes;
    public String placeholder2;
    public String placeholder2Res;
    public String rowTemplate;
    public boolean must;
    public boolean userHolder2;
    public TemplateBean bean;
    public ArrayList<ValidateRules> validateRules = new ArrayList<>();

    /**
     * Never returns null: a null json gives a model whose strings are all null and whose rule list
     * is empty. userHolder2 and bean are not read from the JSON, so parse leaves them at false and
     * null.
     */
    public static AddressInputModel parse(JSONObject json) {
        AddressInputModel model = new AddressInputModel();
        if (json == null) {
            return model;
        }
        model.key = json.optString("key");
        model.type = json.optString("type");
        model.value = json.optString("value");
        model.displayValue = json.optString("displayValue");
        model.extKey = json.optString("extKey");
        model.extValue = json.optString("extValue");
        model.extDisplayValue = json.optString("extDisplayValue");
        model.placeholder = json.optString("placeholder");
        model.placeholderRes = json.optString("placeholderRes");
        model.placeholder2 = json.optString("placeholder2");
        model.placeholder2Res = json.optString("placeholder2Res");
        model.rowTemplate = json.optString("rowTemplate");
        model.must = json.optBoolean("must");
        // A missing or non-array validateRules leaves the list empty. Array entries that are not
        // objects are skipped, so an array of three entries with one plain string yields two
        // rules.
        JSONArray rules = json.optJSONArray("validateRules");
        if (rules != null) {
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                if (rule != null) {
                    ValidateRules r = new ValidateRules();
                    r.type = rule.optString("type");
                    r.pattern = rule.optString("pattern");
                    r.errorMessage = rule.optString("errorMessage");
                    r.errorMessageRes = rule.optString("errorMessageRes");
                    r.restrictions = rule.optString("restrictions");
                    model.validateRules.add(r);
                }
            }
        }
        return model;
    }

    /**
     * A rule a field's value must keep (required, a pattern ...), its message, and the countries it is for.
     */
    public static class ValidateRules implements Serializable {
        private static final long serialVersionUID = 1L;

        public String type;
        public String pattern;
        public String errorMessage;
        public String errorMessageRes;
        public String restrictions;
    }
}
