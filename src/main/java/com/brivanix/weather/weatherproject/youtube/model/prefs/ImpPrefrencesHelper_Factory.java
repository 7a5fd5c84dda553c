/*
 * Dagger factory held as the single enum constant INSTANCE, which create() returns; each get()
 * builds a new ImpPrefrencesHelper with no arguments, so it does not reuse one instance.
 */
package com.brivanix.weather.weatherproject.youtube.model.prefs;

import dagger.internal.Factory;

public enum ImpPrefrencesHelper_Factory implements Factory<ImpPrefrencesHelper> {
    INSTANCE;

    @Override
    public ImpPrefrencesHelper get() {
        return new ImpPrefrencesHelper();
    }

    public static Factory<ImpPrefrencesHelper> create() {
        return INSTANCE;
    }
}
