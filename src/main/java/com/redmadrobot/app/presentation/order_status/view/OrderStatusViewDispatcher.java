/*
 * Implements OrderStatusView as an MvpViewState, so presenters call this object rather than a
 * concrete view. Each method records a ViewCommand in mViewCommands and forwards the call to every
 * attached view. It covers only error, success and the auth dialog, with the same step order as
 * OrderStatusPresenterDispatcher. OrderStatusViewProvider creates a new instance of it for each
 * getViewState call.
 */
package com.redmadrobot.app.presentation.order_status.view;

import android.view.View;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class OrderStatusViewDispatcher extends MvpViewState<OrderStatusView> implements OrderStatusView {
    @Override
    public void showError(String message, View view) {
        // beforeApply comes before the hasNotView check, so the command is recorded even when no
        // view is attached. afterApply is reached only after the views have been called.
        ViewCommand<OrderStatusView> command = new ShowErrorTextCommand(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderStatusView v: mViews)
            v.showError(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int message, View view) {
        // Shares the "showError" tag with the text overload, and ShowErrorCodeCommand replays the
        // int form.
        ViewCommand<OrderStatusView> command = new ShowErrorCodeCommand(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderStatusView v: mViews)
            v.showError(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(int message, View view) {
        ViewCommand<OrderStatusView> command = new ShowSuccessCommand(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderStatusView v: mViews)
            v.showSuccess(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNeedAuthDialog() {
        ViewCommand<OrderStatusView> command = new ShowNeedAuthDialogCommand();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderStatusView v: mViews)
            v.showNeedAuthDialog();
        mViewCommands.afterApply(command);
    }

    public class ShowErrorTextCommand extends ViewCommand<OrderStatusView> {
        public final String text;
        public final View view;

        ShowErrorTextCommand(String text, View view) {
            // The three message commands pass one class to ViewCommand, while
            // ShowNeedAuthDialogCommand passes a different one.
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = view;
        }

        @Override
        public void apply(OrderStatusView mvpView) {
            mvpView.showError(text, view);
        }
    }

    public class ShowErrorCodeCommand extends ViewCommand<OrderStatusView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void apply(OrderStatusView mvpView) {
            mvpView.showError(code, view);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<OrderStatusView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void apply(OrderStatusView mvpView) {
            mvpView.showSuccess(code, view);
        }
    }

    /**
     * Carries no arguments, so its apply simply repeats the call.
     */
    public class ShowNeedAuthDialogCommand extends ViewCommand<OrderStatusView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderStatusView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }
}
