/*
 * Declares twenty-four view model interfaces, none with members. ViewModelImpls implements each
 * one, and those constructors show what each view model depends on.
 */
package com.ralreza.prototype.ui.viewmodel

interface ArticleViewModel

interface BannerViewModel

interface CategoryViewModel

interface ChannelViewModel

interface CommentViewModel

interface DownloadViewModel

interface FavoriteViewModel

interface FavoritesViewModel

interface FeedbackViewModel

interface HistoryViewModel

interface HomeViewModel

interface LoginViewModel

interface MineViewModel

interface NotificationViewModel

interface ProfileViewModel

interface RecentViewModel

interface SearchViewModel

interface SettingsViewModel

interface ShareViewModel

interface SplashViewModel

interface TopicViewModel

interface VideoViewModel

interface WeatherViewModel

interface WebViewModel
