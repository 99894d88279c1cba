/*
 * Records each call on the confirm view as a Moxy ViewCommand and forwards it to every attached
 * view. Every method follows the same steps: beforeApply, an early return when hasNotView() is
 * true, the call on each view in mViews, then afterApply. Tag strings and class names do not
 * follow the view methods; what a command replays is fixed by its apply. For example, addPoint
 * builds a command tagged setAddressFoundState whose apply calls addPoint. ReplaceSameTagStrategy
 * covers the point and search calls, OneExecutionStrategy three calls, SkipStrategy the dialog and
 * message calls, and AddToEnd the route, loading and progress calls.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * mViewCommands, mViews and hasNotView() come from com.a.a.b.a_2, here typed to ConfirmView.
 */
public class LocationViewState2 extends com.a.a.b.a_2<ConfirmView> implements ConfirmView {

    /**
     * The command is tagged setAddressFoundState under ReplaceSameTagStrategy, and its apply calls
     * addPoint(item), so a replay adds the same point again.
     */
    @Override
    public void addPoint(FullInfoPoint item) {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(item);
        mViewCommands.beforeApply(command);

        // With no view this returns before afterApply, which leaves any OneExecution command
        // pending for the next attach.
        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.addPoint(item);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command's tag is setAddressNotFoundState, but its apply calls openAddressSearch.
     */
    @Override
    public void openAddressSearch() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.openAddressSearch();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command's tag is setAddressFindingState, but its apply calls openRouteOptions.
     */
    @Override
    public void openRouteOptions() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.openRouteOptions();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * OneExecutionStrategy: a call made while detached stays stored. It runs once on the next
     * attach and is then removed by afterApply.
     */
    @Override
    public void openCorpCardOptions() {
        ShowControlsCommand command = new ShowControlsCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.openCorpCardOptions();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * SkipStrategy, unlike showCostError's OneExecution: this call reaches only views attached
     * right now and is lost otherwise.
     */
    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showConfirmDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Tagged openLocationSettings under OneExecutionStrategy, so it behaves like
     * openCorpCardOptions: it is delayed while detached and shown once.
     */
    @Override
    public void showCostError() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showCostError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * positions is kept by reference under AddToEnd. Each call appends a command, so after
     * showRoutes(a) and showRoutes(b) a new view replays a and then b.
     */
    @Override
    public void showRoutes(List<CameraPosition2> positions) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(positions);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showRoutes(positions);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The flag goes into a field named geopositionAvailable. setLoading(true) then
     * setLoading(false) replays true and then false, ending on false.
     */
    @Override
    public void setLoading(boolean geopositionAvailable) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(geopositionAvailable);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.setLoading(geopositionAvailable);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEnd keeps its place among other stored calls. showRoutes(a), clear() and showRoutes(b)
     * replay in that order, so the view ends showing b.
     */
    @Override
    public void clear() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.clear();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * android.view.View here is the same type as the imported View used by the other overloads.
     */
    @Override
    public void showError(String message, android.view.View anchorView) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(message, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showError(message, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int messageId, View anchorView) {
        // Shares the showError tag with the text overload; both are SkipStrategy and never stored.
        ShowErrorCommand command = new ShowErrorCommand(messageId, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showError(messageId, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(int messageId, View anchorView) {
        // SkipStrategy, so a detached screen never sees this message.
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showSuccess(messageId, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stored under AddToEnd with the tag showGoogleServicesZeroScreen, so every later attach
     * replays it in call order.
     */
    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * AddToEnd: the call is replayed in call order on every attach, so it follows any earlier
     * show-progress call.
     */
    @Override
    public void hideProgress() {
        // Tagged checkLocationPermission, but its apply calls hideProgress.
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * OneExecutionStrategy: held while detached and shown on exactly one later attach.
     */
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ConfirmView view : mViews) {
            view.showNeedAuthDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each command is a non-static inner class with a package-private constructor. It hands its
     * tag and strategy to Moxy's ViewCommand, and its apply repeats one ConfirmView call.
     */
    public class ShowNeedAuthDialogCommand extends ViewCommand<ConfirmView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", OneExecutionStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * Captures messageId and anchorView for apply. Under SkipStrategy it is used only by this one
     * call.
     */
    public class ShowSuccessCommand extends ViewCommand<ConfirmView> {

        public final int messageId;
        public final View anchorView;

        ShowSuccessCommand(int messageId, View anchorView) {
            super("showSuccess", SkipStrategy.class);
            this.messageId = messageId;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(ConfirmView view) {
            view.showSuccess(messageId, anchorView);
        }
    }

    /**
     * Resource-id form of the error; shares the showError tag with ShowErrorTextCommand.
     */
    public class ShowErrorCommand extends ViewCommand<ConfirmView> {

        public final int messageId;
        public final View anchorView;

        ShowErrorCommand(int messageId, View anchorView) {
            super("showError", SkipStrategy.class);
            this.messageId = messageId;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(ConfirmView view) {
            view.showError(messageId, anchorView);
        }
    }

    /**
     * Text form of the error, built by the String overload.
     */
    public class ShowErrorTextCommand extends ViewCommand<ConfirmView> {

        public final String message;
        public final View anchorView;

        ShowErrorTextCommand(String message, View anchorView) {
            super("showError", SkipStrategy.class);
            this.message = message;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(ConfirmView view) {
            view.showError(message, anchorView);
        }
    }

    /**
     * apply calls clear().
     */
    public class HideGoogleServicesZeroScreenCommand extends ViewCommand<ConfirmView> {

        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.clear();
        }
    }

    /**
     * apply calls showProgress().
     */
    public class ShowGoogleServicesZeroScreenCommand extends ViewCommand<ConfirmView> {

        ShowGoogleServicesZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.showProgress();
        }
    }

    /**
     * apply passes the stored flag to setLoading.
     */
    public class SetGeopositionAvailableCommand extends ViewCommand<ConfirmView> {

        public final boolean geopositionAvailable;

        SetGeopositionAvailableCommand(boolean geopositionAvailable) {
            super("setGeopositionAvailable", AddToEndStrategy.class);
            this.geopositionAvailable = geopositionAvailable;
        }

        @Override
        public void apply(ConfirmView view) {
            view.setLoading(geopositionAvailable);
        }
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public class ShowGeopositionCommand extends ViewCommand<ConfirmView> {

        public final List<CameraPosition2> positions;

        ShowGeopositionCommand(List<CameraPosition2> positions) {
            super("showGeoposition", AddToEndStrategy.class);
            this.positions = positions;
        }

        @Override
        public void apply(ConfirmView view) {
            view.showRoutes(positions);
        }
    }

    /**
     * apply calls hideProgress().
     */
    public class CheckLocationPermissionCommand extends ViewCommand<ConfirmView> {

        CheckLocationPermissionCommand() {
            super("checkLocationPermission", AddToEndStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.hideProgress();
        }
    }

    /**
     * OneExecution; apply calls showCostError().
     */
    public class OpenLocationSettingsCommand extends ViewCommand<ConfirmView> {

        OpenLocationSettingsCommand() {
            super("openLocationSettings", OneExecutionStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.showCostError();
        }
    }

    /**
     * Skip; apply calls showConfirmDialog().
     */
    public class ShowLocationTurnOffDialogCommand extends ViewCommand<ConfirmView> {

        ShowLocationTurnOffDialogCommand() {
            super("showLocationTurnOffDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.showConfirmDialog();
        }
    }

    /**
     * OneExecution; apply calls openCorpCardOptions().
     */
    public class ShowControlsCommand extends ViewCommand<ConfirmView> {

        ShowControlsCommand() {
            super("showControls", OneExecutionStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.openCorpCardOptions();
        }
    }

    /**
     * apply calls openRouteOptions().
     */
    public class SetAddressFindingStateCommand extends ViewCommand<ConfirmView> {

        SetAddressFindingStateCommand() {
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.openRouteOptions();
        }
    }

    /**
     * apply calls openAddressSearch().
     */
    public class SetAddressNotFoundStateCommand extends ViewCommand<ConfirmView> {

        SetAddressNotFoundStateCommand() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(ConfirmView view) {
            view.openAddressSearch();
        }
    }

    /**
     * The only command here with a ReplaceSameTagStrategy tag that also carries an argument: the
     * FullInfoPoint passed to addPoint.
     */
    public class SetAddressFoundStateCommand extends ViewCommand<ConfirmView> {

        public final FullInfoPoint item;

        SetAddressFoundStateCommand(FullInfoPoint item) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(ConfirmView view) {
            view.addPoint(item);
        }
    }
}
