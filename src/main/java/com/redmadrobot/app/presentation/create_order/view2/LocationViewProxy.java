/*
 * Implements SummaryView by wrapping each call in a small command object that records the call's
 * arguments and can reissue the same call on a given view through its a method. Every public
 * method follows one order: build the command, pass it to a.a, return early if S_() is true,
 * otherwise call the same method on each SummaryView in b, then pass the command to a.b. Each
 * command gives the b_2 constructor a tag string and a strategy class. The tags are the commands'
 * own labels: several differ from the view method they call, as setAddressNotFoundState, which
 * calls openAddressSearch.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Both the inherited base and every nested command are parameterised with SummaryView, and the
 * class also implements SummaryView, so it can be handed out wherever a SummaryView is expected.
 */
public class LocationViewProxy extends com.a.a.b.a_2<SummaryView> implements SummaryView {

    /**
     * Holds no data; replays openAddressSearch under the tag "setAddressNotFoundState" with
     * ReplaceSameTagStrategy.
     */
    public class SetAddressNotFoundStateCommand extends com.a.a.b.b_2<SummaryView> {

        SetAddressNotFoundStateCommand() {
            // The tag is this command's label, not the name of the view method it calls.
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SummaryView view) {

            view.openAddressSearch();
        }
    }

    /**
     * Keeps the FullInfoPoint given to addPoint so a replay gives the view that same point; tag
     * "setAddressFoundState", ReplaceSameTagStrategy.
     */
    public class SetAddressFoundStateCommand extends com.a.a.b.b_2<SummaryView> {

        /**
         * Stored as received, so a null address is kept and handed on as null.
         */
        public final FullInfoPoint address;

        SetAddressFoundStateCommand(FullInfoPoint address) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.address = address;
        }

        @Override
        public void a(SummaryView view) {

            view.addPoint(address);
        }
    }

    /**
     * Replays openRouteOptions under the tag "setAddressFindingState", again with
     * ReplaceSameTagStrategy, but under a tag distinct from the other two address commands.
     */
    public class SetAddressFindingStateCommand extends com.a.a.b.b_2<SummaryView> {

        SetAddressFindingStateCommand() {
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SummaryView view) {

            view.openRouteOptions();
        }
    }

    /**
     * Replays openCorpCardOptions under "showControls" with d_2, the strategy class also used by
     * OpenLocationSettingsCommand, CheckLocationPermissionCommand and ShowNeedAuthDialogCommand.
     */
    public class ShowControlsCommand extends com.a.a.b.b_2<SummaryView> {

        ShowControlsCommand() {
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.openCorpCardOptions();
        }
    }

    /**
     * Replays showConfirmDialog under "showLocationTurnOffDialog" with e_2, the class the error
     * and success commands use too.
     */
    public class ShowLocationTurnOffDialogCommand extends com.a.a.b.b_2<SummaryView> {

        ShowLocationTurnOffDialogCommand() {
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.showConfirmDialog();
        }
    }

    /**
     * Replays showCostError under the tag "openLocationSettings" with d_2.
     */
    public class OpenLocationSettingsCommand extends com.a.a.b.b_2<SummaryView> {

        OpenLocationSettingsCommand() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.showCostError();
        }
    }

    /**
     * Replays hideProgress under the tag "checkLocationPermission" with d_2.
     */
    public class CheckLocationPermissionCommand extends com.a.a.b.b_2<SummaryView> {

        CheckLocationPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.hideProgress();
        }
    }

    /**
     * Keeps the list given to showRoutes and replays showRoutes with it, under "showGeoposition"
     * with a_2.
     */
    public class ShowGeopositionCommand extends com.a.a.b.b_2<SummaryView> {

        /**
         * The assignment keeps the caller's list object rather than a copy, so changes the caller
         * makes to it later are visible when the command is replayed.
         */
        public final List<CameraPosition2> geopositions;

        ShowGeopositionCommand(List<CameraPosition2> geopositions) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = geopositions;
        }

        @Override
        public void a(SummaryView view) {

            view.showRoutes(geopositions);
        }
    }

    /**
     * Keeps the boolean given to setLoading; a replay calls setLoading with it, under
     * "setGeopositionAvailable" with a_2.
     */
    public class SetGeopositionAvailableCommand extends com.a.a.b.b_2<SummaryView> {

        public final boolean available;

        SetGeopositionAvailableCommand(boolean available) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(SummaryView view) {

            view.setLoading(available);
        }
    }

    /**
     * Replays showProgress under "showGoogleServicesZeroScreen" with a_2.
     */
    public class ShowGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<SummaryView> {

        ShowGoogleServicesZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.showProgress();
        }
    }

    /**
     * Replays clear under "hideGoogleServicesZeroScreen" with a_2.
     */
    public class HideGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<SummaryView> {

        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.clear();
        }
    }

    /**
     * Replays showNeedAuthDialog under the tag of the same name with d_2.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<SummaryView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.showNeedAuthDialog();
        }
    }

    /**
     * Both showError overloads share the tag "showError" and class e_2; this one carries a text
     * message plus the View passed with it.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<SummaryView> {

        public final String message;

        /**
         * Named view, so inside a() it is reached as this.view because a()'s parameter of the same
         * name shadows it.
         */
        public final View view;

        ShowErrorMessageCommand(
                String message,
                View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(SummaryView view) {

            // this.view is the stored View argument; the bare view is the SummaryView the command
            // is being replayed on.
            view.showError(message, this.view);
        }
    }

    /**
     * Integer-id counterpart of ShowErrorMessageCommand, under the same "showError" tag and e_2.
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<SummaryView> {

        public final int messageId;

        public final View view;

        ShowErrorCommand(
                int messageId,
                View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SummaryView view) {

            view.showError(messageId, this.view);
        }
    }

    /**
     * Replays showSuccess with the stored id and View, under "showSuccess" with e_2.
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<SummaryView> {

        public final int messageId;

        public final View view;

        ShowSuccessCommand(
                int messageId,
                View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SummaryView view) {

            view.showSuccess(messageId, this.view);
        }
    }

    /**
     * Uses c_2, a strategy class shared in this class only with ShowLoadingCommand, under its own
     * tag "hideLoading".
     */
    public class HideLoadingCommand extends com.a.a.b.b_2<SummaryView> {

        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.hideLoading();
        }
    }

    /**
     * Same class c_2 as HideLoadingCommand, but with the separate tag "showLoading".
     */
    public class ShowLoadingCommand extends com.a.a.b.b_2<SummaryView> {

        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(SummaryView view) {

            view.showLoading();
        }
    }

    @Override
    public void showLoading() {

        // A fresh command is built on each call, so two calls give two distinct instances.
        ShowLoadingCommand command = new ShowLoadingCommand();

        // a.a receives the command before S_() is checked, so it gets it even when the views are
        // then skipped.
        a.a(command);

        // When S_() is true the method ends here: no view in b is called and a.b never receives
        // this command.
        if (S_()) return;

        // Each view in b gets the live call directly; with b empty nothing is called but a.b still
        // receives the command.
        for (SummaryView view : b) {
            view.showLoading();
        }

        // a.b gets the same instance a.a got, only after every view has returned; an exception
        // from a view leaves this call out.
        a.b(command);
    }

    @Override
    public void hideLoading() {

        HideLoadingCommand command = new HideLoadingCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.hideLoading();
        }

        a.b(command);
    }

    @Override
    public void addPoint(FullInfoPoint address) {

        // The same address object goes to the command and to each view, so the live and the
        // recorded call see one point.
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(address);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.addPoint(address);
        }

        a.b(command);
    }

    @Override
    public void openAddressSearch() {

        // openAddressSearch is recorded as SetAddressNotFoundStateCommand, whose a method calls
        // openAddressSearch again on replay.
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.openAddressSearch();
        }

        a.b(command);
    }

    @Override
    public void openRouteOptions() {

        // openRouteOptions is recorded under the "setAddressFindingState" tag.
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.openRouteOptions();
        }

        a.b(command);
    }

    @Override
    public void openCorpCardOptions() {

        // openCorpCardOptions is recorded as ShowControlsCommand.
        ShowControlsCommand command = new ShowControlsCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.openCorpCardOptions();
        }

        a.b(command);
    }

    @Override
    public void showConfirmDialog() {

        // showConfirmDialog is recorded as ShowLocationTurnOffDialogCommand.
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showConfirmDialog();
        }

        a.b(command);
    }

    @Override
    public void showCostError() {

        // showCostError is recorded as OpenLocationSettingsCommand.
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showCostError();
        }

        a.b(command);
    }

    @Override
    public void hideProgress() {

        // hideProgress is recorded as CheckLocationPermissionCommand.
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.hideProgress();
        }

        a.b(command);
    }

    @Override
    public void showProgress() {

        // showProgress is recorded as ShowGoogleServicesZeroScreenCommand and clear below as
        // HideGoogleServicesZeroScreenCommand.
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    @Override
    public void clear() {

        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.clear();
        }

        a.b(command);
    }

    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {

        // The list is passed on as the same object to the command and to each view.
        ShowGeopositionCommand command = new ShowGeopositionCommand(geopositions);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showRoutes(geopositions);
        }

        a.b(command);
    }

    @Override
    public void setLoading(boolean visibility) {

        // The flag is called visibility here and available inside the command; the same value
        // reaches both paths, e.g. setLoading(false) stores false and calls setLoading(false) on
        // each view.
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(visibility);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.setLoading(visibility);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {

        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    @Override
    public void showError(
            String errorMessage,
            View viewForSnackBar) {

        // The String overload builds ShowErrorMessageCommand; the int overload below builds
        // ShowErrorCommand, both tagged "showError".
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showError(errorMessage, viewForSnackBar);
        }

        a.b(command);
    }

    @Override
    public void showError(
            int messageId,
            View viewForSnackBar) {

        ShowErrorCommand command = new ShowErrorCommand(messageId, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showError(messageId, viewForSnackBar);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(
            int messageId,
            View viewForSnackBar) {

        // Records showSuccess with the id and View, then forwards the same pair to each view.
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SummaryView view : b) {
            view.showSuccess(messageId, viewForSnackBar);
        }

        a.b(command);
    }
}
