/*
 * Stores the given NewsPresenter provider directly in a NewsFragment's presenterProvider field.
 */
package com.redmadrobot.app.presentation.news;

import javax.inject.Provider;

public final class NewsPresenterInjector {
	public static void setPresenterProvider(NewsFragment instance, Provider<NewsPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
