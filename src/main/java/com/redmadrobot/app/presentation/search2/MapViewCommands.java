/*
 * Implements ConfirmView with one nested command per view method. Each public method builds its
 * command and passes it to a.a, returns if S_() is true, and otherwise makes the same call on
 * every view in b before passing the command to a.b. Each command stores the call's arguments in
 * final fields, and its a(view) repeats that call. Tag strings and command class names often
 * differ from the ConfirmView method they repeat, so a(view) is what fixes the mapping; for
 * example, CheckLocationPermissionCommand repeats hideProgress. Each command passes a_2, d_2, e_2
 * or ReplaceSameTagStrategy as the class argument to super.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

/**
 * View state for {@link ConfirmView}: records each command and forwards it to the attached views.
 */
public class MapViewCommands extends com.a.a.b.a_2<ConfirmView> implements ConfirmView {
    /**
     * Tagged "checkLocationPermission" with d_2.class, but a(view) calls hideProgress, and
     * hideProgress() is the method that creates it.
     */
    public class CheckLocationPermissionCommand extends com.a.a.b.b_2<ConfirmView> {

        CheckLocationPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.hideProgress();
        }
    }

    public class NeedAuthDialogCommand extends com.a.a.b.b_2<ConfirmView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * Created by showCostError, and a(view) calls showCostError, despite the
     * "openLocationSettings" tag.
     */
    public class OpenLocationSettingsCommand extends com.a.a.b.b_2<ConfirmView> {

        OpenLocationSettingsCommand() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.showCostError();
        }
    }

    /**
     * The first of three commands that pass ReplaceSameTagStrategy.class. It is created by
     * openRouteOptions and repeats that call with no arguments.
     */
    public class SetAddressFindingStateCommand extends com.a.a.b.b_2<ConfirmView> {

        SetAddressFindingStateCommand() {
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.openRouteOptions();
        }
    }

    /**
     * Created by addPoint. It keeps the FullInfoPoint reference given there and passes it back to
     * addPoint in a(view).
     */
    public class SetAddressFoundStateCommand extends com.a.a.b.b_2<ConfirmView> {
        public final FullInfoPoint address;

        SetAddressFoundStateCommand(FullInfoPoint p) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            address = p;
        }

        @Override
        public void a(ConfirmView view) {
            view.addPoint(this.address);
        }
    }

    /**
     * Created by openAddressSearch, which it repeats with no arguments; it also passes
     * ReplaceSameTagStrategy.class.
     */
    public class SetAddressNotFoundStateCommand extends com.a.a.b.b_2<ConfirmView> {

        SetAddressNotFoundStateCommand() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.openAddressSearch();
        }
    }

    /**
     * The boolean from setLoading is stored as available and passed back unchanged.
     * setLoading(true) yields available == true, and a(view) then calls setLoading(true).
     */
    public class SetGeopositionAvailableCommand extends com.a.a.b.b_2<ConfirmView> {
        public final boolean available;

        SetGeopositionAvailableCommand(boolean avail) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            available = avail;
        }

        @Override
        public void a(ConfirmView view) {
            view.setLoading(this.available);
        }
    }

    /**
     * Created by openCorpCardOptions, which a(view) calls. It is tagged "showControls" with
     * d_2.class.
     */
    public class ShowControlsCommand extends com.a.a.b.b_2<ConfirmView> {

        ShowControlsCommand() {
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.openCorpCardOptions();
        }
    }

    /**
     * Holds the resourceId from showError(int, View) in position, along with the anchor View, and
     * calls that same overload again.
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<ConfirmView> {
        public final int position;
        public final View anchorView;

        ShowErrorCommand(int pos, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(ConfirmView view) {
            view.showError(this.position, this.anchorView);
        }
    }

    /**
     * String-message counterpart of ShowErrorCommand, using the same "showError" tag and
     * e_2.class.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<ConfirmView> {
        public final View anchorView;
        public final String message;

        ShowErrorMessageCommand(String msg, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = msg;
            this.anchorView = view;
        }

        @Override
        public void a(ConfirmView view) {
            view.showError(this.message, this.anchorView);
        }
    }

    /**
     * Holds the List reference passed to showRoutes, and the constructor makes no copy. Changes
     * made to that list later are seen when a(view) calls showRoutes.
     */
    public class ShowGeopositionCommand extends com.a.a.b.b_2<ConfirmView> {
        public final List<CameraPosition2> geopositions;

        ShowGeopositionCommand(List<CameraPosition2> route) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = route;
        }

        @Override
        public void a(ConfirmView view) {
            view.showRoutes(this.geopositions);
        }
    }

    /**
     * Created by showProgress, which a(view) calls with no arguments. Like the geoposition
     * commands, it passes a_2.class.
     */
    public class ShowGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<ConfirmView> {

        ShowGoogleServicesZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.showProgress();
        }
    }

    /**
     * Created by showConfirmDialog with e_2.class, and a(view) calls showConfirmDialog.
     */
    public class ShowLocationTurnOffDialogCommand extends com.a.a.b.b_2<ConfirmView> {

        ShowLocationTurnOffDialogCommand() {
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.showConfirmDialog();
        }
    }

    /**
     * Success counterpart of ShowErrorCommand. It stores the resourceId and anchor View and passes
     * both back to showSuccess.
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<ConfirmView> {
        public final int position;
        public final View anchorView;

        ShowSuccessCommand(int pos, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(ConfirmView view) {
            view.showSuccess(this.position, this.anchorView);
        }
    }

    /**
     * Created by clear(). It carries no data, and its a(view) calls clear() on the view it is
     * given.
     */
    public class HideGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<ConfirmView> {

        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmView view) {
            view.clear();
        }
    }

    @Override
    public void addPoint(FullInfoPoint address) {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(address);
        // Passing the command to a.a comes first, so it happens even when S_() then stops the
        // method.
        a.a(command);

        // When S_() is true, no view in b sees addPoint and a.b is not called for this command.
        if (S_()) {
            return;
        }

        // Views in b receive the original argument directly; this is the same call
        // SetAddressFoundStateCommand.a would make.
        for (ConfirmView view : b) {
            view.addPoint(address);
        }

        // a.b gets the same instance that was given to a.a, and only once the loop over b has
        // finished without throwing.
        a.b(command);
    }

    @Override
    public void openAddressSearch() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.openAddressSearch();
        }

        a.b(command);
    }

    @Override
    public void openRouteOptions() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.openRouteOptions();
        }

        a.b(command);
    }

    @Override
    public void openCorpCardOptions() {
        ShowControlsCommand command = new ShowControlsCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.openCorpCardOptions();
        }

        a.b(command);
    }

    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showConfirmDialog();
        }

        a.b(command);
    }

    @Override
    public void showCostError() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showCostError();
        }

        a.b(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress builds CheckLocationPermissionCommand, whose a(view) calls hideProgress, so
        // the direct call and the repeated call match.
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.hideProgress();
        }

        a.b(command);
    }

    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {
        // The same list reference goes into the command and to each view in b; neither step copies
        // it here.
        ShowGeopositionCommand command = new ShowGeopositionCommand(geopositions);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showRoutes(geopositions);
        }

        a.b(command);
    }

    @Override
    public void setLoading(boolean showLocation) {
        // The parameter is named showLocation here and available in the command; both hold the
        // same boolean value.
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(showLocation);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.setLoading(showLocation);
        }

        a.b(command);
    }

    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    @Override
    public void clear() {
        // clear() goes through HideGoogleServicesZeroScreenCommand with the usual order: a.a, the
        // S_() check, the loop over b, then a.b.
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.clear();
        }

        a.b(command);
    }

    @Override
    public void showError(String text, View anchorView) {
        // This String overload and the int overload below build different commands, but both pass
        // the "showError" tag and e_2.class.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showError(text, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showError(int resourceId, View anchorView) {
        ShowErrorCommand command = new ShowErrorCommand(resourceId, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showError(resourceId, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int resourceId, View anchorView) {
        ShowSuccessCommand command = new ShowSuccessCommand(resourceId, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showSuccess(resourceId, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Same sequence as the methods above: a.a first, early return on S_(), direct calls on b,
        // then a.b.
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }
}
