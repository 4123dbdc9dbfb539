/*
 * Sets the configRepository and firebaseConfig fields of an existing MainBehaviourPresenter, each
 * from its own Provider. ConfigRepository and ConfigRepositoryFirebase come through separate
 * providers of separate types, so each is resolved on its own. Storing the providers fetches
 * nothing. injectMembers calls get on each when it runs, the configuration repository first. The
 * static inject methods let a caller set either field with a value it already holds, and their
 * direct assignment needs both fields to be visible within this package.
 */
package com.zallario.file.converter.main_behaviour;

import com.zallario.file.converter.data.ConfigRepository;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainBehaviourPresenter_MembersInjector implements MembersInjector<MainBehaviourPresenter> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ConfigRepositoryFirebase> firebaseConfigProvider;

  public MainBehaviourPresenter_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ConfigRepositoryFirebase> firebaseConfigProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  public static MembersInjector<MainBehaviourPresenter> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ConfigRepositoryFirebase> firebaseConfigProvider) {
    return new MainBehaviourPresenter_MembersInjector(configRepositoryProvider, firebaseConfigProvider);
  }

  @Override
  public void injectMembers(MainBehaviourPresenter instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectFirebaseConfig(instance, firebaseConfigProvider.get());
  }

  public static void injectConfigRepository(MainBehaviourPresenter instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectFirebaseConfig(MainBehaviourPresenter instance,
      ConfigRepositoryFirebase firebaseConfig) {
    instance.firebaseConfig = firebaseConfig;
  }
}
