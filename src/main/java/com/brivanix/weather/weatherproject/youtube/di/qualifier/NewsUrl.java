/*
 * Runtime-retained qualifier that keeps a marked binding apart from other bindings of the same
 * type.
 */
package com.brivanix.weather.weatherproject.youtube.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NewsUrl {
}
