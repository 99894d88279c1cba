/*
 * Writes dependencies straight into a CargoDialogFragment's fields: setNewsRepository stores the
 * MapController in cityHolder, and setViewProvider stores the CargoPresenter provider in
 * presenterProvider.
 */
package com.redmadrobot.app.presentation.cargo;

import com.redmadrobot.domain.contract.MapController;

import javax.inject.Provider;

public final class CardsPresenterInjector {
	public static void setNewsRepository(CargoDialogFragment instance, MapController cityHolder) {
		instance.cityHolder = cityHolder;
	}

	public static void setViewProvider(CargoDialogFragment instance, Provider<CargoPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
