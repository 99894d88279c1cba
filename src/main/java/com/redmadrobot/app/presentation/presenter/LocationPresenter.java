/*
 * Turns each call meant for an ExternalPromoDetailsView into a b_2 command object and relays the
 * call to the views in b. The class extends a_2 over that view type and also implements the view
 * interface, so callers drive it as if it were a view. Every interface method builds a nested
 * command whose a(view) repeats the call with the stored arguments, passes it to a.a, returns
 * early when S_() is true, and otherwise calls the same method on each view in b before passing
 * the command to a.b.
 */
package com.redmadrobot.app.presentation.presenter;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

/**
 * Keeps the commands sent to the location view and forwards them to every attached view.
 */
public class LocationPresenter extends a_2<ExternalPromoDetailsView>
        implements ExternalPromoDetailsView {
    /**
     * Built by addPoint; a(view) calls addPoint with the stored address, not a method named after
     * this command's tag.
     */
    public class SetAddressFoundStateCommand extends b_2<ExternalPromoDetailsView> {
        /**
         * Holds the caller's FullInfoPoint reference itself, not a copy, so later changes to that
         * object show up when a(view) runs.
         */
        public final FullInfoPoint address;

        SetAddressFoundStateCommand(FullInfoPoint address) {
            // The tag string and strategy class go to the b_2 constructor; the three address-state
            // commands all pass ReplaceSameTagStrategy, each with a different tag.
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.address = address;
        }

        /**
         * Repeats the call on one view; addPoint below calls view.addPoint directly in its loop
         * instead of this method, so a change to the forwarded call must be made in both places.
         */
        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.addPoint(address);
        }
    }

    /**
     * Built by openAddressSearch; with no fields, a(view) only calls openAddressSearch.
     */
    public class SetAddressNotFoundStateCommand extends b_2<ExternalPromoDetailsView> {

        SetAddressNotFoundStateCommand() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.openAddressSearch();
        }
    }

    /**
     * Built by openRouteOptions; its tag is setAddressFindingState but a(view) calls
     * openRouteOptions.
     */
    public class SetAddressFindingStateCommand extends b_2<ExternalPromoDetailsView> {

        SetAddressFindingStateCommand() {
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.openRouteOptions();
        }
    }

    public class ShowControlsCommand extends b_2<ExternalPromoDetailsView> {

        ShowControlsCommand() {
            // Passes com.a.a.b.a.d_2 as the strategy class, as do OpenLocationSettingsCommand,
            // CheckLocationPermissionCommand and ShowNeedAuthDialogCommand.
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.openCorpCardOptions();
        }
    }

    /**
     * Built by showConfirmDialog; a(view) calls showConfirmDialog under the tag
     * showLocationTurnOffDialog.
     */
    public class ShowLocationTurnOffDialogCommand extends b_2<ExternalPromoDetailsView> {

        ShowLocationTurnOffDialogCommand() {
            // Uses com.a.a.b.a.e_2, the strategy class shared with the error and success commands.
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showConfirmDialog();
        }
    }

    /**
     * Built by showCostError; a(view) calls showCostError.
     */
    public class OpenLocationSettingsCommand extends b_2<ExternalPromoDetailsView> {

        OpenLocationSettingsCommand() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showCostError();
        }
    }

    /**
     * Built by hideProgress; a(view) calls hideProgress.
     */
    public class CheckLocationPermissionCommand extends b_2<ExternalPromoDetailsView> {

        CheckLocationPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.hideProgress();
        }
    }

    public class ShowGeopositionCommand extends b_2<ExternalPromoDetailsView> {

        /**
         * Same list instance the caller passed to showRoutes; a null or empty list is stored as
         * is, with no check here, and reaches view.showRoutes unchanged.
         */
        public final List<CameraPosition2> geopositions;

        ShowGeopositionCommand(List<CameraPosition2> geopositions) {
            // com.a.a.b.a.a_2 is a different class from the com.a.a.b.a_2 this presenter extends,
            // even though both have the simple name a_2.
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = geopositions;
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showRoutes(geopositions);
        }
    }

    public class SetGeopositionAvailableCommand extends b_2<ExternalPromoDetailsView> {

        /**
         * Passed straight to view.setLoading, so isAvailable true is repeated as setLoading(true).
         */
        public final boolean isAvailable;

        SetGeopositionAvailableCommand(boolean isAvailable) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.setLoading(isAvailable);
        }
    }

    /**
     * Built by showProgress; a(view) calls showProgress.
     */
    public class ShowGoogleServicesZeroScreenCommand extends b_2<ExternalPromoDetailsView> {

        ShowGoogleServicesZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showProgress();
        }
    }

    /**
     * Built by clear; a(view) calls clear.
     */
    public class HideGoogleServicesZeroScreenCommand extends b_2<ExternalPromoDetailsView> {

        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.clear();
        }
    }

    /**
     * Uses the tag showError, the same tag as ShowErrorCodeCommand, so calls to either showError
     * overload produce commands with one shared tag.
     */
    public class ShowErrorTextCommand extends b_2<ExternalPromoDetailsView> {

        public final String text;
        /**
         * The anchor View is kept by reference for as long as this command object is held.
         */
        public final View view;

        ShowErrorTextCommand(String text, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showError(text, view);
        }
    }

    /**
     * Variant for a message id; because messageId is an int, a(view) resolves to the
     * showError(int, View) overload.
     */
    public class ShowErrorCodeCommand extends b_2<ExternalPromoDetailsView> {

        public final int messageId;
        public final View view;

        ShowErrorCodeCommand(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showError(messageId, view);
        }
    }

    /**
     * Built by showSuccess; a(view) repeats showSuccess with the stored message id and anchor.
     */
    public class ShowSuccessCommand extends b_2<ExternalPromoDetailsView> {

        public final int messageId;
        public final View view;

        ShowSuccessCommand(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showSuccess(messageId, view);
        }
    }

    public class ShowNeedAuthDialogCommand extends b_2<ExternalPromoDetailsView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ExternalPromoDetailsView pointSearchView) {
            pointSearchView.showNeedAuthDialog();
        }
    }

    @Override
    public void addPoint(FullInfoPoint address) {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(address);
        // a.a receives the command before the S_() check, so the command reaches a even when the
        // views are skipped.
        a.a(command);
        // When S_() is true the method ends here: no view in b is called and a.b never receives
        // this command.
        if (S_()) return;
        // Calls addPoint directly instead of command.a(view); if a view throws, the loop stops and
        // a.b(command) is not reached.
        for(ExternalPromoDetailsView view : b) view.addPoint(address);
        // Runs only after the loop has finished calling the views in b.
        a.b(command);
    }

    @Override
    public void openAddressSearch() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();
        a.a(command);
        // Same order as addPoint: pass to a.a, check S_(), call the views, then a.b.
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.openAddressSearch();
        a.b(command);
    }

    @Override
    public void openRouteOptions() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.openRouteOptions();
        a.b(command);
    }

    @Override
    public void openCorpCardOptions() {
        ShowControlsCommand command = new ShowControlsCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.openCorpCardOptions();
        a.b(command);
    }

    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showConfirmDialog();
        a.b(command);
    }

    @Override
    public void showCostError() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showCostError();
        a.b(command);
    }

    @Override
    public void hideProgress() {
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.hideProgress();
        a.b(command);
    }

    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(geopositions);
        a.a(command);
        if (S_()) return;
        // Each view receives the same list reference the command holds, so a view that changes the
        // list also changes what the command repeats later.
        for(ExternalPromoDetailsView view : b) view.showRoutes(geopositions);
        a.b(command);
    }

    @Override
    public void setLoading(boolean isAvailable) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(isAvailable);
        a.a(command);
        if (S_()) return;
        // The boolean reaches the views unchanged, as it does in SetGeopositionAvailableCommand.
        for(ExternalPromoDetailsView view : b) view.setLoading(isAvailable);
        a.b(command);
    }

    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showProgress();
        a.b(command);
    }

    @Override
    public void clear() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.clear();
        a.b(command);
    }

    @Override
    public void showError(String error, View anchor) {
        // The String overload; its command carries the tag showError, shared with the int overload
        // below.
        ShowErrorTextCommand command = new ShowErrorTextCommand(error, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showError(error, anchor);
        a.b(command);
    }

    @Override
    public void showError(int error, View anchor) {
        // Chooses ShowErrorCodeCommand for the int overload; the command tag matches the String
        // overload's.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(error, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showError(error, anchor);
        a.b(command);
    }

    @Override
    public void showSuccess(int success, View anchor) {
        ShowSuccessCommand command = new ShowSuccessCommand(success, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showSuccess(success, anchor);
        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Builds a ShowNeedAuthDialogCommand, whose a(...) calls showNeedAuthDialog on the view.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        // As in every method here, a.a gets the command before the S_() check, so it is passed
        // even when no view is called.
        a.a(command);
        if (S_()) return;
        for(ExternalPromoDetailsView view : b) view.showNeedAuthDialog();
        a.b(command);
    }
}
