/*
 * Dagger factory for RxGreenDBHelper: each get() fetches a GreenDBHelper from its provider and
 * passes it to a newly built RxGreenDBHelper.
 */
package com.brivanix.weather.weatherproject.youtube.model.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxGreenDBHelper_Factory implements Factory<RxGreenDBHelper> {
  private final Provider<GreenDBHelper> greenDBHelperProvider;

  public RxGreenDBHelper_Factory(Provider<GreenDBHelper> greenDBHelperProvider) {  
    // Checked only when JVM assertions are enabled.
    assert greenDBHelperProvider != null;
    this.greenDBHelperProvider = greenDBHelperProvider;
  }

  @Override
  public RxGreenDBHelper get() {  
    return new RxGreenDBHelper(greenDBHelperProvider.get());
  }

  public static Factory<RxGreenDBHelper> create(Provider<GreenDBHelper> greenDBHelperProvider) {  
    return new RxGreenDBHelper_Factory(greenDBHelperProvider);
  }
}
