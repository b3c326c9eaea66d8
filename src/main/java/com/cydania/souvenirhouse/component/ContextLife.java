/*
 * Runtime-retained Dagger qualifier that tells same-typed bindings apart by a string value,
 * "Application" when none is given.
 */
package com.cydania.souvenirhouse.component;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {

    String value() default "Application";
}
