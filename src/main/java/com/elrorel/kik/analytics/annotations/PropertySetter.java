package com.elrorel.kik.analytics.annotations;

import com.elrorel.kik.analytics.properties.Property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a builder method: the call sets the value of the given property.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertySetter {
    Class<? extends Property> value();

    boolean required() default false;
}
