/*
 * Implements OrderErrorScreenView by wrapping each call in a nested command object. Every
 * interface method builds its command and passes it to a.a. If S_() is true the method returns
 * there; otherwise it calls the same method with the same arguments on each view in b, then passes
 * that command to a.b. Each command keeps the call's arguments in final fields, and its a(view)
 * repeats that one call on whatever view it is given.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;

/**
 * View state for {@link OrderErrorScreenView}: records each command and forwards it to the attached views.
 */
public class LoadingViewCommands extends com.a.a.b.a_2<OrderErrorScreenView> implements OrderErrorScreenView {
    public class HideLoadingCommand extends com.a.a.b.b_2<OrderErrorScreenView> {

        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.hideLoading();
        }
    }

    /**
     * Passes d_2.class instead of the a_2.class used by the loading and state commands; a(view)
     * calls showNeedAuthDialog with no arguments.
     */
    public class NeedAuthDialogCommand extends com.a.a.b.b_2<OrderErrorScreenView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * The tag passed to super is "setConnectionErrorState", but a(view) calls showNoInternetError.
     * Searching by tag and searching by method name therefore turn up different strings.
     */
    public class SetConnectionErrorStateCommand extends com.a.a.b.b_2<OrderErrorScreenView> {

        SetConnectionErrorStateCommand() {
            super("setConnectionErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showNoInternetError();
        }
    }

    /**
     * The url is captured at construction so that a(view) passes back the same string. A null url
     * is stored and passed on as is.
     */
    public class SetDataStateCommand extends com.a.a.b.b_2<OrderErrorScreenView> {
        /**
         * Holds the url string that showPaymentPage was given.
         */
        public final String data;

        SetDataStateCommand(String data) {
            super("setDataState", com.a.a.b.a.a_2.class);
            this.data = data;
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showPaymentPage(this.data);
        }
    }

    /**
     * Repeats the no-argument showError(). It is tagged "setErrorState", while the two showError
     * overloads with an anchor View both use "showError".
     */
    public class SetErrorStateCommand extends com.a.a.b.b_2<OrderErrorScreenView> {

        SetErrorStateCommand() {
            super("setErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showError();
        }
    }

    /**
     * Built by showError(int, View). Despite its name, position holds the resourceId argument:
     * showError(5, v) stores position 5, and a(view) later calls showError(5, v).
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<OrderErrorScreenView> {
        public final View anchorView;
        public final int position;

        ShowErrorCommand(int pos, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showError(this.position, this.anchorView);
        }
    }

    /**
     * Built by showError(String, View) with the same "showError" tag and e_2.class as
     * ShowErrorCommand. The two differ only in which overload a(view) calls.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<OrderErrorScreenView> {
        public final View anchorView;
        public final String message;

        ShowErrorMessageCommand(String msg, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = msg;
            this.anchorView = view;
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showError(this.message, this.anchorView);
        }
    }

    public class ShowLoadingCommand extends com.a.a.b.b_2<OrderErrorScreenView> {

        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showLoading();
        }
    }

    /**
     * Stores the resourceId passed to showSuccess in position, together with the anchor View, and
     * repeats showSuccess(position, anchorView).
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<OrderErrorScreenView> {
        public final View anchorView;
        public final int position;

        ShowSuccessCommand(int pos, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(OrderErrorScreenView view) {
            view.showSuccess(this.position, this.anchorView);
        }
    }

    @Override
    public void showLoading() {
        // The command is built and passed to a.a before the S_() check, so it reaches a.a even
        // when the method then returns early.
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);

        // When S_() is true, none of the views in b is called and a.b is skipped for this command.
        if (S_()) {
            return;
        }

        // Each view in b gets the direct call rather than command.a(view); both produce the same
        // showLoading call.
        for (OrderErrorScreenView view : b) {
            view.showLoading();
        }

        // a.b receives the same command instance that went to a.a, and only after every view in b
        // has been called. An exception thrown by a view skips this step.
        a.b(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
            view.hideLoading();
        }

        a.b(command);
    }

    /**
     * Same sequence as showLoading. The url is captured in SetDataStateCommand and also passed
     * straight to each view.
     */
    @Override
    public void showPaymentPage(String url) {
        SetDataStateCommand command = new SetDataStateCommand(url);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
            view.showPaymentPage(url);
        }

        a.b(command);
    }

    @Override
    public void showError() {
        SetErrorStateCommand command = new SetErrorStateCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
            view.showError();
        }

        a.b(command);
    }

    @Override
    public void showNoInternetError() {
        SetConnectionErrorStateCommand command = new SetConnectionErrorStateCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
            view.showNoInternetError();
        }

        a.b(command);
    }

    /**
     * The overload is chosen by argument type: this String form builds ShowErrorMessageCommand,
     * and the int form below builds ShowErrorCommand.
     */
    @Override
    public void showError(String text, View anchorView) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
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

        for (OrderErrorScreenView view : b) {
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

        for (OrderErrorScreenView view : b) {
            view.showSuccess(resourceId, anchorView);
        }

        a.b(command);
    }

    /**
     * Follows the same order as every other method here: a.a, early return on S_(), direct calls
     * on b, then a.b.
     */
    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderErrorScreenView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }
}
