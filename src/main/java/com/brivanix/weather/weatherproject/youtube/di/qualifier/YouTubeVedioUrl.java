/*
 * Runtime-retained qualifier that lets injection sites pick this binding over same-typed bindings.
 */
package com.brivanix.weather.weatherproject.youtube.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface YouTubeVedioUrl { }
