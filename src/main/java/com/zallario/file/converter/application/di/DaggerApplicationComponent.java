/*
 * Wires the app's object graph by hand-coded dependency injection: a builder collects module
 * instances, the application-level implementation turns each module method into a cached provider,
 * and its inject methods fill the fields of screens, presenters and panels. Providers are created
 * in dependency order inside one initialize pass, and a value is only built on the first get() of
 * its provider. Three child components (home, folder, loading) hold a reference to the parent and
 * read its provider fields directly. They add their own cached providers on top of the parent's,
 * so those child values are shared only within one child component instance.
 */
package com.zallario.file.converter.application.di;

import android.app.Application;
import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.google.gson.Gson;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheet_MembersInjector;
import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;
import com.zallario.file.converter.ads.AdsHelpers;
import com.zallario.file.converter.ads.FullScreenAdRepository;
import com.zallario.file.converter.ads.delegates.ConversionPanelAdsDelegate;
import com.zallario.file.converter.ads.delegates.FolderSingleAdsDelegate;
import com.zallario.file.converter.ads.delegates.HomeAdsDelegate;
import com.zallario.file.converter.ads.delegates.MainBehaviourAdsDelegate;
import com.zallario.file.converter.ads.delegates.SettingsAdsDelegate;
import com.zallario.file.converter.ads.di.AdsModule;
import com.zallario.file.converter.ads.di.AdsModule_ProvideAdsConsentFactory;
import com.zallario.file.converter.ads.di.AdsModule_ProvideAdsHelperFactory;
import com.zallario.file.converter.ads.di.AdsModule_ProvideFullScreenAdRepositoryFactory;
import com.zallario.file.converter.data.AppSettings;
import com.zallario.file.converter.data.ConfigRepository;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;
import com.zallario.file.converter.folder.single.android.FolderSingleActivity;
import com.zallario.file.converter.folder.single.android.FolderSingleActivityKt_MembersInjector;
import com.zallario.file.converter.folder.single.android.FolderSingleActivity_MembersInjector;
import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter;
import com.zallario.file.converter.home.ConversionPanel;
import com.zallario.file.converter.home.ConversionPanel_MembersInjector;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.home.android.HomeActivity_MembersInjector;
import com.zallario.file.converter.home.android.HomeFragment;
import com.zallario.file.converter.home.android.HomeFragmentKt_MembersInjector;
import com.zallario.file.converter.home.android.HomeFragment_MembersInjector;
import com.zallario.file.converter.home.vp.HomePresenter;
import com.zallario.file.converter.home.vp.HomePresenter_MembersInjector;
import com.zallario.file.converter.loading.LoadingActivity;
import com.zallario.file.converter.loading.LoadingActivityKt_MembersInjector;
import com.zallario.file.converter.loading.LoadingActivity_MembersInjector;
import com.zallario.file.converter.loading.LoadingVMFactory;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl_MembersInjector;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter_MembersInjector;
import com.zallario.file.converter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule_ProvideMainBehaviourFactory;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule_ProvideMainBehaviourPresenterFactory;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule_ProvidesFolderSinglePresenterFactory;
import com.zallario.file.converter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zallario.file.converter.main_behaviour.di.home.MainHomeComponentModule;
import com.zallario.file.converter.main_behaviour.di.home.MainHomeComponentModule_ProvideMainBehaviourFactory;
import com.zallario.file.converter.main_behaviour.di.home.MainHomeComponentModule_ProvideMainBehaviourPresenterFactory;
import com.zallario.file.converter.permissions.PermissionManager;
import com.zallario.file.converter.premium.PremiumPanelExtraConfig;
import com.zallario.file.converter.premium.di.PremiumModule;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesDetailedConstantsFactory;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesPremiumHelperFactory;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesProductsManagerFactory;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesRobustBillingClientFactory;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesSubscriptionListenerFactory;
import com.zallario.file.converter.premium.di.PremiumModule_ProvidesSubscriptionsReminderFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvideConversationPanelVMFactoryFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvideLimitReachedDetailsFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvideLimitedOfferDetailsFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvideOtherPlansDetailsFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvidePremiumZallarioDIFactory;
import com.zallario.file.converter.premium.di.PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory;
import com.zallario.file.converter.repositories.pref.PrefUtilityKt;
import com.zallario.file.converter.settings.android.SettingsActivity;
import com.zallario.file.converter.settings.android.SettingsActivity_MembersInjector;
import com.zallario.file.converter.settings.android.SettingsFragment;
import com.zallario.file.converter.settings.android.SettingsFragment_MembersInjector;
import com.zallario.file.converter.util.FileUtil;
import com.zallario.file.converter.viewmodels.home.HomeActivityVMFactory;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point to the application graph; the class itself holds no state and only exposes
 * builder(), and all wiring lives in the nested types below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Private so the type cannot be instantiated; callers always go through builder().
  private DaggerApplicationComponent() {
  }

  // Each call returns a new, empty Builder, so two calls can produce two independent graphs with
  // separate cached singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build(); each setter rejects null with
  // Preconditions.checkNotNull, so a null argument throws NullPointerException at the setter call
  // rather than at build().
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * The only module without a default in build(); it must be supplied, because it is the source
     * of the Application and Context that most other providers depend on.
     */
    private ApplicationModuleKt applicationModuleKt;

    private PremiumModule premiumModule;

    private PremiumOldModule premiumOldModule;

    private RepositoryModule repositoryModule;

    private AdsModule adsModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private Builder() {
    }

    /**
     * Returns this so setters can be chained; setting the same module twice keeps the last one
     * passed.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder applicationModuleKt(ApplicationModuleKt applicationModuleKt) {
      this.applicationModuleKt = Preconditions.checkNotNull(applicationModuleKt);
      return this;
    }

    public Builder premiumModule(PremiumModule premiumModule) {
      this.premiumModule = Preconditions.checkNotNull(premiumModule);
      return this;
    }

    public Builder premiumOldModule(PremiumOldModule premiumOldModule) {
      this.premiumOldModule = Preconditions.checkNotNull(premiumOldModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }

    /**
     * Fills in any missing module with a freshly constructed default and then builds the
     * implementation. For example, builder().applicationModuleKt(m).build() succeeds with six
     * default modules, while builder().build() fails at the applicationModuleKt check below.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // Throws IllegalStateException naming ApplicationModuleKt when it was never set; it runs
      // after the ApplicationModule default, so that default is created even on the failing path.
      Preconditions.checkBuilderRequirement(applicationModuleKt, ApplicationModuleKt.class);
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      if (premiumOldModule == null) {
        this.premiumOldModule = new PremiumOldModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      // Every module field is non-null at this point, because each was either set through a
      // checking setter, defaulted above or verified by checkBuilderRequirement.
      return new ApplicationComponentImpl(applicationModule, applicationModuleKt, premiumModule, premiumOldModule, repositoryModule, adsModule, viewModelFactoryModule);
    }
  }

  // Holds one cached provider per application-wide binding and serves as parent for the three
  // child components, which read these private fields directly.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Reference to this instance that is handed to each child component created by the plus
     * methods.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Every provider field below is assigned exactly once in initialize and wrapped in
     * DoubleCheck, so each binding yields one shared instance for the lifetime of this component.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<Context> providesContextProvider;

    private Provider<PremiumPanelExtraConfig> providesPremiumPanelExtraConfigProvider;

    private Provider<ConfigRepositoryFirebase> providesConfigRepositoryProvider;

    private Provider<Gson> providesGsonProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    private Provider<PremiumHelper> providesPremiumHelperProvider;

    private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

    private Provider<DetailedConstants> providesDetailedConstantsProvider;

    private Provider<SubscriptionListener> providesSubscriptionListenerProvider;

    private Provider<RobustBillingClient> providesRobustBillingClientProvider;

    private Provider<ProductsManager> providesProductsManagerProvider;

    private Provider<HomeActivityVMFactory> provideMainActivityVMFactoryProvider;

    private Provider<AdsHelpers> provideAdsHelperProvider;

    private Provider<FullScreenAdRepository> provideFullScreenAdRepositoryProvider;

    private Provider<PrefUtilityKt> providePrefUtilityKtProvider;

    private Provider<FileUtil> provideFileUtilProvider;

    /**
     * Despite the field name, this provider yields an OtherPlansPanelLauncher, which is injected
     * into SettingsFragment and both MainBehaviourImpl providers as the other-plans launcher.
     */
    private Provider<OtherPlansPanelLauncher> providesConversationPanelLauncherBuilderProvider;

    private Provider<GoogleMobileAdsConsentManager> provideAdsConsentProvider;

    private Provider<PermissionManager> providesPermissionManagerProvider;

    private Provider<ConfigRepository> providesConfigProvider;

    /**
     * Three separate PremiumDetails providers share one type; they are kept apart by field and
     * factory, not by type, so each consumer must be passed the matching field.
     */
    private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

    private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

    private Provider<PremiumDetails> provideLimitReachedDetailsProvider;

    private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

    private Provider<PremiumZallarioDI> providePremiumZallarioDIProvider;

    private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

    private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

    private Provider<BillingApiClient> provideBillingApiClientProvider;

    private Provider<LoadingVMFactory> provideLoadingVMFactoryProvider;

    /**
     * All providers are set up in the constructor, so the component is fully wired before build()
     * returns it.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModule,
        ApplicationModuleKt applicationModuleKt, PremiumModule premiumModule,
        PremiumOldModule premiumOldModule, RepositoryModule repositoryModule,
        AdsModule adsModule, ViewModelFactoryModule viewModelFactoryModule) {
      initialize(applicationModule, applicationModuleKt, premiumModule, premiumOldModule, repositoryModule, adsModule, viewModelFactoryModule);
    }

    /**
     * Ads delegates are not cached: each call builds a new delegate around the one shared
     * AdsHelpers instance, so every injected screen gets its own delegate object.
     */
    private BottomSheetAdsDelegate bottomSheetAdsDelegate() {
      return new BottomSheetAdsDelegate(provideAdsHelperProvider.get());
    }

    private SettingsAdsDelegate settingsAdsDelegate() {
      return new SettingsAdsDelegate(provideAdsHelperProvider.get());
    }

    private ConversionPanelAdsDelegate conversionPanelAdsDelegate() {
      return new ConversionPanelAdsDelegate(provideAdsHelperProvider.get());
    }

    private MainBehaviourAdsDelegate mainBehaviourAdsDelegate() {
      return new MainBehaviourAdsDelegate(provideAdsHelperProvider.get());
    }

    /**
     * Assigns providers in an order where each is created before any provider that takes it as an
     * argument. Swapping two dependent lines would pass a still-null field into the later
     * factory's create call. Nothing is built here; values are created on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModule,
        final ApplicationModuleKt applicationModuleKt, final PremiumModule premiumModule,
        final PremiumOldModule premiumOldModule, final RepositoryModule repositoryModule,
        final AdsModule adsModule, final ViewModelFactoryModule viewModelFactoryModule) {
      // DoubleCheck wraps the factory so the first get() builds the value and later calls return
      // the same cached object, with locking so concurrent first calls still share one instance.
      this.provideAdsHelperProvider = DoubleCheck.provider(AdsModule_ProvideAdsHelperFactory.create(adsModule));
      // The Context provider comes from the required ApplicationModuleKt and must be assigned
      // before the many providers below that take it.
      this.providesContextProvider = DoubleCheck.provider(ApplicationModuleKt_ProvidesContextFactory.create(applicationModuleKt));
      this.providesGsonProvider = DoubleCheck.provider(RepositoryModule_ProvidesGsonFactory.create(repositoryModule));
      // AppSettings depends on Context, so this line must stay after the Context provider.
      this.providesAppSettingsProvider = DoubleCheck.provider(RepositoryModule_ProvidesAppSettingsFactory.create(repositoryModule, providesContextProvider));
      // Needs Context, Gson and AppSettings, which are all assigned on the lines above; the first
      // get() of this provider can therefore trigger building those three too.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesConfigRepositoryFactory.create(repositoryModule, providesContextProvider, providesGsonProvider, providesAppSettingsProvider));
      // The premium panel extra config is derived from the Firebase config repository, so it
      // inherits that repository's whole dependency chain.
      this.providesPremiumPanelExtraConfigProvider = DoubleCheck.provider(RepositoryModule_ProvidesPremiumPanelExtraConfigFactory.create(repositoryModule, providesConfigRepositoryProvider));
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModuleKt_ProvidesApplicationFactory.create(applicationModuleKt));
      this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(premiumModule));
      // Billing client, subscription listener, products manager and premium helper form a chain on
      // the lines that follow, each needing the previous one, and all of them share the single
      // DetailedConstants instance.
      this.providesRobustBillingClientProvider = DoubleCheck.provider(PremiumModule_ProvidesRobustBillingClientFactory.create(premiumModule, providesApplicationProvider, providesDetailedConstantsProvider));
      this.providesSubscriptionListenerProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionListenerFactory.create(premiumModule, providesRobustBillingClientProvider, providesDetailedConstantsProvider));
      this.providesProductsManagerProvider = DoubleCheck.provider(PremiumModule_ProvidesProductsManagerFactory.create(premiumModule, providesContextProvider, providesSubscriptionListenerProvider, providesDetailedConstantsProvider));
      // PremiumHelper is the most widely used binding; its first get() pulls in the products
      // manager, subscription listener, billing client, config repository, Gson and AppSettings
      // through the providers above.
      this.providesPremiumHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(premiumModule, providesContextProvider, providesPremiumPanelExtraConfigProvider, providesProductsManagerProvider));
      this.providesSubscriptionsReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(premiumModule, providesContextProvider));
      // Despite the field name, this provider yields a HomeActivityVMFactory, built from the
      // cached premium helper and subscription reminder repository.
      this.provideMainActivityVMFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory.create(viewModelFactoryModule, providesPremiumHelperProvider, providesSubscriptionsReminderProvider));
      // The full-screen ad repository reuses the shared AdsHelpers from the first provider, so it
      // must come after that line.
      this.provideFullScreenAdRepositoryProvider = DoubleCheck.provider(AdsModule_ProvideFullScreenAdRepositoryFactory.create(adsModule, providesContextProvider, provideAdsHelperProvider));
      this.providePrefUtilityKtProvider = DoubleCheck.provider(ApplicationModuleKt_ProvidePrefUtilityKtFactory.create(applicationModuleKt, providesContextProvider));
      this.provideFileUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideFileUtilFactory.create(applicationModule, providesContextProvider));
      this.providesConversationPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory.create(premiumOldModule));
      this.provideAdsConsentProvider = DoubleCheck.provider(AdsModule_ProvideAdsConsentFactory.create(adsModule, providesContextProvider));
      this.providesPermissionManagerProvider = DoubleCheck.provider(ApplicationModuleKt_ProvidesPermissionManagerFactory.create(applicationModuleKt, providesContextProvider));
      // Built from the same inputs as providesConfigRepositoryProvider but through a different
      // factory, and cached on its own; MainBehaviourPresenter receives both objects.
      this.providesConfigProvider = DoubleCheck.provider(RepositoryModule_ProvidesConfigFactory.create(repositoryModule, providesContextProvider, providesGsonProvider, providesAppSettingsProvider));
      this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumOldModule_ProvideLimitedOfferDetailsFactory.create(premiumOldModule));
      this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumOldModule_ProvideOtherPlansDetailsFactory.create(premiumOldModule));
      this.provideLimitReachedDetailsProvider = DoubleCheck.provider(PremiumOldModule_ProvideLimitReachedDetailsFactory.create(premiumOldModule));
      // The panel VM factory takes all three PremiumDetails providers, which are assigned just
      // above; passing them in another order would hand the factory the wrong details, since they
      // share one type.
      this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumOldModule_ProvideConversationPanelVMFactoryFactory.create(premiumOldModule, providesPremiumHelperProvider, providesSubscriptionListenerProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider, provideLimitReachedDetailsProvider));
      // Reuses the cached PanelVMFactory and the same three details providers, so the object
      // returned by getPremiumZallarioDI and the panel VM factory see identical details instances.
      this.providePremiumZallarioDIProvider = DoubleCheck.provider(PremiumOldModule_ProvidePremiumZallarioDIFactory.create(premiumOldModule, provideConversationPanelVMFactoryProvider, providesDetailedConstantsProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider, provideLimitReachedDetailsProvider));
      this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory.create(premiumOldModule, providesContextProvider));
      this.provideGoogleCredentialsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(applicationModule));
      // The billing API client depends only on the Google credentials provider above, which has no
      // further dependencies.
      this.provideBillingApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(applicationModule, provideGoogleCredentialsProvider));
      // The loading VM factory draws on the premium helper and the Firebase config repository, so
      // its first get() can build both of their chains.
      this.provideLoadingVMFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideLoadingVMFactoryFactory.create(viewModelFactoryModule, providesPremiumHelperProvider, providesConfigRepositoryProvider));
    }

    /**
     * Each public inject method delegates to a private helper that sets the target's fields and
     * returns the same instance.
     */
    @Override
    public void inject(BottomSheet bottomSheet) {
      injectBottomSheet(bottomSheet);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(HomePresenter homePresenter) {
      injectHomePresenter(homePresenter);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ConversionPanel conversionPanel) {
      injectConversionPanel(conversionPanel);
    }

    @Override
    public void inject(MainBehaviourImpl mainBehaviourImpl) {
      injectMainBehaviourImpl(mainBehaviourImpl);
    }

    @Override
    public void inject(MainBehaviourPresenter mainBehaviourPresenter) {
      injectMainBehaviourPresenter(mainBehaviourPresenter);
    }

    /**
     * Returns the same cached PremiumZallarioDI on every call.
     */
    @Override
    public PremiumZallarioDI getPremiumZallarioDI() {
      return providePremiumZallarioDIProvider.get();
    }

    /**
     * Each call creates a new child component, so its MainBehaviourPresenter and MainBehaviourImpl
     * are shared only among targets injected through that one child; a null module throws
     * NullPointerException here.
     */
    @Override
    public MainBehaviourHomeComponent plus(MainHomeComponentModule mainHomeComponentModule) {
      Preconditions.checkNotNull(mainHomeComponentModule);
      return new MainBehaviourHomeComponentImpl(applicationComponentImpl, mainHomeComponentModule);
    }

    /**
     * Same pattern as the home variant: a new child per call, with its own cached folder
     * presenter, behaviour presenter and behaviour.
     */
    @Override
    public MainBehaviourFolderComponent plus(MainFolderComponentModule mainFolderComponentModule) {
      Preconditions.checkNotNull(mainFolderComponentModule);
      return new MainBehaviourFolderComponentImpl(applicationComponentImpl, mainFolderComponentModule);
    }

    /**
     * A new loading child per call; its LoadingHelper is cached per child, while everything it
     * reads from this component stays app-wide.
     */
    @Override
    public LoadingComponent plus(LoadingModule loadingModule) {
      Preconditions.checkNotNull(loadingModule);
      return new LoadingComponentImpl(applicationComponentImpl, loadingModule);
    }

    /**
     * The bottom sheet receives a fresh BottomSheetAdsDelegate on every injection, built around
     * the shared AdsHelpers.
     */
    private BottomSheet injectBottomSheet(BottomSheet instance) {
      BottomSheet_MembersInjector.injectAdsDelegate(instance, bottomSheetAdsDelegate());
      return instance;
    }

    /**
     * Fields are set in the order listed; the premium helper and subscription listener are the
     * same cached objects that other screens receive.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      HomeActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      HomeActivity_MembersInjector.injectHomeActivityVMFactory(instance, provideMainActivityVMFactoryProvider.get());
      HomeActivity_MembersInjector.injectFullScreenAdRepository(instance, provideFullScreenAdRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets the cached preference utility, file utility and premium helper, so changes made through
     * them are visible to every other holder.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      HomePresenter_MembersInjector.injectPrefUtilityKt(instance, providePrefUtilityKtProvider.get());
      HomePresenter_MembersInjector.injectFileUtil(instance, provideFileUtilProvider.get());
      HomePresenter_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      return instance;
    }

    /**
     * The activity and SettingsFragment each get a separate SettingsAdsDelegate, because
     * settingsAdsDelegate() builds a new one per call.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      SettingsActivity_MembersInjector.injectAdsDelegate(instance, settingsAdsDelegate());
      return instance;
    }

    /**
     * The ads consent manager injected here is the same cached instance that LoadingActivity
     * receives.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      SettingsFragment_MembersInjector.injectOtherPlansPanelLauncher(instance, providesConversationPanelLauncherBuilderProvider.get());
      SettingsFragment_MembersInjector.injectAdsDelegate(instance, settingsAdsDelegate());
      SettingsFragment_MembersInjector.injectAdsConsentManager(instance, provideAdsConsentProvider.get());
      return instance;
    }

    private ConversionPanel injectConversionPanel(ConversionPanel instance) {
      ConversionPanel_MembersInjector.injectPremiumHelper(instance, providesPremiumHelperProvider.get());
      ConversionPanel_MembersInjector.injectAdsDelegate(instance, conversionPanelAdsDelegate());
      return instance;
    }

    /**
     * Used only when MainBehaviourImpl is injected directly on this component; the child
     * components instead build MainBehaviourImpl through their own module providers.
     */
    private MainBehaviourImpl injectMainBehaviourImpl(MainBehaviourImpl instance) {
      MainBehaviourImpl_MembersInjector.injectAdsDelegate(instance, mainBehaviourAdsDelegate());
      MainBehaviourImpl_MembersInjector.injectPermissionManager(instance, providesPermissionManagerProvider.get());
      return instance;
    }

    /**
     * Receives two distinct config objects: one from providesConfigProvider and one from
     * providesConfigRepositoryProvider.
     */
    private MainBehaviourPresenter injectMainBehaviourPresenter(MainBehaviourPresenter instance) {
      MainBehaviourPresenter_MembersInjector.injectConfigRepository(instance, providesConfigProvider.get());
      MainBehaviourPresenter_MembersInjector.injectFirebaseConfig(instance, providesConfigRepositoryProvider.get());
      return instance;
    }
  }

  // Child component for the home screen that adds a cached behaviour presenter and behaviour and
  // otherwise reads the parent's provider fields.
  private static final class MainBehaviourHomeComponentImpl implements MainBehaviourHomeComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainBehaviourHomeComponentImpl mainBehaviourHomeComponentImpl = this;

    private Provider<MainBehaviourPresenter> provideMainBehaviourPresenterProvider;

    private Provider<MainBehaviourImpl> provideMainBehaviourProvider;

    /**
     * The parent reference must be stored before initialize runs, because initialize reads the
     * parent's provider fields through it.
     */
    private MainBehaviourHomeComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainHomeComponentModule mainHomeComponentModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(mainHomeComponentModule);
    }

    /**
     * Builds a new HomeAdsDelegate per call around the parent's shared AdsHelpers.
     */
    private HomeAdsDelegate homeAdsDelegate() {
      return new HomeAdsDelegate(applicationComponentImpl.provideAdsHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainHomeComponentModule mainHomeComponentModule) {
      // The presenter draws Context, PremiumHelper and FileUtil from the parent, so those stay
      // app-wide while the presenter itself is cached only within this child.
      this.provideMainBehaviourPresenterProvider = DoubleCheck.provider(MainHomeComponentModule_ProvideMainBehaviourPresenterFactory.create(mainHomeComponentModule, applicationComponentImpl.providesContextProvider, applicationComponentImpl.providesPremiumHelperProvider, applicationComponentImpl.provideFileUtilProvider));
      // Must follow the presenter provider, since the behaviour takes it; injected targets
      // therefore get a behaviour wired to this child's single presenter.
      this.provideMainBehaviourProvider = DoubleCheck.provider(MainHomeComponentModule_ProvideMainBehaviourFactory.create(mainHomeComponentModule, applicationComponentImpl.providesContextProvider, provideMainBehaviourPresenterProvider, applicationComponentImpl.providesPremiumHelperProvider, applicationComponentImpl.providesConversationPanelLauncherBuilderProvider));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Sets fields through two injectors in turn: the permission manager first, then the behaviour,
     * premium helper, both panel launchers and a fresh ads delegate.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentKt_MembersInjector.injectPermissionManager(instance, applicationComponentImpl.providesPermissionManagerProvider.get());
      HomeFragment_MembersInjector.injectMainBehaviour(instance, provideMainBehaviourProvider.get());
      HomeFragment_MembersInjector.injectPremiumHelper(instance, applicationComponentImpl.providesPremiumHelperProvider.get());
      HomeFragment_MembersInjector.injectOtherPlansPanelLauncher(instance, applicationComponentImpl.providesConversationPanelLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectLimitedOfferPanelLauncher(instance, applicationComponentImpl.provideLimitedOfferLauncherBuilderProvider.get());
      HomeFragment_MembersInjector.injectAdsDelegate(instance, homeAdsDelegate());
      return instance;
    }
  }

  // Child component for the single-folder screen; it mirrors the home child but adds a cached
  // FolderSinglePresenter.
  private static final class MainBehaviourFolderComponentImpl implements MainBehaviourFolderComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainBehaviourFolderComponentImpl mainBehaviourFolderComponentImpl = this;

    private Provider<FolderSinglePresenter> providesFolderSinglePresenterProvider;

    private Provider<MainBehaviourPresenter> provideMainBehaviourPresenterProvider;

    private Provider<MainBehaviourImpl> provideMainBehaviourProvider;

    private MainBehaviourFolderComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainFolderComponentModule mainFolderComponentModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(mainFolderComponentModule);
    }

    /**
     * Builds a new FolderSingleAdsDelegate per call around the parent's shared AdsHelpers.
     */
    private FolderSingleAdsDelegate folderSingleAdsDelegate() {
      return new FolderSingleAdsDelegate(applicationComponentImpl.provideAdsHelperProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainFolderComponentModule mainFolderComponentModule) {
      // The folder presenter needs only the parent's PremiumHelper and has no dependency on the
      // two providers below.
      this.providesFolderSinglePresenterProvider = DoubleCheck.provider(MainFolderComponentModule_ProvidesFolderSinglePresenterFactory.create(mainFolderComponentModule, applicationComponentImpl.providesPremiumHelperProvider));
      this.provideMainBehaviourPresenterProvider = DoubleCheck.provider(MainFolderComponentModule_ProvideMainBehaviourPresenterFactory.create(mainFolderComponentModule, applicationComponentImpl.providesContextProvider, applicationComponentImpl.providesPremiumHelperProvider, applicationComponentImpl.provideFileUtilProvider));
      // Must come after the behaviour presenter provider it takes; the behaviour and presenter
      // built here are separate from those of any home child.
      this.provideMainBehaviourProvider = DoubleCheck.provider(MainFolderComponentModule_ProvideMainBehaviourFactory.create(mainFolderComponentModule, applicationComponentImpl.providesContextProvider, provideMainBehaviourPresenterProvider, applicationComponentImpl.providesPremiumHelperProvider, applicationComponentImpl.providesConversationPanelLauncherBuilderProvider));
    }

    @Override
    public void inject(FolderSingleActivity folderSingleActivity) {
      injectFolderSingleActivity(folderSingleActivity);
    }

    /**
     * Every value except the ads delegate comes from a cached provider, so reinjecting an activity
     * through the same child gives it the same presenter and behaviour objects again.
     */
    private FolderSingleActivity injectFolderSingleActivity(FolderSingleActivity instance) {
      FolderSingleActivityKt_MembersInjector.injectPermissionManager(instance, applicationComponentImpl.providesPermissionManagerProvider.get());
      FolderSingleActivityKt_MembersInjector.injectPresenter(instance, providesFolderSinglePresenterProvider.get());
      FolderSingleActivity_MembersInjector.injectMainBehaviour(instance, provideMainBehaviourProvider.get());
      FolderSingleActivity_MembersInjector.injectAdsDelegate(instance, folderSingleAdsDelegate());
      return instance;
    }
  }

  // Child component for the loading screen; it adds one cached LoadingHelper and otherwise reads
  // the parent's providers.
  private static final class LoadingComponentImpl implements LoadingComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final LoadingComponentImpl loadingComponentImpl = this;

    private Provider<LoadingHelper> provideLoadingHelperProvider;

    private LoadingComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        LoadingModule loadingModule) {
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(loadingModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoadingModule loadingModule) {
      // LoadingHelper takes the parent's premium helper, billing client, billing API client and
      // subscription reminder repository, so its first get() can build all four chains.
      this.provideLoadingHelperProvider = DoubleCheck.provider(LoadingModule_ProvideLoadingHelperFactory.create(loadingModule, applicationComponentImpl.providesPremiumHelperProvider, applicationComponentImpl.providesRobustBillingClientProvider, applicationComponentImpl.provideBillingApiClientProvider, applicationComponentImpl.providesSubscriptionsReminderProvider));
    }

    @Override
    public void inject(LoadingActivity loadingActivity) {
      injectLoadingActivity(loadingActivity);
    }

    /**
     * Sets fields through two injectors in order; the billing API client, reminder repository and
     * ads consent manager are the same cached objects held elsewhere in the graph.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivityKt_MembersInjector.injectFullScreenAdRepository(instance, applicationComponentImpl.provideFullScreenAdRepositoryProvider.get());
      LoadingActivityKt_MembersInjector.injectPremiumHelper(instance, applicationComponentImpl.providesPremiumHelperProvider.get());
      LoadingActivityKt_MembersInjector.injectAdsConsentManager(instance, applicationComponentImpl.provideAdsConsentProvider.get());
      LoadingActivity_MembersInjector.injectMBillingApiClient(instance, applicationComponentImpl.provideBillingApiClientProvider.get());
      LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(instance, applicationComponentImpl.providesSubscriptionsReminderProvider.get());
      // Both injectors set the premium helper from the same cached provider, so both fields hold
      // one identical instance.
      LoadingActivity_MembersInjector.injectPremiumHelper(instance, applicationComponentImpl.providesPremiumHelperProvider.get());
      LoadingActivity_MembersInjector.injectLoadingHelper(instance, provideLoadingHelperProvider.get());
      LoadingActivity_MembersInjector.injectVmFactory(instance, applicationComponentImpl.provideLoadingVMFactoryProvider.get());
      return instance;
    }
  }
}
