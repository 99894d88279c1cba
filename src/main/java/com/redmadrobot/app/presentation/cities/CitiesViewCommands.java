/*
 * Implements CitySetupListView the same way: each interface method wraps its arguments in a nested
 * command and hands it to a.a. It stops when S_() is true; otherwise it calls the method on every
 * element of b and then hands the command to a.b. The nested command classes store those arguments
 * in public final fields and pass a tag and a class literal to the b_2 constructor. They repeat
 * the call in a(...) on the view they are given.
 */
package com.redmadrobot.app.presentation.cities;

import java.util.List;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.geo.CityConfig;

/**
 * Passes each command on to the attached views and records it so it can be
 * replayed to views that attach later.
 */
public class CitiesViewCommands extends a_2<CitySetupListView> implements CitySetupListView {

    @Override
    public void showCities(List<CityConfig> configs, CityConfig cityConfig, CityConfig selectedCityConfig) {
        // a.a runs before the S_() check and a.b after the loop, so only a.b is skipped on the
        // early return.
        SetCitiesCommand command = new SetCitiesCommand(configs, cityConfig, selectedCityConfig);
        a.a(command);

        // no views attached
        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showCities(configs, cityConfig, selectedCityConfig);
        }

        a.b(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingStateCommand command = new HideLoadingStateCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.hideLoading();
        }
        a.b(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingStateCommand command = new ShowLoadingStateCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showLoading();
        }
        a.b(command);
    }

    @Override
    public void showDialog() {
        // showDialog is carried by CitySelectedCommand under the tag "onCitySelected", and its
        // a(...) calls showDialog.
        CitySelectedCommand command = new CitySelectedCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showDialog();
        }
        a.b(command);
    }

    @Override
    public void showNoCities() {
        // EmptySearchStubCommand here passes class literal c_2. The dialog-side command with the
        // same tag "setEmptySearchStub" passes a_2.
        EmptySearchStubCommand command = new EmptySearchStubCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showNoCities();
        }
        a.b(command);
    }

    @Override
    public void showError(String message, View v) {
        ErrorMessageCommand command = new ErrorMessageCommand(message, v);
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showError(message, v);
        }

        a.b(command);
    }

    @Override
    public void showError(int stringId, View view) {
        // Both showError overloads produce commands tagged "showError" with class literal e_2.
        // They differ only in whether text or a string id is stored.
        ErrorCommand command = new ErrorCommand(stringId, view);
        a.a(command);

        if (S_()) return;

        for (CitySetupListView mLocalView : b) {
            mLocalView.showError(stringId, view);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int stringId, View view) {
        SuccessCommand command = new SuccessCommand(stringId, view);
        a.a(command);

        if (S_()) return;

        for (CitySetupListView mLocalView : b) {
            mLocalView.showSuccess(stringId, view);
        }

        a.b(command);
    }

    /**
     * Replayed through NeedAuthDialogCommand. Its tag is "showNeedAuthDialog", but a(...) calls
     * showNeedAuthDialog.
     */
    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);

        if (S_()) return;

        for (CitySetupListView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class SetCitiesCommand extends b_2<CitySetupListView> {

        public final List<CityConfig> cities;
        public final CityConfig currentCity;
        public final CityConfig selectedCity;

        SetCitiesCommand(List<CityConfig> cities, CityConfig currentCity, CityConfig selectedCity) {
            // cities, currentCity and selectedCity hold the caller's references. The list is not
            // copied, so a(...) sees any later change made to it.
            super("setCities", com.a.a.b.a.a_2.class);
            this.cities = cities;
            this.currentCity = currentCity;
            this.selectedCity = selectedCity;
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showCities(cities, currentCity, selectedCity);
        }
    }

    public class HideLoadingStateCommand extends b_2<CitySetupListView> {

        HideLoadingStateCommand() {
            super("hideLoadingState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.hideLoading();
        }
    }

    public class ShowLoadingStateCommand extends b_2<CitySetupListView> {

        ShowLoadingStateCommand() {
            // The tag is "showLoadingState", paired with "hideLoadingState"; both pass a_2.
            super("showLoadingState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showLoading();
        }
    }

    public class CitySelectedCommand extends b_2<CitySetupListView> {
        CitySelectedCommand() {
            super("onCitySelected", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showDialog();
        }
    }

    public class EmptySearchStubCommand extends b_2<CitySetupListView> {

        EmptySearchStubCommand() {
            // In this class c_2 is passed only by this command.
            super("setEmptySearchStub", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showNoCities();
        }
    }

    public class ErrorMessageCommand extends b_2<CitySetupListView> {

        public final String message;
        public final View view;

        ErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showError(message, view);
        }
    }

    public class ErrorCommand extends b_2<CitySetupListView> {

        public final int code;
        public final View view;

        ErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showError(code, view);
        }
    }

    public class SuccessCommand extends b_2<CitySetupListView> {

        /**
         * code holds the string id given to showSuccess, and a(...) hands it back unchanged
         * together with view.
         */
        public final int code;
        public final View view;

        SuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showSuccess(code, view);
        }
    }

    public class NeedAuthDialogCommand extends b_2<CitySetupListView> {

        NeedAuthDialogCommand() {
            // d_2 is passed only by this command within this class.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(CitySetupListView listView) {
            listView.showNeedAuthDialog();
        }
    }
}
