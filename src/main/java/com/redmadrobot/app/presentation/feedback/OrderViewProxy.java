/*
 * Implements OrderHistoryView by turning each view call into a command object that keeps the
 * call's arguments and can replay them on a given view. The calls cover showing and hiding
 * loading, the support item list, an order's state, a retry prompt, a loading flag, error and
 * success messages, and the auth dialog. Each command's a method calls the matching view method
 * with its stored fields. Several tags differ from the method they replay: for example, showItems
 * is recorded as "setSupportList" and showState as "bindOrder".
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.support.SupportItem;
import com.redmadrobot.model.history.HistoryOrder;

import java.util.ArrayList;

/**
 * The pattern is the same as in MessageViewProxy: each call becomes a command handed to a.a, goes
 * to every view in b unless S_() is true, then goes to a.b. The loading, list, order, retry and
 * visibility commands pass c_2, error and success pass e_2, and showNeedAuthDialog passes d_2.
 */
public class OrderViewProxy extends a_2<OrderHistoryView> implements OrderHistoryView {

    @Override
    public void showLoadingIndicator() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // The command reaches a.a first; if S_() then returns true, the early exit leaves the
        // views in b and a.b without this call.
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showLoadingIndicator();
        }

        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<OrderHistoryView> {
        ShowLoadingCommand() {
            // The tag "showLoading" differs from the method name showLoadingIndicator, and the tag
            // is what b_2 receives.
            super("showLoading", c_2.class);
        }

        @Override
        public void a(OrderHistoryView view) {
            view.showLoadingIndicator();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.hideLoadingIndicator();
        }
        // a.b runs after the loop, so it receives the command only once every view has been
        // updated.
        a.b(command);
    }

    public class HideLoadingCommand extends b_2<OrderHistoryView> {
        HideLoadingCommand() {
            super("hideLoading", c_2.class);
        }

        @Override
        public void a(OrderHistoryView view) {
            view.hideLoadingIndicator();
        }
    }

    @Override
    public void showItems(ArrayList<SupportItem> items) {
        // The command stores the same list reference, not a copy, so later changes to items are
        // visible when it is replayed.
        SetSupportListCommand command = new SetSupportListCommand(items);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showItems(items);
        }

        a.b(command);
    }

    public class SetSupportListCommand extends b_2<OrderHistoryView> {
        public final ArrayList<SupportItem> items;

        SetSupportListCommand(ArrayList<SupportItem> items) {
            // The tag "setSupportList" names the replayed call differently from showItems.
            super("setSupportList", c_2.class);
            this.items = items;
        }

        @Override
        public void a(OrderHistoryView view) {
            view.showItems(items);
        }
    }


    @Override
    public void showState(HistoryOrder order) {
        // The order is kept as given and replayed through showState under the tag "bindOrder" with
        // c_2.
        BindOrderCommand command = new BindOrderCommand(order);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showState(order);
        }

        a.b(command);
    }

    public class BindOrderCommand extends b_2<OrderHistoryView> {
        public final HistoryOrder order;

        BindOrderCommand(HistoryOrder order) {
            super("bindOrder", c_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderHistoryView view) {
            view.showState(order);
        }
    }

    @Override
    public void showRetry() {
        // showRetry is recorded under the tag "showOrderLoadingError", not under its own method
        // name.
        ShowOrderLoadingErrorCommand command = new ShowOrderLoadingErrorCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showRetry();
        }

        a.b(command);
    }

    public class ShowOrderLoadingErrorCommand extends b_2<OrderHistoryView> {
        ShowOrderLoadingErrorCommand() {
            super("showOrderLoadingError", c_2.class);
        }

        @Override
        public void a(OrderHistoryView view) {
            view.showRetry();
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // The visible argument is stored in a field named loading and replayed unchanged through
        // setLoading, under the tag "setOrderDataVisibility".
        SetOrderDataVisibilityCommand command = new SetOrderDataVisibilityCommand(visible);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.setLoading(visible);
        }

        a.b(command);
    }

    public class SetOrderDataVisibilityCommand extends b_2<OrderHistoryView> {
        public final boolean loading;

        SetOrderDataVisibilityCommand(boolean loading) {
            super("setOrderDataVisibility", c_2.class);
            this.loading = loading;
        }

        @Override
        public void a(OrderHistoryView view) {
            view.setLoading(loading);
        }
    }

    @Override
    public void showError(String message, View details) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, details);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showError(message, details);
        }

        a.b(command);
    }

    /**
     * Typed to OrderHistoryView, so the command's a method can only replay on this view type,
     * although its tag and e_2 match the EmptyView version.
     */
    public class ShowErrorMessageCommand extends b_2<OrderHistoryView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderHistoryView v) {
            v.showError(message, view);
        }
    }

    @Override
    public void showError(int message, View details) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message, details);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showError(message, details);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<OrderHistoryView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Shares the "showError" tag and e_2 with the String overload; on replay the int type
            // of code selects the int overload.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderHistoryView v) {
            v.showError(code, view);
        }
    }

    @Override
    public void showSuccess(int message, View details) {
        ShowSuccessCommand command = new ShowSuccessCommand(message, details);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showSuccess(message, details);
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<OrderHistoryView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            // showSuccess uses e_2 like the two error commands, and it stores the int message
            // under the field name code.
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderHistoryView v) {
            v.showSuccess(code, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // The a() of this command calls showNeedAuthDialog(). Its tag is showNeedAuthDialog and its class
        // d_2, the only d_2 in this proxy.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderHistoryView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<OrderHistoryView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(OrderHistoryView view) {
            view.showNeedAuthDialog();
        }
    }
}
