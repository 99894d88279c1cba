/*
 * Implements CitySetupDialogView by turning each call into a command object and fanning it out.
 * Every interface method builds its matching nested command from the call's arguments and hands it
 * to a.a. It returns when S_() is true; otherwise it calls the same method on every element of b
 * and finally hands the command to a.b. Each nested command class gives the b_2 constructor a tag
 * string and a class literal. Its a(...) repeats the original call, with the stored arguments, on
 * the view passed in.
 */
package com.redmadrobot.app.presentation.cities;

import java.util.List;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.geo.CityConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes each command on to the attached views and records it so it can be
 * replayed to views that attach later.
 */
public class CitiesScreenViewCommands extends a_2<CitySetupDialogView> implements CitySetupDialogView {

    @Override
    public void showConfirmDialog() {
        // The command goes to a.a before the S_() check, so it is handed over even when the method
        // returns early. a.b is reached only after every element of b has received the call.
        CitySelectedCommand command = new CitySelectedCommand();
        a.a(command);

        // no views attached
        if (S_()) return;

        // Each element of b gets the call directly, with the same arguments the command stores for
        // a(...).
        for (CitySetupDialogView view : b) {
            view.showConfirmDialog();
        }
        a.b(command);
    }

    @Override
    public void clearCityList() {
        // clearCityList is carried by CheckLocationPermissionCommand, whose a(...) calls
        // clearCityList. That command passes class literal d_2, where the loading and city-list
        // commands pass a_2.
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.clearCityList();
        }
        a.b(command);
    }

    @Override
    public void showCities(List<CityConfig> list, CityConfig currentCityConfig, CityConfig selectedCityConfig) {
        // The command keeps the list and both CityConfig references as given, not copies. Changes
        // made to that list after this call are what a(...) later passes to showCities.
        SetCitiesCommand command = new SetCitiesCommand(list, currentCityConfig, selectedCityConfig);
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.showCities(list, currentCityConfig, selectedCityConfig);
        }

        a.b(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingStateCommand command = new HideLoadingStateCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.hideLoading();
        }
        a.b(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingStateCommand command = new ShowLoadingStateCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.showLoading();
        }
        a.b(command);
    }

    @Override
    public void setErrorState(Function0<Unit> retryAction, int errorMessageRes, boolean skipButtonVisible) {
        // retryAction is stored in the command, so the views called now and any view the command
        // is later applied to all receive the same Function0 instance.
        ErrorStateCommand command = new ErrorStateCommand(retryAction, errorMessageRes, skipButtonVisible);
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView citySetupListView : b) {
            citySetupListView.setErrorState(retryAction, errorMessageRes, skipButtonVisible);
        }
        a.b(command);
    }

    @Override
    public void showNoCities() {
        EmptySearchStubCommand command = new EmptySearchStubCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.showNoCities();
        }
        a.b(command);
    }

    @Override
    public void showError(String message, View v) {
        ErrorMessageCommand command = new ErrorMessageCommand(message, v);
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView citySetupListView : b) {
            citySetupListView.showError(message, v);
        }

        a.b(command);
    }

    @Override
    public void showError(int stringId, View view) {
        // This overload and the String one build different command classes that share the tag
        // "showError" and the class literal e_2. Only the stored payload, a string id here and
        // text there, differs.
        ErrorCommand command = new ErrorCommand(stringId, view);
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView mLocalView : b) {
            mLocalView.showError(stringId, view);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int stringId, View view) {
        // SuccessCommand also passes e_2, under its own tag "showSuccess".
        SuccessCommand command = new SuccessCommand(stringId, view);
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView mLocalView : b) {
            mLocalView.showSuccess(stringId, view);
        }

        a.b(command);
    }

    /**
     * Replayed through NeedAuthDialogCommand, whose a(...) calls showNeedAuthDialog.
     */
    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupDialogView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class CheckLocationPermissionCommand extends b_2<CitySetupDialogView> {

        CheckLocationPermissionCommand() {
            // The tag is "checkLocationPermission" and the class literal is d_2, the same literal
            // NeedAuthDialogCommand passes.
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.clearCityList();
        }
    }

    public class HideLoadingStateCommand extends b_2<CitySetupDialogView> {

        HideLoadingStateCommand() {
            // hideLoading and showLoading both pass a_2. Their tags are "hideLoadingState" and
            // "setLoadingState".
            super("hideLoadingState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.hideLoading();
        }
    }

    public class ShowLoadingStateCommand extends b_2<CitySetupDialogView> {

        ShowLoadingStateCommand() {
            super("setLoadingState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showLoading();
        }
    }

    public class CitySelectedCommand extends b_2<CitySetupDialogView> {
        CitySelectedCommand() {
            // The tag is "onCitySelected", while a(...) calls showConfirmDialog, the method that
            // builds this command.
            super("onCitySelected", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showConfirmDialog();
        }
    }

    public class EmptySearchStubCommand extends b_2<CitySetupDialogView> {

        EmptySearchStubCommand() {
            super("setEmptySearchStub", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showNoCities();
        }
    }

    public class ErrorMessageCommand extends b_2<CitySetupDialogView> {

        /**
         * The fields are public and final: the constructor sets them once and a(...) reads them
         * back unchanged.
         */
        public final String message;
        public final View view;

        ErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showError(message, view);
        }
    }

    public class ErrorCommand extends b_2<CitySetupDialogView> {

        public final int code;
        public final View view;

        ErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showError(code, view);
        }
    }

    public class SuccessCommand extends b_2<CitySetupDialogView> {

        public final int code;
        public final View view;

        SuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showSuccess(code, view);
        }
    }

    public class NeedAuthDialogCommand extends b_2<CitySetupDialogView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showNeedAuthDialog();
        }
    }

    public class SetCitiesCommand extends b_2<CitySetupDialogView> {

        /**
         * Nothing here checks these values for null or an empty list, so a(...) forwards exactly
         * what showCities received.
         */
        public final List<CityConfig> cities;
        public final CityConfig currentCity;
        public final CityConfig selectedCity;

        SetCitiesCommand(List<CityConfig> cities, CityConfig currentCity, CityConfig selectedCity) {
            super("setCities", com.a.a.b.a.a_2.class);
            this.cities = cities;
            this.currentCity = currentCity;
            this.selectedCity = selectedCity;
        }

        @Override
        public void a(CitySetupDialogView listView) {
            listView.showCities(cities, currentCity, selectedCity);
        }
    }

    public class ErrorStateCommand extends b_2<CitySetupDialogView> {
        public final Function0<Unit> retryAction;
        public final int errorMessageRes;
        public final boolean skipButtonVisible;

        ErrorStateCommand(Function0<Unit> retry,
                          int errorMessageRes,
                          boolean skipButtonVisible) {
            // a(...) forwards the three values unchanged, in the same order as setErrorState's
            // parameters.
            super("setErrorState", com.a.a.b.a.a_2.class);
            this.retryAction = retry;
            this.errorMessageRes = errorMessageRes;
            this.skipButtonVisible = skipButtonVisible;
        }

        @Override
        public void a(CitySetupDialogView view) {
            // The parameter is named view here, but it is the same CitySetupDialogView that every
            // other command's a(...) receives.
            view.setErrorState(retryAction, errorMessageRes, skipButtonVisible);
        }
    }
}
