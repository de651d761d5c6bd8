/*
 * Supplies a lazily computed initial value as a Kotlin Function0; each of the two shared instances
 * delegates to a different initializer.
 */
package com.zalleren.android.util;

import kotlin.jvm.functions.Function0;

public final class InitValueFunction implements Function0 {
    public static final InitValueFunction APP_INIT = new InitValueFunction(0);
    public static final InitValueFunction LANGUAGE_INIT = new InitValueFunction(1);
    public final int type;

    public InitValueFunction(int type) {
        this.type = type;
    }

    // The type chosen at construction selects which initializer supplies the value
    @Override
    public final Object invoke() {
        // Any type other than 0 falls through to the language initializer.
        switch (type) {
            case 0:
                return AppUtil.createInitValue();
            default:
                return LanguageInitUtil.createInitValue();
        }
    }
}
