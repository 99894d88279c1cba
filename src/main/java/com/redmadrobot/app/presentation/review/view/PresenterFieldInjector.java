/*
 * Static helper that stores the given ReviewOrderPresenter provider directly in a
 * ReviewOrderFragment's presenterProvider field, replacing any earlier one.
 */
package com.redmadrobot.app.presentation.review.view;

import com.redmadrobot.app.presentation.review.presenter.ReviewOrderPresenter;

import javax.a.a_2;

public final class PresenterFieldInjector {
	public static void injectPresenterProvider(ReviewOrderFragment instance, a_2<ReviewOrderPresenter> dependency) {
        instance.presenterProvider = dependency;
	}
}
