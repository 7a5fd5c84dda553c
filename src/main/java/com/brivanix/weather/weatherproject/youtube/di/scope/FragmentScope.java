/*
 * Runtime-retained scope annotation that ties scoped bindings to one instance per annotated
 * component.
 */
package com.brivanix.weather.weatherproject.youtube.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope { }
