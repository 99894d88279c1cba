/*
 * Implements OrderPaymentView by turning each call into a b_2 command and passing the call on to
 * every OrderPaymentView in this.b. Every method follows the same order: build the command, give
 * it to a.a, return early if S_() is true, call each view with the original arguments, then give
 * the same command to a.b. Each command class keeps the arguments in final fields, and its
 * a(viewState) repeats the original call on the view it is given. The commands differ only in the
 * name string and the class they pass to the b_2 constructor.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.model.history.HistoryOrder;
import com.redmadrobot.b.e.order.Order;

public class ContentViewStateDispatcher extends a_2<OrderPaymentView> implements OrderPaymentView {

    @Override
    public void showOrderDetailDialog(Order order, Currency orderDetails) {
        // The command is built and given to a.a before the S_() check, so a.a receives it even on
        // calls where no view is reached.
        ContentShowOrderDetailDialogCommand command = new ContentShowOrderDetailDialogCommand(order, orderDetails);
        a.a(command);
        // When S_() is true the method returns at once: no view in this.b is called, and a.b never
        // receives this command.
        if (S_()) return;

        // Views are called in this.b's iteration order; if one throws, the rest are skipped and
        // a.b is not reached.
        for (OrderPaymentView view : this.b) {
            view.showOrderDetailDialog(order, orderDetails);
        }
        a.b(command);
    }

    /**
     * Stores the Order and Currency references as given, so a repeat shows the same objects
     * rather than copies.
     */
    public class ContentShowOrderDetailDialogCommand extends b_2<OrderPaymentView> {
        public final Order order;
        public final Currency orderDetails;

        ContentShowOrderDetailDialogCommand(Order order, Currency orderDetails) {
            // Passes the name string and d_2.class. showOrderDetailDialog shares d_2 with
            // fillUserName and showNeedAuthDialog, the content and loading commands pass a_2, and
            // the error and success commands pass e_2.
            super("showOrderDetailDialog", com.a.a.b.a.d_2.class);
            this.order = order;
            this.orderDetails = orderDetails;
        }

        /**
         * Replays the dialog call with the stored order and currency on whichever view is passed
         * in, so it does not rely on this.b.
         */
        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showOrderDetailDialog(this.order, this.orderDetails);
        }
    }

    @Override
    public void showContent(HistoryOrder content) {
        // The HistoryOrder reference is kept unchanged, so a replay passes that same object as it
        // stands at replay time.
        ShowContentCommand command = new ShowContentCommand(content);
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView view : this.b) {
            view.showContent(content);
        }
        a.b(command);
    }

    public class ShowContentCommand extends b_2<OrderPaymentView> {
        public final HistoryOrder content;

        ShowContentCommand(HistoryOrder content) {
            super("showContent", com.a.a.b.a.a_2.class);
            this.content = content;
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showContent(this.content);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView view : this.b) {
            view.showLoading();
        }
        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<OrderPaymentView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Follows the showLoading path step for step, with its own command class and name string.
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView view : this.b) {
            view.hideLoading();
        }
        a.b(command);
    }

    public class HideLoadingCommand extends b_2<OrderPaymentView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.hideLoading();
        }
    }

    @Override
    public void fillUserName(String userName) {
        // There is no null check: a null userName is passed to each view and stored in the command
        // for replay.
        FillUserNameCommand command = new FillUserNameCommand(userName);
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView view : this.b) {
            view.fillUserName(userName);
        }
        a.b(command);
    }

    public class FillUserNameCommand extends b_2<OrderPaymentView> {
        public final String userName;

        FillUserNameCommand(String userName) {
            super("fillUserName", com.a.a.b.a.d_2.class);
            this.userName = userName;
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.fillUserName(this.userName);
        }
    }

    @Override
    public void showError(String error, View view) {
        ErrorMessageCommand command = new ErrorMessageCommand(error, view);
        a.a(command);
        if (S_()) return;

        // The loop variable is named v because the parameter view is in scope, and Java does not
        // allow a local variable to reuse a parameter's name.
        for (OrderPaymentView v : this.b) {
            v.showError(error, view);
        }
        a.b(command);
    }

    public class ErrorMessageCommand extends b_2<OrderPaymentView> {
        public final String message;
        public final View view;

        ErrorMessageCommand(String message, View view) {
            // Both showError command classes pass the same name string and e_2.class. They differ
            // only in their class and in holding a String rather than an int.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showError(this.message, this.view);
        }
    }

    @Override
    public void showError(int resourceId, View view) {
        // resourceId is kept in the int field code, so the replay in a() resolves to
        // showError(int, View) again and not to the String overload.
        ErrorCommand command = new ErrorCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView v : this.b) {
            v.showError(resourceId, view);
        }
        a.b(command);
    }

    public class ErrorCommand extends b_2<OrderPaymentView> {
        public final int code;
        public final View view;

        ErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showError(this.code, this.view);
        }
    }

    @Override
    public void showSuccess(int resourceId, View view) {
        // Same flow as the int showError. SuccessCommand replays showSuccess and shares e_2.class
        // with the error commands.
        SuccessCommand command = new SuccessCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView v : this.b) {
            v.showSuccess(resourceId, view);
        }
        a.b(command);
    }

    public class SuccessCommand extends b_2<OrderPaymentView> {
        public final int code;
        public final View view;

        SuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showSuccess(this.code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // NeedAuthDialogCommand has no fields, so a replay just calls showNeedAuthDialog again.
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) return;

        for (OrderPaymentView view : this.b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class NeedAuthDialogCommand extends b_2<OrderPaymentView> {
        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderPaymentView viewState) {
            viewState.showNeedAuthDialog();
        }
    }
}
