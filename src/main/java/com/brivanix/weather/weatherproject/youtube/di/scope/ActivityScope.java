/*
 * Runtime-retained scope annotation; a component carrying it shares one instance per scoped
 * binding.
 */
package com.brivanix.weather.weatherproject.youtube.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
