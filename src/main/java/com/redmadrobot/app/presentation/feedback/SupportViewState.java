/*
 * Records each OrderListView call as a command and relays it to the views in b. Each method builds
 * its command and passes it to a.a, then returns if S_() is true. Otherwise it calls the same
 * method on each element of b and finally passes the command to a.b. The commands from setPage
 * through showState use c_2.class, the error and success ones use e_2.class, and
 * ShowNeedAuthDialogCommand uses d_2.class. Several tags name a different action than the method
 * their a(view) repeats.
 */
package com.redmadrobot.app.presentation.feedback;

import java.util.List;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.app.support.SupportItem;
import com.redmadrobot.model.history.HistoryOrder;

public class SupportViewState extends com.a.a.b.a_2<OrderListView> implements OrderListView {

    @Override
    public void setPage(int page) {
        SupportViewState.SetTitleCommand command = new SupportViewState.SetTitleCommand(page);
        // a.a receives the command first; if S_() is then true, no view is called and a.b is not
        // reached.
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.setPage(page);
        }
        a.b(command);
    }

    /**
     * Built by setPage; the page number is stored as title under the tag "setTitle" and passed
     * back to setPage on replay.
     */
    public class SetTitleCommand extends b_2<OrderListView> {
        public final int title;

        SetTitleCommand(int title) {
            super("setTitle", c_2.class);
            this.title = title;
        }

        @Override
        public void a(OrderListView view) {
            view.setPage(title);
        }
    }

    @Override
    public void showItems(List<? extends SupportItem> items) {
        SupportViewState.SetSupportListCommand command = new SupportViewState.SetSupportListCommand(items);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.showItems(items);
        }
        a.b(command);
    }

    public class SetSupportListCommand extends b_2<OrderListView> {
        /**
         * Keeps the list reference exactly as passed, not a copy, so later changes to that list
         * appear when a(view) runs; a null list is stored and replayed as null.
         */
        public final List<? extends SupportItem> items;

        SetSupportListCommand(List<? extends SupportItem> items) {
            super("setSupportList", c_2.class);
            this.items = items;
        }

        @Override
        public void a(OrderListView view) {
            view.showItems(items);
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // setLoading is recorded as SetOrderContainerVisibilityCommand, tagged
        // "setOrderContainerVisibility".
        SupportViewState.SetOrderContainerVisibilityCommand command = new SupportViewState.SetOrderContainerVisibilityCommand(visible);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.setLoading(visible);
        }
        a.b(command);
    }

    public class SetOrderContainerVisibilityCommand extends b_2<OrderListView> {
        public final boolean visible;

        SetOrderContainerVisibilityCommand(boolean visible) {
            super("setOrderContainerVisibility", c_2.class);
            this.visible = visible;
        }

        @Override
        public void a(OrderListView view) {
            view.setLoading(visible);
        }
    }


    @Override
    public void showState(HistoryOrder order) {
        SupportViewState.BindOrderCommand command = new SupportViewState.BindOrderCommand(order);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.showState(order);
        }
        a.b(command);
    }

    public class BindOrderCommand extends b_2<OrderListView> {
        /**
         * Holds the HistoryOrder reference as given, so a replay reflects that object's state at
         * replay time.
         */
        public final HistoryOrder order;

        BindOrderCommand(HistoryOrder order) {
            super("bindOrder", c_2.class);
            this.order = order;
        }

        @Override
        public void a(OrderListView view) {
            view.showState(order);
        }
    }

    @Override
    public void showError(String message, View view) {
        // The simple name resolves to SupportViewState's own inner class, since member classes of
        // the enclosing class are found first.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<OrderListView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderListView view) {
            // this.view reads the stored View; the parameter view shadows the field.
            view.showError(message, this.view);
        }
    }

    @Override
    public void showError(int message, View view) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<OrderListView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Same "showError" tag and e_2.class as ShowErrorMessageCommand; code holds the int
            // received as message.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderListView view) {
            view.showError(code, this.view);
        }
    }


    @Override
    public void showSuccess(int message, View view) {
        SupportViewState.ShowSuccessCommand command = new SupportViewState.ShowSuccessCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (OrderListView viewState : b) {
            viewState.showSuccess(message, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<OrderListView> {
        /**
         * code holds the int that showSuccess received as message.
         */
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderListView view) {
            view.showSuccess(code, this.view);
        }
    }


    @Override
    public void showNeedAuthDialog() {
        SupportViewState.ShowNeedAuthDialogCommand command = new SupportViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        if (S_()) return;
        // Each view in b is called in iteration order; a throw from one ends the loop and skips
        // a.b.
        for (OrderListView viewState : b) {
            viewState.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<OrderListView> {
        /**
         * Holds no arguments, uses d_2.class and replays showNeedAuthDialog.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(OrderListView view) {
            view.showNeedAuthDialog();
        }
    }
}
