/*
 * Records each OrderSearchView call as a Moxy ViewCommand and forwards the call to the views
 * attached to this view state. Every interface method follows the same order: it builds a command
 * holding the call's arguments, passes it to mViewCommands.beforeApply, returns if no view is
 * attached, otherwise calls the same method on each view in mViews, and finally passes the command
 * to afterApply. Each nested command class fixes a tag string and a strategy class (a_2, d_2 or
 * e_2) in its constructor, and its apply repeats the original call with the stored arguments. The
 * inherited mViewCommands queue and mViews collection are the only state the methods share.
 */
package com.redmadrobot.app.presentation.create_order.search;

import android.view.View;
import com.a.a.b.a.a_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.redmadrobot.b.e.order.NavPoint;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.taxi.tariff.Tariff;
import com.redmadrobot.domain.order.model.TariffOption;
import java.util.Iterator;
import java.util.List;

/**
 * Moxy view state for {@link OrderSearchView}: every call is stored as a command
 * (with its strategy) and then forwarded to all attached views.
 */
public class CreateOrderViewState2 extends MvpViewState<OrderSearchView> implements OrderSearchView {

    /**
     * Forwards a new address to the views; this method sets the pattern every other method here
     * copies, so a change to the order of steps here should be made in all of them.
     */
    @Override
    public void setAddressText(NavPoint item) {
        // A fresh command is built on each call, so two calls with the same NavPoint still give
        // two separate command objects to the queue.
        SetAddressTextCommand command = new SetAddressTextCommand(item);
        // beforeApply runs before the attached-view check, so the command reaches its strategy
        // even when no view is attached; the early return below relies on that order.
        this.mViewCommands.beforeApply(command);
        // With no view attached the method stops here: no view method runs and afterApply is
        // skipped, so the queue stays exactly as beforeApply left it for this command.
        if (CreateOrderViewState2.this.hasNotView()) return;
        // mViews is iterated with a raw Iterator, which is why each element needs the cast to
        // OrderSearchView inside the loop.
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setAddressText(item);
        }

        // afterApply is reached only after every attached view has handled the call; if a view
        // throws inside the loop, this step does not run.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the NavPoint given to setAddressText so that apply can repeat the same call on a view
     * later.
     */
    public class SetAddressTextCommand extends ViewCommand<OrderSearchView> {
        public final NavPoint address;

        SetAddressTextCommand(NavPoint address) {
            // The tag is the interface method name written as a string, so renaming setAddressText
            // in OrderSearchView leaves this tag unchanged unless it is edited too.
            super("setAddressText", a_2.class);
            this.address = address;
        }

        @Override
        public void apply(OrderSearchView view) {
            // Uses the stored address rather than any newer value, so a view that receives this
            // command sees the address as it was when the call was made.
            view.setAddressText(this.address);
        }
    }

    /**
     * Takes no arguments, so its command carries only its tag and strategy and apply has nothing
     * to pass along.
     */
    @Override
    public void showSelectTariffDialog() {
        CreateOrderViewState2.ShowSelectTariffDialogCommand command = new ShowSelectTariffDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showSelectTariffDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSelectTariffDialogCommand extends ViewCommand<OrderSearchView> {

        ShowSelectTariffDialogCommand() {
            // Uses the d_2 strategy, unlike setAddressText and updateTariff, which use a_2; the
            // choice is made only here in the constructor.
            super("showSelectTariffDialog", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showSelectTariffDialog();
        }
    }

    /**
     * Same forward-and-record sequence as setAddressText, with the Tariff passed unchanged to
     * every attached view.
     */
    @Override
    public void updateTariff(Tariff item) {
        CreateOrderViewState2.UpdateTariffCommand command = new UpdateTariffCommand(item);

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.updateTariff(item);
        }

        this.mViewCommands.afterApply(command);
    }

    public class UpdateTariffCommand extends ViewCommand<OrderSearchView> {
        /**
         * Holds the caller's Tariff reference itself; the constructor does not copy it.
         */
        public final Tariff tariff;

        UpdateTariffCommand(Tariff tariff) {
            // Tag and strategy match the ones used for setAddressText apart from the tag text:
            // both are built with a_2.
            super("updateTariff", a_2.class);
            this.tariff = tariff;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.updateTariff(this.tariff);
        }
    }

    /**
     * Forwards both the tariff and its option together, so the command must store the pair and
     * apply passes them in the same order.
     */
    @Override
    public void confirmTariff(Tariff tariff, TariffOption tariffOptions) {
        ConfirmTariffCommand command = new ConfirmTariffCommand(tariff, tariffOptions);

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.confirmTariff(tariff, tariffOptions);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the two arguments of confirmTariff as separate public final fields, which stay
     * readable after the command is built.
     */
    public class ConfirmTariffCommand extends ViewCommand<OrderSearchView> {
        public final Tariff tariff;

        public final TariffOption tariffOptions;

        ConfirmTariffCommand(Tariff tariff, TariffOption tariffOptions) {
            // Uses d_2, while updateTariff, which carries a Tariff alone, uses a_2.
            super("confirmTariff", d_2.class);
            this.tariff = tariff;
            this.tariffOptions = tariffOptions;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.confirmTariff(this.tariff, this.tariffOptions);
        }
    }

    /**
     * Carries no data; the call only tells the views to run their own permission check.
     */
    @Override
    public void checkLocationPermission() {
        CreateOrderViewState2.CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.checkLocationPermission();
        }

        this.mViewCommands.afterApply(command);
    }

    public class CheckLocationPermissionCommand extends ViewCommand<OrderSearchView> {

        CheckLocationPermissionCommand() {
            // Built with d_2, the same strategy class as showSelectTariffDialog and confirmTariff.
            super("checkLocationPermission", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.checkLocationPermission();
        }
    }

    /**
     * Passes the camera position and the animated flag on unchanged, so views receive both exactly
     * as given here.
     */
    @Override
    public void showGeoposition(CameraPosition2 geoposition, boolean animated) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(geoposition, animated);

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showGeoposition(geoposition, animated);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowGeopositionCommand extends ViewCommand<OrderSearchView> {
        public final CameraPosition2 geoposition;
        /**
         * Stored alongside the position so that apply repeats the call with the same animation
         * choice, for example false stays false.
         */
        public final boolean animated;

        ShowGeopositionCommand(CameraPosition2 geoposition, boolean animated) {
            // Uses a_2, like setGeopositionAvailable and the address state calls that follow.
            super("showGeoposition", a_2.class);
            this.geoposition = geoposition;
            this.animated = animated;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showGeoposition(this.geoposition, this.animated);
        }
    }

    /**
     * A single boolean is the whole payload; true and false each produce their own command object.
     */
    @Override
    public void setGeopositionAvailable(boolean available) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(available);

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setGeopositionAvailable(available);
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetGeopositionAvailableCommand extends ViewCommand<OrderSearchView> {
        public final boolean available;

        SetGeopositionAvailableCommand(boolean available) {
            // Tag and a_2 strategy are fixed here; the available value itself plays no part in
            // which strategy is chosen.
            super("setGeopositionAvailable", a_2.class);
            this.available = available;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setGeopositionAvailable(this.available);
        }
    }

    /**
     * One of three argument-free address state calls (found, not found, finding); each builds its
     * own command with its own tag.
     */
    @Override
    public void setAddressFoundState() {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand();

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setAddressFoundState();
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetAddressFoundStateCommand extends ViewCommand<OrderSearchView> {

        SetAddressFoundStateCommand() {
            // Each of the three address state commands has a distinct tag but the same a_2
            // strategy class.
            super("setAddressFoundState", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setAddressFoundState();
        }
    }

    /**
     * Same sequence as setAddressFoundState; only the view method called and the tag differ.
     */
    @Override
    public void setAddressNotFoundState() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();

        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setAddressNotFoundState();
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetAddressNotFoundStateCommand extends ViewCommand<OrderSearchView> {

        SetAddressNotFoundStateCommand() {
            super("setAddressNotFoundState", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setAddressNotFoundState();
        }
    }

    /**
     * Like the other two address state calls, this one forwards nothing but the call itself.
     */
    @Override
    public void setAddressFindingState() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setAddressFindingState();
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetAddressFindingStateCommand extends ViewCommand<OrderSearchView> {

        SetAddressFindingStateCommand() {
            // Shares the a_2 strategy with the found and not-found state commands.
            super("setAddressFindingState", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setAddressFindingState();
        }
    }

    /**
     * Show half of a zero-screen show/hide pair; both halves build argument-free commands with
     * separate tags.
     */
    @Override
    public void showGoogleServicesZeroScreen() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showGoogleServicesZeroScreen();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowGoogleServicesZeroScreenCommand extends ViewCommand<OrderSearchView> {

        ShowGoogleServicesZeroScreenCommand() {
            // Uses a_2, the same strategy as the matching hide command.
            super("showGoogleServicesZeroScreen", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showGoogleServicesZeroScreen();
        }
    }

    /**
     * Hide half of the zero-screen pair; its tag differs from the show command's tag.
     */
    @Override
    public void hideGoogleServicesZeroScreen() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.hideGoogleServicesZeroScreen();
        }

        this.mViewCommands.afterApply(command);
    }

    public class HideGoogleServicesZeroScreenCommand extends ViewCommand<OrderSearchView> {

        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.hideGoogleServicesZeroScreen();
        }
    }

    /**
     * Show half of the controls pair; unlike the zero-screen pair, both controls commands use d_2.
     */
    @Override
    public void showControls() {
        ShowControlsCommand command = new ShowControlsCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showControls();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowControlsCommand extends ViewCommand<OrderSearchView> {

        ShowControlsCommand() {
            // Strategy d_2 is set here and on HideControlsCommand, so the pair is handled by the
            // same strategy class.
            super("showControls", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showControls();
        }
    }

    /**
     * Same sequence as showControls, calling hideControls on every attached view.
     */
    @Override
    public void hideControls() {
        HideControlsCommand command = new HideControlsCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.hideControls();
        }

        this.mViewCommands.afterApply(command);
    }

    public class HideControlsCommand extends ViewCommand<OrderSearchView> {

        HideControlsCommand() {
            super("hideControls", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.hideControls();
        }
    }

    /**
     * First method in this class whose command uses e_2; it carries no arguments.
     */
    @Override
    public void showLocationTurnOffDialog() {
        CreateOrderViewState2.ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showLocationTurnOffDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowLocationTurnOffDialogCommand extends ViewCommand<OrderSearchView> {

        ShowLocationTurnOffDialogCommand() {
            // e_2 is also used by both showError commands and by showSuccess.
            super("showLocationTurnOffDialog", e_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showLocationTurnOffDialog();
        }
    }

    /**
     * Asks the views to open location settings; it carries no data and uses d_2.
     */
    @Override
    public void openLocationSettings() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.openLocationSettings();
        }

        this.mViewCommands.afterApply(command);
    }

    public class OpenLocationSettingsCommand extends ViewCommand<OrderSearchView> {

        OpenLocationSettingsCommand() {
            super("openLocationSettings", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.openLocationSettings();
        }
    }

    /**
     * Loading pair: show and hide commands are separate objects with separate tags, both with a_2.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<OrderSearchView> {

        ShowLoadingCommand() {
            // Built with a_2, the same strategy class as HideLoadingCommand.
            super("showLoading", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showLoading();
        }
    }

    /**
     * Same sequence as showLoading with the view's hideLoading called instead.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.hideLoading();
        }

        this.mViewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<OrderSearchView> {

        HideLoadingCommand() {
            // Uses a_2 like ShowLoadingCommand; the two differ only in tag and the view method
            // apply calls.
            super("hideLoading", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.hideLoading();
        }
    }

    /**
     * One of three ETA state calls; only this one carries a value, the minutes count.
     */
    @Override
    public void setEtaReceivedState(int etaMinutes) {
        CreateOrderViewState2.SetEtaReceivedStateCommand command = new SetEtaReceivedStateCommand(etaMinutes);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setEtaReceivedState(etaMinutes);
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetEtaReceivedStateCommand extends ViewCommand<OrderSearchView> {
        /**
         * Stored as an int, so the command keeps the number itself; a call with 7 keeps 7 even if
         * the caller's value changes later.
         */
        public final int etaMinutes;

        SetEtaReceivedStateCommand(int etaMinutes) {
            // All three ETA state commands use a_2 and differ in tag.
            super("setEtaReceivedState", a_2.class);
            this.etaMinutes = etaMinutes;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setEtaReceivedState(this.etaMinutes);
        }
    }

    /**
     * Argument-free ETA state; views receive only the call.
     */
    @Override
    public void setEtaRequestingState() {
        SetEtaRequestingStateCommand command = new SetEtaRequestingStateCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setEtaRequestingState();
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetEtaRequestingStateCommand extends ViewCommand<OrderSearchView> {

        SetEtaRequestingStateCommand() {
            super("setEtaRequestingState", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setEtaRequestingState();
        }
    }

    /**
     * Third ETA state call, also argument-free and built with a_2.
     */
    @Override
    public void setEtaNoInfoState() {
        CreateOrderViewState2.SetEtaNoInfoStateCommand command = new SetEtaNoInfoStateCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.setEtaNoInfoState();
        }

        this.mViewCommands.afterApply(command);
    }

    public class SetEtaNoInfoStateCommand extends ViewCommand<OrderSearchView> {

        SetEtaNoInfoStateCommand() {
            super("setEtaNoInfoState", a_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.setEtaNoInfoState();
        }
    }

    /**
     * The parameters are named suggestionPoints and suggestionCategories here but are stored in
     * fields named shortcuts and shortcutCategories.
     */
    @Override
    public void updateShortcuts(List<FullInfoPoint> suggestionPoints, List<Address2> suggestionCategories) {
        // The two lists go into the command in the same order they are passed to the views.
        CreateOrderViewState2.UpdateShortcutsCommand command = new UpdateShortcutsCommand(suggestionPoints, suggestionCategories);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.updateShortcuts(suggestionPoints, suggestionCategories);
        }

        this.mViewCommands.afterApply(command);
    }

    public class UpdateShortcutsCommand extends ViewCommand<OrderSearchView> {
        /**
         * Holds the caller's list references, not copies, so a change the caller makes to a list
         * later is seen by whoever runs apply after that change.
         */
        public final List<FullInfoPoint> shortcuts;
        public final List<Address2> shortcutCategories;

        UpdateShortcutsCommand(List<FullInfoPoint> shortcuts, List<Address2> shortcutCategories) {
            // Uses a_2 like the other state updates such as showLoading and the ETA states.
            super("updateShortcuts", a_2.class);
            this.shortcuts = shortcuts;
            this.shortcutCategories = shortcutCategories;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.updateShortcuts(this.shortcuts, this.shortcutCategories);
        }
    }

    /**
     * Argument-free call with d_2; its method name spells coachmark in lower case, unlike the
     * later CoachMark methods.
     */
    @Override
    public void showDeliveryCoachmark() {
        ShowDeliveryCoachmarkCommand command = new ShowDeliveryCoachmarkCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showDeliveryCoachmark();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowDeliveryCoachmarkCommand extends ViewCommand<OrderSearchView> {

        ShowDeliveryCoachmarkCommand() {
            // The tag text must match the interface method showDeliveryCoachmark exactly,
            // including its casing.
            super("showDeliveryCoachmark", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showDeliveryCoachmark();
        }
    }

    /**
     * The argument is named text here but stored in the command as tabName; both refer to the same
     * String.
     */
    @Override
    public void showTabs(String text) {
        ShowTabsCommand command = new ShowTabsCommand(text);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showTabs(text);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowTabsCommand extends ViewCommand<OrderSearchView> {

        /**
         * Holds the same String reference passed to showTabs.
         */
        public final String tabName;

        ShowTabsCommand(String tabName) {
            // Uses d_2, like the coach mark and button commands that follow.
            super("showTabs", d_2.class);
            this.tabName = tabName;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showTabs(this.tabName);
        }
    }

    /**
     * Forwards an int position together with a Currency value named coachMarkData; both reach the
     * views unchanged.
     */
    @Override
    public void showCargoCoachMark(int position, Currency coachMarkData) {
        ShowCargoCoachMarkCommand command = new ShowCargoCoachMarkCommand(position, coachMarkData);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showCargoCoachMark(position, coachMarkData);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowCargoCoachMarkCommand extends ViewCommand<OrderSearchView> {

        public final int position;

        /**
         * Holds the Currency reference passed in; the constructor does not copy it.
         */
        public final Currency coachMarkData;

        ShowCargoCoachMarkCommand(int position, Currency coachMarkData) {
            // Strategy d_2, the same class used by the grocery and food delivery coach mark
            // commands.
            super("showCargoCoachMark", d_2.class);
            this.position = position;
            this.coachMarkData = coachMarkData;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showCargoCoachMark(this.position, this.coachMarkData);
        }
    }

    /**
     * Argument-free coach mark call, built with d_2.
     */
    @Override
    public void showGroceryCoachMark() {
        CreateOrderViewState2.ShowGroceryCoachMarkCommand command = new ShowGroceryCoachMarkCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showGroceryCoachMark();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowGroceryCoachMarkCommand extends ViewCommand<OrderSearchView> {

        ShowGroceryCoachMarkCommand() {
            super("showGroceryCoachMark", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showGroceryCoachMark();
        }
    }

    /**
     * Same shape as showGroceryCoachMark, calling showFoodDeliveryCoachMark on each attached view.
     */
    @Override
    public void showFoodDeliveryCoachMark() {
        ShowFoodDeliveryCoachMarkCommand command = new ShowFoodDeliveryCoachMarkCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showFoodDeliveryCoachMark();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowFoodDeliveryCoachMarkCommand extends ViewCommand<OrderSearchView> {

        ShowFoodDeliveryCoachMarkCommand() {
            super("showFoodDeliveryCoachMark", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showFoodDeliveryCoachMark();
        }
    }

    /**
     * First of three argument-free button calls (grocery, food delivery, cargo), each with its own
     * tag and the d_2 strategy.
     */
    @Override
    public void showGroceryButton() {
        ShowGroceryButtonCommand command = new ShowGroceryButtonCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showGroceryButton();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowGroceryButtonCommand extends ViewCommand<OrderSearchView> {

        ShowGroceryButtonCommand() {
            super("showGroceryButton", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showGroceryButton();
        }
    }

    /**
     * Same sequence as showGroceryButton with a different view method.
     */
    @Override
    public void showFoodDeliveryButton() {
        ShowFoodDeliveryButtonCommand command = new ShowFoodDeliveryButtonCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showFoodDeliveryButton();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowFoodDeliveryButtonCommand extends ViewCommand<OrderSearchView> {

        ShowFoodDeliveryButtonCommand() {
            super("showFoodDeliveryButton", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showFoodDeliveryButton();
        }
    }

    /**
     * Last of the three button calls; same d_2 strategy and no arguments.
     */
    @Override
    public void showCargoButton() {
        ShowCargoButtonCommand command = new ShowCargoButtonCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showCargoButton();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowCargoButtonCommand extends ViewCommand<OrderSearchView> {

        ShowCargoButtonCommand() {
            super("showCargoButton", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showCargoButton();
        }
    }

    /**
     * One of two showError overloads; this one takes the message text and the target View.
     */
    @Override
    public void showError(String message, View targetView) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, targetView);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showError(message, targetView);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds a String message and an Android View; the View reference is kept inside the command
     * for as long as the command exists.
     */
    public class ShowErrorMessageCommand extends ViewCommand<OrderSearchView> {

        public final String message;
        public final View targetView;

        ShowErrorMessageCommand(String message, View view) {
            // This tag, showError, is also used by ShowErrorCodeCommand, so the two overloads
            // produce commands under one tag and both use e_2.
            super("showError", e_2.class);
            this.message = message;
            this.targetView = view;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showError(this.message, this.targetView);
        }
    }

    /**
     * The int overload of showError; the int is passed on unchanged, and this class does not turn
     * it into text.
     */
    @Override
    public void showError(int resId, View targetView) {
        CreateOrderViewState2.ShowErrorCodeCommand command = new ShowErrorCodeCommand(resId, targetView);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showError(resId, targetView);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Stores the int and the target View separately, matching the argument order of this showError
     * overload.
     */
    public class ShowErrorCodeCommand extends ViewCommand<OrderSearchView> {

        public final int resId;

        public final View targetView;

        ShowErrorCodeCommand(int resId, View view) {
            // Same tag and e_2 strategy as ShowErrorMessageCommand, so a strategy matching
            // commands by tag treats both showError overloads alike.
            super("showError", e_2.class);
            this.resId = resId;
            this.targetView = view;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showError(this.resId, this.targetView);
        }
    }

    /**
     * Same int-and-View arguments as the int showError overload, but with its own tag and the
     * view's showSuccess method.
     */
    @Override
    public void showSuccess(int resId, View targetView) {
        ShowSuccessCommand command = new ShowSuccessCommand(resId, targetView);
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showSuccess(resId, targetView);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSuccessCommand extends ViewCommand<OrderSearchView> {

        public final int resId;

        public final View targetView;

        ShowSuccessCommand(int resId, View view) {
            // Uses e_2 like the showError commands, but the distinct tag showSuccess keeps it
            // apart from them.
            super("showSuccess", e_2.class);
            this.resId = resId;
            this.targetView = view;
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showSuccess(this.resId, this.targetView);
        }
    }

    /**
     * Last forwarded call; it carries no arguments and asks the views to show their auth dialog.
     */
    @Override
    public void showNeedAuthDialog() {
        CreateOrderViewState2.ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        this.mViewCommands.beforeApply(command);
        if (CreateOrderViewState2.this.hasNotView()) return;
        Iterator it = CreateOrderViewState2.this.mViews.iterator();

        while (it.hasNext()) {
            OrderSearchView view = (OrderSearchView) it.next();
            view.showNeedAuthDialog();
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowNeedAuthDialogCommand extends ViewCommand<OrderSearchView> {

        ShowNeedAuthDialogCommand() {
            // Built with d_2, the same strategy class as the other argument-free dialog call,
            // showSelectTariffDialog.
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void apply(OrderSearchView view) {
            view.showNeedAuthDialog();
        }
    }
}
