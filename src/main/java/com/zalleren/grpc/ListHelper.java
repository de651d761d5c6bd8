package com.zalleren.grpc;

import java.util.Arrays;
import java.util.List;

public class ListHelper {

    /**
     * A fixed-size list of the given items.
     */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Arrays.asList(items);
    }
}
