/*
 * Forwards each overridden city-picker view call to a set of attached views, and also passes a
 * command object describing that call to this.a. Each method builds a command holding its
 * arguments and hands it to this.a.a. It then returns early if S_() is true; otherwise it calls
 * the same method on every view in this.b and then hands the same command to this.a.b. Each nested
 * command class extends b_2, and its a(mvpView) repeats the original call with the stored
 * arguments, so a command can be applied to any view afterwards. Command class names and tag
 * strings do not always match the view method they repeat; the pairings noted below follow the
 * code.
 */
package com.redmadrobot.app.presentation.cities;

import java.util.List;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.a_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.geo.CityConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements CitySetupPickerView itself, so code holding this object calls it like a single view;
 * the type argument matches the interface the command classes call back into.
 */
public class CityViewDispatcher extends com.a.a.b.a_2<CitySetupPickerView> implements CitySetupPickerView {
    @Override
    public void showLoading() {
        SetLoadingStateCommand command = new SetLoadingStateCommand();
        // this.a.a gets the command before the S_() check, so this call happens even when the
        // views are skipped below.
        this.a.a(command);
        // When S_() returns true, the method ends here: no view in this.b receives showLoading and
        // this.a.b is not called for this command.
        if (this.S_()) return;
        else {
            // Every view in this.b gets the same call with the same arguments; if this.b is empty,
            // no view is called but this.a.b below still runs.
            for (CitySetupPickerView view : this.b) {
                view.showLoading();
            }

            // this.a.b receives the same command object, and only after every view in this.b has
            // handled the call.
            this.a.b(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingStateCommand command = new HideLoadingStateCommand();
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.hideLoading();
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCities(List<CityConfig> cities, CityConfig selectedCity, CityConfig cityToSavedWithCurrentCity) {
        // SetCitiesCommand keeps cityToSavedWithCurrentCity in its field named defaultCity and
        // passes it back as the third argument of showCities.
        SetCitiesCommand command = new SetCitiesCommand(cities, selectedCity, cityToSavedWithCurrentCity);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showCities(cities, selectedCity, cityToSavedWithCurrentCity);
            }

            this.a.b(command);
        }
    }

    @Override
    public void clearCityList() {
        // CheckLocationPermissionCommand repeats clearCityList, even though its tag string is
        // checkLocationPermission.
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.clearCityList();
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCityName(String cityName) {
        // SetDefaultErrorCityNameCommand repeats showCityName with the same cityName.
        SetDefaultErrorCityNameCommand command = new SetDefaultErrorCityNameCommand(cityName);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showCityName(cityName);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCityPicker() {
        // ShowPersistentCitiesCommand repeats showCityPicker, which takes no arguments.
        ShowPersistentCitiesCommand command = new ShowPersistentCitiesCommand();
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showCityPicker();
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCityOnMap(String operatorPhoneNumber) {
        // CallOperatorCommand stores operatorPhoneNumber as phoneNumber and repeats showCityOnMap
        // with it.
        CallOperatorCommand command = new CallOperatorCommand(operatorPhoneNumber);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showCityOnMap(operatorPhoneNumber);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showCityComparison(CityConfig city, CityConfig cityToSavedWithCurrentCity) {
        // ShowChangeCityBottomSheetCommand keeps city as currentCity and
        // cityToSavedWithCurrentCity as newCity, and passes them back to showCityComparison in
        // that order.
        ShowChangeCityBottomSheetCommand command = new ShowChangeCityBottomSheetCommand(city, cityToSavedWithCurrentCity);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showCityComparison(city, cityToSavedWithCurrentCity);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showError(String errorMessage, View view) {
        // The loop variable is named view2 because the parameter view is already in scope; the
        // parameter is the one passed on.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, view);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view2 : this.b) {
                view2.showError(errorMessage, view);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showError(int i, View view) {
        // ShowErrorResourceCommand handles the int overload and stores i as messageId; both
        // showError commands share the tag showError but go to different overloads.
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(i, view);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view2 : this.b) {
                view2.showError(i, view);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showSuccess(int i, View view) {
        // ShowSuccessCommand stores i as messageId together with the same View reference.
        ShowSuccessCommand command = new ShowSuccessCommand(i, view);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view2 : this.b) {
                view2.showSuccess(i, view);
            }

            this.a.b(command);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // ShowNeedAuthDialogCommand replays showNeedAuthDialog, the same call made in the loop below.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showNeedAuthDialog();
            }

            this.a.b(command);
        }
    }

    /**
     * Each command constructor passes a tag string and a class to b_2. The loading, cities,
     * city-name, error-state and empty-stub commands pass a_2; the error and success commands pass
     * e_2; the rest pass d_2.
     */
    public class ShowNeedAuthDialogCommand extends b_2<CitySetupPickerView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

    public class ShowSuccessCommand extends b_2<CitySetupPickerView> {
        /**
         * Fields are public and final, set once in the constructor, and read back unchanged by
         * a(mvpView).
         */
        public final int messageId;
        public final View view;

        ShowSuccessCommand(int i, View view) {
            super("showSuccess", e_2.class);
            this.messageId = i;
            this.view = view;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showSuccess(messageId, view);
        }
    }

    public class ShowErrorResourceCommand extends b_2<CitySetupPickerView> {
        public final int messageId;
        public final View view;
        
        ShowErrorResourceCommand(int i, View view) {
            super("showError", e_2.class);
            this.messageId = i;
            this.view = view;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showError(messageId, view);
        }
    }

    public class ShowErrorMessageCommand extends b_2<CitySetupPickerView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String errorMessage, View view) {
            super("showError", e_2.class);
            this.message = errorMessage;
            this.view = view;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showError(message, view);
        }
    }

    public class ShowChangeCityBottomSheetCommand extends b_2<CitySetupPickerView> {
        public final CityConfig currentCity;
        public final CityConfig newCity;

        ShowChangeCityBottomSheetCommand(CityConfig city, CityConfig cityToSavedWithCurrentCity) {
            super("showChangeCityBottomSheet", d_2.class);
            this.currentCity = city;
            this.newCity = cityToSavedWithCurrentCity;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showCityComparison(currentCity, newCity);
        }
    }

    public class CallOperatorCommand extends b_2<CitySetupPickerView> {
        public final String phoneNumber;

        CallOperatorCommand(String operatorPhoneNumber) {
            super("callOperator", d_2.class);
            this.phoneNumber = operatorPhoneNumber;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showCityOnMap(phoneNumber);
        }
    }

    public class ShowPersistentCitiesCommand extends b_2<CitySetupPickerView> {
        ShowPersistentCitiesCommand() {
            super("showPersistentCities", d_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showCityPicker();
        }
    }

    public class SetDefaultErrorCityNameCommand extends b_2<CitySetupPickerView> {
        public final String cityName;

        SetDefaultErrorCityNameCommand(String cityName) {
            super("setDefaultErrorCityName", a_2.class);
            this.cityName = cityName;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showCityName(cityName);
        }
    }

    public class CheckLocationPermissionCommand extends b_2<CitySetupPickerView> {
        CheckLocationPermissionCommand() {
            super("checkLocationPermission", d_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.clearCityList();
        }
    }

    public class SetCitiesCommand extends b_2<CitySetupPickerView> {
        /**
         * The list reference is stored as is, so later changes to the caller's list are seen
         * whenever a(mvpView) runs.
         */
        public final List<CityConfig> cities;
        public final CityConfig selectedCity;
        public final CityConfig defaultCity;

        SetCitiesCommand(List<CityConfig> cities, CityConfig selectedCity, CityConfig defaultCity) {
            super("setCities", a_2.class);
            this.cities = cities;
            this.selectedCity = selectedCity;
            this.defaultCity = defaultCity;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showCities(cities, selectedCity, defaultCity);
        }
    }

    public class HideLoadingStateCommand extends b_2<CitySetupPickerView> {
        HideLoadingStateCommand() {
            super("hideLoadingState", a_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class SetLoadingStateCommand extends b_2<CitySetupPickerView> {
        SetLoadingStateCommand() {
            super("setLoadingState", a_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void setErrorState(Function0<Unit> retryAction, int errorTitle, boolean errorStubColor) {
        // SetErrorStateCommand stores errorTitle as errorCode and errorStubColor as cancelable,
        // keeping the same retryAction reference.
        SetErrorStateCommand command = new SetErrorStateCommand(retryAction, errorTitle, errorStubColor);
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.setErrorState(retryAction, errorTitle, errorStubColor);
            }

            this.a.b(command);
        }
    }

    public class SetErrorStateCommand extends b_2<CitySetupPickerView> {
        public final Function0<Unit> retryAction;
        public final int errorCode;
        public final boolean cancelable;

        SetErrorStateCommand(Function0<Unit> retryAction, int errorTitle, boolean errorStubColor) {
            super("setErrorState", a_2.class);
            this.retryAction = retryAction;
            this.errorCode = errorTitle;
            this.cancelable = errorStubColor;
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            // The renamed fields are passed back in the original parameter order, so the view
            // receives exactly what setErrorState was given.
            mvpView.setErrorState(retryAction, errorCode, cancelable);
        }
    }

    @Override
    public void showNoCities() {
        // SetEmptySearchStubCommand repeats showNoCities, which takes no arguments.
        SetEmptySearchStubCommand command = new SetEmptySearchStubCommand();
        this.a.a(command);
        if (this.S_()) return;
        else {
            for (CitySetupPickerView view : this.b) {
                view.showNoCities();
            }

            this.a.b(command);
        }
    }

    public class SetEmptySearchStubCommand extends b_2<CitySetupPickerView> {
        SetEmptySearchStubCommand() {
            super("setEmptySearchStub", a_2.class);
        }

        @Override
        public void a(CitySetupPickerView mvpView) {
            mvpView.showNoCities();
        }
    }
}
