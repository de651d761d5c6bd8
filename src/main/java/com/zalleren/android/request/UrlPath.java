/*
 * Runtime-retained parameter annotation carrying a string value and an encode flag that defaults
 * to true, so it can be read by reflection.
 */
package com.zalleren.android.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface UrlPath {

    String value();

    boolean encode() default true;
}
