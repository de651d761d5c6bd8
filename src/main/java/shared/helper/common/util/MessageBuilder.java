package shared.helper.common.util;

import java.util.HashMap;

/** Small helpers the code calls in place of repeated statements. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A new map holding the one entry. */
    public static HashMap<String, Object> createMap(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
