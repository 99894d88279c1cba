/*
 * Implements ConfirmOrderView by turning each call into a command object that holds the call's
 * arguments. Each view method hands its command to a.a, then returns at once if S_() is true.
 * Otherwise it calls the same method with the same arguments on each ConfirmOrderView in b, and
 * then hands the command to a.b. Each command's a(view) makes the original call again on whatever
 * view it is given. Its constructor passes super a tag string and one of the classes
 * com.a.a.b.a.a_2, d_2, e_2 or CommandStateUpdater. The tag is the view method's name for every
 * command except the two zero-screen ones.
 */
package com.redmadrobot.app.presentation.create_order.view;

import android.view.View;

import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.app.internal.commands.CommandStateUpdater;
import com.redmadrobot.model.corpcard.CorpCard;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.b.e.order.CostEstimate;
import com.redmadrobot.b.e.order.NavPoint;
import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.b.e.order.RouteOptimization;
import com.redmadrobot.taxi.payment.BankCard;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.tariff.Tariff;
import com.redmadrobot.domain.order.model.CreateOrderState;
import com.redmadrobot.domain.order.model.TariffOption;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Records every view call as a command and forwards it to the attached views.
 */
public class CreateOrderViewState extends a_2<ConfirmOrderView> implements ConfirmOrderView {

    /**
     * The command is built from all five arguments and given to a.a before the S_() check, so that
     * step happens even when no view is called. If b is empty the loop does nothing but a.b still
     * runs. If a view's method throws, the exception leaves before a.b is reached. Every view
     * method below follows this same order.
     */
    @Override
    public void setTarrifOrderCostReceivedStatus(List<CostEstimate> orders, Currency costInfo, DateTime time, boolean hasBonus, boolean hasDiscount) {
        SetTarrifOrderCostReceivedStatusCommand command = new SetTarrifOrderCostReceivedStatusCommand(orders, costInfo, time, hasBonus, hasDiscount);
        a.a(command);

        // Returning here skips both the loop over b and a.b, so the command has been passed only
        // to a.a.
        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.setTarrifOrderCostReceivedStatus(orders, costInfo, time, hasBonus, hasDiscount);
        }

        // This runs only after every view in b has returned from the call, so a.b gets the command
        // after the views have handled it.
        a.b(command);
    }

    /**
     * Keeps the five arguments as public final fields, assigned without checks or copies. The
     * CostEstimate list is stored by reference, so any later change the caller makes to that List
     * is what a() passes on. As a non-static inner class, each instance also holds a reference to
     * the enclosing CreateOrderViewState.
     */
    public class SetTarrifOrderCostReceivedStatusCommand extends b_2<ConfirmOrderView> {
        public final List<CostEstimate> orders;
        public final Currency costInfo;
        public final DateTime time;
        public final boolean hasBonus;
        public final boolean hasDiscount;

        SetTarrifOrderCostReceivedStatusCommand(List<CostEstimate> orders, Currency costInfo, DateTime time, boolean hasBonus, boolean hasDiscount) {
            // The second argument is written fully qualified because the simple name a_2 in this
            // file is imported as com.a.a.b.a_2, the superclass. Shortening it to a_2 would
            // silently name that other class.
            super("setTarrifOrderCostReceivedStatus", com.a.a.b.a.a_2.class);
            this.orders = orders;
            this.costInfo = costInfo;
            this.time = time;
            this.hasBonus = hasBonus;
            this.hasDiscount = hasDiscount;
        }

        /**
         * Passes the stored fields in the order the constructor took them, so the view receives
         * exactly the original call's values, nulls included.
         */
        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setTarrifOrderCostReceivedStatus(orders, costInfo, time, hasBonus, hasDiscount);
        }
    }

    /**
     * Records the starting point, the list of further points, three flags and the tariff. None of
     * these is checked, so a null from, to or tariff reaches both the command and each view
     * unchanged.
     */
    @Override
    public void showPoints(FullInfoPoint from, List<FullInfoPoint> to, boolean moveNext, boolean moveEdit, boolean showInsideCity, Tariff tariff) {
        ShowPointsCommand command = new ShowPointsCommand(from, to, moveNext, moveEdit, showInsideCity, tariff);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPoints(from, to, moveNext, moveEdit, showInsideCity, tariff);
        }

        a.b(command);
    }

    /**
     * The field names do not match the parameters of showPoints, so they must be read by position.
     * point holds from, points holds to, hasStart holds moveNext, hasFinish holds moveEdit,
     * isRoundTrip holds showInsideCity, and tariff holds tariff.
     */
    public class ShowPointsCommand extends b_2<ConfirmOrderView> {
        public final FullInfoPoint point;
        public final List<FullInfoPoint> points;
        /**
         * Receives the third showPoints argument, moveNext. Reordering fields here without
         * changing both the constructor call and a() would hand the view its flags in the wrong
         * slots.
         */
        public final boolean hasStart;
        public final boolean hasFinish;
        public final boolean isRoundTrip;
        public final Tariff tariff;


        ShowPointsCommand(FullInfoPoint point, List<FullInfoPoint> points, boolean hasStart, boolean hasFinish, boolean isRoundTrip, Tariff tariff) {
            super("showPoints", com.a.a.b.a.a_2.class);
            this.point = point;
            this.points = points;
            this.hasStart = hasStart;
            this.hasFinish = hasFinish;
            this.isRoundTrip = isRoundTrip;
            this.tariff = tariff;
        }

        /**
         * Passes the six fields back in constructor order, so each flag returns to the parameter
         * it came from despite the differing names.
         */
        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPoints(point, points, hasStart, hasFinish, isRoundTrip, tariff);
        }
    }

    /**
     * Records the available payment methods, the chosen one, the corporate card and the bank card.
     * The same four values in the same order also feed showPaymentSelection further down.
     */
    @Override
    public void showPaymentType(List<? extends PaymentMethod> paymentTypes, PaymentMethod paymentType, CorpCard corpCard, BankCard bankCard) {
        ShowPaymentTypeCommand command = new ShowPaymentTypeCommand(paymentTypes, paymentType, corpCard, bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPaymentType(paymentTypes, paymentType, corpCard, bankCard);
        }

        a.b(command);
    }

    /**
     * Here options holds the CorpCard and card holds the BankCard. The wildcard list type is kept
     * from the view method, so a List of any PaymentMethod subtype is stored without conversion.
     */
    public class ShowPaymentTypeCommand extends b_2<ConfirmOrderView> {
        public final List<? extends PaymentMethod> paymentTypes;
        public final PaymentMethod paymentType;
        public final CorpCard options;
        public final BankCard card;

        ShowPaymentTypeCommand(List<? extends PaymentMethod> paymentTypes, PaymentMethod paymentType, CorpCard options, BankCard card) {
            super("showPaymentType", com.a.a.b.a.a_2.class);
            this.paymentTypes = paymentTypes;
            this.paymentType = paymentType;
            this.options = options;
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentType(paymentTypes, paymentType, options, card);
        }
    }

    /**
     * enable is a primitive boolean, so the command captures its value at call time and nothing
     * done later can change it.
     */
    @Override
    public void showCashHoldHint(boolean enable) {
        ShowCashHoldHintCommand command = new ShowCashHoldHintCommand(enable);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showCashHoldHint(enable);
        }

        a.b(command);
    }

    public class ShowCashHoldHintCommand extends b_2<ConfirmOrderView> {
        /**
         * Holds the enable argument of showCashHoldHint.
         */
        public final boolean show;
        ShowCashHoldHintCommand(boolean show) {
            super("showCashHoldHint", com.a.a.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCashHoldHint(show);
        }
    }

    /**
     * Records the payment method, the corporate card, the route points and a RouteOptimization, in
     * that order.
     */
    @Override
    public void showOptimalRoute(PaymentMethod paymentType, CorpCard corpCard, List<FullInfoPoint> points, RouteOptimization option) {
        ShowOptimalRouteCommand command = new ShowOptimalRouteCommand(paymentType, corpCard, points, option);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOptimalRoute(paymentType, corpCard, points, option);
        }

        a.b(command);
    }

    /**
     * The names are shifted: options holds the CorpCard and corpCard holds the RouteOptimization.
     * a() passes options second and corpCard fourth, which matches the order of the
     * showOptimalRoute parameters.
     */
    public class ShowOptimalRouteCommand extends b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        public final CorpCard options;
        public final List<FullInfoPoint> points;
        public final RouteOptimization corpCard;

        ShowOptimalRouteCommand(PaymentMethod paymentType, CorpCard options, List<FullInfoPoint> points, RouteOptimization corpCard) {
            super("showOptimalRoute", com.a.a.b.a.a_2.class);
            this.paymentType = paymentType;
            this.options = options;
            this.points = points;
            this.corpCard = corpCard;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptimalRoute(paymentType, options, points, corpCard);
        }
    }

    /**
     * The single CreateOrderState is stored by reference. Whatever state that object is in when
     * a() runs is what the view sees.
     */
    @Override
    public void showOptionsDescription(CreateOrderState option) {
        ShowOptionsDescriptionCommand command = new ShowOptionsDescriptionCommand(option);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOptionsDescription(option);
        }

        a.b(command);
    }

    public class ShowOptionsDescriptionCommand extends b_2<ConfirmOrderView> {
        public final CreateOrderState option;

        ShowOptionsDescriptionCommand(CreateOrderState option) {
            super("showOptionsDescription", com.a.a.b.a.a_2.class);
            this.option = option;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsDescription(option);
        }
    }

    /**
     * Records whether the confirm button is enabled, the showTimer flag and the timer value.
     */
    @Override
    public void setConfirmButtonStatus(boolean enabled, boolean showTimer, DateTime timer) {
        SetConfirmButtonStatusCommand command = new SetConfirmButtonStatusCommand(enabled, showTimer, timer);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.setConfirmButtonStatus(enabled, showTimer, timer);
        }

        a.b(command);
    }

    public class SetConfirmButtonStatusCommand extends b_2<ConfirmOrderView> {
        /**
         * confirmEnabled holds enabled, isVisible holds showTimer and time holds timer. These are
         * set positionally by the constructor below.
         */
        public final boolean confirmEnabled;
        public final boolean isVisible;
        public final DateTime time;

        SetConfirmButtonStatusCommand(boolean confirmEnabled, boolean isVisible, DateTime time) {
            super("setConfirmButtonStatus", com.a.a.b.a.a_2.class);
            this.confirmEnabled = confirmEnabled;
            this.isVisible = isVisible;
            this.time = time;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setConfirmButtonStatus(confirmEnabled, isVisible, time);
        }
    }

    /**
     * The description string is stored without a check for null or empty text, so either reaches
     * each view and a() as given.
     */
    @Override
    public void showTariffDescription(String s) {
        ShowTariffDescriptionCommand command = new ShowTariffDescriptionCommand(s);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showTariffDescription(s);
        }

        a.b(command);
    }

    public class ShowTariffDescriptionCommand extends b_2<ConfirmOrderView> {
        public final String description;
        ShowTariffDescriptionCommand(String description) {
            super("showTariffDescription", com.a.a.b.a.a_2.class);
            this.description = description;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffDescription(description);
        }
    }

    /**
     * value and moveEdit are boxed Integers that may be null. They are stored and passed on
     * without unboxing, so a null does not throw anywhere in this class.
     */
    @Override
    public void setCostReceivedStatus(Integer value, Currency format, DateTime showTimer, boolean hide, boolean moveNext, Integer moveEdit) {
        SetCostReceivedStatusCommand command = new SetCostReceivedStatusCommand(value, format, showTimer, hide, moveNext, moveEdit);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.setCostReceivedStatus(value, format, showTimer, hide, moveNext, moveEdit);
        }

        a.b(command);
    }

    /**
     * Reading by position: cost holds value, costInfo holds format, time holds showTimer,
     * hasDiscount holds hide, hasBonus holds moveNext and bonusCost holds moveEdit.
     */
    public class SetCostReceivedStatusCommand extends b_2<ConfirmOrderView> {
        public final Integer cost;
        public final Currency costInfo;
        public final DateTime time;
        /**
         * This field gets the fourth argument, hide, even though it is named hasDiscount. a() puts
         * it back in the fourth slot.
         */
        public final boolean hasDiscount;
        public final boolean hasBonus;
        public final Integer bonusCost;

        SetCostReceivedStatusCommand(Integer cost, Currency costInfo, DateTime time, boolean hasDiscount, boolean hasBonus, Integer bonusCost) {
            super("setCostReceivedStatus", com.a.a.b.a.a_2.class);
            this.cost = cost;
            this.costInfo = costInfo;
            this.time = time;
            this.hasDiscount = hasDiscount;
            this.hasBonus = hasBonus;
            this.bonusCost = bonusCost;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setCostReceivedStatus(cost, costInfo, time, hasDiscount, hasBonus, bonusCost);
        }
    }

    /**
     * Takes no arguments, so its command has no fields. Each call still creates and passes on a
     * fresh command object.
     */
    @Override
    public void setCostCalculatingStatus() {
        SetCostCalculatingStatusCommand command = new SetCostCalculatingStatusCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.setCostCalculatingStatus();
        }

        a.b(command);
    }

    /**
     * Only the tag "setCostCalculatingStatus" and the class argument set this command apart from
     * the other argument-free commands.
     */
    public class SetCostCalculatingStatusCommand extends b_2<ConfirmOrderView> {
        SetCostCalculatingStatusCommand() {
            super("setCostCalculatingStatus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setCostCalculatingStatus();
        }
    }

    /**
     * The BankCard passed in is stored as card and handed to each view and later to a().
     */
    @Override
    public void showBankCardCoachMark(BankCard bankCard) {
        ShowBankCardCoachMarkCommand command = new ShowBankCardCoachMarkCommand(bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showBankCardCoachMark(bankCard);
        }

        a.b(command);
    }

    public class ShowBankCardCoachMarkCommand extends b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowBankCardCoachMarkCommand(BankCard card) {
            super("showBankCardCoachMark", com.a.a.b.a.a_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardCoachMark(card);
        }
    }

    /**
     * Argument-free counterpart of showBankCardCoachMark, with its own tag "showOptionsCoachMark".
     */
    @Override
    public void showOptionsCoachMark() {
        ShowOptionsCoachMarkCommand command = new ShowOptionsCoachMarkCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOptionsCoachMark();
        }

        a.b(command);
    }

    public class ShowOptionsCoachMarkCommand extends b_2<ConfirmOrderView> {

        ShowOptionsCoachMarkCommand() {
            super("showOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsCoachMark();
        }
    }

    /**
     * Its tag "hideBankCardCoachMark" differs from the show variant's "showBankCardCoachMark",
     * although both use com.a.a.b.a.a_2 as the class argument.
     */
    @Override
    public void hideBankCardCoachMark() {
        HideBankCardCoachMarkCommand command = new HideBankCardCoachMarkCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.hideBankCardCoachMark();
        }

        a.b(command);
    }

    public class HideBankCardCoachMarkCommand extends b_2<ConfirmOrderView> {

        HideBankCardCoachMarkCommand() {
            super("hideBankCardCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideBankCardCoachMark();
        }
    }

    /**
     * Mirrors hideBankCardCoachMark for the options coach mark and carries the tag
     * "hideOptionsCoachMark".
     */
    @Override
    public void hideOptionsCoachMark() {
        HideOptionsCoachMarkCommand command = new HideOptionsCoachMarkCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.hideOptionsCoachMark();
        }

        a.b(command);
    }

    public class HideOptionsCoachMarkCommand extends b_2<ConfirmOrderView> {

        HideOptionsCoachMarkCommand() {
            super("hideOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideOptionsCoachMark();
        }
    }

    /**
     * Its command passes d_2 rather than com.a.a.b.a.a_2 as the class argument. This is the first
     * of the view methods in this file to do so.
     */
    @Override
    public void showTariffSelection() {
        ShowTariffSelectionCommand command = new ShowTariffSelectionCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showTariffSelection();
        }

        a.b(command);
    }

    public class ShowTariffSelectionCommand extends b_2<ConfirmOrderView> {
        ShowTariffSelectionCommand() {
            // d_2 is the simple name imported as com.a.a.b.a.d_2, so it needs no qualification
            // here.
            super("showTariffSelection", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffSelection();
        }
    }

    /**
     * Records the chosen Tariff together with its TariffOption. Both are stored as given and
     * passed on in the same order.
     */
    @Override
    public void confirmTariff(Tariff tariff, TariffOption tariffOption) {
        ConfirmTariffCommand command = new ConfirmTariffCommand(tariff, tariffOption);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.confirmTariff(tariff, tariffOption);
        }

        a.b(command);
    }

    public class ConfirmTariffCommand extends b_2<ConfirmOrderView> {
        public final Tariff tariff;
        public final TariffOption tariffOption;

        ConfirmTariffCommand(Tariff tariff, TariffOption tariffOption) {
            super("confirmTariff", d_2.class);
            this.tariff = tariff;
            this.tariffOption = tariffOption;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.confirmTariff(tariff, tariffOption);
        }
    }

    /**
     * Takes the same four arguments as showPaymentType but records them under its own tag with
     * d_2. The two commands are therefore separate objects, even when built from the same values.
     */
    @Override
    public void showPaymentSelection(List<? extends PaymentMethod> paymentTypes, PaymentMethod paymentType, CorpCard corpCard, BankCard bankCard) {
        ShowPaymentSelectionCommand command = new ShowPaymentSelectionCommand(paymentTypes, paymentType, corpCard, bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPaymentSelection(paymentTypes, paymentType, corpCard, bankCard);
        }

        a.b(command);
    }

    /**
     * options holds the CorpCard and card holds the BankCard, matching the field layout of
     * ShowPaymentTypeCommand.
     */
    public class ShowPaymentSelectionCommand extends b_2<ConfirmOrderView> {
        public final List<? extends PaymentMethod> paymentTypes;
        public final PaymentMethod paymentType;
        public final CorpCard options;
        public final BankCard card;

        ShowPaymentSelectionCommand(List<? extends PaymentMethod> paymentTypes, PaymentMethod paymentType, CorpCard options, BankCard card) {
            super("showPaymentSelection", d_2.class);
            this.paymentTypes = paymentTypes;
            this.paymentType = paymentType;
            this.options = options;
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentSelection(paymentTypes, paymentType, options, card);
        }
    }

    /**
     * Only the list of payment methods is recorded. The list is kept by reference, like the other
     * lists in this class.
     */
    @Override
    public void showPaymentAdd(List<? extends PaymentMethod> paymentTypes) {
        ShowPaymentAddCommand command = new ShowPaymentAddCommand(paymentTypes);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPaymentAdd(paymentTypes);
        }

        a.b(command);
    }

    public class ShowPaymentAddCommand extends b_2<ConfirmOrderView> {
        public final List<? extends PaymentMethod> paymentTypes;

        ShowPaymentAddCommand(List<? extends PaymentMethod> paymentTypes) {
            super("showPaymentAdd", d_2.class);
            this.paymentTypes = paymentTypes;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentAdd(paymentTypes);
        }
    }

    /**
     * Takes no arguments. Its command is told apart from the bank-card warning only by the tag
     * "showChangeCorpCardWarning".
     */
    @Override
    public void showChangeCorpCardWarning() {
        ShowChangeCorpCardWarningCommand command = new ShowChangeCorpCardWarningCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showChangeCorpCardWarning();
        }

        a.b(command);
    }

    public class ShowChangeCorpCardWarningCommand extends b_2<ConfirmOrderView> {
        ShowChangeCorpCardWarningCommand() {
            super("showChangeCorpCardWarning", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showChangeCorpCardWarning();
        }
    }

    /**
     * Argument-free counterpart of showChangeCorpCardWarning, recorded under
     * "showChangeBankCardWarning".
     */
    @Override
    public void showChangeBankCardWarning() {
        ShowChangeBankCardWarningCommand command = new ShowChangeBankCardWarningCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showChangeBankCardWarning();
        }

        a.b(command);
    }

    public class ShowChangeBankCardWarningCommand extends b_2<ConfirmOrderView> {
        ShowChangeBankCardWarningCommand() {
            super("showChangeBankCardWarning", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showChangeBankCardWarning();
        }
    }

    /**
     * Records a payment method and the showPersonal flag.
     */
    @Override
    public void showPaymentTypeWarning(PaymentMethod paymentType, boolean showPersonal) {
        ShowPaymentTypeWarningCommand command = new ShowPaymentTypeWarningCommand(paymentType, showPersonal);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPaymentTypeWarning(paymentType, showPersonal);
        }

        a.b(command);
    }

    public class ShowPaymentTypeWarningCommand extends b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        /**
         * Holds the showPersonal argument, although the field is named isBankCard.
         */
        public final boolean isBankCard;

        ShowPaymentTypeWarningCommand(PaymentMethod paymentType, boolean isBankCard) {
            super("showPaymentTypeWarning", d_2.class);
            this.paymentType = paymentType;
            this.isBankCard = isBankCard;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentTypeWarning(paymentType, isBankCard);
        }
    }

    /**
     * The argument order here is payment method, BankCard, CorpCard, which differs from
     * showPaymentType, where the CorpCard comes before the BankCard. The command's fields follow
     * this method's order.
     */
    @Override
    public void showPaymentPreOrderWarning(PaymentMethod paymentType, BankCard bankCard, CorpCard corpCard) {
        ShowPaymentPreOrderWarningCommand command = new ShowPaymentPreOrderWarningCommand(paymentType, bankCard, corpCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPaymentPreOrderWarning(paymentType, bankCard, corpCard);
        }

        a.b(command);
    }

    /**
     * card holds the BankCard and options holds the CorpCard. a() passes card second and options
     * third, matching showPaymentPreOrderWarning.
     */
    public class ShowPaymentPreOrderWarningCommand extends b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        public final BankCard card;
        public final CorpCard options;

        ShowPaymentPreOrderWarningCommand(PaymentMethod paymentType, BankCard card, CorpCard options) {
            super("showPaymentPreOrderWarning", d_2.class);
            this.paymentType = paymentType;
            this.card = card;
            this.options = options;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentPreOrderWarning(paymentType, card, options);
        }
    }

    /**
     * Records only the Tariff, stored by reference.
     */
    @Override
    public void showTariffPreOrderWarning(Tariff tariff) {
        ShowTariffPreOrderWarningCommand command = new ShowTariffPreOrderWarningCommand(tariff);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showTariffPreOrderWarning(tariff);
        }

        a.b(command);
    }

    public class ShowTariffPreOrderWarningCommand extends b_2<ConfirmOrderView> {
        public final Tariff tariff;

        ShowTariffPreOrderWarningCommand(Tariff tariff) {
            super("showTariffPreOrderWarning", d_2.class);
            this.tariff = tariff;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffPreOrderWarning(tariff);
        }
    }

    /**
     * selectedTime is a primitive int, so its value is fixed when the command is created. No range
     * check is made here.
     */
    @Override
    public void showPreOrderTimeSelection(int selectedTime) {
        ShowPreOrderTimeSelectionCommand command = new ShowPreOrderTimeSelectionCommand(selectedTime);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPreOrderTimeSelection(selectedTime);
        }

        a.b(command);
    }

    public class ShowPreOrderTimeSelectionCommand extends b_2<ConfirmOrderView> {
        public final int selectedTime;

        ShowPreOrderTimeSelectionCommand(int selectedTime) {
            super("showPreOrderTimeSelection", d_2.class);
            this.selectedTime = selectedTime;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderTimeSelection(selectedTime);
        }
    }

    /**
     * The string is stored as comment without a check for null or empty text.
     */
    @Override
    public void showEnterCommentDialog(String s) {
        ShowEnterCommentDialogCommand command = new ShowEnterCommentDialogCommand(s);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showEnterCommentDialog(s);
        }

        a.b(command);
    }

    public class ShowEnterCommentDialogCommand extends b_2<ConfirmOrderView> {
        public final String comment;

        ShowEnterCommentDialogCommand(String comment) {
            super("showEnterCommentDialog", d_2.class);
            this.comment = comment;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEnterCommentDialog(comment);
        }
    }

    /**
     * Records a CreateOrderState, a Currency and an enabled flag.
     */
    @Override
    public void showOptionsSelection(CreateOrderState option, Currency currency, boolean enabled) {
        ShowOptionsSelectionCommand command = new ShowOptionsSelectionCommand(option, currency, enabled);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOptionsSelection(option, currency, enabled);
        }

        a.b(command);
    }

    public class ShowOptionsSelectionCommand extends b_2<ConfirmOrderView> {
        /**
         * options holds the CreateOrderState, orderType holds the Currency and isEnabled holds
         * enabled. The field name orderType does not reflect the Currency type it holds.
         */
        public final CreateOrderState options;
        public final Currency orderType;
        public final boolean isEnabled;

        ShowOptionsSelectionCommand(CreateOrderState options, Currency orderType, boolean isEnabled) {
            super("showOptionsSelection", d_2.class);
            this.options = options;
            this.orderType = orderType;
            this.isEnabled = isEnabled;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsSelection(options, orderType, isEnabled);
        }
    }

    /**
     * Argument-free and tagged "showLoading".
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showLoading();
        }

        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<ConfirmOrderView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showLoading();
        }
    }

    /**
     * Its tag "hideLoading" is separate from "showLoading", while both commands use
     * com.a.a.b.a.a_2 as the class argument.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.hideLoading();
        }

        a.b(command);
    }

    public class HideLoadingCommand extends b_2<ConfirmOrderView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideLoading();
        }
    }

    /**
     * Records the error text and the isCashHold flag. The command class name drops "Dialog", but
     * its tag is the full view method name.
     */
    @Override
    public void showOrderConfirmErrorDialog(String errorMessage, boolean isCashHold) {
        ShowOrderConfirmErrorCommand command = new ShowOrderConfirmErrorCommand(errorMessage, isCashHold);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOrderConfirmErrorDialog(errorMessage, isCashHold);
        }

        a.b(command);
    }

    public class ShowOrderConfirmErrorCommand extends b_2<ConfirmOrderView> {
        public final String message;
        /**
         * Holds isCashHold, under the name closeScreen. a() passes it back as the second argument.
         */
        public final boolean closeScreen;

        ShowOrderConfirmErrorCommand(String message, boolean closeScreen) {
            super("showOrderConfirmErrorDialog", d_2.class);
            this.message = message;
            this.closeScreen = closeScreen;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmErrorDialog(message, closeScreen);
        }
    }

    /**
     * The error text is stored in a field named cardNumber. It is still the errorMessage argument,
     * passed through unchanged.
     */
    @Override
    public void showOrderConfirmCorpCardErrorDialog(String errorMessage) {
        ShowOrderConfirmCorpCardErrorCommand command = new ShowOrderConfirmCorpCardErrorCommand(errorMessage);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOrderConfirmCorpCardErrorDialog(errorMessage);
        }

        a.b(command);
    }

    public class ShowOrderConfirmCorpCardErrorCommand extends b_2<ConfirmOrderView> {
        public final String cardNumber;

        ShowOrderConfirmCorpCardErrorCommand(String cardNumber) {
            super("showOrderConfirmCorpCardErrorDialog", d_2.class);
            this.cardNumber = cardNumber;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmCorpCardErrorDialog(cardNumber);
        }
    }

    /**
     * As with the corporate-card variant, the error text goes into a field named phone, here under
     * the tag "showOrderConfirmPhoneErrorDialog".
     */
    @Override
    public void showOrderConfirmPhoneErrorDialog(String errorMessage) {
        ShowOrderConfirmPhoneErrorCommand command = new ShowOrderConfirmPhoneErrorCommand(errorMessage);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOrderConfirmPhoneErrorDialog(errorMessage);
        }

        a.b(command);
    }

    public class ShowOrderConfirmPhoneErrorCommand extends b_2<ConfirmOrderView> {
        public final String phone;

        ShowOrderConfirmPhoneErrorCommand(String phone) {
            super("showOrderConfirmPhoneErrorDialog", d_2.class);
            this.phone = phone;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmPhoneErrorDialog(phone);
        }
    }

    /**
     * Recorded under "showBankCardPaymentOneTimeErrorDialog", this method's name.
     */
    @Override
    public void showBankCardPaymentOneTimeErrorDialog() {
        // Takes no arguments, so the command is built without any values.
        ShowBankCardOneTimeErrorCommand command = new ShowBankCardOneTimeErrorCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showBankCardPaymentOneTimeErrorDialog();
        }

        a.b(command);
    }

    /**
     * The class name shortens the method name, but a() calls
     * showBankCardPaymentOneTimeErrorDialog, the same method this command is created from.
     */
    public class ShowBankCardOneTimeErrorCommand extends b_2<ConfirmOrderView> {
        ShowBankCardOneTimeErrorCommand() {
            super("showBankCardPaymentOneTimeErrorDialog", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentOneTimeErrorDialog();
        }
    }

    /**
     * Records the error text only. Its command shares d_2 with the other bank-card error dialogs,
     * but has its own tag.
     */
    @Override
    public void showBankCardPaymentLongErrorDialog(String errorMessage) {
        ShowBankCardLongErrorCommand command = new ShowBankCardLongErrorCommand(errorMessage);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showBankCardPaymentLongErrorDialog(errorMessage);
        }

        a.b(command);
    }

    /**
     * The string is "showBankCardPaymentLongErrorDialog", the view method's name.
     */
    public class ShowBankCardLongErrorCommand extends b_2<ConfirmOrderView> {
        public final String message;

        ShowBankCardLongErrorCommand(String message) {
            super("showBankCardPaymentLongErrorDialog", d_2.class);
            this.message = message;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentLongErrorDialog(message);
        }
    }

    /**
     * Records the error text and the setPaymentTypeToCash flag.
     */
    @Override
    public void showBankCardPaymentHourlyErrorDialog(String errorMessage, boolean setPaymentTypeToCash) {
        ShowBankCardHourlyErrorCommand command = new ShowBankCardHourlyErrorCommand(errorMessage, setPaymentTypeToCash);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showBankCardPaymentHourlyErrorDialog(errorMessage, setPaymentTypeToCash);
        }

        a.b(command);
    }

    public class ShowBankCardHourlyErrorCommand extends b_2<ConfirmOrderView> {
        public final String message;
        /**
         * Holds setPaymentTypeToCash, under the name showHint.
         */
        public final boolean showHint;

        ShowBankCardHourlyErrorCommand(String message, boolean showHint) {
            super("showBankCardPaymentHourlyErrorDialog", d_2.class);
            this.message = message;
            this.showHint = showHint;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentHourlyErrorDialog(message, showHint);
        }
    }

    /**
     * Records two strings and a flag: the error text, the block reason and setPaymentTypeToCash.
     */
    @Override
    public void showPhoneInBlackListErrorDialog(String errorMessage, String blockReason, boolean setPaymentTypeToCash) {
        ShowPhoneInBlackListCommand command = new ShowPhoneInBlackListCommand(errorMessage, blockReason, setPaymentTypeToCash);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPhoneInBlackListErrorDialog(errorMessage, blockReason, setPaymentTypeToCash);
        }

        a.b(command);
    }

    public class ShowPhoneInBlackListCommand extends b_2<ConfirmOrderView> {
        /**
         * phone holds errorMessage, reason holds blockReason and isBlocked holds
         * setPaymentTypeToCash. The two strings must keep their order, because the String types
         * alone cannot tell them apart.
         */
        public final String phone;
        public final String reason;
        public final boolean isBlocked;

        ShowPhoneInBlackListCommand(String phone, String reason, boolean isBlocked) {
            super("showPhoneInBlackListErrorDialog", d_2.class);
            this.phone = phone;
            this.reason = reason;
            this.isBlocked = isBlocked;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPhoneInBlackListErrorDialog(phone, reason, isBlocked);
        }
    }

    /**
     * Same argument shape as the hourly bank-card error, an error text plus setPaymentTypeToCash,
     * recorded under its own tag.
     */
    @Override
    public void showPreOrderUnavailableErrorDialog(String errorMessage, boolean setPaymentTypeToCash) {
        ShowPreOrderUnavailableCommand command = new ShowPreOrderUnavailableCommand(errorMessage, setPaymentTypeToCash);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPreOrderUnavailableErrorDialog(errorMessage, setPaymentTypeToCash);
        }

        a.b(command);
    }

    public class ShowPreOrderUnavailableCommand extends b_2<ConfirmOrderView> {
        public final String message;
        /**
         * Holds setPaymentTypeToCash, stored as showHint.
         */
        public final boolean showHint;

        ShowPreOrderUnavailableCommand(String message, boolean showHint) {
            super("showPreOrderUnavailableErrorDialog", d_2.class);
            this.message = message;
            this.showHint = showHint;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderUnavailableErrorDialog(message, showHint);
        }
    }

    /**
     * Records the error text and the isPreOrder flag.
     */
    @Override
    public void showAdditionalPhoneErrorDialog(String errorMessage, boolean isPreOrder) {
        ShowAdditionalPhoneErrorCommand command = new ShowAdditionalPhoneErrorCommand(errorMessage, isPreOrder);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showAdditionalPhoneErrorDialog(errorMessage, isPreOrder);
        }

        a.b(command);
    }

    public class ShowAdditionalPhoneErrorCommand extends b_2<ConfirmOrderView> {
        public final String phone;
        /**
         * Holds isPreOrder, under the name withDetails. phone holds the error text.
         */
        public final boolean withDetails;

        ShowAdditionalPhoneErrorCommand(String phone, boolean withDetails) {
            super("showAdditionalPhoneErrorDialog", d_2.class);
            this.phone = phone;
            this.withDetails = withDetails;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showAdditionalPhoneErrorDialog(phone, withDetails);
        }
    }

    /**
     * Records the error text under the tag "showBankCardPaymentAlwaysErrorDialog".
     */
    @Override
    public void showBankCardPaymentAlwaysErrorDialog(String errorMessage) {
        ShowBankCardAlwaysErrorCommand command = new ShowBankCardAlwaysErrorCommand(errorMessage);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showBankCardPaymentAlwaysErrorDialog(errorMessage);
        }

        a.b(command);
    }

    /**
     * The string is "showBankCardPaymentAlwaysErrorDialog", the view method's name.
     */
    public class ShowBankCardAlwaysErrorCommand extends b_2<ConfirmOrderView> {
        public final String message;

        ShowBankCardAlwaysErrorCommand(String message) {
            super("showBankCardPaymentAlwaysErrorDialog", d_2.class);
            this.message = message;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentAlwaysErrorDialog(message);
        }
    }

    /**
     * Argument-free dialog, recorded with d_2 like the other dialogs in this part of the file.
     */
    @Override
    public void showSameFromToDialog() {
        ShowSameFromToDialogCommand command = new ShowSameFromToDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showSameFromToDialog();
        }

        a.b(command);
    }

    public class ShowSameFromToDialogCommand extends b_2<ConfirmOrderView> {
        ShowSameFromToDialogCommand() {
            super("showSameFromToDialog", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSameFromToDialog();
        }
    }

    /**
     * Argument-free and tagged "showPreOrderInvalidTimeDialog".
     */
    @Override
    public void showPreOrderInvalidTimeDialog() {
        ShowPreOrderInvalidTimeCommand command = new ShowPreOrderInvalidTimeCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showPreOrderInvalidTimeDialog();
        }

        a.b(command);
    }

    public class ShowPreOrderInvalidTimeCommand extends b_2<ConfirmOrderView> {
        ShowPreOrderInvalidTimeCommand() {
            super("showPreOrderInvalidTimeDialog", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderInvalidTimeDialog();
        }
    }

    /**
     * Its command passes e_2 as the class argument. Only these two route-optimization messages and
     * the showError and showSuccess commands use e_2.
     */
    @Override
    public void showRouteAlreadyOptimalMessage() {
        ShowRouteAlreadyOptimalCommand command = new ShowRouteAlreadyOptimalCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showRouteAlreadyOptimalMessage();
        }

        a.b(command);
    }

    public class ShowRouteAlreadyOptimalCommand extends b_2<ConfirmOrderView> {
        ShowRouteAlreadyOptimalCommand() {
            // e_2 is the simple name imported as com.a.a.b.a.e_2.
            super("showRouteAlreadyOptimalMessage", e_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRouteAlreadyOptimalMessage();
        }
    }

    /**
     * Argument-free counterpart of showRouteAlreadyOptimalMessage, also using e_2 but its own tag.
     */
    @Override
    public void showRouteOptimizationErrorMessage() {
        ShowRouteOptimizationErrorCommand command = new ShowRouteOptimizationErrorCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showRouteOptimizationErrorMessage();
        }

        a.b(command);
    }

    public class ShowRouteOptimizationErrorCommand extends b_2<ConfirmOrderView> {
        ShowRouteOptimizationErrorCommand() {
            super("showRouteOptimizationErrorMessage", e_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRouteOptimizationErrorMessage();
        }
    }

    /**
     * Records a string, an int and a RouteOptimization.
     */
    @Override
    public void showCorpCardOptionsDialog(String token, int distance, RouteOptimization option) {
        ShowCorpCardOptionsDialogCommand command = new ShowCorpCardOptionsDialogCommand(token, distance, option);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showCorpCardOptionsDialog(token, distance, option);
        }

        a.b(command);
    }

    public class ShowCorpCardOptionsDialogCommand extends b_2<ConfirmOrderView> {
        /**
         * Reading by position: cardNumber holds token, cardIndex holds distance and corpCard holds
         * the RouteOptimization option. a() passes them back in that order.
         */
        public final String cardNumber;
        public final int cardIndex;
        public final RouteOptimization corpCard;

        ShowCorpCardOptionsDialogCommand(String cardNumber, int cardIndex, RouteOptimization corpCard) {
            super("showCorpCardOptionsDialog", d_2.class);
            this.cardNumber = cardNumber;
            this.cardIndex = cardIndex;
            this.corpCard = corpCard;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCorpCardOptionsDialog(cardNumber, cardIndex, corpCard);
        }
    }

    /**
     * Records the BankCard by reference, as do showCardErrorDialog and showCardExpiredDialog.
     */
    @Override
    public void showNotEnoughMoneyDialog(BankCard bankCard) {
        ShowNotEnoughMoneyDialogCommand command = new ShowNotEnoughMoneyDialogCommand(bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showNotEnoughMoneyDialog(bankCard);
        }

        a.b(command);
    }

    public class ShowNotEnoughMoneyDialogCommand extends b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowNotEnoughMoneyDialogCommand(BankCard card) {
            super("showNotEnoughMoneyDialog", d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showNotEnoughMoneyDialog(card);
        }
    }

    /**
     * Same shape as showNotEnoughMoneyDialog. The commands differ only in tag and in the view
     * method their a() calls.
     */
    @Override
    public void showCardErrorDialog(BankCard bankCard) {
        ShowCardErrorDialogCommand command = new ShowCardErrorDialogCommand(bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showCardErrorDialog(bankCard);
        }

        a.b(command);
    }

    public class ShowCardErrorDialogCommand extends b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowCardErrorDialogCommand(BankCard card) {
            super("showCardErrorDialog", d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCardErrorDialog(card);
        }
    }

    /**
     * The third BankCard dialog, recorded under "showCardExpiredDialog".
     */
    @Override
    public void showCardExpiredDialog(BankCard bankCard) {
        ShowCardExpiredDialogCommand command = new ShowCardExpiredDialogCommand(bankCard);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showCardExpiredDialog(bankCard);
        }

        a.b(command);
    }

    public class ShowCardExpiredDialogCommand extends b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowCardExpiredDialogCommand(BankCard card) {
            super("showCardExpiredDialog", d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCardExpiredDialog(card);
        }
    }

    /**
     * A LatLng is recorded with d_2. The other single-LatLng methods in this file
     * (showOnlyFromPoint, showOnlyToPoint and showCityCenter) use com.a.a.b.a.a_2 instead.
     */
    @Override
    public void moveToInitialPosition(LatLng start) {
        MoveToInitialPositionCommand command = new MoveToInitialPositionCommand(start);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.moveToInitialPosition(start);
        }

        a.b(command);
    }

    public class MoveToInitialPositionCommand extends b_2<ConfirmOrderView> {
        public final LatLng position;

        MoveToInitialPositionCommand(LatLng position) {
            super("moveToInitialPosition", d_2.class);
            this.position = position;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.moveToInitialPosition(position);
        }
    }

    /**
     * Records the LatLng of the start point as point. The value is not checked, so null passes
     * through.
     */
    @Override
    public void showOnlyFromPoint(LatLng from) {
        ShowOnlyFromPointCommand command = new ShowOnlyFromPointCommand(from);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOnlyFromPoint(from);
        }

        a.b(command);
    }

    public class ShowOnlyFromPointCommand extends b_2<ConfirmOrderView> {
        public final LatLng point;

        ShowOnlyFromPointCommand(LatLng point) {
            super("showOnlyFromPoint", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyFromPoint(point);
        }
    }

    /**
     * Same as showOnlyFromPoint but with the end point, under its own tag "showOnlyToPoint".
     */
    @Override
    public void showOnlyToPoint(LatLng to) {
        ShowOnlyToPointCommand command = new ShowOnlyToPointCommand(to);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOnlyToPoint(to);
        }

        a.b(command);
    }

    public class ShowOnlyToPointCommand extends b_2<ConfirmOrderView> {
        public final LatLng point;

        ShowOnlyToPointCommand(LatLng point) {
            super("showOnlyToPoint", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyToPoint(point);
        }
    }

    /**
     * Records the city-centre LatLng under the tag "showCityCenter".
     */
    @Override
    public void showCityCenter(LatLng cityCenter) {
        ShowCityCenterCommand command = new ShowCityCenterCommand(cityCenter);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showCityCenter(cityCenter);
        }

        a.b(command);
    }

    public class ShowCityCenterCommand extends b_2<ConfirmOrderView> {
        public final LatLng point;

        ShowCityCenterCommand(LatLng point) {
            super("showCityCenter", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCityCenter(point);
        }
    }

    /**
     * Records two LatLng lists, route and hidden. Both are kept by reference, so later changes to
     * either list are what a() passes on.
     */
    @Override
    public void showRoute(List<LatLng> route, List<LatLng> hidden) {
        ShowRouteCommand command = new ShowRouteCommand(route, hidden);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showRoute(route, hidden);
        }

        a.b(command);
    }

    public class ShowRouteCommand extends b_2<ConfirmOrderView> {
        public final List<LatLng> route;
        /**
         * Holds the hidden argument of showRoute, under the name waypoints. a() passes it second,
         * where showRoute expects it.
         */
        public final List<LatLng> waypoints;

        ShowRouteCommand(List<LatLng> route, List<LatLng> waypoints) {
            super("showRoute", com.a.a.b.a.a_2.class);
            this.route = route;
            this.waypoints = waypoints;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRoute(route, waypoints);
        }
    }

    /**
     * Argument-free. Its tag "clearRouteData" is separate from "showRoute".
     */
    @Override
    public void clearRouteData() {
        ClearRouteDataCommand command = new ClearRouteDataCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.clearRouteData();
        }

        a.b(command);
    }

    public class ClearRouteDataCommand extends b_2<ConfirmOrderView> {
        ClearRouteDataCommand() {
            super("clearRouteData", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.clearRouteData();
        }
    }

    /**
     * Records the list of marker positions by reference as markers.
     */
    @Override
    public void showOnlyMarkers(List<LatLng> array) {
        ShowOnlyMarkersCommand command = new ShowOnlyMarkersCommand(array);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showOnlyMarkers(array);
        }

        a.b(command);
    }

    public class ShowOnlyMarkersCommand extends b_2<ConfirmOrderView> {
        public final List<LatLng> markers;

        ShowOnlyMarkersCommand(List<LatLng> markers) {
            super("showOnlyMarkers", com.a.a.b.a.a_2.class);
            this.markers = markers;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyMarkers(markers);
        }
    }

    /**
     * etaMinutes is a primitive int captured when the command is created. No range check is made
     * here.
     */
    @Override
    public void showEta(int etaMinutes) {
        ShowEtaCommand command = new ShowEtaCommand(etaMinutes);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showEta(etaMinutes);
        }

        a.b(command);
    }

    public class ShowEtaCommand extends b_2<ConfirmOrderView> {
        public final int eta;

        ShowEtaCommand(int eta) {
            super("showEta", com.a.a.b.a.a_2.class);
            this.eta = eta;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEta(eta);
        }
    }

    /**
     * Records a nullable Long and two flags. The tag "showEta2" keeps this command apart from the
     * "showEta" one.
     */
    @Override
    public void showEta2(Long newTaxiId, boolean isLongSearchEnabled, boolean isRequestAvailable) {
        ShowEtaExtendedCommand command = new ShowEtaExtendedCommand(newTaxiId, isLongSearchEnabled, isRequestAvailable);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showEta2(newTaxiId, isLongSearchEnabled, isRequestAvailable);
        }

        a.b(command);
    }

    public class ShowEtaExtendedCommand extends b_2<ConfirmOrderView> {
        /**
         * eta holds newTaxiId, enabled holds isLongSearchEnabled and highlighted holds
         * isRequestAvailable. The Long is passed on without unboxing, so null does not throw here.
         */
        public final Long eta;
        public final boolean enabled;
        public final boolean highlighted;

        ShowEtaExtendedCommand(Long eta, boolean enabled, boolean highlighted) {
            super("showEta2", com.a.a.b.a.a_2.class);
            this.eta = eta;
            this.enabled = enabled;
            this.highlighted = highlighted;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEta2(eta, enabled, highlighted);
        }
    }

    /**
     * Argument-free. Its command does not use the method's own name as its tag.
     */
    @Override
    public void hideGoogleServicesZeroScreen() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.hideGoogleServicesZeroScreen();
        }

        a.b(command);
    }

    public class HideGoogleServicesZeroScreenCommand extends b_2<ConfirmOrderView> {
        HideGoogleServicesZeroScreenCommand() {
            // Both zero-screen commands pass this same tag string and CommandStateUpdater.class,
            // and they are the only commands here whose tag is not a view method name. Changing
            // the tag on just one of them would make the show and hide commands differ in tag.
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideGoogleServicesZeroScreen();
        }
    }

    /**
     * Show counterpart of hideGoogleServicesZeroScreen, built the same way but calling
     * showGoogleServicesZeroScreen on the views.
     */
    @Override
    public void showGoogleServicesZeroScreen() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showGoogleServicesZeroScreen();
        }

        a.b(command);
    }

    public class ShowGoogleServicesZeroScreenCommand extends b_2<ConfirmOrderView> {
        ShowGoogleServicesZeroScreenCommand() {
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showGoogleServicesZeroScreen();
        }
    }

    /**
     * Argument-free and recorded with d_2 under "prepareForNavigateToNewScreen".
     */
    @Override
    public void prepareForNavigateToNewScreen() {
        PrepareForNavigateToNewScreenCommand command = new PrepareForNavigateToNewScreenCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.prepareForNavigateToNewScreen();
        }

        a.b(command);
    }

    public class PrepareForNavigateToNewScreenCommand extends b_2<ConfirmOrderView> {
        PrepareForNavigateToNewScreenCommand() {
            super("prepareForNavigateToNewScreen", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.prepareForNavigateToNewScreen();
        }
    }

    /**
     * Records the suggested destination NavPoint by reference as suggestedOrder.
     */
    @Override
    public void showSuggestedOrderHint(NavPoint suggestedDestination) {
        ShowSuggestedOrderHintCommand command = new ShowSuggestedOrderHintCommand(suggestedDestination);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showSuggestedOrderHint(suggestedDestination);
        }

        a.b(command);
    }

    public class ShowSuggestedOrderHintCommand extends b_2<ConfirmOrderView> {
        public final NavPoint suggestedOrder;

        ShowSuggestedOrderHintCommand(NavPoint suggestedOrder) {
            super("showSuggestedOrderHint", d_2.class);
            this.suggestedOrder = suggestedOrder;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSuggestedOrderHint(suggestedOrder);
        }
    }

    /**
     * The message and the View are both stored in the command, so the command keeps a reference to
     * that View for as long as the command object itself is held.
     */
    @Override
    public void showError(String message, View shakeableView) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, shakeableView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showError(message, shakeableView);
        }

        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<ConfirmOrderView> {
        public final String text;
        public final View view;

        ShowErrorMessageCommand(String text, View view) {
            // This String overload and the int overload below both use the tag "showError" with
            // e_2. Only their command classes and the view overload their a() picks differ.
            super("showError", e_2.class);
            this.text = text;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showError(text, view);
        }
    }

    /**
     * Same sequence as the String overload, but it records an int resource id instead of text.
     */
    @Override
    public void showError(int resId, View shakeableView) {
        ShowErrorResourceCommand command = new ShowErrorResourceCommand(resId, shakeableView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showError(resId, shakeableView);
        }

        a.b(command);
    }

    public class ShowErrorResourceCommand extends b_2<ConfirmOrderView> {
        public final int resId;
        public final View view;

        /**
         * resId is a primitive int copied at construction, and view is the View passed in.
         */
        ShowErrorResourceCommand(int resId, View view) {
            super("showError", e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            // Because resId is declared as an int, Java resolves this call to the int overload of
            // showError. The command therefore repeats the overload it was created from.
            confirmOrderView.showError(resId, view);
        }
    }

    /**
     * Same shape as the resource-id showError, an int plus a View, but recorded under
     * "showSuccess" and calling showSuccess on the views.
     */
    @Override
    public void showSuccess(int resId, View shakeableView) {
        ShowSuccessCommand command = new ShowSuccessCommand(resId, shakeableView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showSuccess(resId, shakeableView);
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<ConfirmOrderView> {
        public final int resId;
        public final View view;

        ShowSuccessCommand(int resId, View view) {
            super("showSuccess", e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSuccess(resId, view);
        }
    }

    /**
     * Records a ShowNeedAuthDialogCommand, whose replay calls showNeedAuthDialog() again on the
     * view.
     */
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ConfirmOrderView v : b) {
            v.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * Recorded under "showNeedAuthDialog", the view method its a() calls.
     */
    public class ShowNeedAuthDialogCommand extends b_2<ConfirmOrderView> {
        /**
         * Takes no arguments and passes d_2 as its class argument.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showNeedAuthDialog();
        }
    }
}
