/*
 * Routes every OrderStatusView4 call through a command object. Each overriding method wraps its
 * arguments in a nested command and passes that command to the inherited a.a. It stops there when
 * S_() returns true; otherwise it makes the same call on each view held in b and then passes the
 * command to a.b. Every nested command keeps its arguments in final fields and gives the b_2
 * constructor a tag string plus one of a_2.class, d_2.class or e_2.class. Its a(view) override
 * repeats the exact view call with the stored values, so applying a command to a view reproduces
 * what the direct loop did. The state shared by all methods is the inherited a and b, and each
 * method keeps the same order: a.a, S_(), the loop, then a.b.
 */
package com.redmadrobot.app.presentation.order_status.view;

import android.view.View;

import com.a.a.b.a.a_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStage;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.b.e.order.Order;
import com.redmadrobot.b.e.order.OrderStatus;
import com.redmadrobot.taxi.payment.BankCard;
import com.redmadrobot.domain.order.ExternalLink;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Records every view command in the command queue and dispatches it to the attached views.
 */
public class OrderStatusViewDispatcher2
        extends com.a.a.b.a_2<OrderStatusView4>
        implements OrderStatusView4 {

    /**
     * Traces the pattern every method below follows. The list reference goes into the command and
     * the command is handed to a.a; only when S_() returns false do the views in b get the call
     * and a.b get the command. With two views in b and S_() false, each view receives
     * animateGeoPositionsByDriver once, in b's iteration order, and a.b then runs once.
     */
    @Override
    public void animateGeoPositionsByDriver(List<CameraPosition2> positions) {
        // The command stores this same list object, so if the caller adds or removes positions
        // afterwards, any later call to the command's a method passes the changed list.
        AnimateGeoPositionsCommand command = new AnimateGeoPositionsCommand(positions);
        // Runs before the S_() check, so the command reaches a.a even on the early-return path.
        a.a(command);
        // When this is true the method returns with the command already given to a.a, but no view
        // is called and a.b is never reached.
        if (S_()) {
            return;
        }
        // An empty b makes this loop do nothing while a.b below still runs. If one view throws,
        // the remaining views are skipped and a.b is not reached.
        for (OrderStatusView4 view : b) {
            view.animateGeoPositionsByDriver(positions);
        }
        // Reached only after every view in b has returned normally, so a.b sees the command
        // strictly after the direct calls.
        a.b(command);
    }

    /**
     * showProgress records a ShowZeroScreenCommand whose tag is "showGoogleServicesZeroScreen".
     * That command's a method calls showProgress, so applying it to a view matches the direct call
     * even though the tag and method names differ.
     */
    @Override
    public void showProgress() {
        ShowZeroScreenCommand command = new ShowZeroScreenCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showProgress();
        }
        a.b(command);
    }

    /**
     * clear is paired with HideZeroScreenCommand and its tag "hideGoogleServicesZeroScreen". The
     * command's a method calls clear, which keeps the direct path and the command path the same.
     */
    @Override
    public void clear() {
        HideZeroScreenCommand command = new HideZeroScreenCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.clear();
        }
        a.b(command);
    }

    /**
     * The two showError overloads build different command classes, yet both pass the tag
     * "showError" and e_2.class to b_2. The tag alone therefore does not tell the String form from
     * the int form; only the command class does.
     */
    @Override
    public void showError(String errorMessage, View buttonText) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, buttonText);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showError(errorMessage, buttonText);
        }
        a.b(command);
    }

    /**
     * The int error is copied by value into the command's errorCode field, so only the View
     * reference is shared with the caller.
     */
    @Override
    public void showError(int error, View buttonText) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(error, buttonText);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showError(error, buttonText);
        }
        a.b(command);
    }

    /**
     * showSuccess uses the e_2.class group, like the two showError forms and the two car wait
     * animations, rather than the a_2.class used by the map and screen state commands.
     */
    @Override
    public void showSuccess(int success, View buttonText) {
        ShowSuccessCommand command = new ShowSuccessCommand(success, buttonText);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showSuccess(success, buttonText);
        }
        a.b(command);
    }

    /**
     * Takes no arguments, so the command holds no fields; it passes d_2.class, the class shared by
     * the dialog and one-off action commands in this dispatcher.
     */
    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * showLoading and hideLoading carry tags equal to their method names, unlike the showProgress
     * and hideProgress pair, whose commands use the zero screen and "checkLocationPermission"
     * tags.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command  = new ShowLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showLoading();
        }
        a.b(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.hideLoading();
        }
        a.b(command);
    }

    /**
     * Captures all six arguments in one command. The three booleans are copied by value at this
     * point, so changes the caller later makes to its own variables cannot alter what the command
     * passes on.
     */
    @Override
    public void setDataState(Order order, Currency status, boolean visible, boolean empty, ExternalLink errorText,
                             boolean gesture) {
        // Argument order must match the SetDataStateCommand constructor exactly. visible, empty
        // and gesture are all boolean, so swapping two of them would still compile but would hand
        // the views the wrong flags on both paths.
        SetDataStateCommand command = new SetDataStateCommand(order, status, visible, empty, errorText, gesture);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.setDataState(order, status, visible, empty, errorText, gesture);
        }
        a.b(command);
    }

    /**
     * setErrorState and setConnectionErrorState are separate calls with separate tags, both with
     * a_2.class and no arguments; neither one clears the other here.
     */
    @Override
    public void setErrorState() {
        SetErrorStateCommand command = new SetErrorStateCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.setErrorState();
        }
        a.b(command);
    }

    @Override
    public void setConnectionErrorState() {
        SetConnectionErrorCommand command = new SetConnectionErrorCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.setConnectionErrorState();
        }
        a.b(command);
    }

    /**
     * The visible flag is stored as given. A false value still builds a
     * ShowFindCarAnimationCommand rather than a HideFindCarAnimationCommand, so
     * hideFindCarAnimation remains a distinct call with its own tag.
     */
    @Override
    public void showFindCarAnimation(boolean visible) {
        ShowFindCarAnimationCommand command = new ShowFindCarAnimationCommand(visible);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showFindCarAnimation(visible);
        }
        a.b(command);
    }

    @Override
    public void hideFindCarAnimation() {
        HideFindCarAnimationCommand command = new HideFindCarAnimationCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.hideFindCarAnimation();
        }
        a.b(command);
    }

    @Override
    public void resetMapMoveAvailability() {
        ResetMapMoveCommand command = new ResetMapMoveCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.resetMapMoveAvailability();
        }
        a.b(command);
    }

    /**
     * prev and current are stored as the command's from and to fields in that order. Because the
     * command's a method passes from and then to, a view sees the same argument order on both
     * paths.
     */
    @Override
    public void showDriverPosition(LatLng prev, LatLng current) {
        ShowDriverPositionCommand command = new ShowDriverPositionCommand(prev, current);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showDriverPosition(prev, current);
        }
        a.b(command);
    }

    /**
     * The single LatLng reference is stored as passed, and the command uses a_2.class like the
     * other map position commands.
     */
    @Override
    public void showFromPosition(LatLng position) {
        ShowFromPositionCommand command = new ShowFromPositionCommand(position);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showFromPosition(position);
        }
        a.b(command);
    }

    /**
     * The positions list is kept by reference, as in animateGeoPositionsByDriver, so the caller
     * should not reuse and modify it after this call if the command's view of it must stay fixed.
     */
    @Override
    public void showToPositions(List<LatLng> positions) {
        ShowToPositionsCommand command = new ShowToPositionsCommand(positions);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showToPositions(positions);
        }
        a.b(command);
    }

    /**
     * The Currency argument goes into ShowOrderDetailCommand, one of the d_2.class dialog
     * commands.
     */
    @Override
    public void showOrderDetailDialog(Currency order) {
        ShowOrderDetailCommand command = new ShowOrderDetailCommand(order);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showOrderDetailDialog(order);
        }
        a.b(command);
    }

    /**
     * The phone string goes into MakeCallCommand unchanged. No formatting or null check happens in
     * this method, so a null phone reaches the views and the command exactly as it came in.
     */
    @Override
    public void makeCall(String phone) {
        MakeCallCommand command = new MakeCallCommand(phone);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.makeCall(phone);
        }
        a.b(command);
    }

    /**
     * Both lists are stored by reference in one command, and nothing here compares their sizes
     * before they reach the views.
     */
    @Override
    public void showOrderSelectDialog(List<Order> orders, List<String> routes) {
        ShowOrderSelectCommand command = new ShowOrderSelectCommand(orders, routes);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showOrderSelectDialog(orders, routes);
        }
        a.b(command);
    }

    /**
     * The event argument becomes the command's status field, while order keeps its name; the
     * command's a method passes them back in the same order.
     */
    @Override
    public void showExternalPromoOrderFinishedDialog(Order order, Currency event) {
        ShowPromoOrderFinishedCommand command = new ShowPromoOrderFinishedCommand(order, event);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showExternalPromoOrderFinishedDialog(order, event);
        }
        a.b(command);
    }

    /**
     * Dismissing uses its own d_2.class command with no fields instead of reusing the promo dialog
     * command.
     */
    @Override
    public void dismissOrderFinishedDialog() {
        DismissOrderFinishedCommand command = new DismissOrderFinishedCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.dismissOrderFinishedDialog();
        }
        a.b(command);
    }

    /**
     * column and row are copied into the command as ints and left_arrow as a boolean, so later
     * changes to the caller's variables cannot affect the stored values.
     */
    @Override
    public void updateOtherOrdersView(int column, int row, boolean left_arrow) {
        UpdateOtherOrdersCommand command = new UpdateOtherOrdersCommand(column, row, left_arrow);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.updateOtherOrdersView(column, row, left_arrow);
        }
        a.b(command);
    }

    /**
     * showCarWaitAnimation and showOtherOrdersCarWaitAnimation use separate commands and tags,
     * both with e_2.class and no arguments.
     */
    @Override
    public void showCarWaitAnimation() {
        ShowCarWaitCommand command = new ShowCarWaitCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showCarWaitAnimation();
        }
        a.b(command);
    }

    @Override
    public void showOtherOrdersCarWaitAnimation() {
        ShowOtherOrdersWaitCommand command = new ShowOtherOrdersWaitCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showOtherOrdersCarWaitAnimation();
        }
        a.b(command);
    }

    /**
     * Keeps the two Strings, the Currency and the BankCard by reference and copies userPay as a
     * boolean; the order of the five values is fixed by the command's constructor.
     */
    @Override
    public void showHandPaymentConfirmDialog(String orderId, String tariffName, Currency status, BankCard paymentToPay, boolean userPay) {
        ShowHandPaymentConfirmCommand command = new ShowHandPaymentConfirmCommand(orderId, tariffName, status, paymentToPay, userPay);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showHandPaymentConfirmDialog(orderId, tariffName, status, paymentToPay, userPay);
        }
        a.b(command);
    }

    /**
     * The description text is passed through unchanged to a d_2.class dialog command.
     */
    @Override
    public void showHandPaymentErrorDialog(String description) {
        ShowHandPaymentErrorCommand command = new ShowHandPaymentErrorCommand(description);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showHandPaymentErrorDialog(description);
        }
        a.b(command);
    }

    /**
     * Uses a_2.class like the other driver marker and map position commands, and carries no
     * arguments.
     */
    @Override
    public void resetCurrentDriverMarker() {
        ResetDriverMarkerCommand command = new ResetDriverMarkerCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.resetCurrentDriverMarker();
        }
        a.b(command);
    }

    /**
     * Stores id, cause and info by reference. info is a Joda-Time DateTime, which is immutable, so
     * its value cannot change after the command is built.
     */
    @Override
    public void showOrderCancelReasonDialog(String id, OrderStatus cause, DateTime info) {
        ShowOrderCancelReasonCommand command = new ShowOrderCancelReasonCommand(id, cause, info);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showOrderCancelReasonDialog(id, cause, info);
        }
        a.b(command);
    }

    /**
     * The MapStage argument is stored in the command's field named order and forwarded unchanged
     * by that command's a method.
     */
    @Override
    public void animateFindCar(MapStage point) {
        AnimateFindCarCommand command = new AnimateFindCarCommand(point);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.animateFindCar(point);
        }
        a.b(command);
    }

    /**
     * The CameraPosition2 argument, named order here, is kept by reference in
     * PrepareMapForFindCarCommand.
     */
    @Override
    public void prepareMapForFindCarAnimation(CameraPosition2 order) {
        PrepareMapForFindCarCommand command = new PrepareMapForFindCarCommand(order);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.prepareMapForFindCarAnimation(order);
        }
        a.b(command);
    }

    /**
     * stopFindCarAnimation passes a_2.class like the other find car animation commands, while
     * showCarNotFoundDialog below uses d_2.class.
     */
    @Override
    public void stopFindCarAnimation() {
        StopFindCarAnimationCommand command = new StopFindCarAnimationCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.stopFindCarAnimation();
        }
        a.b(command);
    }

    @Override
    public void showCarNotFoundDialog() {
        ShowCarNotFoundDialogCommand command = new ShowCarNotFoundDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showCarNotFoundDialog();
        }
        a.b(command);
    }

    /**
     * showDriverCancel and showRideRefresh are argument-free d_2.class commands whose tags equal
     * their method names.
     */
    @Override
    public void showDriverCancel() {
        ShowDriverCancelCommand command = new ShowDriverCancelCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showDriverCancel();
        }
        a.b(command);
    }

    @Override
    public void showRideRefresh() {
        ShowRideRefreshCommand command = new ShowRideRefreshCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showRideRefresh();
        }
        a.b(command);
    }

    /**
     * The tag "stopCallingDriver" matches the method, and d_2.class groups it with the other
     * one-off actions such as makeCall.
     */
    @Override
    public void stopCallingDriver() {
        StopCallingDriverCommand command = new StopCallingDriverCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.stopCallingDriver();
        }
        a.b(command);
    }

    /**
     * hideOrderMore uses a_2.class, unlike most argument-free commands around it, which pass
     * d_2.class.
     */
    @Override
    public void hideOrderMore() {
        HideOrderMoreCommand command = new HideOrderMoreCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.hideOrderMore();
        }
        a.b(command);
    }

    /**
     * The reason string is stored as given and reaches the views on both the direct path and
     * through ShowPreOrderFailCommand.
     */
    @Override
    public void showPreOrderFail(String reason) {
        ShowPreOrderFailCommand command = new ShowPreOrderFailCommand(reason);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showPreOrderFail(reason);
        }
        a.b(command);
    }

    /**
     * The message is stored unchanged; the command's a method passes the same String reference to
     * each view it is given.
     */
    @Override
    public void shareText(String message) {
        ShareTextCommand command = new ShareTextCommand(message);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.shareText(message);
        }
        a.b(command);
    }

    @Override
    public void showRecirculatorDialog() {
        ShowRecirculatorDialogCommand command = new ShowRecirculatorDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showRecirculatorDialog();
        }
        a.b(command);
    }

    /**
     * The OrderStatus argument is stored in ShowWebGameBannerCommand and forwarded to
     * showWebGameBanner as passed.
     */
    @Override
    public void showWebGameBanner(OrderStatus status) {
        ShowWebGameBannerCommand command = new ShowWebGameBannerCommand(status);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showWebGameBanner(status);
        }
        a.b(command);
    }

    /**
     * hideProgress builds a CheckLocationPermissionCommand with tag "checkLocationPermission" and
     * d_2.class, whereas showProgress uses a_2.class. That command's a method calls hideProgress,
     * so both paths still make the same view call.
     */
    @Override
    public void hideProgress() {
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.hideProgress();
        }
        a.b(command);
    }

    /**
     * showRoutes records a ShowGeopositionCommand with tag "showGeoposition"; its a method calls
     * showRoutes with the same list reference.
     */
    @Override
    public void showRoutes(List<CameraPosition2> geo) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(geo);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.showRoutes(geo);
        }
        a.b(command);
    }

    /**
     * The flag is stored in a field named shouldHideProgress under the tag
     * "setGeopositionAvailable", and the command's a method passes it back to setLoading.
     */
    @Override
    public void setLoading(boolean shouldHideProgress) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(shouldHideProgress);
        a.a(command);
        if (S_()) {
            return;
        }
        for (OrderStatusView4 view : b) {
            view.setLoading(shouldHideProgress);
        }
        a.b(command);
    }

    /**
     * Holds the int form of showError. Because errorCode is declared int, the a method below
     * always resolves to showError(int, View).
     */
    public class ShowErrorCodeCommand extends
            b_2<OrderStatusView4> {

        public final int errorCode;
        public final android.view.View buttonText;

        /**
         * The super call must come first; it hands b_2 the tag and group class before the two
         * fields are set.
         */
        ShowErrorCodeCommand(int errorCode, android.view.View buttonText) {
            super("showError", e_2.class);
            this.errorCode = errorCode;
            this.buttonText = buttonText;
        }

        /**
         * Reads only the stored fields, so calling it several times, or on several views, repeats
         * the same showError call each time.
         */
        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showError(errorCode, buttonText);
        }
    }

    public class ShowSuccessCommand extends
            b_2<OrderStatusView4> {

        public final int successCode;
        public final android.view.View buttonText;

        ShowSuccessCommand(int successCode, android.view.View buttonText) {
            super("showSuccess", e_2.class);
            this.successCode = successCode;
            this.buttonText = buttonText;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showSuccess(successCode, buttonText);
        }
    }

    /**
     * Because errorMessage is declared String, the a method resolves to showError(String, View)
     * even when the stored value is null, so it never falls into the int overload.
     */
    public class ShowErrorMessageCommand extends
            b_2<OrderStatusView4> {

        public final String errorMessage;
        public final android.view.View buttonText;

        ShowErrorMessageCommand(String errorMessage, android.view.View buttonText) {
            super("showError", e_2.class);
            this.errorMessage = errorMessage;
            this.buttonText = buttonText;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showError(errorMessage, buttonText);
        }
    }

    public class NeedAuthDialogCommand extends
            b_2<OrderStatusView4> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

    /**
     * Holds nothing; its a method calls clear, not a method named after the zero screen tag it
     * passes to b_2.
     */
    public class HideZeroScreenCommand extends
            b_2<OrderStatusView4> {

        HideZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.clear();
        }
    }

    /**
     * Its a method calls showProgress while the tag passed to b_2 is
     * "showGoogleServicesZeroScreen".
     */
    public class ShowZeroScreenCommand extends
            b_2<OrderStatusView4> {

        ShowZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * The boolean field is named shouldHideProgress, the tag is "setGeopositionAvailable", and the
     * a method calls setLoading with that boolean.
     */
    public class SetGeopositionAvailableCommand extends
            b_2<OrderStatusView4> {
        public final boolean shouldHideProgress;

        SetGeopositionAvailableCommand(boolean shouldHideProgress) {
            super("setGeopositionAvailable", a_2.class);
            this.shouldHideProgress = shouldHideProgress;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.setLoading(shouldHideProgress);
        }
    }

    /**
     * Keeps the list of CameraPosition2 under the field name geo and forwards it to showRoutes.
     */
    public class ShowGeopositionCommand extends
            b_2<OrderStatusView4> {
        public final List<CameraPosition2> geo;

        ShowGeopositionCommand(List<CameraPosition2> geo) {
            super("showGeoposition", a_2.class);
            this.geo = geo;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showRoutes(geo);
        }
    }

    /**
     * Holds no fields; the a method calls hideProgress despite the tag "checkLocationPermission".
     */
    public class CheckLocationPermissionCommand extends
            b_2<OrderStatusView4> {

        CheckLocationPermissionCommand() {
            super("checkLocationPermission", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowWebGameBannerCommand extends
            b_2<OrderStatusView4> {

        public final OrderStatus status;

        ShowWebGameBannerCommand(OrderStatus status) {
            super("showWebGameBanner", d_2.class);
            this.status = status;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showWebGameBanner(status);
        }
    }

    public class ShowRecirculatorDialogCommand extends
            b_2<OrderStatusView4> {

        ShowRecirculatorDialogCommand() {
            super("showRecirculatorDialog", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showRecirculatorDialog();
        }
    }

    public class ShareTextCommand extends
            b_2<OrderStatusView4> {
        public final String message;

        ShareTextCommand(String message) {
            super("shareText", d_2.class);
            this.message = message;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.shareText(message);
        }
    }

    public class ShowPreOrderFailCommand extends
            b_2<OrderStatusView4> {
        public final String reason;

        ShowPreOrderFailCommand(String reason) {
            super("showPreOrderFail", d_2.class);
            this.reason = reason;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showPreOrderFail(reason);
        }
    }

    public class HideOrderMoreCommand extends
            b_2<OrderStatusView4> {
        HideOrderMoreCommand() {
            super("hideOrderMore", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.hideOrderMore();
        }
    }

    public class StopCallingDriverCommand extends
            b_2<OrderStatusView4> {
        StopCallingDriverCommand() {
            super("stopCallingDriver", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.stopCallingDriver();
        }
    }

    public class ShowRideRefreshCommand extends
            b_2<OrderStatusView4> {

        ShowRideRefreshCommand() {
            super("showRideRefresh", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showRideRefresh();
        }
    }

    public class ShowDriverCancelCommand extends
            b_2<OrderStatusView4> {
        ShowDriverCancelCommand() {
            super("showDriverCancel", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showDriverCancel();
        }
    }

    public class ShowCarNotFoundDialogCommand extends
            b_2<OrderStatusView4> {
        ShowCarNotFoundDialogCommand() {
            super("showCarNotFoundDialog", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showCarNotFoundDialog();
        }
    }

    public class StopFindCarAnimationCommand extends
            b_2<OrderStatusView4> {

        StopFindCarAnimationCommand() {
            super("stopFindCarAnimation", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.stopFindCarAnimation();
        }
    }

    public class PrepareMapForFindCarCommand extends
            b_2<OrderStatusView4> {

        public final CameraPosition2 order;

        PrepareMapForFindCarCommand(CameraPosition2 order) {
            super("prepareMapForFindCarAnimation", a_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.prepareMapForFindCarAnimation(order);
        }
    }

    /**
     * The MapStage is held in a field named order, and the tag passed to b_2 is "animateFindCar".
     */
    public class AnimateFindCarCommand extends
            b_2<OrderStatusView4> {

        public final MapStage order;

        AnimateFindCarCommand(MapStage order) {
            super("animateFindCar", a_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.animateFindCar(order);
        }
    }

    /**
     * Stores the three cancel dialog values in the same order the dialog method takes them: id,
     * cause, then info.
     */
    public class ShowOrderCancelReasonCommand extends
            b_2<OrderStatusView4> {

        public final String id;
        public final OrderStatus cause;
        public final DateTime info;

        ShowOrderCancelReasonCommand(String id, OrderStatus cause, DateTime info) {
            super("showOrderCancelReasonDialog", d_2.class);
            this.id = id;
            this.cause = cause;
            this.info = info;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showOrderCancelReasonDialog(id, cause, info);
        }
    }

    public class ResetDriverMarkerCommand extends
            b_2<OrderStatusView4> {

        ResetDriverMarkerCommand() {
            super("resetCurrentDriverMarker", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.resetCurrentDriverMarker();
        }
    }

    public class ShowHandPaymentErrorCommand extends
            b_2<OrderStatusView4> {
        public final String description;

        ShowHandPaymentErrorCommand(String description) {
            super("showHandPaymentErrorDialog", d_2.class);
            this.description = description;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showHandPaymentErrorDialog(description);
        }
    }

    /**
     * Holds the five hand payment arguments. The Currency and BankCard references are kept as
     * passed, not copied.
     */
    public class ShowHandPaymentConfirmCommand extends
            b_2<OrderStatusView4> {

        public final String orderId;
        public final String tariffName;
        public final Currency status;
        public final BankCard paymentToPay;
        public final boolean userPay;

        ShowHandPaymentConfirmCommand(String orderId, String tariffName,
                                      Currency status, BankCard paymentToPay,
                                      boolean userPay) {
            super("showHandPaymentConfirmDialog", d_2.class);
            this.orderId = orderId;
            this.tariffName = tariffName;
            this.status = status;
            this.paymentToPay = paymentToPay;
            this.userPay = userPay;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showHandPaymentConfirmDialog(orderId, tariffName, status, paymentToPay, userPay);
        }
    }

    /**
     * Both car wait commands pass e_2.class, which sets them apart from the a_2.class find car
     * animation commands.
     */
    public class ShowOtherOrdersWaitCommand extends
            b_2<OrderStatusView4> {

        ShowOtherOrdersWaitCommand() {
            super("showOtherOrdersCarWaitAnimation", e_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showOtherOrdersCarWaitAnimation();
        }
    }

    public class ShowCarWaitCommand extends
            b_2<OrderStatusView4> {

        ShowCarWaitCommand() {
            super("showCarWaitAnimation", e_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showCarWaitAnimation();
        }
    }

    /**
     * Its fields are final primitives, so once built the command always passes the same column,
     * row and left_arrow values.
     */
    public class UpdateOtherOrdersCommand extends
            b_2<OrderStatusView4> {

        public final int column;
        public final int row;
        public final boolean left_arrow;

        UpdateOtherOrdersCommand(int column, int row, boolean left_arrow) {
            super("updateOtherOrdersView", a_2.class);
            this.column = column;
            this.row = row;
            this.left_arrow = left_arrow;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.updateOtherOrdersView(column, row, left_arrow);
        }
    }

    public class DismissOrderFinishedCommand extends
            b_2<OrderStatusView4> {

        DismissOrderFinishedCommand() {
            super("dismissOrderFinishedDialog", d_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.dismissOrderFinishedDialog();
        }
    }

    /**
     * The second constructor argument is kept in a field named status and passed back as the
     * second argument of showExternalPromoOrderFinishedDialog.
     */
    public class ShowPromoOrderFinishedCommand extends
            b_2<OrderStatusView4> {

        public final Order order;
        public final Currency status;

        ShowPromoOrderFinishedCommand(Order order, Currency status) {
            super("showExternalPromoOrderFinishedDialog", d_2.class);
            this.order = order;
            this.status = status;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showExternalPromoOrderFinishedDialog(order, status);
        }
    }

    /**
     * Both lists are held by reference; any change the caller makes to them afterwards is seen by
     * every later call to a.
     */
    public class ShowOrderSelectCommand extends
            b_2<OrderStatusView4> {

        public final List<Order> orders;
        public final List<String> routes;

        ShowOrderSelectCommand(List<Order> orders, List<String> routes) {
            super("showOrderSelectDialog", d_2.class);
            this.orders = orders;
            this.routes = routes;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showOrderSelectDialog(orders, routes);
        }
    }

    public class MakeCallCommand extends
            b_2<OrderStatusView4> {

        public final String phone;

        MakeCallCommand(String phone) {
            super("makeCall", d_2.class);
            this.phone = phone;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.makeCall(phone);
        }
    }

    /**
     * The Currency argument is stored in a field named order and forwarded unchanged.
     */
    public class ShowOrderDetailCommand extends
            b_2<OrderStatusView4> {

        public final Currency order;

        ShowOrderDetailCommand(Currency order) {
            super("showOrderDetailDialog", d_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showOrderDetailDialog(order);
        }
    }

    /**
     * Keeps the destination list by reference, tagged "showToPositions" with a_2.class.
     */
    public class ShowToPositionsCommand extends
            b_2<OrderStatusView4> {

        public final List<LatLng> positions;

        ShowToPositionsCommand(List<LatLng> positions) {
            super("showToPositions", a_2.class);
            this.positions = positions;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showToPositions(positions);
        }
    }

    public class ShowFromPositionCommand extends
            b_2<OrderStatusView4> {

        public final LatLng position;

        ShowFromPositionCommand(LatLng position) {
            super("showFromPosition", a_2.class);
            this.position = position;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showFromPosition(position);
        }
    }

    /**
     * from and to come from the dispatcher's prev and current arguments in that order.
     */
    public class ShowDriverPositionCommand extends
            b_2<OrderStatusView4> {

        public final LatLng from;
        public final LatLng to;

        ShowDriverPositionCommand(LatLng from, LatLng to) {
            super("showDriverPosition", a_2.class);
            this.from = from;
            this.to = to;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showDriverPosition(from, to);
        }
    }

    public class ResetMapMoveCommand extends
            b_2<OrderStatusView4> {

        ResetMapMoveCommand() {
            super("resetMapMoveAvailability", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.resetMapMoveAvailability();
        }
    }

    public class HideFindCarAnimationCommand extends
            b_2<OrderStatusView4> {

        HideFindCarAnimationCommand() {
            super("hideFindCarAnimation", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.hideFindCarAnimation();
        }
    }

    /**
     * The boolean is copied at construction, so the a method always forwards the value seen when
     * the command was built.
     */
    public class ShowFindCarAnimationCommand extends
            b_2<OrderStatusView4> {

        public final boolean visible;

        ShowFindCarAnimationCommand(boolean visible) {
            super("showFindCarAnimation", a_2.class);
            this.visible = visible;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showFindCarAnimation(visible);
        }
    }

    public class SetConnectionErrorCommand extends
            b_2<OrderStatusView4> {

        SetConnectionErrorCommand() {
            super("setConnectionErrorState", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.setConnectionErrorState();
        }
    }

    public class SetErrorStateCommand extends
            b_2<OrderStatusView4> {

        SetErrorStateCommand() {
            super("setErrorState", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.setErrorState();
        }
    }

    /**
     * Holds all six setDataState arguments as final fields. The references are fixed once built,
     * but the Order, Currency and ExternalLink objects themselves are not copied and may still
     * change.
     */
    public class SetDataStateCommand extends
            b_2<OrderStatusView4> {

        public final Order order;
        public final Currency status;
        public final boolean visible;
        public final boolean empty;
        public final ExternalLink errorText;
        public final boolean gesture;

        SetDataStateCommand(Order order, Currency status, boolean visible,
                            boolean empty, ExternalLink errorText, boolean gesture) {
            super("setDataState", a_2.class);
            this.order = order;
            this.status = status;
            this.visible = visible;
            this.empty = empty;
            this.errorText = errorText;
            this.gesture = gesture;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.setDataState(order, status, visible, empty, errorText, gesture);
        }
    }

    public class HideLoadingCommand extends
            b_2<OrderStatusView4> {

        HideLoadingCommand() {
            super("hideLoading", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends
            b_2<OrderStatusView4> {

        ShowLoadingCommand() {
            super("showLoading", a_2.class);
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Keeps the list as given; its a method makes the same animateGeoPositionsByDriver call as the
     * dispatcher's direct loop.
     */
    public class AnimateGeoPositionsCommand extends
            b_2<OrderStatusView4> {

        public final List<CameraPosition2> positions;

        AnimateGeoPositionsCommand(List<CameraPosition2> positions) {
            super("animateGeoPositionsByDriver", a_2.class);
            this.positions = positions;
        }

        @Override
        public void a(OrderStatusView4 mvpView) {
            mvpView.animateGeoPositionsByDriver(positions);
        }
    }
}
