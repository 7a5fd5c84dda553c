/*
 * Dagger factory for GreenDBHelper: create wraps a DaoSession provider, and each get() call pulls
 * a session from it and builds a new helper.
 */
package com.brivanix.weather.weatherproject.youtube.model.db;

import com.brivanix.weather.weatherproject.youtube.model.bean.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreenDBHelper_Factory implements Factory<GreenDBHelper> {
  private final Provider<DaoSession> daoSessionProvider;

  public GreenDBHelper_Factory(Provider<DaoSession> daoSessionProvider) {  
    // This null check runs only when the JVM has assertions enabled.
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GreenDBHelper get() {  
    return new GreenDBHelper(daoSessionProvider.get());
  }

  public static Factory<GreenDBHelper> create(Provider<DaoSession> daoSessionProvider) {  
    return new GreenDBHelper_Factory(daoSessionProvider);
  }
}
