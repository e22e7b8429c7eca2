/*
 * Gives each view model interface an implementation class that stores its collaborators as
 * constructor properties. None of these classes has a body, so none has behavior of its own.
 */
package com.ralreza.prototype.ui.viewmodel.impl

import com.ralreza.library.base.UiHelper
import com.ralreza.library.storage.CacheStore
import com.ralreza.prototype.api.ApiService
import com.ralreza.prototype.base.AppEventBus
import com.ralreza.prototype.base.DataStore
import com.ralreza.prototype.base.RequestHelper
import com.ralreza.prototype.base.UserProfile
import com.ralreza.prototype.data.dao.HLDatabase
import com.ralreza.prototype.ui.viewmodel.*
import com.umeng.socialize.UMShareAPI

class ArticleViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : ArticleViewModel

/**
 * Needs only the API and the main-thread handler.
 */
class BannerViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : BannerViewModel

class CategoryViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : CategoryViewModel

class ChannelViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper) : ChannelViewModel

/**
 * requestHelper comes before uiHelper here, so positional calls must follow this order.
 */
class CommentViewModelImpl(val apiService: ApiService, val requestHelper: RequestHelper, val uiHelper: UiHelper, val eventBus: AppEventBus) : CommentViewModel

class DownloadViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : DownloadViewModel

class FavoriteViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : FavoriteViewModel

/**
 * Also takes the Room database.
 */
class FavoritesViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val database: HLDatabase) : FavoritesViewModel

/**
 * requestHelper comes before uiHelper, unlike most classes in this file.
 */
class FeedbackViewModelImpl(val apiService: ApiService, val requestHelper: RequestHelper, val uiHelper: UiHelper) : FeedbackViewModel

/**
 * Also takes the Room database.
 */
class HistoryViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val database: HLDatabase) : HistoryViewModel

class HomeViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : HomeViewModel

/**
 * eventBus is second and a CacheStore comes last; this is the only class here that takes one.
 */
class LoginViewModelImpl(val apiService: ApiService, val eventBus: AppEventBus, val uiHelper: UiHelper, val requestHelper: RequestHelper, val cacheStore: CacheStore) : LoginViewModel

/**
 * Takes the UserProfile besides the usual four collaborators.
 */
class MineViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val userProfile: UserProfile) : MineViewModel

/**
 * Takes the DataStore rather than the database itself.
 */
class NotificationViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val dataStore: DataStore) : NotificationViewModel

class ProfileViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : ProfileViewModel

/**
 * Also takes the Room database.
 */
class RecentViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val database: HLDatabase) : RecentViewModel

class SearchViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper, val eventBus: AppEventBus) : SearchViewModel

/**
 * requestHelper comes before uiHelper, unlike most classes in this file.
 */
class SettingsViewModelImpl(val apiService: ApiService, val requestHelper: RequestHelper, val uiHelper: UiHelper, val eventBus: AppEventBus) : SettingsViewModel

class ShareViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : ShareViewModel

class SplashViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : SplashViewModel

class TopicViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : TopicViewModel

class VideoViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : VideoViewModel

/**
 * The only class here that takes the UMShareAPI; requestHelper also comes before uiHelper.
 */
class WeatherViewModelImpl(val apiService: ApiService, val requestHelper: RequestHelper, val uiHelper: UiHelper, val eventBus: AppEventBus, val shareApi: UMShareAPI) : WeatherViewModel

class WebViewModelImpl(val apiService: ApiService, val uiHelper: UiHelper) : WebViewModel
