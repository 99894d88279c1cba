/*
 * Forwards each PickupView call to every view held in b, and also wraps the call and its arguments
 * in a nested command object that can replay the same call onto any PickupView later. Each public
 * method follows one fixed order: build a new command, hand it to a.a, return early if S_() is
 * true, otherwise call the same method directly on each view in b, then hand that same command to
 * a.b. Each command passes a string tag and a class to the b_2 constructor. In several commands
 * the tag names a different action from the view method that a(...) replays. The class declares no
 * fields of its own, so the only shared state is the a and b it inherits from a_2.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.location.CameraPosition2;

import java.util.List;

/**
 * PickupView is both the type parameter and the implemented interface, so b yields PickupView
 * instances and each command's a(...) receives one.
 */
public class GeopositionViewStateGroup extends com.a.a.b.a_2<PickupView> implements PickupView {

    /**
     * Carries no arguments, so every instance replays an identical call. A new instance is still
     * built on each showNeedAuthDialog call.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<PickupView> {

        ShowNeedAuthDialogCommand() {
            // The tag "showNeedAuthDialog" is paired with com.a.a.b.a.d_2. The commands replaying
            // showCostError, openCorpCardOptions and hideProgress use the same class.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        /**
         * Calls the method on the view passed in rather than on the views in b, so a replay can
         * reach a view that was not in b when the command was built.
         */
        @Override
        public void a(PickupView view) {
            view.showNeedAuthDialog();
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();

        // The command goes to a.a before the S_() check, so a.a receives it even on calls where no
        // view is invoked directly.
        a.a(command);

        // When S_() returns true, the method returns here. No view in b is called, and a.b never
        // receives this command.
        if (S_()) {
            return;
        }

        // If b is empty, no view method runs, but a.b below is still called with the command.
        for (PickupView view : b) {
            view.showNeedAuthDialog();
        }

        // Reached only after every view in b has returned normally. An exception thrown by any
        // view skips this call.
        a.b(command);
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<PickupView> {
        public final int code;
        public final View view;

        /**
         * Stores the code and View references exactly as given, with no checks, so a null view or
         * any int code is replayed unchanged.
         */
        ShowSuccessCommand(int code, View view) {
            // Uses com.a.a.b.a.e_2. The same class is used by both showError commands and by the
            // command that replays showConfirmDialog.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(PickupView pickupView) {
            pickupView.showSuccess(code, view);
        }
    }

    @Override
    public void showSuccess(int code, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(code, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView pickupView : b) {
            pickupView.showSuccess(code, view);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends com.a.a.b.b_2<PickupView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // This tag "showError" is the same string used by the String overload's command, so
            // only the command class tells the int and String variants apart.
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(PickupView pickupView) {
            pickupView.showError(code, view);
        }
    }

    @Override
    public void showError(int code, View view) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(code, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView pickupView : b) {
            pickupView.showError(code, view);
        }

        a.b(command);
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<PickupView> {
        public final String message;
        public final View view;

        /**
         * A null message is kept and replayed as null. Neither the constructor nor showError below
         * checks it.
         */
        ShowErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(PickupView pickupView) {
            pickupView.showError(message, view);
        }
    }

    @Override
    public void showError(String message, View view) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView pickupView : b) {
            pickupView.showError(message, view);
        }

        a.b(command);
    }

    public class ShowGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<PickupView> {

        ShowGoogleServicesZeroScreenCommand() {
            // The tag is "showGoogleServicesZeroScreen", while a(...) replays showProgress.
            // Searching by either name alone finds only half of this pairing.
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    public class HideGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<PickupView> {

        HideGoogleServicesZeroScreenCommand() {
            // Tagged "hideGoogleServicesZeroScreen", but the replayed call is clear().
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.clear();
        }
    }

    @Override
    public void clear() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.clear();
        }

        a.b(command);
    }

    public class SetGeopositionAvailableCommand extends com.a.a.b.b_2<PickupView> {
        /**
         * The value is stored under the name available and forwarded as setLoading's argument. For
         * example, setLoading(true) builds a command whose replay is setLoading(true).
         */
        public final boolean available;

        SetGeopositionAvailableCommand(boolean available) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(PickupView view) {
            view.setLoading(available);
        }
    }

    @Override
    public void setLoading(boolean available) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(available);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.setLoading(available);
        }

        a.b(command);
    }

    public class ShowGeopositionCommand extends com.a.a.b.b_2<PickupView> {
        /**
         * Holds the caller's list reference, not a copy. Changes the caller makes to that list
         * after showRoutes returns show up in any later replay.
         */
        public final List<CameraPosition2> items;

        ShowGeopositionCommand(List<CameraPosition2> items) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override
        public void a(PickupView view) {
            view.showRoutes(items);
        }
    }

    @Override
    public void showRoutes(List<CameraPosition2> items) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(items);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.showRoutes(items);
        }

        a.b(command);
    }

    public class ShowLocationTurnOffDialogCommand extends com.a.a.b.b_2<PickupView> {

        ShowLocationTurnOffDialogCommand() {
            // Tagged "showLocationTurnOffDialog", while the view call it replays is
            // showConfirmDialog.
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.showConfirmDialog();
        }

        a.b(command);
    }

    public class OpenLocationSettingsCommand extends com.a.a.b.b_2<PickupView> {

        OpenLocationSettingsCommand() {
            // Tagged "openLocationSettings", while the replayed call is showCostError.
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.showCostError();
        }
    }

    @Override
    public void showCostError() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.showCostError();
        }

        a.b(command);
    }

    public class SetAddressFindingStateCommand extends com.a.a.b.b_2<PickupView> {

        SetAddressFindingStateCommand() {
            // This is one of three commands here that pass ReplaceSameTagStrategy.class instead of
            // a lettered class. The other two are tagged setAddressFoundState and
            // setAddressNotFoundState.
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(PickupView view) {
            view.openRouteOptions();
        }
    }

    @Override
    public void openRouteOptions() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.openRouteOptions();
        }

        a.b(command);
    }

    public class SetAddressFoundStateCommand extends com.a.a.b.b_2<PickupView> {
        public final FullInfoPoint item;

        /**
         * The point is stored as passed to addPoint, including null, and handed unchanged to
         * each view's addPoint.
         */
        SetAddressFoundStateCommand(FullInfoPoint item) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.item = item;
        }

        @Override
        public void a(PickupView view) {
            // Forwards the stored point exactly as captured, so the replayed addPoint sees the
            // same object reference the original call received.
            view.addPoint(item);
        }
    }

    @Override
    public void addPoint(FullInfoPoint point) {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(point);

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.addPoint(point);
        }

        a.b(command);
    }

    public class SetAddressNotFoundStateCommand extends com.a.a.b.b_2<PickupView> {

        SetAddressNotFoundStateCommand() {
            // Tagged "setAddressNotFoundState" but replays openAddressSearch. It shares
            // ReplaceSameTagStrategy with the two address-state commands above.
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(PickupView view) {
            view.openAddressSearch();
        }
    }

    @Override
    public void openAddressSearch() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.openAddressSearch();
        }

        a.b(command);
    }

    public class ShowControlsCommand extends com.a.a.b.b_2<PickupView> {

        ShowControlsCommand() {
            // Tagged "showControls", while the replayed call is openCorpCardOptions.
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.openCorpCardOptions();
        }
    }

    @Override
    public void openCorpCardOptions() {
        ShowControlsCommand command = new ShowControlsCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.openCorpCardOptions();
        }

        a.b(command);
    }

    public class CheckLocationPermissionCommand extends com.a.a.b.b_2<PickupView> {

        CheckLocationPermissionCommand() {
            // Tagged "checkLocationPermission", while the replayed call is hideProgress.
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(PickupView view) {
            view.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (PickupView view : b) {
            view.hideProgress();
        }

        // a.b receives the same instance that a.a received at the start of this call, so both see
        // one object per invocation.
        a.b(command);
    }
}
