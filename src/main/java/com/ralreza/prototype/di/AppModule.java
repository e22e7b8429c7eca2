/*
 * Dagger module that builds the app's object graph from the one Context given to its constructor.
 * Providers marked @Singleton yield one shared instance per component; the rest (UiHelper, every
 * view model, the presenters, DetailDataSource) yield a new object at each injection. Preferences
 * and cache flow inward: SharedPreferencesStore backs AppSettings, UserProfile and SessionManager,
 * and CacheStore backs RequestHelper, which many providers take. ApiService feeds the
 * repositories, view models and presenters, and the four repositories are gathered into
 * RepositoryHub. Dagger works out the call order from the parameter types, so providers are called
 * only by the generated component.
 */
package com.ralreza.prototype.di;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.library.base.CoreHelper;
import com.ralreza.library.base.CoreHelperImpl;
import com.ralreza.library.base.UiHelper;
import com.ralreza.library.storage.CacheStore;
import com.ralreza.library.storage.SharedPreferencesStore;
import com.ralreza.library.storage.impl.CacheStoreImpl;
import com.ralreza.library.network.NetworkMonitor;
import com.ralreza.prototype.AppConfig;
import com.ralreza.prototype.base.AppEventBus;
import com.ralreza.prototype.base.AppSettings;
import com.ralreza.prototype.base.DataStore;
import com.ralreza.prototype.base.RequestHelper;
import com.ralreza.prototype.base.SessionManager;
import com.ralreza.prototype.base.SyncManager;
import com.ralreza.prototype.base.UserProfile;
import com.ralreza.prototype.base.task.TaskManager;
import com.ralreza.prototype.api.ApiService;
import com.ralreza.prototype.api.impl.ApiServiceImpl;
import com.ralreza.prototype.api.detail.DetailDataSource;
import com.ralreza.prototype.api.detail.impl.DetailDataSourceImpl;
import com.ralreza.prototype.cache.LocalCache;
import com.ralreza.prototype.cache.impl.LocalCacheImpl;
import com.ralreza.prototype.repository.CacheRepository;
import com.ralreza.prototype.repository.DetailRepository;
import com.ralreza.prototype.repository.FeedRepository;
import com.ralreza.prototype.repository.ListRepository;
import com.ralreza.prototype.repository.RepositoryHub;
import com.ralreza.prototype.service.ContentLoader;
import com.ralreza.prototype.service.MessageCenter;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupsContact;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupsPresenterImpl;
import com.ralreza.prototype.hongbaolist.HongBaoListContact;
import com.ralreza.prototype.hongbaolist.HongbaoListPresenterImpl;
import com.ralreza.prototype.readdetail.ReadDetailContact;
import com.ralreza.prototype.readdetail.ReadDetailPresenterImpl;
import com.ralreza.prototype.readtask.ReadTaskContact;
import com.ralreza.prototype.readtask.ReadTaskPresenter;
import com.ralreza.prototype.ui.viewmodel.ArticleViewModel;
import com.ralreza.prototype.ui.viewmodel.BannerViewModel;
import com.ralreza.prototype.ui.viewmodel.CategoryViewModel;
import com.ralreza.prototype.ui.viewmodel.ChannelViewModel;
import com.ralreza.prototype.ui.viewmodel.CommentViewModel;
import com.ralreza.prototype.ui.viewmodel.DownloadViewModel;
import com.ralreza.prototype.ui.viewmodel.FavoriteViewModel;
import com.ralreza.prototype.ui.viewmodel.FavoritesViewModel;
import com.ralreza.prototype.ui.viewmodel.FeedbackViewModel;
import com.ralreza.prototype.ui.viewmodel.HistoryViewModel;
import com.ralreza.prototype.ui.viewmodel.HomeViewModel;
import com.ralreza.prototype.ui.viewmodel.LoginViewModel;
import com.ralreza.prototype.ui.viewmodel.MineViewModel;
import com.ralreza.prototype.ui.viewmodel.NotificationViewModel;
import com.ralreza.prototype.ui.viewmodel.ProfileViewModel;
import com.ralreza.prototype.ui.viewmodel.RecentViewModel;
import com.ralreza.prototype.ui.viewmodel.SearchViewModel;
import com.ralreza.prototype.ui.viewmodel.SettingsViewModel;
import com.ralreza.prototype.ui.viewmodel.ShareViewModel;
import com.ralreza.prototype.ui.viewmodel.SplashViewModel;
import com.ralreza.prototype.ui.viewmodel.TopicViewModel;
import com.ralreza.prototype.ui.viewmodel.VideoViewModel;
import com.ralreza.prototype.ui.viewmodel.WeatherViewModel;
import com.ralreza.prototype.ui.viewmodel.WebViewModel;
import com.ralreza.prototype.ui.viewmodel.impl.ArticleViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.BannerViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.CategoryViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.ChannelViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.CommentViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.DownloadViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.FavoriteViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.FavoritesViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.FeedbackViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.HistoryViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.HomeViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.LoginViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.MineViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.NotificationViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.ProfileViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.RecentViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.SearchViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.SettingsViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.ShareViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.SplashViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.TopicViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.VideoViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.WeatherViewModelImpl;
import com.ralreza.prototype.ui.viewmodel.impl.WebViewModelImpl;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    /**
     * Several providers read this field directly instead of taking an injected Context; both are
     * the same object, because provideContext returns it.
     */
    private final Context appContext;

    /**
     * Fixed at 1 and passed only to CacheStoreImpl. It is separate from the AppConfig constants,
     * so changing one does not change the other.
     */
    private final int moduleVersion = 1;

    /**
     * The component must be built with this module so the graph has a Context; every provider that
     * needs one ends up with this same object.
     */
    public AppModule(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Exposes the constructor's Context to the graph, so that ContentLoader and ApiService can
     * declare it as a parameter.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    ContentLoader provideContentLoader(Context context, RequestHelper requestHelper) {
        return new ContentLoader(context, requestHelper);
    }

    /**
     * The feed, cache and list repositories take the same four dependencies. ApiService,
     * RequestHelper and AppEventBus are singletons, so they share those instances, while UiHelper
     * is unscoped and each repository receives its own.
     */
    @Provides
    @Singleton
    FeedRepository provideFeedRepository(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new FeedRepository(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @Singleton
    CacheRepository provideCacheRepository(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new CacheRepository(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @Singleton
    ListRepository provideListRepository(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new ListRepository(apiService, uiHelper, requestHelper, eventBus);
    }

    /**
     * Unlike the other three repositories, this one gets no event bus.
     */
    @Provides
    @Singleton
    DetailRepository provideDetailRepository(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper) {
        return new DetailRepository(apiService, uiHelper, requestHelper);
    }

    /**
     * The four repositories are singletons, so the hub holds the same instances that any other
     * injection point receives.
     */
    @Provides
    @Singleton
    RepositoryHub provideRepositoryHub(DetailRepository detailRepository, FeedRepository feedRepository, ListRepository listRepository, CacheRepository cacheRepository) {
        return new RepositoryHub(detailRepository, feedRepository, listRepository, cacheRepository);
    }

    /**
     * Binds the ApiService interface to ApiServiceImpl as one shared instance, which every
     * repository, view model and presenter uses.
     */
    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public ApiService provideApiService(Context context, AppSettings settings, AppEventBus eventBus, RequestHelper requestHelper) {
        return new ApiServiceImpl(context, settings, eventBus, requestHelper);
    }

    /**
     * Wraps greenrobot's process-wide default EventBus, so code that posts to
     * EventBus.getDefault() directly reaches the same subscribers as this wrapper.
     */
    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public AppEventBus provideEventBus() {
        return new AppEventBus(EventBus.getDefault());
    }

    /**
     * TaskManager is a singleton, but DownloadViewModel is unscoped, so the TaskManager keeps its
     * own DownloadViewModel instance, distinct from any that a screen injects.
     */
    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public TaskManager provideTaskManager(NetworkMonitor networkMonitor, UiHelper uiHelper, AppEventBus eventBus, ApiService apiService, SyncManager syncManager, DownloadViewModel downloadViewModel, MessageCenter messageCenter, RequestHelper requestHelper) {
        return new TaskManager(networkMonitor, uiHelper, eventBus, apiService, syncManager, downloadViewModel, messageCenter, requestHelper);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public SharedPreferencesStore provideSharedPreferencesStore() {
        // The preferences file is named by AppConfig.APP_ID in private mode. Changing APP_ID opens
        // a different file, so values saved under the old name are no longer read.
        SharedPreferences preferences = appContext.getSharedPreferences(AppConfig.APP_ID, Context.MODE_PRIVATE);
        return new SharedPreferencesStore(preferences);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public SessionManager provideSessionManager(AppSettings settings, RequestHelper requestHelper, SharedPreferencesStore preferencesStore) {
        // Uses the appContext field rather than an injected Context; it is the same object that
        // provideContext returns.
        return new SessionManager(appContext, settings, requestHelper, preferencesStore);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public AppSettings provideAppSettings(SharedPreferencesStore preferencesStore) {
        // AppSettings, UserProfile and SessionManager all receive the one singleton
        // SharedPreferencesStore, so they read and write the same preferences file.
        return new AppSettings(appContext, preferencesStore);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public UserProfile provideUserProfile(SharedPreferencesStore preferencesStore) {
        return new UserProfile(preferencesStore);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public CacheStore provideCacheStore() {
        // The cache store is built with moduleVersion (1) alongside the context; the same instance
        // feeds RequestHelper, LoginViewModel and DetailDataSource.
        return new CacheStoreImpl(appContext, moduleVersion);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public CoreHelper provideCoreHelper() {
        return new CoreHelperImpl();
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public RequestHelper provideRequestHelper(CacheStore cacheStore) {
        // RequestHelper wraps the singleton CacheStore. Many providers depend on it, so the cache
        // store is created before them.
        return new RequestHelper(cacheStore);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public NetworkMonitor provideNetworkMonitor() {
        return new NetworkMonitor(appContext);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public SyncManager provideSyncManager(RequestHelper requestHelper, CoreHelper coreHelper, AppEventBus eventBus) {
        // SyncManager is shared, so MessageCenter and TaskManager, which both take it, use the
        // same instance.
        return new SyncManager(requestHelper, coreHelper, eventBus);
    }

    /**
     * Not scoped, so every injection point, including each singleton repository, gets a fresh
     * UiHelper.
     */
    @Provides
    @SuppressWarnings("unused")
    public UiHelper provideUiHelper() {
        return new UiHelper();
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public LocalCache provideLocalCache() {
        return new LocalCacheImpl(appContext);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public HLDatabase provideDatabase() {
        // The Room database file is named "database-hl", and changing the name opens a new, empty
        // database. allowMainThreadQueries turns off Room's main-thread check, so queries made on
        // the UI thread do not throw IllegalStateException.
        return Room.databaseBuilder(appContext, HLDatabase.class, "database-hl").allowMainThreadQueries().build();
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public MessageCenter provideMessageCenter(RequestHelper requestHelper, UserProfile userProfile, AppEventBus eventBus, SyncManager syncManager) {
        // MessageCenter shares RequestHelper, UserProfile, the event bus and SyncManager with the
        // rest of the graph.
        return new MessageCenter(appContext, requestHelper, userProfile, eventBus, syncManager);
    }

    @Provides
    @Singleton
    @SuppressWarnings("unused")
    public DataStore provideDataStore(HLDatabase database) {
        // DataStore wraps the singleton database; among the providers here, only
        // NotificationViewModel receives it.
        return new DataStore(database);
    }

    /**
     * View model providers are unscoped, so two screens never share view model state. Argument
     * order differs between implementations (CommentViewModelImpl, for example, takes
     * RequestHelper before UiHelper), so each call must match its own constructor.
     */
    @Provides
    @SuppressWarnings("unused")
    public HomeViewModel provideHomeViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new HomeViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public SearchViewModel provideSearchViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new SearchViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public ProfileViewModel provideProfileViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new ProfileViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public FavoriteViewModel provideFavoriteViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new FavoriteViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public SplashViewModel provideSplashViewModel(ApiService apiService, UiHelper uiHelper) {
        // Splash, banner, web, share, download, topic and video view models get only ApiService
        // and UiHelper.
        return new SplashViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public CommentViewModel provideCommentViewModel(ApiService apiService, RequestHelper requestHelper, UiHelper uiHelper, AppEventBus eventBus) {
        return new CommentViewModelImpl(apiService, requestHelper, uiHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public SettingsViewModel provideSettingsViewModel(ApiService apiService, RequestHelper requestHelper, UiHelper uiHelper, AppEventBus eventBus) {
        return new SettingsViewModelImpl(apiService, requestHelper, uiHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public FeedbackViewModel provideFeedbackViewModel(ApiService apiService, RequestHelper requestHelper, UiHelper uiHelper) {
        return new FeedbackViewModelImpl(apiService, requestHelper, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public ArticleViewModel provideArticleViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new ArticleViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public HistoryViewModel provideHistoryViewModel(ApiService apiService, UiHelper uiHelper, HLDatabase database) {
        // History, recent and favorites view models take HLDatabase directly rather than going
        // through DataStore.
        return new HistoryViewModelImpl(apiService, uiHelper, database);
    }

    @Provides
    @SuppressWarnings("unused")
    public BannerViewModel provideBannerViewModel(ApiService apiService, UiHelper uiHelper) {
        return new BannerViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public LoginViewModel provideLoginViewModel(ApiService apiService, AppEventBus eventBus, UiHelper uiHelper, RequestHelper requestHelper, CacheStore cacheStore) {
        // Receives CacheStore directly in addition to RequestHelper, which wraps the same
        // singleton CacheStore.
        return new LoginViewModelImpl(apiService, eventBus, uiHelper, requestHelper, cacheStore);
    }

    @Provides
    @SuppressWarnings("unused")
    public ChannelViewModel provideChannelViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper) {
        return new ChannelViewModelImpl(apiService, uiHelper, requestHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public NotificationViewModel provideNotificationViewModel(ApiService apiService, UiHelper uiHelper, DataStore dataStore) {
        // Gets the shared DataStore, and through it the same database instance that the history
        // and favorites view models use.
        return new NotificationViewModelImpl(apiService, uiHelper, dataStore);
    }

    @Provides
    @SuppressWarnings("unused")
    public CategoryViewModel provideCategoryViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, AppEventBus eventBus) {
        return new CategoryViewModelImpl(apiService, uiHelper, requestHelper, eventBus);
    }

    @Provides
    @SuppressWarnings("unused")
    public WebViewModel provideWebViewModel(ApiService apiService, UiHelper uiHelper) {
        return new WebViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public ShareViewModel provideShareViewModel(ApiService apiService, UiHelper uiHelper) {
        return new ShareViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public RecentViewModel provideRecentViewModel(ApiService apiService, UiHelper uiHelper, HLDatabase database) {
        return new RecentViewModelImpl(apiService, uiHelper, database);
    }

    @Provides
    @SuppressWarnings("unused")
    public FavoritesViewModel provideFavoritesViewModel(ApiService apiService, UiHelper uiHelper, HLDatabase database) {
        return new FavoritesViewModelImpl(apiService, uiHelper, database);
    }

    @Provides
    @SuppressWarnings("unused")
    public MineViewModel provideMineViewModel(ApiService apiService, UiHelper uiHelper, RequestHelper requestHelper, UserProfile userProfile) {
        // The only view model given UserProfile, so it reads the same preferences-backed profile
        // as MessageCenter.
        return new MineViewModelImpl(apiService, uiHelper, requestHelper, userProfile);
    }

    @Provides
    @SuppressWarnings("unused")
    public DownloadViewModel provideDownloadViewModel(ApiService apiService, UiHelper uiHelper) {
        return new DownloadViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    public WeatherViewModel provideWeatherViewModel(ApiService apiService, RequestHelper requestHelper, UiHelper uiHelper, AppEventBus eventBus) {
        // The Umeng share handle comes from UMShareAPI.get(appContext) each time this provider
        // runs, outside the graph, and is passed as the last constructor argument.
        return new WeatherViewModelImpl(apiService, requestHelper, uiHelper, eventBus, UMShareAPI.get(appContext));
    }

    @Provides
    @SuppressWarnings("unused")
    TopicViewModel provideTopicViewModel(ApiService apiService, UiHelper uiHelper) {
        // Package-private is enough here, because Dagger's generated factories sit in this
        // module's package.
        return new TopicViewModelImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    ReadTaskContact.Presenter provideReadTaskPresenter(ApiService apiService, UiHelper uiHelper) {
        // The presenters are bound to their contract Presenter interfaces and are unscoped, so
        // each view gets its own presenter.
        return new ReadTaskPresenter(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    ReadDetailContact.Presenter provideReadDetailPresenter(ApiService apiService, UiHelper uiHelper) {
        return new ReadDetailPresenterImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    HongbaoGroupsContact.Presenter provideHongbaoGroupsPresenter(ApiService apiService, UiHelper uiHelper) {
        return new HongbaoGroupsPresenterImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    HongBaoListContact.Presenter provideHongbaoListPresenter(ApiService apiService, UiHelper uiHelper) {
        return new HongbaoListPresenterImpl(apiService, uiHelper);
    }

    @Provides
    @SuppressWarnings("unused")
    DetailDataSource provideDetailDataSource(ApiService apiService, CacheStore cacheStore) {
        // The detail data source is unscoped, but its ApiService and CacheStore are singletons, so
        // every instance reads through the same cache.
        return new DetailDataSourceImpl(apiService, cacheStore);
    }

    @Provides
    @SuppressWarnings("unused")
    VideoViewModel provideVideoViewModel(ApiService apiService, UiHelper uiHelper) {
        return new VideoViewModelImpl(apiService, uiHelper);
    }
}
