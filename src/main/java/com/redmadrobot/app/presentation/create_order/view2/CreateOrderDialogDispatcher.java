/*
 * Turns each call on this CostReceivedView into a command object, then fans the call out to the
 * views held in b. Every override follows the same order. It builds a command that keeps the
 * arguments, hands it to a.a, and returns at once if S_() is true. Otherwise it calls the same
 * method with the same arguments on each view in b, then hands the same command to a.b. Each
 * nested command class keeps a string tag and a class token for the base constructor, and its
 * a(view) method calls the matching view method again with the stored values.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.geo.Currency;
import com.redmadrobot.b.e.order.PaymentMethod;

import org.joda.time.DateTime;

/**
 * Records each call as a command, then forwards it to every attached view.
 */
public class CreateOrderDialogDispatcher extends com.a.a.b.a_2<CostReceivedView>
        implements CostReceivedView {


    @Override
    public void setCostReceivedStatus(Integer cost, Currency costType, DateTime takeAt, boolean takeForced, boolean takeAvailable, Integer currencyMin) {

        // cost and currencyMin are boxed Integers, so null can arrive here; the command stores
        // whatever it gets and the views receive the same values unchanged.
        SetCostReceivedStatusCommand command = new SetCostReceivedStatusCommand(cost, costType, takeAt, takeForced, takeAvailable, currencyMin);
        // The command goes to a.a before the S_() check, so a.a sees it even on calls where
        // nothing is forwarded.
        a.a(command);

        // A true result ends the call here, so neither the loop nor a.b runs for this command.
        if (S_())
            return;


        // If b is empty the loop makes no calls, but a.b is still reached.
        for (CostReceivedView view : b)

        {
            view.setCostReceivedStatus(cost, costType, takeAt, takeForced, takeAvailable, currencyMin);
        }


        // Reached only after every view in b has returned normally; if one view throws, the rest
        // are skipped and a.b is never called for this command.
        a.b(command);


    }

    @Override
    public void showSameFromToDialog() {

        // Takes no arguments, so each call builds a fresh command with nothing but its tag and
        // class token.
        ShowSameFromToDialogCommand command = new ShowSameFromToDialogCommand();
        a.a(command);

        if (S_())
            return;


        for (CostReceivedView view : b)

        {
            view.showSameFromToDialog();
        }


        a.b(command);


    }

    @Override
    public void showPaymentTypeWarning(PaymentMethod paymentType, boolean isLe500) {

        // Both arguments are stored as given; the boolean is passed through to the views and not
        // tested here.
        ShowPaymentTypeWarningCommand command = new ShowPaymentTypeWarningCommand(paymentType, isLe500);
        a.a(command);

        if (S_())
            return;


        for (CostReceivedView view : b)

        {
            view.showPaymentTypeWarning(paymentType, isLe500);
        }


        a.b(command);


    }

    @Override
    public void showLoading() {

        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);

        if (S_())
            return;


        for (CostReceivedView view : b)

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


        for (CostReceivedView view : b)

        {
            view.hideLoading();
        }


        a.b(command);


    }

    @Override
    public void showError(String message, View redTint) {

        // This overload and the int one below build different command classes, yet both use the
        // tag "showError"; only the argument type tells them apart.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, redTint);
        a.a(command);

        if (S_())
            return;


        for (CostReceivedView view : b)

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


        for (CostReceivedView view : b)

        {
            view.showError(resourceId, redTint);
        }


        a.b(command);


    }

    @Override
    public void showSuccess(int ordinal, View greenTint) {

        // The ordinal argument is stored in the command's field named position, and the views get
        // it back in the same slot.
        ShowSuccessCommand command = new ShowSuccessCommand(ordinal, greenTint);
        a.a(command);

        if (S_())
            return;


        for (CostReceivedView view : b)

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


        for (CostReceivedView view : b)

        {
            view.showNeedAuthDialog();
        }


        a.b(command);


    }
    /**
     * Uses the d_2 class token, as do the payment-type warning and same-from-to commands in this
     * file.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<CostReceivedView> {

        ShowNeedAuthDialogCommand(){super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(CostReceivedView view) {

            view.showNeedAuthDialog();

        }


    }
    /**
     * Uses the e_2 token, shared here with both error commands.
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<CostReceivedView> {
        public final View view;
        public final int position;

        ShowSuccessCommand(int position,View view){super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = position;
            this.view = view;
        }

        @Override
        public void a(CostReceivedView view) {

            // The parameter named view hides the field of the same name, so this.view is needed to
            // pass the stored View and not the target view.
            view.showSuccess(position, this.view);

        }


    }
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<CostReceivedView> {
        public final int resourceId;
        public final View view;

        ShowErrorCodeCommand(int resourceId,View view){super("showError", com.a.a.b.a.e_2.class);
            this.resourceId = resourceId;
            this.view = view;
        }

        @Override
        public void a(CostReceivedView view) {

            // The stored resource id goes first, then the View kept at construction.
            view.showError(resourceId, this.view);

        }


    }
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<CostReceivedView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message,View view){super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(CostReceivedView view) {

            view.showError(message, this.view);

        }


    }
    /**
     * The loading commands and the cost-status command all use the a_2 token in this file.
     */
    public class HideLoadingCommand extends com.a.a.b.b_2<CostReceivedView> {

        HideLoadingCommand(){super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CostReceivedView view) {

            view.hideLoading();

        }


    }
    public class ShowLoadingCommand extends com.a.a.b.b_2<CostReceivedView> {

        ShowLoadingCommand(){super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(CostReceivedView view) {

            view.showLoading();

        }


    }
    public class ShowPaymentTypeWarningCommand extends com.a.a.b.b_2<CostReceivedView> {
        public final PaymentMethod paymentType;
        public final boolean isLe500;

        /**
         * Grouped under d_2 with the other dialog and warning commands.
         */
        ShowPaymentTypeWarningCommand(PaymentMethod paymentType,boolean isLe500){super("showPaymentTypeWarning", com.a.a.b.a.d_2.class);
            this.paymentType = paymentType;
            this.isLe500 = isLe500;
        }

        @Override
        public void a(CostReceivedView view) {

            view.showPaymentTypeWarning(paymentType, isLe500);

        }


    }
    public class ShowSameFromToDialogCommand extends com.a.a.b.b_2<CostReceivedView> {

        ShowSameFromToDialogCommand(){super("showSameFromToDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(CostReceivedView view) {

            view.showSameFromToDialog();

        }


    }
    public class SetCostReceivedStatusCommand extends com.a.a.b.b_2<CostReceivedView> {
        public final Integer cost;
        public final Currency costType;
        public final DateTime takeAt;
        public final boolean takeForced;
        public final boolean takeAvailable;
        public final Integer currencyMin;

        /**
         * All six constructor values are stored in final fields by reference, so a later a(view)
         * call passes exactly these objects to the view.
         */
        SetCostReceivedStatusCommand(Integer cost,Currency costType,DateTime takeAt,boolean takeForced,boolean takeAvailable,Integer currencyMin){super("setCostReceivedStatus", com.a.a.b.a.a_2.class);
            this.cost = cost;
            this.costType = costType;
            this.takeAt = takeAt;
            this.takeForced = takeForced;
            this.takeAvailable = takeAvailable;
            this.currencyMin = currencyMin;
        }

        @Override
        public void a(CostReceivedView view) {

            view.setCostReceivedStatus(cost, costType, takeAt, takeForced, takeAvailable, currencyMin);

        }


    }
}
