/*
 * Turns each OrderFormView call into a command object and fans it out to the views held in b. Each
 * override builds the command, hands it to a.a, and returns early when S_() is true. Otherwise it
 * calls the same method on each view in b and then hands the command to a.b, so a.b is reached
 * only when every view returned normally. Several command tags differ from the method names:
 * showPaymentPage is recorded as "setDataState", showError() as "setErrorState" and
 * showNoInternetError as "setConnectionErrorState".
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

/**
 * Records each call as a command, then forwards it to every attached view.
 */
public class CreateOrderStateDispatcher extends com.a.a.b.a_2<OrderFormView>
        implements OrderFormView {


    @Override
    public void showLoading() {

        ShowLoadingCommand command = new ShowLoadingCommand();
        // The command reaches a.a before the S_() check and a.b only after the loop, in the same
        // order as every other method here.
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showLoading();
        }


        a.b(command);


    }

    @Override
    public void hideLoading() {

        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.hideLoading();
        }


        a.b(command);


    }

    @Override
    public void showPaymentPage(String loadingText) {

        // The command class and tag name a data state, not a payment page, so anything that
        // searches by tag must look for "setDataState".
        SetDataStateCommand command = new SetDataStateCommand(loadingText);
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            // loadingText is forwarded as received, null included; nothing checks it here.
            view.showPaymentPage(loadingText);
        }


        a.b(command);


    }

    @Override
    public void showError() {

        // The no-argument showError gets its own command with the tag "setErrorState", separate
        // from the two showError overloads below that are tagged "showError".
        SetErrorStateCommand command = new SetErrorStateCommand();
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showError();
        }


        a.b(command);


    }

    @Override
    public void showNoInternetError() {

        // Recorded under the tag "setConnectionErrorState", not the method name.
        SetConnectionErrorStateCommand command = new SetConnectionErrorStateCommand();
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showNoInternetError();
        }


        a.b(command);


    }

    @Override
    public void showError(String message, View redTint) {

        // Shares the "showError" tag with the int overload; the two differ only in which command
        // class and stored argument they carry.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, redTint);
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showError(message, redTint);
        }


        a.b(command);


    }

    @Override
    public void showError(int resourceId, View redTint) {

        ShowErrorCodeCommand command = new ShowErrorCodeCommand(resourceId, redTint);
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showError(resourceId, redTint);
        }


        a.b(command);


    }

    @Override
    public void showSuccess(int ordinal, View greenTint) {

        // ordinal ends up in the field position of the command.
        ShowSuccessCommand command = new ShowSuccessCommand(ordinal, greenTint);
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showSuccess(ordinal, greenTint);
        }


        a.b(command);


    }

    @Override
    public void showNeedAuthDialog() {

        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_())
            return;


        for (OrderFormView view : b)

        {
            view.showNeedAuthDialog();
        }


        a.b(command);


    }
    /**
     * The only command in this file with the d_2 token.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<OrderFormView> {

        ShowNeedAuthDialogCommand(){super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderFormView view) {

            view.showNeedAuthDialog();

        }


    }
    public class ShowSuccessCommand extends com.a.a.b.b_2<OrderFormView> {
        public final View view;
        public final int position;

        ShowSuccessCommand(int position,View view){super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = position;
            this.view = view;
        }

        @Override
        public void a(OrderFormView view) {

            // this.view is the stored View; the bare view is the target passed into a(view).
            view.showSuccess(position, this.view);

        }


    }
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<OrderFormView> {
        public final int resourceId;
        public final View view;

        ShowErrorCodeCommand(int resourceId,View view){super("showError", com.a.a.b.a.e_2.class);
            this.resourceId = resourceId;
            this.view = view;
        }

        @Override
        public void a(OrderFormView view) {

            view.showError(resourceId, this.view);

        }


    }
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<OrderFormView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message,View view){super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderFormView view) {

            view.showError(message, this.view);

        }


    }
    public class SetConnectionErrorStateCommand extends com.a.a.b.b_2<OrderFormView> {

        /**
         * The three state commands and the two loading commands all use the a_2 token in this
         * file.
         */
        SetConnectionErrorStateCommand(){super("setConnectionErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderFormView view) {

            view.showNoInternetError();

        }


    }
    public class SetErrorStateCommand extends com.a.a.b.b_2<OrderFormView> {

        SetErrorStateCommand(){super("setErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderFormView view) {

            // Replays the no-argument showError, not either overload.
            view.showError();

        }


    }
    public class SetDataStateCommand extends com.a.a.b.b_2<OrderFormView> {
        public final String loadingText;

        /**
         * Keeps loadingText by reference in a final field so a(view) can call showPaymentPage with
         * it.
         */
        SetDataStateCommand(String loadingText){super("setDataState", com.a.a.b.a.a_2.class);
            this.loadingText = loadingText;
        }

        @Override
        public void a(OrderFormView view) {

            view.showPaymentPage(loadingText);

        }


    }
    public class HideLoadingCommand extends com.a.a.b.b_2<OrderFormView> {

        HideLoadingCommand(){super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderFormView view) {

            view.hideLoading();

        }


    }
    public class ShowLoadingCommand extends com.a.a.b.b_2<OrderFormView> {

        ShowLoadingCommand(){super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderFormView view) {

            view.showLoading();

        }


    }
}
