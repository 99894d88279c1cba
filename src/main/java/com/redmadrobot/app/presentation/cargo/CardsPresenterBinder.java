/*
 * Lets the com.arellomobile.mvp binding attach a CargoPresenter to a CargoDialogFragment through
 * one PresenterBinding: providePresenter asks the fragment's createPresenter for the presenter,
 * and bind writes it into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.cargo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class CardsPresenterBinder extends PresenterBinder<CargoDialogFragment> {
	@Override
	public List<PresenterField<CargoDialogFragment>> getPresenterFields() {
		List<PresenterField<CargoDialogFragment>> list = new ArrayList<>(1);
		list.add(new PresenterBinding());
		return list;
	}

	public class PresenterBinding extends PresenterField<CargoDialogFragment> {
		public PresenterBinding() {
			super("presenter", null, CargoPresenter.class);
		}

		@Override
		public void bind(CargoDialogFragment target, MvpPresenter presenter) {
			// The cast throws ClassCastException if the presenter passed in is not a
			// CargoPresenter.
			target.presenter = (CargoPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CargoDialogFragment target) {
			return target.createPresenter();
		}
	}
}
