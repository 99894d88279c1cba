/*
 * Records each LoadingView call as a command and relays it to the views in b. Every method follows
 * one order: build the command with its arguments, pass it to a.a, return if S_() is true, call
 * the same method on each element of b, then pass the command to a.b. Command names and tags often
 * describe another action than the method they replay, such as SetSendButtonEnableCommand
 * replaying setRefreshing, so a(view) shows which call is repeated. Commands from setCount through
 * showLoading use c_2.class, and the error and success ones use e_2.class.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.model.history.HistoryOrder;

public class OrderFormViewState extends com.a.a.b.a_2<LoadingView> implements LoadingView  {

    @Override
    public void setCount(int title) {
        OrderFormViewState.SetTitleCommand command = new OrderFormViewState.SetTitleCommand(title);
        // a.a gets the command before S_() is checked, so it is recorded there even when no view
        // is then called and a.b is skipped.
        a.a(command);
        if (S_()) return;
        // Each element of b receives the same int; with b empty nothing is called but a.b still
        // runs.
        for (LoadingView viewState : b) {
            viewState.setCount(title);
        }
        a.b(command);
    }

    /**
     * Tagged "setTitle", yet it stores the setCount argument in a field named title and replays
     * setCount.
     */
    public class SetTitleCommand extends b_2<LoadingView> {
        public final int title;

        SetTitleCommand(int title) {
            super("setTitle", c_2.class);
            this.title = title;
        }

        @Override
        public void a(LoadingView view) {
            view.setCount(title);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // setVisible is recorded as SetOrderContainerVisibilityCommand, tagged
        // "setOrderContainerVisibility".
        OrderFormViewState.SetOrderContainerVisibilityCommand command = new OrderFormViewState.SetOrderContainerVisibilityCommand(visible);
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.setVisible(visible);
        }
        a.b(command);
    }

    public class SetOrderContainerVisibilityCommand extends b_2<LoadingView> {
        public final boolean visible;

        SetOrderContainerVisibilityCommand(boolean visible) {
            super("setOrderContainerVisibility", c_2.class);
            this.visible = visible;
        }

        @Override
        public void a(LoadingView view) {
            view.setVisible(visible);
        }
    }

    @Override
    public void showState(HistoryOrder order) {
        OrderFormViewState.BindOrderCommand command = new OrderFormViewState.BindOrderCommand(order);
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showState(order);
        }
        a.b(command);
    }

    public class BindOrderCommand extends b_2<LoadingView> {
        /**
         * Stores the HistoryOrder reference itself, so a replay shows the object as it stands when
         * a(view) runs.
         */
        public final HistoryOrder order;

        BindOrderCommand(HistoryOrder order) {
            super("bindOrder", c_2.class);
            this.order = order;
        }

        @Override
        public void a(LoadingView view) {
            view.showState(order);
        }
    }

    @Override
    public void setRefreshing(boolean enable) {
        OrderFormViewState.SetSendButtonEnableCommand command = new OrderFormViewState.SetSendButtonEnableCommand(enable);
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.setRefreshing(enable);
        }
        a.b(command);
    }

    /**
     * Built by setRefreshing; the flag received as enable is stored as enabled and passed back to
     * setRefreshing on replay.
     */
    public class SetSendButtonEnableCommand extends b_2<LoadingView> {
        public final boolean enabled;

        SetSendButtonEnableCommand(boolean enabled) {
            super("setSendButtonEnable", c_2.class);
            this.enabled = enabled;
        }

        @Override
        public void a(LoadingView view) {
            view.setRefreshing(enabled);
        }
    }

    @Override
    public void onConfirmGeoposition() {
        OrderFormViewState.ShowLoadingCommand command = new OrderFormViewState.ShowLoadingCommand();
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.onConfirmGeoposition();
        }
        a.b(command);
    }

    /**
     * Built by onConfirmGeoposition and replays it, though tagged "showLoading".
     */
    public class ShowLoadingCommand extends b_2<LoadingView> {
        ShowLoadingCommand() {
            super("showLoading", c_2.class);
        }

        @Override
        public void a(LoadingView view) {
            view.onConfirmGeoposition();
        }
    }

    @Override
    public void showLoading() {
        OrderFormViewState.HideLoadingCommand command = new OrderFormViewState.HideLoadingCommand();
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showLoading();
        }
        a.b(command);
    }

    /**
     * Built by showLoading and replays it, though tagged "hideLoading".
     */
    public class HideLoadingCommand extends b_2<LoadingView> {
        HideLoadingCommand() {
            super("hideLoading", c_2.class);
        }

        @Override
        public void a(LoadingView view) {
            view.showLoading();
        }
    }

    @Override
    public void showError(String message, View view) {
        OrderFormViewState.ShowErrorMessageCommand command = new OrderFormViewState.ShowErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<LoadingView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(LoadingView view) {
            // this.view is the stored View; the parameter view shadows the field, so without this.
            // the target view would be passed to itself.
            view.showError(message, this.view);
        }
    }

    @Override
    public void showError(int message, View view) {
        OrderFormViewState.ShowErrorCodeCommand command = new OrderFormViewState.ShowErrorCodeCommand(message, view);
        a.a(command);
        // An exception from a view here ends the loop and leaves a.b uncalled.
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<LoadingView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Shares the "showError" tag and e_2.class with the String variant; code holds the int
            // that showError received as message.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(LoadingView view) {
            view.showError(code, this.view);
        }
    }

    @Override
    public void showSuccess(int message, View view) {
        OrderFormViewState.ShowSuccessCommand command = new OrderFormViewState.ShowSuccessCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showSuccess(message, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<LoadingView> {
        /**
         * code carries the int given to showSuccess as message.
         */
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(LoadingView view) {
            view.showSuccess(code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        OrderFormViewState.ShowNeedAuthDialogCommand command = new OrderFormViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        // If S_() is true the dialog call stops after a.a and never reaches a view.
        if (S_()) return;
        for (LoadingView viewState : b) {
            viewState.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * Uses d_2.class, unlike the c_2.class and e_2.class commands above, and replays showNeedAuthDialog.
     */
    public class ShowNeedAuthDialogCommand extends b_2<LoadingView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(LoadingView view) {
            view.showNeedAuthDialog();
        }
    }
}
