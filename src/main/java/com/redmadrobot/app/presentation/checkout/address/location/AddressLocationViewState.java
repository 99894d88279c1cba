/*
 * Implements AddressLocationView by turning every view call into a command object and relaying the
 * call to each element of b. Each interface method builds its command from the call's arguments
 * and hands it to a.a. It returns at once if S_() is true; otherwise it calls the same method on
 * every element of b and then hands the same command to a.b. Each nested command keeps any
 * arguments in final fields and passes a tag string and a strategy class to the b_2 constructor.
 * Its a method repeats the view call that created it.
 */
package com.redmadrobot.app.presentation.checkout.address.location;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Command class names do not always match the method that builds them; for example, showCostError
 * builds OpenLocationSettings. The pairing is set only by which constructor each method calls and
 * which view method each command's a calls, so a change on one side has to be carried to the
 * other.
 */
@SuppressWarnings("ALL")
public class AddressLocationViewState extends com.a.a.b.a_2<AddressLocationView> implements AddressLocationView {

    /**
     * With S_() false and two elements in b, the order is a.a, showLoading on the first,
     * showLoading on the second, then a.b. With b empty, only a.a and a.b run.
     */
    @Override
    public void showLoading() {
        ShowLoading command = new ShowLoading();
        // The command reaches a.a before the S_() check, so it is handed over even on the path
        // that skips the direct calls.
        a.a(command);
        // Returning here skips both the loop and a.b, so in that case a.b never receives this
        // command.
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.showLoading();
        }

        // a.b receives the same instance given to a.a, and only after every element of b has been
        // called.
        a.b(command);
    }

    /**
     * Same sequence as showLoading. HideLoading and ShowLoading are the two commands built with
     * the c_2 strategy class, each under its own tag.
     */
    @Override
    public void hideLoading() {
        HideLoading command = new HideLoading();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.hideLoading();
        }

        a.b(command);
    }

    /**
     * The FullInfoPoint reference is shared by the command and by every direct call, so a later
     * change to that object is seen when the command's a runs. A null address is passed on
     * unchecked.
     */
    @Override
    public void addPoint(FullInfoPoint address) {
        SetAddressFoundState command = new SetAddressFoundState(address);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.addPoint(address);
        }

        a.b(command);
    }

    /**
     * Builds SetAddressNotFoundState, one of the three commands constructed with
     * ReplaceSameTagStrategy; its a calls openAddressSearch.
     */
    @Override
    public void openAddressSearch() {
        SetAddressNotFoundState command = new SetAddressNotFoundState();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.openAddressSearch();
        }

        a.b(command);
    }

    /**
     * Builds SetAddressFindingState, whose a calls openRouteOptions, so the tag
     * setAddressFindingState stands for an openRouteOptions call.
     */
    @Override
    public void openRouteOptions() {
        SetAddressFindingState command = new SetAddressFindingState();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.openRouteOptions();
        }

        a.b(command);
    }

    /**
     * Builds ShowControls under the d_2 strategy class; its a calls openCorpCardOptions.
     */
    @Override
    public void openCorpCardOptions() {
        ShowControls command = new ShowControls();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.openCorpCardOptions();
        }

        a.b(command);
    }

    /**
     * Builds ShowLocationTurnOffDialog, which shares the e_2 strategy class with the success and
     * error commands; its a calls showConfirmDialog.
     */
    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialog command = new ShowLocationTurnOffDialog();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.showConfirmDialog();
        }

        a.b(command);
    }

    /**
     * Builds a command tagged openLocationSettings whose a calls showCostError. It takes no
     * arguments, so every instance repeats the identical call.
     */
    @Override
    public void showCostError() {
        OpenLocationSettings command = new OpenLocationSettings();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.showCostError();
        }

        a.b(command);
    }

    /**
     * Builds CheckLocationPermission under the d_2 strategy class; its a calls hideProgress.
     */
    @Override
    public void hideProgress() {
        CheckLocationPermission command = new CheckLocationPermission();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.hideProgress();
        }

        a.b(command);
    }

    /**
     * The list is stored by reference, not copied, so elements the caller adds or removes after
     * this call are what the command's a later passes to showRoutes. An empty or null list is
     * forwarded as is.
     */
    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {
        ShowGeoposition command = new ShowGeoposition(geopositions);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.showRoutes(geopositions);
        }

        a.b(command);
    }

    /**
     * The flag goes into SetGeopositionAvailable.available, so a setLoading(false) call is
     * repeated by that command as setLoading(false).
     */
    @Override
    public void setLoading(boolean available) {
        SetGeopositionAvailable command = new SetGeopositionAvailable(available);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.setLoading(available);
        }

        a.b(command);
    }

    /**
     * Builds ShowGoogleServicesZeroScreen, which uses the a_2 strategy class like the command from
     * clear; its a calls showProgress.
     */
    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreen command = new ShowGoogleServicesZeroScreen();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    /**
     * Builds HideGoogleServicesZeroScreen; its a calls clear with no arguments.
     */
    @Override
    public void clear() {
        HideGoogleServicesZeroScreen command = new HideGoogleServicesZeroScreen();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView view : b) {
            view.clear();
        }

        a.b(command);
    }

    /**
     * The loop variable is named child because the parameter view already holds the View argument.
     * Both text and view go unchanged into ShowErrorText and into each direct call.
     */
    @Override
    public void showError(String text, View view) {
        ShowErrorText command = new ShowErrorText(text, view);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView child : b) {
            child.showError(text, view);
        }

        a.b(command);
    }

    /**
     * The int overload builds ShowError, which uses the same showError tag and e_2 class as
     * ShowErrorText from the String overload.
     */
    @Override
    public void showError(int textId, View view) {
        ShowError command = new ShowError(textId, view);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView child : b) {
            child.showError(textId, view);
        }

        a.b(command);
    }

    /**
     * Builds ShowSuccess, holding the int id and the View, which its a passes back to showSuccess.
     */
    @Override
    public void showSuccess(int textId, View view) {
        ShowSuccess command = new ShowSuccess(textId, view);
        a.a(command);
        if (S_()) return;

        for (AddressLocationView child : b) {
            child.showSuccess(textId, view);
        }

        a.b(command);
    }

    /**
     * Takes no arguments, so ShowNeedAuthDialog carries only its tag and the d_2 strategy class.
     */
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialog command = new ShowNeedAuthDialog();
        a.a(command);
        if (S_()) return;

        for (AddressLocationView child : b) {
            child.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * The nested command classes are inner (non-static), so each instance also holds a reference
     * to this view state. Their package-private constructors let only code in this package create
     * them.
     */
    public class ShowNeedAuthDialog extends com.a.a.b.b_2<AddressLocationView> {
        ShowNeedAuthDialog() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressLocationView child) {
            child.showNeedAuthDialog();
        }
    }

    public class ShowSuccess extends com.a.a.b.b_2<AddressLocationView> {
        public final int messageId;
        /**
         * The View stays reachable for as long as this command is.
         */
        public final View view;

        ShowSuccess(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AddressLocationView child) {
            child.showSuccess(messageId, view);
        }
    }

    public class ShowError extends com.a.a.b.b_2<AddressLocationView> {
        public final int messageId;
        /**
         * Kept by reference; the same View object is handed to showError when a runs.
         */
        public final View view;

        ShowError(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AddressLocationView child) {
            child.showError(messageId, view);
        }
    }

    public class ShowErrorText extends com.a.a.b.b_2<AddressLocationView> {
        public final String message;
        public final View view;

        ShowErrorText(String message, View view) {
            // Same tag and strategy class as ShowError, so the two showError overloads are told
            // apart only by command class, not by tag.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(AddressLocationView child) {
            child.showError(message, view);
        }
    }

    public class HideGoogleServicesZeroScreen extends com.a.a.b.b_2<AddressLocationView> {
        HideGoogleServicesZeroScreen() {
            // Shares the a_2 strategy class with ShowGoogleServicesZeroScreen,
            // SetGeopositionAvailable and ShowGeoposition.
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.clear();
        }
    }

    public class ShowGoogleServicesZeroScreen extends com.a.a.b.b_2<AddressLocationView> {
        ShowGoogleServicesZeroScreen() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.showProgress();
        }
    }

    public class SetGeopositionAvailable extends com.a.a.b.b_2<AddressLocationView> {
        public final boolean available;

        SetGeopositionAvailable(boolean available) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(AddressLocationView view) {
            view.setLoading(available);
        }
    }

    public class ShowGeoposition extends com.a.a.b.b_2<AddressLocationView> {
        /**
         * Holds the caller's list object itself, so its contents at replay time, not at call time,
         * reach showRoutes.
         */
        public final List<CameraPosition2> geopositions;

        ShowGeoposition(List<CameraPosition2> geopositions) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = geopositions;
        }

        @Override
        public void a(AddressLocationView view) {
            view.showRoutes(geopositions);
        }
    }

    public class CheckLocationPermission extends com.a.a.b.b_2<AddressLocationView> {
        CheckLocationPermission() {
            // Tag and a method differ in wording: the tag is checkLocationPermission, while a
            // calls hideProgress.
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.hideProgress();
        }
    }

    public class OpenLocationSettings extends com.a.a.b.b_2<AddressLocationView> {
        OpenLocationSettings() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.showCostError();
        }
    }

    public class ShowLocationTurnOffDialog extends com.a.a.b.b_2<AddressLocationView> {
        ShowLocationTurnOffDialog() {
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.showConfirmDialog();
        }
    }

    public class ShowControls extends com.a.a.b.b_2<AddressLocationView> {
        ShowControls() {
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.openCorpCardOptions();
        }
    }

    public class SetAddressFindingState extends com.a.a.b.b_2<AddressLocationView> {
        SetAddressFindingState() {
            // ReplaceSameTagStrategy is used by exactly three commands here, each with a distinct
            // tag.
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.openRouteOptions();
        }
    }

    public class SetAddressNotFoundState extends com.a.a.b.b_2<AddressLocationView> {
        SetAddressNotFoundState() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.openAddressSearch();
        }
    }

    public class SetAddressFoundState extends com.a.a.b.b_2<AddressLocationView> {
        /**
         * The only ReplaceSameTagStrategy command that carries data; address is passed to addPoint
         * when a runs.
         */
        public final FullInfoPoint address;

        SetAddressFoundState(FullInfoPoint address) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.address = address;
        }

        @Override
        public void a(AddressLocationView view) {
            view.addPoint(address);
        }
    }

    public class HideLoading extends com.a.a.b.b_2<AddressLocationView> {
        HideLoading() {
            // Both loading commands use c_2; no other command here does.
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.hideLoading();
        }
    }

    public class ShowLoading extends com.a.a.b.b_2<AddressLocationView> {
        ShowLoading() {
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddressLocationView view) {
            view.showLoading();
        }
    }
}
