/*
 * Lets the com.arellomobile.mvp binding attach a NewsPresenter to a NewsFragment through one
 * PresenterBinding: providePresenter delegates to the fragment's providePresenter, and bind stores
 * the result in the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.news;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class NewsPresenterBinder extends PresenterBinder<NewsFragment> {
	@Override
	public List<PresenterField<NewsFragment>> getPresenterFields() {
		List<PresenterField<NewsFragment>> list = new ArrayList<>(1);
		list.add(new PresenterBinding());
		return list;
	}

	public class PresenterBinding extends PresenterField<NewsFragment> {
		public PresenterBinding() {
			super("presenter", null, NewsPresenter.class);
		}

		@Override
		public void bind(NewsFragment target, MvpPresenter presenter) {
			// Throws ClassCastException if the presenter given is not a NewsPresenter.
			target.presenter = (NewsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(NewsFragment target) {
			return target.providePresenter();
		}
	}
}
