/*
 * Stands in for OrderDetailsView toward its presenter. Each view method wraps its arguments in a
 * ViewCommand, hands the command to the inherited mViewCommands, and then, if views are attached,
 * calls the same method on each one in mViews. Each nested command class keeps the arguments it
 * was built with, and its apply repeats the original call on the view it is given. Every command
 * passes its method name as a tag and a class to ViewCommand; which class a command passes groups
 * it with the others that pass the same one.
 */
package com.redmadrobot.app.presentation.order_status.view;

import android.view.View;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.redmadrobot.b.e.order.Order;

/**
 * Every view method keeps the same order: build the command, call beforeApply, return early when
 * hasNotView reports true, call each view, then call afterApply. Because of this order,
 * beforeApply runs even when no view is attached, while afterApply runs only after the views were
 * called, so new methods should follow the same steps.
 */
public class OrderStatusPresenterDispatcher extends com.a.a.b.a_2<OrderDetailsView> implements OrderDetailsView {
    @Override
    public void makeCall(String phone) {
        // The phone string is captured in the command now, so any later apply uses this same
        // value.
        ViewCommand<OrderDetailsView> command = new MakeCallCall(phone);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.makeCall(phone);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showContent(Order order) {
        // ShowContentCall passes the same second ViewCommand argument as ShowFastenContentCall and
        // no other command here, so the two content commands form their own group.
        ViewCommand<OrderDetailsView> command = new ShowContentCall(order);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showContent(order);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showChangeRouteDialog(String phone) {
        // The phone argument is stored in the command's operator field. Only the field name
        // differs; apply passes back the same string.
        ViewCommand<OrderDetailsView> command = new ShowChangeRouteDialogCall(phone);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showChangeRouteDialog(phone);
        mViewCommands.afterApply(command);
    }

    @Override
    public void resetCallState() {
        ViewCommand<OrderDetailsView> command = new ResetCallStateCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.resetCallState();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showFastenContent(Order order, boolean editChange) {
        // editChange is stored in the command's flag field and passed back unchanged by apply.
        ViewCommand<OrderDetailsView> command = new ShowFastenContentCall(order, editChange);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showFastenContent(order, editChange);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showPriceChangeConfirmDialog() {
        ViewCommand<OrderDetailsView> command = new ShowPriceChangeConfirmCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showPriceChangeConfirmDialog();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ViewCommand<OrderDetailsView> command = new ShowLoadingCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showLoading();
        mViewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        ViewCommand<OrderDetailsView> command = new HideLoadingCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.hideLoading();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showDestinationChangeError() {
        ViewCommand<OrderDetailsView> command = new ShowDestinationChangeErrorCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showDestinationChangeError();
        mViewCommands.afterApply(command);
    }

    @Override
    public void showDestinationChangedMessage() {
        ViewCommand<OrderDetailsView> command = new ShowDestinationChangedCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showDestinationChangedMessage();
        mViewCommands.afterApply(command);
    }

    @Override
    public void shareText(String text) {
        ViewCommand<OrderDetailsView> command = new ShareTextCall(text);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.shareText(text);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(String message, View view) {
        // Both showError overloads tag their commands "showError". ShowErrorTextCall and
        // ShowErrorCodeCall are still separate classes, and each calls its own overload in apply,
        // so a text error is replayed as text and a code error as an int.
        ViewCommand<OrderDetailsView> command = new ShowErrorTextCall(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showError(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int message, View view) {
        ViewCommand<OrderDetailsView> command = new ShowErrorCodeCall(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showError(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showSuccess(int message, View view) {
        // The View argument is kept inside the command together with the code, so that View stays
        // referenced for as long as the command itself is kept.
        ViewCommand<OrderDetailsView> command = new ShowSuccessCall(message, view);
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showSuccess(message, view);
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNeedAuthDialog() {
        ViewCommand<OrderDetailsView> command = new ShowNeedAuthDialogCall();
        mViewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (OrderDetailsView v: mViews)
            v.showNeedAuthDialog();
        mViewCommands.afterApply(command);
    }

    /**
     * A command without arguments carries only its tag, and its apply just repeats the call.
     */
    public class ShowNeedAuthDialogCall extends ViewCommand<OrderDetailsView> {
        ShowNeedAuthDialogCall() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

    /**
     * ShowSuccessCall and both showError commands pass one ViewCommand class. The dialog, loading,
     * call, share and destination commands pass another, and the two content commands a third.
     */
    public class ShowSuccessCall extends ViewCommand<OrderDetailsView> {
        public final int code;
        public final View view;

        ShowSuccessCall(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showSuccess(code, view);
        }
    }

    public class ShowErrorCodeCall extends ViewCommand<OrderDetailsView> {
        public final int code;
        public final View view;

        ShowErrorCodeCall(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showError(code, view);
        }
    }

    public class ShowErrorTextCall extends ViewCommand<OrderDetailsView> {
        public final String text;
        public final View view;

        ShowErrorTextCall(String text, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = view;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showError(text, view);
        }
    }

    public class ShareTextCall extends ViewCommand<OrderDetailsView> {
        public final String text;

        ShareTextCall(String text) {
            super("shareText", com.a.a.b.a.d_2.class);
            this.text = text;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.shareText(text);
        }
    }

    public class ShowDestinationChangedCall extends ViewCommand<OrderDetailsView> {
        ShowDestinationChangedCall() {
            super("showDestinationChangedMessage", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDestinationChangedMessage();
        }
    }

    public class ShowDestinationChangeErrorCall extends ViewCommand<OrderDetailsView> {
        ShowDestinationChangeErrorCall() {
            super("showDestinationChangeError", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showDestinationChangeError();
        }
    }

    /**
     * hideLoading and showLoading use separate tags and separate command classes, so each is
     * recorded as its own command.
     */
    public class HideLoadingCall extends ViewCommand<OrderDetailsView> {
        HideLoadingCall() {
            super("hideLoading", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCall extends ViewCommand<OrderDetailsView> {
        ShowLoadingCall() {
            super("showLoading", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowPriceChangeConfirmCall extends ViewCommand<OrderDetailsView> {
        ShowPriceChangeConfirmCall() {
            super("showPriceChangeConfirmDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showPriceChangeConfirmDialog();
        }
    }

    public class ShowFastenContentCall extends ViewCommand<OrderDetailsView> {
        public final Order order;

        /**
         * Holds the editChange argument of showFastenContent.
         */
        public final boolean flag;

        ShowFastenContentCall(Order order, boolean flag) {
            super("showFastenContent", com.a.a.b.a.a_2.class);
            this.order = order;
            this.flag = flag;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showFastenContent(order, flag);
        }
    }

    public class ResetCallStateCall extends ViewCommand<OrderDetailsView> {
        ResetCallStateCall() {
            super("resetCallState", com.a.a.b.a.d_2.class);
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.resetCallState();
        }
    }

    public class ShowChangeRouteDialogCall extends ViewCommand<OrderDetailsView> {
        /**
         * Holds the phone argument of showChangeRouteDialog.
         */
        public final String operator;

        ShowChangeRouteDialogCall(String operator) {
            super("showChangeRouteDialog", com.a.a.b.a.d_2.class);
            this.operator = operator;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showChangeRouteDialog(operator);
        }
    }

    /**
     * The Order is stored by reference, so apply hands the view the very object that was passed to
     * showContent, including any changes made to it since.
     */
    public class ShowContentCall extends ViewCommand<OrderDetailsView> {
        public final Order order;

        ShowContentCall(Order order) {
            super("showContent", com.a.a.b.a.a_2.class);
            this.order = order;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.showContent(order);
        }
    }

    /**
     * The tag and the method match makeCall. A new view method needs its own command class like
     * this one, plus a dispatcher method that follows the same order as the others.
     */
    public class MakeCallCall extends ViewCommand<OrderDetailsView> {
        public final String phone;

        MakeCallCall(String phone) {
            super("makeCall", com.a.a.b.a.d_2.class);
            this.phone = phone;
        }

        @Override
        public void apply(OrderDetailsView mvpView) {
            mvpView.makeCall(phone);
        }
    }
}
