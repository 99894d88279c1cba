/*
 * Each ConfirmScreenView method here wraps its arguments in a command object and hands that
 * command to a.a. Unless S_() returns true, it then calls the same method on every view in b and
 * finally hands the same command to a.b. The nested command classes give the b_2 constructor a tag
 * string and a strategy class, and override a(view) to repeat one interface call with the stored
 * arguments. Every method follows the same order: a.a, then the loop, then a.b. Several tags, such
 * as "setAddressFoundState" for addPoint, are not the name of the method they repeat, so find
 * commands by class rather than by tag.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Forwards each {@link ConfirmScreenView} call as a command to the attached views.
 */
public class LocationViewState extends a_2<ConfirmScreenView> implements ConfirmScreenView {

    /**
     * Sets the pattern every method below copies: a.a(command) first, then a direct call on each
     * view in b, then a.b(command). Views attached now get the call from this loop, not from the
     * command's a(view).
     */
    @Override
    public void addPoint(FullInfoPoint address) {
        LocationSetFoundStateCommand command = new LocationSetFoundStateCommand(address);
        a.a(command);
        // If S_() returns true the method returns here, after a.a has run but before the loop and
        // before a.b, so a.a is then the only step that receives the command.
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.addPoint(address);
        }
        // Reached only after every view in b has received addPoint. An exception from any one view
        // skips the remaining views and this call too.
        a.b(command);
    }

    /**
     * openAddressSearch travels as LocationSetNotFoundStateCommand, one of the three commands here
     * built with ReplaceSameTagStrategy.
     */
    @Override
    public void openAddressSearch() {
        LocationSetNotFoundStateCommand command = new LocationSetNotFoundStateCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.openAddressSearch();
        }
        a.b(command);
    }

    /**
     * This call has no arguments, so each command built here differs from earlier ones only in
     * being a new instance with the same tag and strategy class.
     */
    @Override
    public void openRouteOptions() {
        LocationSetFindingStateCommand command = new LocationSetFindingStateCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.openRouteOptions();
        }
        a.b(command);
    }

    /**
     * openCorpCardOptions is carried by LocationShowControlsCommand, which passes the d_2 strategy
     * class instead of ReplaceSameTagStrategy.
     */
    @Override
    public void openCorpCardOptions() {
        LocationShowControlsCommand command = new LocationShowControlsCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.openCorpCardOptions();
        }
        a.b(command);
    }
    /**
     * showConfirmDialog is carried by LocationShowTurnOffDialogCommand, which uses the e_2
     * strategy class, the same one the error and success commands use.
     */
    @Override
    public void showConfirmDialog() {
        LocationShowTurnOffDialogCommand command = new LocationShowTurnOffDialogCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showConfirmDialog();
        }
        a.b(command);
    }

    /**
     * showCostError is carried by LocationOpenSettingsCommand with the tag "openLocationSettings"
     * and strategy d_2.
     */
    @Override
    public void showCostError() {
        LocationOpenSettingsCommand command = new LocationOpenSettingsCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showCostError();
        }
        a.b(command);
    }

    /**
     * hideProgress is carried by LocationCheckPermissionCommand with strategy d_2.
     */
    @Override
    public void hideProgress() {
        LocationCheckPermissionCommand command = new LocationCheckPermissionCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.hideProgress();
        }
        a.b(command);
    }

    /**
     * The command keeps the caller's list reference, and that same list goes to each view. A view
     * that changes the list therefore also changes what the command's a(view) passes later.
     */
    @Override
    public void showRoutes(List<CameraPosition2> points) {
        LocationShowGeopositionCommand command = new LocationShowGeopositionCommand(points);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showRoutes(points);
        }
        a.b(command);
    }

    /**
     * The flag is copied into a final field, so a later a(view) on this command passes the value
     * given here. For example, setLoading(true) stores available = true.
     */
    @Override
    public void setLoading(boolean available) {
        LocationSetGeopositionAvailableCommand command = new LocationSetGeopositionAvailableCommand(available);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.setLoading(available);
        }
        a.b(command);
    }

    /**
     * showProgress and clear use LocationShowZeroScreenCommand and LocationHideZeroScreenCommand,
     * whose tags form a show/hide pair. Both use strategy a_2.
     */
    @Override
    public void showProgress() {
        LocationShowZeroScreenCommand command = new LocationShowZeroScreenCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showProgress();
        }
        a.b(command);
    }

    @Override
    public void clear() {
        LocationHideZeroScreenCommand command = new LocationHideZeroScreenCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.clear();
        }
        a.b(command);
    }

    /**
     * Both showError overloads build commands with the tag "showError" and strategy e_2, so the
     * String variant and the resource-id variant share one tag.
     */
    @Override
    public void showError(String errorDescription, View dialogTag) {
        LocationShowErrorMessageCommand command = new LocationShowErrorMessageCommand(errorDescription, dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews)
            return;
        for (ConfirmScreenView view : b) {
            view.showError(errorDescription, dialogTag);
        }
        a.b(command);
    }

    /**
     * errorDescriptionId is stored unchanged as resId. Nothing here checks that it is a valid
     * resource id.
     */
    @Override
    public void showError(int errorDescriptionId, View dialogTag) {
        LocationShowErrorCommand command = new LocationShowErrorCommand(errorDescriptionId,dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showError(errorDescriptionId,dialogTag);
        }
        a.b(command);
    }

    /**
     * showSuccess uses the same strategy e_2 as showError but its own tag, "showSuccess".
     */
    @Override
    public void showSuccess(int successDescription, View dialogTag) {
        LocationShowSuccessCommand command = new LocationShowSuccessCommand(successDescription, dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showSuccess(successDescription,dialogTag);
        }
        a.b(command);
    }

    /**
     * showNeedAuthDialog is carried by a command with strategy d_2 whose tag matches the method
     * name.
     */
    @Override
    public void showNeedAuthDialog() {
        LocationShowNeedAuthDialogCommand command = new LocationShowNeedAuthDialogCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (ConfirmScreenView view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * Each command is an inner (non-static) class, so every instance holds a reference to its
     * LocationViewState. The constructors are package-private, so commands can only be built from
     * this package.
     */
    public class LocationSetFoundStateCommand extends b_2<ConfirmScreenView> {
        /**
         * Holds the same FullInfoPoint object that was passed to addPoint. a(view) reads it on
         * every repeat.
         */
        public final FullInfoPoint address;

        LocationSetFoundStateCommand(FullInfoPoint address) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.address = address;
        }
        /**
         * Repeats the call directly on the given view. No argument is checked for null here or in
         * the other commands.
         */
        @Override
        public void a(ConfirmScreenView view) {
            view.addPoint(address);
        }
    }

    public class LocationSetNotFoundStateCommand extends b_2<ConfirmScreenView> {
        LocationSetNotFoundStateCommand() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.openAddressSearch();
        }
    }

    public class LocationSetFindingStateCommand extends b_2<ConfirmScreenView> {
        LocationSetFindingStateCommand() {
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.openRouteOptions();
        }
    }

    public class LocationShowControlsCommand extends b_2<ConfirmScreenView> {
        LocationShowControlsCommand() {
            super("showControls", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(ConfirmScreenView view) {
            view.openCorpCardOptions();
        }
    }
    public class LocationShowTurnOffDialogCommand extends b_2<ConfirmScreenView> {
        LocationShowTurnOffDialogCommand() {
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.showConfirmDialog();
        }
    }
    public class LocationOpenSettingsCommand extends b_2<ConfirmScreenView> {
        LocationOpenSettingsCommand() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.showCostError();
        }
    }

    public class LocationCheckPermissionCommand extends b_2<ConfirmScreenView> {
        LocationCheckPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.hideProgress();
        }
    }

    public class LocationShowGeopositionCommand extends b_2<ConfirmScreenView> {
        public final List<CameraPosition2> geopositions;

        LocationShowGeopositionCommand(List<CameraPosition2> points) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = points;
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.showRoutes(geopositions);
        }
    }

    public class LocationSetGeopositionAvailableCommand extends b_2<ConfirmScreenView> {
        public final boolean available;

        LocationSetGeopositionAvailableCommand(boolean available) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.setLoading(available);
        }
    }

    public class LocationShowZeroScreenCommand extends b_2<ConfirmScreenView> {
        LocationShowZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.showProgress();
        }
    }

    public class LocationHideZeroScreenCommand extends b_2<ConfirmScreenView> {
        LocationHideZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmScreenView view) {
            view.clear();
        }
    }
    /**
     * Field view holds the View passed as dialogTag.
     */
    public class LocationShowErrorMessageCommand extends b_2<ConfirmScreenView> {
        public final String message;
        public final View view;

        LocationShowErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        /**
         * The parameter is named view1 so that view in the body still refers to the field. With a
         * parameter named view, the field would be shadowed and the wrong object passed.
         */
        @Override
        public void a(ConfirmScreenView view1) {
            view1.showError(message, view);
        }
    }

    public class LocationShowErrorCommand extends b_2<ConfirmScreenView> {
        public final int resId;
        public final View view;

        LocationShowErrorCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmScreenView view1) {
            view1.showError(resId, view);
        }
    }

    public class LocationShowSuccessCommand extends b_2<ConfirmScreenView> {
        public final int resId;
        public final View view;

        LocationShowSuccessCommand(int resId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmScreenView view1) {
            view1.showSuccess(resId, view);
        }
    }

    public class LocationShowNeedAuthDialogCommand extends b_2<ConfirmScreenView> {
        LocationShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(ConfirmScreenView view) {
            view.showNeedAuthDialog();
        }
    }
}
