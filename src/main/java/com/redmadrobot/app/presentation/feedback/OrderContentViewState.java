/*
 * Records each OrderTrackingView call as a command and relays it to the views in b, with the same
 * sequence for every method: build the command, pass it to a.a, return if S_() is true, call the
 * method on each element of b, then pass the command to a.b. The command class names and tags
 * often name a different action than the method they repeat, for example ShowLoadingCommand
 * repeating onConfirmGeoposition, so the a(view) body shows which call runs. Commands built by
 * onConfirmGeoposition through showState use a_2.class. Those from showOrder, hideRetry, showTitle
 * and showNeedAuthDialog use d_2.class, and the error and success calls use e_2.class.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.a_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.model.history.HistoryOrder;
import com.redmadrobot.b.e.order.Order;

public class OrderContentViewState extends com.a.a.b.a_2<OrderTrackingView> implements OrderTrackingView {

    @Override
    public void onConfirmGeoposition() {
        OrderContentViewState.ShowLoadingCommand command = new OrderContentViewState.ShowLoadingCommand();
        // The command is handed to a.a before S_() is checked, so it reaches a.a even when no view
        // is then called.
        a.a(command);
        if (S_()) return;
        // Views are called in the iteration order of b; a throw from any of them skips a.b for
        // this command.
        for (OrderTrackingView viewState : b) {
            viewState.onConfirmGeoposition();
        }
        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<OrderTrackingView> {
        ShowLoadingCommand() {
            super("showLoading", a_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.onConfirmGeoposition();
        }
    }

    @Override
    public void showLoading() {
        // showLoading builds HideLoadingCommand, whose a(view) calls showLoading again, so the tag
        // is "hideLoading" while the replayed call is showLoading.
        OrderContentViewState.HideLoadingCommand command = new OrderContentViewState.HideLoadingCommand();
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showLoading();
        }
        a.b(command);
    }

    public class HideLoadingCommand extends b_2<OrderTrackingView> {
        HideLoadingCommand() {
            super("hideLoading", a_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading is recorded as ShowStubCommand, tagged "showStub", whose a(view) calls
        // hideLoading.
        ShowStubCommand command = new ShowStubCommand();
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.hideLoading();
        }
        a.b(command);
    }

    public class ShowStubCommand extends b_2<OrderTrackingView> {
        ShowStubCommand() {
            super("showStub", a_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showRetry() {
        // showRetry is recorded as ShowErrorCommand; its a(view) calls showRetry, not either
        // showError overload.
        ShowErrorCommand command = new ShowErrorCommand();
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showRetry();
        }
        a.b(command);
    }

    public class ShowErrorCommand extends b_2<OrderTrackingView> {
        ShowErrorCommand() {
            // One of three command classes here tagged "showError": this one with a_2.class,
            // ShowErrorMessageCommand and ShowErrorCodeCommand with e_2.class.
            super("showError", a_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showRetry();
        }
    }

    @Override
    public void showState(HistoryOrder order) {
        OrderContentViewState.ShowContentCommand command = new OrderContentViewState.ShowContentCommand(order);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showState(order);
        }
        a.b(command);
    }

    public class ShowContentCommand extends b_2<OrderTrackingView> {
        /**
         * Holds the HistoryOrder reference as passed, not a copy, so a replay shows whatever state
         * that object has when a(view) runs.
         */
        public final HistoryOrder order;

        ShowContentCommand(HistoryOrder order) {
            super("showContent", a_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showState(order);
        }
    }

    @Override
    public void showOrder(Order detail, Currency info) {
        OrderContentViewState.ShowOrderDetailDialogCommand command = new OrderContentViewState.ShowOrderDetailDialogCommand(detail, info);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showOrder(detail, info);
        }
        a.b(command);
    }

    public class ShowOrderDetailDialogCommand extends b_2<OrderTrackingView> {
        public final Order detail;
        public final Currency info;

        /**
         * The fields keep the argument order of showOrder, so a(view) passes detail first and info
         * second.
         */
        ShowOrderDetailDialogCommand(Order detail, Currency info) {
            super("showOrderDetailDialog", d_2.class);
            this.detail = detail;
            this.info = info;
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showOrder(detail, info);
        }
    }

    @Override
    public void hideRetry() {
        // hideRetry is recorded as ShowFastenViewsCommand, tagged "showFastenViews" with
        // d_2.class; its a(view) calls hideRetry.
        OrderContentViewState.ShowFastenViewsCommand command = new OrderContentViewState.ShowFastenViewsCommand();
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.hideRetry();
        }
        a.b(command);
    }

    public class ShowFastenViewsCommand extends b_2<OrderTrackingView> {
        ShowFastenViewsCommand() {
            super("showFastenViews", d_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.hideRetry();
        }
    }

    @Override
    public void showTitle(String phoneNumber) {
        OrderContentViewState.CallOperatorCommand command = new OrderContentViewState.CallOperatorCommand(phoneNumber);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showTitle(phoneNumber);
        }
        a.b(command);
    }

    /**
     * Built by showTitle and tagged "callOperator" with d_2.class; the stored string is passed
     * back unchanged to showTitle on replay.
     */
    public class CallOperatorCommand extends b_2<OrderTrackingView> {
        public final String phoneNumber;

        CallOperatorCommand(String phoneNumber) {
            super("callOperator", d_2.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showTitle(phoneNumber);
        }
    }

    @Override
    public void showError(String message, View view) {
        OrderContentViewState.ShowErrorMessageCommand command = new OrderContentViewState.ShowErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<OrderTrackingView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderTrackingView view) {
            // this.view picks the stored View; the plain name view here is the parameter, which
            // shadows the field.
            view.showError(message, this.view);
        }
    }

    @Override
    public void showError(int message, View view) {
        OrderContentViewState.ShowErrorCodeCommand command = new OrderContentViewState.ShowErrorCodeCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<OrderTrackingView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Same "showError" tag and e_2.class as the String overload; the int field code
            // carries the value showError received as message.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showError(code, this.view);
        }
    }

    @Override
    public void showSuccess(int message, View view) {
        OrderContentViewState.ShowSuccessCommand command = new OrderContentViewState.ShowSuccessCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showSuccess(message, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<OrderTrackingView> {
        /**
         * code holds the int that showSuccess received under the name message.
         */
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showSuccess(code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        OrderContentViewState.ShowNeedAuthDialogCommand command = new OrderContentViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        // If S_() is true the dialog call reaches a.a only; no view sees it and a.b is skipped.
        if (S_()) return;
        for (OrderTrackingView viewState : b) {
            viewState.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * Carries no data, uses d_2.class and replays showNeedAuthDialog.
     */
    public class ShowNeedAuthDialogCommand extends b_2<OrderTrackingView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(OrderTrackingView view) {
            view.showNeedAuthDialog();
        }
    }
}
