package com.elrorel.kik.analytics.annotations;

import com.elrorel.kik.analytics.properties.Property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a builder interface: the properties every event built through it carries, all required.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Properties {
    Class<? extends Property>[] value();
}
