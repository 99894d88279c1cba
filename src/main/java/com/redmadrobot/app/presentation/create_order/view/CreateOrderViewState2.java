/*
 * Captures every call on the confirm-order view as a small command object and then passes the same
 * call on to the views held in b. Each public method follows one fixed order: build the command
 * from its arguments, hand it to a.a, stop early if S_() returns true, otherwise call the same
 * method with the same arguments on each element of b, and finally hand the same command to a.b.
 * The nested command classes hold no logic beyond their fields. Each one's a(view) replays the
 * captured call with the values stored at construction. Nothing is returned to callers, and the
 * class keeps no state of its own beyond what the superclass provides.
 */
package com.redmadrobot.app.presentation.create_order.view;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.app.internal.commands.CommandStateUpdater;
import com.redmadrobot.taxi.payment.BankCard;
import com.redmadrobot.model.corpcard.CorpCard;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.b.e.order.NavPoint;
import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.b.e.order.RouteOptimization;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.tariff.Tariff;
import com.redmadrobot.domain.order.model.CreateOrderState;
import com.redmadrobot.domain.order.model.TariffOption;

import android.view.View;

import java.util.List;

import org.joda.time.DateTime;

/**
 * View state for {@link SimpleConfirmOrderView}: every call is wrapped in a command that is
 * registered with {@code a.a(...)} and {@code a.b(...)} around forwarding it to the attached
 * views in {@code b}; forwarding is skipped while {@code S_()} is true.
 */
public class CreateOrderViewState2
        extends a_2<SimpleConfirmOrderView>
        implements SimpleConfirmOrderView {

    /**
     * Holds the six arguments of showPoints so that a(view) can repeat that exact call later. The
     * constructor has no access modifier, so only code in this package can create one. Because
     * this is a non-static inner class, each instance also keeps a reference to the
     * CreateOrderViewState2 that built it.
     */
    public class ShowPointsCommand
            extends b_2<SimpleConfirmOrderView> {

        /**
         * Every field is final and set once in the constructor. For the list and object fields
         * only the reference is stored, so changes a caller later makes to the same list object
         * are visible to any later a(view) call.
         */
        public final FullInfoPoint from;
        public final List<FullInfoPoint> points;
        public final boolean isRoundTrip;
        public final boolean isFixed;
        public final boolean isDirect;
        public final Tariff tariff;

        /**
         * The arguments are stored in the order the view method takes them, so a(view) stays a
         * plain pass-through. Adding a parameter to showPoints means adding a field, a constructor
         * argument, and the matching argument in both a(view) and the loop in showPoints.
         */
        ShowPointsCommand(FullInfoPoint from, List<FullInfoPoint> points, boolean isRoundTrip,
                          boolean isFixed, boolean isDirect, Tariff tariff) {

            // The tag is the name of the view method this command calls. Tags in this file follow
            // that rule except for the zero-screen pair. The class
            // argument varies: a_2 here, d_2 for the dialog, selection and navigation commands,
            // e_2 for the message commands.
            super("showPoints", com.a.a.b.a.a_2.class);
            this.from = from;
            this.points = points;
            this.isRoundTrip = isRoundTrip;
            this.isFixed = isFixed;
            this.isDirect = isDirect;
            this.tariff = tariff;
        }

        /**
         * Replays the captured call on the given view. No field is checked for null, so a null
         * from, points or tariff reaches the view exactly as the caller passed it.
         */
        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPoints(from, points, isRoundTrip, isFixed, isDirect, tariff);
        }
    }

    /**
     * Example: showPoints(from, [p1, p2], true, false, false, tariff) with two views in b builds
     * one command holding those six values and passes it to a.a. If S_() is false, it calls
     * showPoints twice, once per view, with identical arguments, and then passes that same command
     * to a.b.
     */
    @Override
    public void showPoints(FullInfoPoint from,
                           List<FullInfoPoint> points,
                           boolean isRoundTrip,
                           boolean isFixed,
                           boolean isDirect,
                           Tariff tariff) {

        ShowPointsCommand command = new ShowPointsCommand(from, points, isRoundTrip, isFixed, isDirect, tariff);
        // The command reaches a.a before the S_() check, so it is handed over even on calls where
        // no view receives the method right away.
        a.a(command);

        // When S_() returns true the method leaves here. Neither the loop nor a.b(command) runs
        // for this call, and only a.a has seen the command.
        if (S_()) {
            return;
        }

        // Views are called in the iteration order of b. If one throws, the views after it are
        // skipped and a.b(command) is never reached.
        for (SimpleConfirmOrderView view : b) {
            view.showPoints(from, points, isRoundTrip, isFixed, isDirect, tariff);
        }

        // a.b receives the very instance given to a.a, and only after every view in b has been
        // called without throwing.
        a.b(command);
    }

    /**
     * Holds the four arguments of showPaymentType. Because cards is declared with an upper-bounded
     * wildcard, the command can carry a list of any PaymentMethod subtype but can only read from
     * it.
     */
    public class ShowPaymentTypeCommand extends b_2<SimpleConfirmOrderView> {

        public final List<? extends PaymentMethod> cards;
        /**
         * route holds a PaymentMethod and paymentType holds a CorpCard; a(view) passes them as the
         * second and third arguments in that order.
         */
        public final PaymentMethod route;
        public final CorpCard paymentType;
        public final BankCard card;

        ShowPaymentTypeCommand(List<? extends PaymentMethod> cards, PaymentMethod route,
                       CorpCard paymentType, BankCard card) {
            super("showPaymentType", com.a.a.b.a.a_2.class);
            this.cards = cards;
            this.route = route;
            this.paymentType = paymentType;
            this.card = card;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPaymentType(cards, route, paymentType, card);
        }
    }

    /**
     * The four parameters have distinct declared types, so swapping two of them in the constructor
     * call, the loop or a(view) fails to compile instead of silently reaching the views.
     */
    @Override
    public void showPaymentType(List<? extends PaymentMethod> cards, PaymentMethod route,
                                CorpCard paymentType, BankCard card) {

        ShowPaymentTypeCommand command = new ShowPaymentTypeCommand(
                cards, route, paymentType, card
        );
        // Registration with a.a comes first here, as in every method of this class, so the command
        // exists before any view is touched.
        a.a(command);

        if (S_()) {
            return;
        }

        // Each view gets the same list reference that the command stores. If a view changes the
        // list, a later replay of this command sees the change.
        for (SimpleConfirmOrderView view : b) {
            view.showPaymentType(cards, route, paymentType, card);
        }

        a.b(command);
    }

    /**
     * Carries a single boolean. Calling with true and then with false creates two separate
     * commands with the same tag, because the tag does not encode the value.
     */
    public class ShowCashHoldHintCommand extends b_2<SimpleConfirmOrderView> {

        public final boolean isShown;

        ShowCashHoldHintCommand(boolean isShown) {
            super("showCashHoldHint", com.a.a.b.a.a_2.class);
            this.isShown = isShown;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showCashHoldHint(isShown);
        }
    }

    /**
     * Example: showCashHoldHint(true) followed by showCashHoldHint(false) sends two commands
     * through a.a. With S_() false, each view sees true and then false, in that order.
     */
    @Override
    public void showCashHoldHint(boolean isShown) {

        ShowCashHoldHintCommand command = new ShowCashHoldHintCommand(
                isShown
        );
        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showCashHoldHint(isShown);
        }

        a.b(command);
    }

    /**
     * Carries two payment objects together with the point list and a RouteOptimization. a(view)
     * passes them in constructor order: route, paymentType, points, option.
     */
    public class ShowOptimalRouteCommand extends b_2<SimpleConfirmOrderView> {

        public final PaymentMethod route;
        public final CorpCard paymentType;
        /**
         * Only the list reference is stored here, as in ShowPointsCommand, so the list the command
         * replays is the caller's own object.
         */
        public final List<FullInfoPoint> points;
        public final RouteOptimization option;

        ShowOptimalRouteCommand(PaymentMethod route, CorpCard paymentType,
                                List<FullInfoPoint> points, RouteOptimization option) {
            super("showOptimalRoute", com.a.a.b.a.a_2.class);
            this.route = route;
            this.paymentType = paymentType;
            this.points = points;
            this.option = option;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOptimalRoute(route, paymentType, points, option);
        }
    }

    /**
     * The argument order route, paymentType, points, option is the same in the command
     * constructor, the loop and a(view). Each has a different declared type, so the compiler
     * enforces it.
     */
    @Override
    public void showOptimalRoute(PaymentMethod route, CorpCard paymentType,
                                 List<FullInfoPoint> points, RouteOptimization option) {

        ShowOptimalRouteCommand command = new ShowOptimalRouteCommand(
                route, paymentType, points, option
        );
        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOptimalRoute(route, paymentType, points, option);
        }

        a.b(command);
    }

    /**
     * The single field is a CreateOrderState named option. It is passed through unchanged, and a
     * null value is not rejected here.
     */
    public class ShowOptionsDescriptionCommand extends b_2<SimpleConfirmOrderView> {

        public final CreateOrderState option;

        ShowOptionsDescriptionCommand(CreateOrderState option) {
            super("showOptionsDescription", com.a.a.b.a.a_2.class);
            this.option = option;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOptionsDescription(option);
        }
    }

    /**
     * Builds the command and forwards option to every view in b unless S_() is true, in which case
     * only a.a sees the command.
     */
    @Override
    public void showOptionsDescription(CreateOrderState option) {

        ShowOptionsDescriptionCommand command = new ShowOptionsDescriptionCommand(option);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOptionsDescription(option);
        }

        a.b(command);
    }

    /**
     * Holds two flags and a Joda DateTime. Joda DateTime values are immutable, so unlike the list
     * fields elsewhere the stored time cannot change after capture.
     */
    public class SetConfirmButtonStatusCommand extends b_2<SimpleConfirmOrderView> {

        public final boolean isEnabled;

        public final boolean isRequired;

        public final DateTime time;

        /**
         * isEnabled and isRequired are both boolean and sit next to each other. Swapping them
         * compiles without error, so keep the constructor call and a(view) in the same order.
         */
        SetConfirmButtonStatusCommand(boolean isEnabled, boolean isRequired, DateTime time) {
            super("setConfirmButtonStatus", com.a.a.b.a.a_2.class);
            this.isEnabled = isEnabled;
            this.isRequired = isRequired;
            this.time = time;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.setConfirmButtonStatus(isEnabled, isRequired, time);
        }
    }

    /**
     * Example: setConfirmButtonStatus(true, false, t) stores true, false and t, and each view then
     * receives setConfirmButtonStatus(true, false, t). A null t is passed through as is.
     */
    @Override
    public void setConfirmButtonStatus(boolean isEnabled, boolean isRequired, DateTime time) {

        SetConfirmButtonStatusCommand command = new SetConfirmButtonStatusCommand(isEnabled, isRequired, time);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.setConfirmButtonStatus(isEnabled, isRequired, time);
        }

        a.b(command);
    }

    /**
     * Holds the tariff description text. Strings are immutable, so the replayed value always
     * matches the one passed in. A null description is forwarded unchanged.
     */
    public class ShowTariffDescriptionCommand extends b_2<SimpleConfirmOrderView> {

        public final String description;

        ShowTariffDescriptionCommand(String description) {
            super("showTariffDescription", com.a.a.b.a.a_2.class);
            this.description = description;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showTariffDescription(description);
        }
    }

    /**
     * Follows the shared order: command, a.a, early return on S_(), loop over b, a.b.
     */
    @Override
    public void showTariffDescription(String description) {
        ShowTariffDescriptionCommand command = new ShowTariffDescriptionCommand(description);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showTariffDescription(description);
        }

        a.b(command);
    }

    /**
     * cost and estimate are boxed Integer values and may be null. Nothing in this class unboxes
     * them, so a null cost reaches each view without an exception being raised here.
     */
    public class SetCostReceivedStatusCommand extends b_2<SimpleConfirmOrderView> {

        public final Integer cost;
        /**
         * This field is named tariff but holds a Currency. It is passed as the second argument to
         * setCostReceivedStatus.
         */
        public final Currency tariff;
        public final DateTime time;
        public final boolean isFixed;
        public final boolean isLocked;
        public final Integer estimate;

        /**
         * isFixed and isLocked are adjacent booleans, as are cost and estimate at either end of
         * the list. Reordering either pair compiles silently, so the constructor, a(view) and the
         * loop must stay aligned.
         */
        SetCostReceivedStatusCommand(Integer cost, Currency tariff, DateTime time,
                                     boolean isFixed, boolean isLocked, Integer estimate) {
            super("setCostReceivedStatus", com.a.a.b.a.a_2.class);
            this.cost = cost;
            this.tariff = tariff;
            this.time = time;
            this.isFixed = isFixed;
            this.isLocked = isLocked;
            this.estimate = estimate;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.setCostReceivedStatus(cost, tariff, time, isFixed, isLocked, estimate);
        }
    }

    /**
     * Example: setCostReceivedStatus(null, currency, time, false, false, 250) stores null and 250.
     * Each view then receives those values in the same positions, with the null cost left boxed.
     */
    @Override
    public void setCostReceivedStatus(Integer cost, Currency tariff, DateTime time,
                                      boolean isFixed, boolean isLocked, Integer estimate) {

        SetCostReceivedStatusCommand command = new SetCostReceivedStatusCommand(cost, tariff, time, isFixed,
                isLocked, estimate);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.setCostReceivedStatus(cost, tariff, time, isFixed, isLocked, estimate);
        }

        a.b(command);
    }

    /**
     * Has no fields, so every instance carries only its tag and class literal. Two instances
     * differ only by object identity.
     */
    public class SetCostCalculatingStatusCommand extends b_2<SimpleConfirmOrderView> {

        SetCostCalculatingStatusCommand() {
            super("setCostCalculatingStatus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.setCostCalculatingStatus();
        }
    }

    /**
     * A new command is created on every call even though it holds no data, so a.a and a.b each see
     * a distinct object per call.
     */
    @Override
    public void setCostCalculatingStatus() {

        SetCostCalculatingStatusCommand command = new SetCostCalculatingStatusCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.setCostCalculatingStatus();
        }

        a.b(command);
    }

    /**
     * Holds the BankCard that the coach mark refers to. Only the reference is stored, so the card
     * object itself is shared with the caller.
     */
    public class ShowBankCardCoachMarkCommand extends b_2<SimpleConfirmOrderView> {

        public final BankCard card;

        ShowBankCardCoachMarkCommand(BankCard card) {
            super("showBankCardCoachMark", com.a.a.b.a.a_2.class);
            this.card = card;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showBankCardCoachMark(card);
        }
    }

    /**
     * Forwards card to every view when S_() is false. Otherwise only a.a receives the new command.
     */
    @Override
    public void showBankCardCoachMark(BankCard card) {

        ShowBankCardCoachMarkCommand command = new ShowBankCardCoachMarkCommand(card);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showBankCardCoachMark(card);
        }

        a.b(command);
    }

    /**
     * Like the other field-less commands, this one exists only to carry its tag and class literal
     * through a.a and a.b and to replay showOptionsCoachMark.
     */
    public class ShowOptionsCoachMarkCommand extends b_2<SimpleConfirmOrderView> {

        ShowOptionsCoachMarkCommand() {
            super("showOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOptionsCoachMark();
        }
    }

    /**
     * Each call builds its own command, so repeated calls hand a.a several equal-looking but
     * separate instances.
     */
    @Override
    public void showOptionsCoachMark() {

        ShowOptionsCoachMarkCommand command = new ShowOptionsCoachMarkCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOptionsCoachMark();
        }

        a.b(command);
    }

    /**
     * The hide command uses its own tag, different from showBankCardCoachMark. Unlike the
     * zero-screen pair near the end of the class, show and hide do not share a tag here.
     */
    public class HideBankCardCoachMarkCommand extends b_2<SimpleConfirmOrderView> {

        HideBankCardCoachMarkCommand() {
            super("hideBankCardCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.hideBankCardCoachMark();
        }
    }

    /**
     * Forwards hideBankCardCoachMark to each view. With no arguments, the only condition that
     * changes the outcome is S_().
     */
    @Override
    public void hideBankCardCoachMark() {

        HideBankCardCoachMarkCommand command = new HideBankCardCoachMarkCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.hideBankCardCoachMark();
        }

        a.b(command);
    }

    /**
     * Field-less counterpart to ShowOptionsCoachMarkCommand, with its own tag
     * "hideOptionsCoachMark".
     */
    public class HideOptionsCoachMarkCommand extends b_2<SimpleConfirmOrderView> {

        HideOptionsCoachMarkCommand() {
            super("hideOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.hideOptionsCoachMark();
        }
    }

    /**
     * Same fixed order as every other method. The command is built even if S_() later ends the
     * call early.
     */
    @Override
    public void hideOptionsCoachMark() {

        HideOptionsCoachMarkCommand command = new HideOptionsCoachMarkCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.hideOptionsCoachMark();
        }

        a.b(command);
    }

    /**
     * The first command in the class that passes d_2 to the superclass instead of a_2. It carries
     * no arguments.
     */
    public class ShowTariffSelectionCommand extends b_2<SimpleConfirmOrderView> {

        ShowTariffSelectionCommand() {
            super("showTariffSelection", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showTariffSelection();
        }
    }

    /**
     * Forwards showTariffSelection to each view in b, then hands the command to a.b.
     */
    @Override
    public void showTariffSelection() {

        ShowTariffSelectionCommand command = new ShowTariffSelectionCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showTariffSelection();
        }

        a.b(command);
    }

    /**
     * Holds the chosen Tariff and TariffOption. a(view) passes them in that order, and neither is
     * checked for null here.
     */
    public class ConfirmTariffCommand extends b_2<SimpleConfirmOrderView> {

        public final Tariff tariff;
        public final TariffOption option;

        ConfirmTariffCommand(Tariff tariff, TariffOption option) {
            super("confirmTariff", com.a.a.b.a.d_2.class);
            this.tariff = tariff;
            this.option = option;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.confirmTariff(tariff, option);
        }
    }

    /**
     * Example: confirmTariff(t, o) with one view in b calls view.confirmTariff(t, o) once. With
     * S_() true, no view is called and a.b is skipped.
     */
    @Override
    public void confirmTariff(Tariff tariff, TariffOption option) {

        ConfirmTariffCommand command = new ConfirmTariffCommand(tariff, option);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.confirmTariff(tariff, option);
        }

        a.b(command);
    }

    /**
     * Carries the same four types in the same order as ShowPaymentTypeCommand, but with a
     * different tag and the d_2 class. The two classes are kept separate so each method keeps its
     * own tag.
     */
    public class ShowPaymentSelectionCommand extends b_2<SimpleConfirmOrderView> {

        public final List<? extends PaymentMethod> cards;
        public final PaymentMethod route;
        public final CorpCard paymentType;
        public final BankCard card;

        ShowPaymentSelectionCommand(List<? extends PaymentMethod> cards,
                                    PaymentMethod route,
                                    CorpCard paymentType,
                                    BankCard card) {
            super("showPaymentSelection", com.a.a.b.a.d_2.class);
            this.cards = cards;
            this.route = route;
            this.paymentType = paymentType;
            this.card = card;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPaymentSelection(cards, route, paymentType, card);
        }
    }

    /**
     * The parameter list mirrors showPaymentType exactly, so the two methods can be told apart
     * only by name and by the tag their command carries.
     */
    @Override
    public void showPaymentSelection(List<? extends PaymentMethod> cards, PaymentMethod route,
                                     CorpCard paymentType, BankCard card) {

        ShowPaymentSelectionCommand command = new ShowPaymentSelectionCommand(cards, route, paymentType, card);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPaymentSelection(cards, route, paymentType, card);
        }

        a.b(command);
    }

    /**
     * Holds only the list of payment methods. The read-only wildcard type applies here as in the
     * other payment commands.
     */
    public class ShowPaymentAddCommand extends b_2<SimpleConfirmOrderView> {

        public final List<? extends PaymentMethod> cards;

        ShowPaymentAddCommand(List<? extends PaymentMethod> cards) {
            super("showPaymentAdd", com.a.a.b.a.d_2.class);
            this.cards = cards;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPaymentAdd(cards);
        }
    }

    /**
     * Forwards the same list reference to each view that the command stores.
     */
    @Override
    public void showPaymentAdd(List<? extends PaymentMethod> cards) {

        ShowPaymentAddCommand command = new ShowPaymentAddCommand(cards);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPaymentAdd(cards);
        }

        a.b(command);
    }

    /**
     * Field-less, tagged "showChangeCorpCardWarning", and built with d_2.
     */
    public class ShowChangeCorpCardWarningCommand extends b_2<SimpleConfirmOrderView> {

        ShowChangeCorpCardWarningCommand() {
            super("showChangeCorpCardWarning", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showChangeCorpCardWarning();
        }
    }

    /**
     * Builds the command, hands it to a.a, and calls every view unless S_() is true.
     */
    @Override
    public void showChangeCorpCardWarning() {

        ShowChangeCorpCardWarningCommand command = new ShowChangeCorpCardWarningCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showChangeCorpCardWarning();
        }

        a.b(command);
    }

    /**
     * Field-less bank-card counterpart of the corp-card warning command, with its own tag.
     */
    public class ShowChangeBankCardWarningCommand extends b_2<SimpleConfirmOrderView> {

        ShowChangeBankCardWarningCommand() {
            super("showChangeBankCardWarning", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showChangeBankCardWarning();
        }
    }

    /**
     * Identical flow to showChangeCorpCardWarning. Only the tag and the view method differ.
     */
    @Override
    public void showChangeBankCardWarning() {

        ShowChangeBankCardWarningCommand command = new ShowChangeBankCardWarningCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showChangeBankCardWarning();
        }

        a.b(command);
    }

    /**
     * Holds a PaymentMethod and a boolean. a(view) passes route first and isCash second.
     */
    public class ShowPaymentTypeWarningCommand extends b_2<SimpleConfirmOrderView> {

        public final PaymentMethod route;
        public final boolean isCash;

        ShowPaymentTypeWarningCommand(PaymentMethod route, boolean isCash) {
            super("showPaymentTypeWarning", com.a.a.b.a.d_2.class);
            this.route = route;
            this.isCash = isCash;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPaymentTypeWarning(route, isCash);
        }
    }

    /**
     * Example: showPaymentTypeWarning(m, true) leads each view to receive
     * showPaymentTypeWarning(m, true) once, provided S_() is false.
     */
    @Override
    public void showPaymentTypeWarning(PaymentMethod route, boolean isCash) {

        ShowPaymentTypeWarningCommand command = new ShowPaymentTypeWarningCommand(route, isCash);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPaymentTypeWarning(route, isCash);
        }

        a.b(command);
    }

    /**
     * The argument order here is route, card, paymentType, so the BankCard comes before the
     * CorpCard. In showPaymentType and showPaymentSelection the CorpCard comes first. The types
     * differ, so a mix-up fails to compile.
     */
    public class ShowPaymentPreOrderWarningCommand extends b_2<SimpleConfirmOrderView> {

        public final PaymentMethod route;
        public final BankCard card;
        public final CorpCard paymentType;

        ShowPaymentPreOrderWarningCommand(PaymentMethod route, BankCard card, CorpCard paymentType) {
            super("showPaymentPreOrderWarning", com.a.a.b.a.d_2.class);
            this.route = route;
            this.card = card;
            this.paymentType = paymentType;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPaymentPreOrderWarning(route, card, paymentType);
        }
    }

    /**
     * Forwards the three payment arguments unchanged to each view in b.
     */
    @Override
    public void showPaymentPreOrderWarning(PaymentMethod route, BankCard card, CorpCard paymentType) {

        ShowPaymentPreOrderWarningCommand command = new ShowPaymentPreOrderWarningCommand(route, card, paymentType);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPaymentPreOrderWarning(route, card, paymentType);
        }

        a.b(command);
    }

    /**
     * Holds only a Tariff, stored by reference.
     */
    public class ShowTariffPreOrderWarningCommand extends b_2<SimpleConfirmOrderView> {

        public final Tariff tariff;

        ShowTariffPreOrderWarningCommand(Tariff tariff) {
            super("showTariffPreOrderWarning", com.a.a.b.a.d_2.class);
            this.tariff = tariff;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showTariffPreOrderWarning(tariff);
        }
    }

    /**
     * Same fixed order: command, a.a, S_() check, loop over b, a.b.
     */
    @Override
    public void showTariffPreOrderWarning(Tariff tariff) {

        ShowTariffPreOrderWarningCommand command = new ShowTariffPreOrderWarningCommand(tariff);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showTariffPreOrderWarning(tariff);
        }

        a.b(command);
    }

    /**
     * hour is a plain int, and no range is checked here. Any value, including a negative one, is
     * stored and forwarded as is.
     */
    public class ShowPreOrderTimeSelectionCommand extends b_2<SimpleConfirmOrderView> {

        public final int hour;

        ShowPreOrderTimeSelectionCommand(int hour) {
            super("showPreOrderTimeSelection", com.a.a.b.a.d_2.class);
            this.hour = hour;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPreOrderTimeSelection(hour);
        }
    }

    /**
     * Example: showPreOrderTimeSelection(25) stores 25 and each view receives 25. Any limit on the
     * value would have to be applied by the caller or the view.
     */
    @Override
    public void showPreOrderTimeSelection(int hour) {

        ShowPreOrderTimeSelectionCommand command = new ShowPreOrderTimeSelectionCommand(hour);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPreOrderTimeSelection(hour);
        }

        a.b(command);
    }

    /**
     * The class name leaves out "Dialog", but the tag is the full view method name,
     * showEnterCommentDialog.
     */
    public class ShowEnterCommentCommand extends b_2<SimpleConfirmOrderView> {

        public final String comment;

        ShowEnterCommentCommand(String comment) {
            super("showEnterCommentDialog", com.a.a.b.a.d_2.class);
            this.comment = comment;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showEnterCommentDialog(comment);
        }
    }

    /**
     * Forwards the comment string, which may be null or empty, unchanged to each view.
     */
    @Override
    public void showEnterCommentDialog(String comment) {

        ShowEnterCommentCommand command = new ShowEnterCommentCommand(comment);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showEnterCommentDialog(comment);
        }

        a.b(command);
    }

    /**
     * Holds a CreateOrderState, a Currency named item and a first-time flag. a(view) passes them
     * in that order.
     */
    public class ShowOptionsSelectionCommand extends b_2<SimpleConfirmOrderView> {

        public final CreateOrderState options;
        public final Currency item;
        public final boolean isFirstTime;

        ShowOptionsSelectionCommand(CreateOrderState options, Currency item, boolean isFirstTime) {
            super("showOptionsSelection", com.a.a.b.a.d_2.class);
            this.options = options;
            this.item = item;
            this.isFirstTime = isFirstTime;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOptionsSelection(options, item, isFirstTime);
        }
    }

    /**
     * Example: showOptionsSelection(state, c, true) gives each view showOptionsSelection(state, c,
     * true). On a later call with false, a second, separate command is created.
     */
    @Override
    public void showOptionsSelection(CreateOrderState options,
                                     Currency item,
                                     boolean isFirstTime) {

        ShowOptionsSelectionCommand command = new ShowOptionsSelectionCommand(options, item, isFirstTime);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOptionsSelection(options, item, isFirstTime);
        }

        a.b(command);
    }

    /**
     * Uses a_2, unlike most of the dialog commands around it. It has no fields.
     */
    public class ShowLoadingCommand extends b_2<SimpleConfirmOrderView> {

        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Forwards showLoading to each view. It carries no data, so the S_() check is the only branch.
     */
    @Override
    public void showLoading() {

        ShowLoadingCommand command = new ShowLoadingCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showLoading();
        }

        a.b(command);
    }

    /**
     * Has its own tag "hideLoading", separate from "showLoading", with the same a_2 class.
     */
    public class HideLoadingCommand extends b_2<SimpleConfirmOrderView> {

        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Mirrors showLoading. A showLoading followed by hideLoading produces two distinct commands
     * through a.a.
     */
    @Override
    public void hideLoading() {

        HideLoadingCommand command = new HideLoadingCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.hideLoading();
        }

        a.b(command);
    }

    /**
     * The class name leaves out "Dialog", while the tag keeps the full method name. It holds the
     * message text and a cancel flag.
     */
    public class ShowOrderConfirmErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;
        public final boolean isCancelable;

        ShowOrderConfirmErrorCommand(String message, boolean isCancelable) {
            super("showOrderConfirmErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
            this.isCancelable = isCancelable;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOrderConfirmErrorDialog(message, isCancelable);
        }
    }

    /**
     * Example: showOrderConfirmErrorDialog("msg", false) gives each view the same string and
     * false, in that order.
     */
    @Override
    public void showOrderConfirmErrorDialog(String message, boolean isCancelable) {

        ShowOrderConfirmErrorCommand command = new ShowOrderConfirmErrorCommand(
                message, isCancelable
        );

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOrderConfirmErrorDialog(message, isCancelable);
        }

        a.b(command);
    }

    /**
     * Holds a single String named cardNumber and forwards it as is, with no formatting or checks
     * in this class.
     */
    public class ShowOrderConfirmCorpCardErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String cardNumber;

        ShowOrderConfirmCorpCardErrorCommand(String cardNumber) {
            super("showOrderConfirmCorpCardErrorDialog", com.a.a.b.a.d_2.class);
            this.cardNumber = cardNumber;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOrderConfirmCorpCardErrorDialog(cardNumber);
        }
    }

    /**
     * Builds the command, registers it with a.a, and forwards cardNumber unless S_() is true.
     */
    @Override
    public void showOrderConfirmCorpCardErrorDialog(String cardNumber) {

        ShowOrderConfirmCorpCardErrorCommand command = new ShowOrderConfirmCorpCardErrorCommand(
                cardNumber
        );

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOrderConfirmCorpCardErrorDialog(cardNumber);
        }

        a.b(command);
    }

    /**
     * Holds a single phone string and passes it unchanged to showOrderConfirmPhoneErrorDialog.
     */
    public class ShowOrderConfirmPhoneErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String phone;

        ShowOrderConfirmPhoneErrorCommand(String phone) {
            super("showOrderConfirmPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showOrderConfirmPhoneErrorDialog(phone);
        }
    }

    /**
     * Same flow as the corp-card error method, differing only in tag and view method.
     */
    @Override
    public void showOrderConfirmPhoneErrorDialog(String phone) {

        ShowOrderConfirmPhoneErrorCommand command = new ShowOrderConfirmPhoneErrorCommand(
                phone
        );

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOrderConfirmPhoneErrorDialog(phone);
        }

        a.b(command);
    }

    /**
     * Field-less. The class name is shorter than the tag, which is the full method name
     * showBankCardPaymentOneTimeErrorDialog.
     */
    public class ShowBankCardOneTimeErrorCommand extends b_2<SimpleConfirmOrderView> {

        ShowBankCardOneTimeErrorCommand() {
            super("showBankCardPaymentOneTimeErrorDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showBankCardPaymentOneTimeErrorDialog();
        }
    }

    /**
     * Forwards the call with no arguments to each view, then hands the command to a.b.
     */
    @Override
    public void showBankCardPaymentOneTimeErrorDialog() {
        ShowBankCardOneTimeErrorCommand command = new ShowBankCardOneTimeErrorCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showBankCardPaymentOneTimeErrorDialog();
        }

        a.b(command);
    }

    /**
     * Holds one message string. The tag is the full method name,
     * showBankCardPaymentLongErrorDialog.
     */
    public class ShowBankCardLongErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;

        ShowBankCardLongErrorCommand(String message) {
            super("showBankCardPaymentLongErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showBankCardPaymentLongErrorDialog(message);
        }
    }

    /**
     * Forwards message unchanged to each view in b.
     */
    @Override
    public void showBankCardPaymentLongErrorDialog(String message) {
        ShowBankCardLongErrorCommand command = new ShowBankCardLongErrorCommand(message);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showBankCardPaymentLongErrorDialog(message);
        }

        a.b(command);
    }

    /**
     * Holds a message and an isRetryable flag, passed in that order.
     */
    public class ShowBankCardHourlyErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;
        public final boolean isRetryable;

        ShowBankCardHourlyErrorCommand(String message, boolean isRetryable) {
            super("showBankCardPaymentHourlyErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
            this.isRetryable = isRetryable;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showBankCardPaymentHourlyErrorDialog(message, isRetryable);
        }
    }

    /**
     * Example: showBankCardPaymentHourlyErrorDialog("m", true) gives each view ("m", true) once
     * when S_() is false.
     */
    @Override
    public void showBankCardPaymentHourlyErrorDialog(String message, boolean isRetryable) {

        ShowBankCardHourlyErrorCommand command = new ShowBankCardHourlyErrorCommand(message, isRetryable);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showBankCardPaymentHourlyErrorDialog(message, isRetryable);
        }

        a.b(command);
    }

    /**
     * phone and name are both Strings and adjacent. Swapping them compiles without error, so keep
     * the order phone, name, isBlocked everywhere.
     */
    public class ShowPhoneInBlackListCommand extends b_2<SimpleConfirmOrderView> {

        public final String phone;
        public final String name;
        public final boolean isBlocked;

        ShowPhoneInBlackListCommand(String phone, String name, boolean isBlocked) {
            super("showPhoneInBlackListErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
            this.name = name;
            this.isBlocked = isBlocked;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPhoneInBlackListErrorDialog(phone, name, isBlocked);
        }
    }

    /**
     * Forwards the two strings and the flag in declared order to every view.
     */
    @Override
    public void showPhoneInBlackListErrorDialog(String phone, String name, boolean isBlocked) {

        ShowPhoneInBlackListCommand command = new ShowPhoneInBlackListCommand(phone, name, isBlocked);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPhoneInBlackListErrorDialog(phone, name, isBlocked);
        }

        a.b(command);
    }

    /**
     * Holds a message and an isRetry flag. The tag is showPreOrderUnavailableErrorDialog.
     */
    public class ShowPreOrderUnavailableErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;
        public final boolean isRetry;

        ShowPreOrderUnavailableErrorCommand(String message, boolean isRetry) {
            super("showPreOrderUnavailableErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
            this.isRetry = isRetry;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPreOrderUnavailableErrorDialog(message, isRetry);
        }
    }

    /**
     * Same fixed order as the other methods. Both arguments reach each view unchanged.
     */
    @Override
    public void showPreOrderUnavailableErrorDialog(String message, boolean isRetry) {

        ShowPreOrderUnavailableErrorCommand command = new ShowPreOrderUnavailableErrorCommand(message, isRetry);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPreOrderUnavailableErrorDialog(message, isRetry);
        }

        a.b(command);
    }

    /**
     * Holds one message string, tagged showBankCardPaymentAlwaysErrorDialog with d_2.
     */
    public class ShowBankCardAlwaysErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;

        ShowBankCardAlwaysErrorCommand(String message) {
            super("showBankCardPaymentAlwaysErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showBankCardPaymentAlwaysErrorDialog(message);
        }
    }

    /**
     * Forwards message to each view, then calls a.b with the same command.
     */
    @Override
    public void showBankCardPaymentAlwaysErrorDialog(String message) {

        ShowBankCardAlwaysErrorCommand command = new ShowBankCardAlwaysErrorCommand(message);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showBankCardPaymentAlwaysErrorDialog(message);
        }

        a.b(command);
    }

    /**
     * Holds a phone string and an isBlocking flag, passed in that order.
     */
    public class ShowAdditionalPhoneErrorCommand extends b_2<SimpleConfirmOrderView> {

        public final String phone;
        public final boolean isBlocking;

        ShowAdditionalPhoneErrorCommand(String phone, boolean isBlocking) {
            super("showAdditionalPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
            this.isBlocking = isBlocking;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showAdditionalPhoneErrorDialog(phone, isBlocking);
        }
    }

    /**
     * Example: showAdditionalPhoneErrorDialog(p, false) gives each view (p, false). With S_()
     * true, only a.a sees the command.
     */
    @Override
    public void showAdditionalPhoneErrorDialog(String phone, boolean isBlocking) {

        ShowAdditionalPhoneErrorCommand command = new ShowAdditionalPhoneErrorCommand(phone, isBlocking);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showAdditionalPhoneErrorDialog(phone, isBlocking);
        }

        a.b(command);
    }

    /**
     * The field is named error but holds a BankCard. It is passed straight to showCardErrorDialog.
     */
    public class ShowCardErrorDialogCommand extends b_2<SimpleConfirmOrderView> {

        public final BankCard error;

        ShowCardErrorDialogCommand(BankCard error) {
            super("showCardErrorDialog", com.a.a.b.a.d_2.class);
            this.error = error;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showCardErrorDialog(error);
        }
    }

    /**
     * Forwards the BankCard reference unchanged to each view.
     */
    @Override
    public void showCardErrorDialog(BankCard error) {

        ShowCardErrorDialogCommand command = new ShowCardErrorDialogCommand(error);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showCardErrorDialog(error);
        }

        a.b(command);
    }

    /**
     * Same shape as ShowCardErrorDialogCommand, with its own tag showCardExpiredDialog.
     */
    public class ShowCardExpiredDialogCommand extends b_2<SimpleConfirmOrderView> {

        public final BankCard error;

        ShowCardExpiredDialogCommand(BankCard error) {
            super("showCardExpiredDialog", com.a.a.b.a.d_2.class);
            this.error = error;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showCardExpiredDialog(error);
        }
    }

    /**
     * Same flow as showCardErrorDialog, ending in a different view method.
     */
    @Override
    public void showCardExpiredDialog(BankCard error) {

        ShowCardExpiredDialogCommand command = new ShowCardExpiredDialogCommand(error);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showCardExpiredDialog(error);
        }

        a.b(command);
    }

    /**
     * Holds a single LatLng and uses a_2. moveToInitialPosition, which also carries one LatLng,
     * uses d_2 instead.
     */
    public class ShowCityCenterCommand extends b_2<SimpleConfirmOrderView> {

        public final LatLng center;

        ShowCityCenterCommand(LatLng center) {
            super("showCityCenter", com.a.a.b.a.a_2.class);
            this.center = center;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showCityCenter(center);
        }
    }

    /**
     * Forwards center to each view. LatLng is passed by reference as stored.
     */
    @Override
    public void showCityCenter(LatLng center) {

        ShowCityCenterCommand command = new ShowCityCenterCommand(center);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showCityCenter(center);
        }

        a.b(command);
    }

    /**
     * Field-less. Its tag is the view method name showSameFromToDialog, although the class name
     * omits "Show" and "Dialog".
     */
    public class SameFromToCommand extends b_2<SimpleConfirmOrderView> {

        SameFromToCommand() {
            super("showSameFromToDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showSameFromToDialog();
        }
    }

    /**
     * Builds the command, hands it to a.a, and calls showSameFromToDialog on each view unless S_()
     * is true.
     */
    @Override
    public void showSameFromToDialog() {

        SameFromToCommand command = new SameFromToCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showSameFromToDialog();
        }

        a.b(command);
    }

    /**
     * Field-less, tagged showPreOrderInvalidTimeDialog, and built with d_2.
     */
    public class ShowPreOrderInvalidTimeCommand extends b_2<SimpleConfirmOrderView> {

        ShowPreOrderInvalidTimeCommand() {
            super("showPreOrderInvalidTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showPreOrderInvalidTimeDialog();
        }
    }

    /**
     * Same fixed order. It has no arguments, so only S_() decides whether views are called.
     */
    @Override
    public void showPreOrderInvalidTimeDialog() {

        ShowPreOrderInvalidTimeCommand command = new ShowPreOrderInvalidTimeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showPreOrderInvalidTimeDialog();
        }

        a.b(command);
    }

    /**
     * The first command here built with e_2. It has no fields and its tag is
     * showRouteAlreadyOptimalMessage.
     */
    public class ShowRouteAlreadyOptimalCommand extends b_2<SimpleConfirmOrderView> {

        ShowRouteAlreadyOptimalCommand() {
            super("showRouteAlreadyOptimalMessage", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showRouteAlreadyOptimalMessage();
        }
    }

    /**
     * Forwards the message call to every view, then hands the command to a.b.
     */
    @Override
    public void showRouteAlreadyOptimalMessage() {

        ShowRouteAlreadyOptimalCommand command = new ShowRouteAlreadyOptimalCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showRouteAlreadyOptimalMessage();
        }

        a.b(command);
    }

    /**
     * Another field-less e_2 command, tagged showRouteOptimizationErrorMessage.
     */
    public class ShowRouteOptimizationErrorCommand extends b_2<SimpleConfirmOrderView> {

        ShowRouteOptimizationErrorCommand() {
            super("showRouteOptimizationErrorMessage", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showRouteOptimizationErrorMessage();
        }
    }

    /**
     * Same flow as showRouteAlreadyOptimalMessage, ending in a different view method.
     */
    @Override
    public void showRouteOptimizationErrorMessage() {

        ShowRouteOptimizationErrorCommand command = new ShowRouteOptimizationErrorCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showRouteOptimizationErrorMessage();
        }

        a.b(command);
    }

    /**
     * Holds a card name, an int index and a RouteOptimization. index is not range-checked here, so
     * any int is forwarded.
     */
    public class ShowCorpCardOptionsDialogCommand extends b_2<SimpleConfirmOrderView> {

        public final String cardName;
        public final int index;
        public final RouteOptimization options;

        ShowCorpCardOptionsDialogCommand(String cardName, int index, RouteOptimization options) {
            super("showCorpCardOptionsDialog", com.a.a.b.a.d_2.class);
            this.cardName = cardName;
            this.index = index;
            this.options = options;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showCorpCardOptionsDialog(cardName, index, options);
        }
    }

    /**
     * Example: showCorpCardOptionsDialog("n", 2, opt) gives each view ("n", 2, opt) in that order.
     */
    @Override
    public void showCorpCardOptionsDialog(String cardName, int index, RouteOptimization options) {

        ShowCorpCardOptionsDialogCommand command = new ShowCorpCardOptionsDialogCommand(cardName, index, options);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showCorpCardOptionsDialog(cardName, index, options);
        }

        a.b(command);
    }

    /**
     * The field is named error but holds a BankCard, passed on to showNotEnoughMoneyDialog.
     */
    public class ShowNotEnoughMoneyDialogCommand extends b_2<SimpleConfirmOrderView> {

        public final BankCard error;

        ShowNotEnoughMoneyDialogCommand(BankCard error) {
            super("showNotEnoughMoneyDialog", com.a.a.b.a.d_2.class);
            this.error = error;
        }

        @Override
        public void a(SimpleConfirmOrderView mvpView) {
            mvpView.showNotEnoughMoneyDialog(error);
        }
    }

    /**
     * Forwards the BankCard to each view unless S_() is true.
     */
    @Override
    public void showNotEnoughMoneyDialog(BankCard error) {

        ShowNotEnoughMoneyDialogCommand command = new ShowNotEnoughMoneyDialogCommand(error);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showNotEnoughMoneyDialog(error);
        }

        a.b(command);
    }

    /**
     * Holds one LatLng and uses d_2. Its a(...) parameter is named view rather than mvpView, with
     * no change in behavior.
     */
    public class MoveToInitialPositionCommand extends b_2<SimpleConfirmOrderView> {

        public final LatLng position;

        MoveToInitialPositionCommand(LatLng position) {
            super("moveToInitialPosition", com.a.a.b.a.d_2.class);
            this.position = position;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.moveToInitialPosition(position);
        }
    }

    /**
     * Forwards position unchanged to each view in b, then calls a.b.
     */
    @Override
    public void moveToInitialPosition(LatLng position) {
        MoveToInitialPositionCommand command = new MoveToInitialPositionCommand(position);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.moveToInitialPosition(position);
        }

        a.b(command);
    }

    /**
     * Holds two LatLng lists by reference. a(view) passes points first and routePoints second, and
     * both have the same type, so swapping them compiles silently.
     */
    public class ShowRouteCommand extends b_2<SimpleConfirmOrderView> {

        public final List<LatLng> points;
        public final List<LatLng> routePoints;

        ShowRouteCommand(List<LatLng> points, List<LatLng> routePoints) {
            super("showRoute", com.a.a.b.a.a_2.class);
            this.points = points;
            this.routePoints = routePoints;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showRoute(points, routePoints);
        }
    }

    /**
     * Example: showRoute(markers, path) gives each view (markers, path). The lists are not copied,
     * so later edits to them show up on a replay.
     */
    @Override
    public void showRoute(List<LatLng> points, List<LatLng> routePoints) {

        ShowRouteCommand command = new ShowRouteCommand(points, routePoints);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showRoute(points, routePoints);
        }

        a.b(command);
    }

    /**
     * Field-less a_2 command. It replays clearRouteData on the given view.
     */
    public class ClearRouteDataCommand extends b_2<SimpleConfirmOrderView> {

        ClearRouteDataCommand() {
            super("clearRouteData", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.clearRouteData();
        }
    }

    /**
     * Same fixed order. A clear call creates its own command, separate from any earlier showRoute
     * command.
     */
    @Override
    public void clearRouteData() {

        ClearRouteDataCommand command = new ClearRouteDataCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.clearRouteData();
        }

        a.b(command);
    }

    /**
     * Holds one LatLng. It has a separate tag from ShowOnlyToPointCommand, although the two share
     * the same shape.
     */
    public class ShowOnlyFromPointCommand extends b_2<SimpleConfirmOrderView> {

        public final LatLng point;

        ShowOnlyFromPointCommand(LatLng point) {
            super("showOnlyFromPoint", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showOnlyFromPoint(point);
        }
    }

    /**
     * Forwards point to each view unless S_() is true.
     */
    @Override
    public void showOnlyFromPoint(LatLng point) {

        ShowOnlyFromPointCommand command = new ShowOnlyFromPointCommand(point);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOnlyFromPoint(point);
        }

        a.b(command);
    }

    /**
     * Mirror of ShowOnlyFromPointCommand, tagged showOnlyToPoint.
     */
    public class ShowOnlyToPointCommand extends b_2<SimpleConfirmOrderView> {

        public final LatLng point;

        ShowOnlyToPointCommand(LatLng point) {
            super("showOnlyToPoint", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showOnlyToPoint(point);
        }
    }

    /**
     * Same flow as showOnlyFromPoint, ending in showOnlyToPoint.
     */
    @Override
    public void showOnlyToPoint(LatLng point) {

        ShowOnlyToPointCommand command = new ShowOnlyToPointCommand(point);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOnlyToPoint(point);
        }

        a.b(command);
    }

    /**
     * Holds minutes as a primitive int, so it can never be null. No range check is made.
     */
    public class ShowEtaCommand extends b_2<SimpleConfirmOrderView> {

        public final int minutes;

        ShowEtaCommand(int minutes) {
            super("showEta", com.a.a.b.a.a_2.class);
            this.minutes = minutes;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showEta(minutes);
        }
    }

    /**
     * The final modifier on minutes only stops reassignment inside this method. It does not affect
     * callers.
     */
    @Override
    public void showEta(final int minutes) {

        ShowEtaCommand command = new ShowEtaCommand(minutes);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showEta(minutes);
        }

        a.b(command);
    }

    /**
     * time is a boxed Long and may be null. Nothing here unboxes it, so a null time reaches
     * showEta2 on each view unchanged.
     */
    public class ShowEtaWithFlagsCommand extends b_2<SimpleConfirmOrderView> {

        public final Long time;
        public final boolean isFast;
        public final boolean isCompact;

        ShowEtaWithFlagsCommand(final Long time, final boolean isFast, final boolean isCompact) {
            super("showEta2", com.a.a.b.a.a_2.class);
            this.time = time;
            this.isFast = isFast;
            this.isCompact = isCompact;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showEta2(time, isFast, isCompact);
        }
    }

    /**
     * Example: showEta2(null, true, false) stores null, true and false, and each view receives
     * those three values in that order.
     */
    @Override
    public void showEta2(final Long time, final boolean isFast, final boolean isCompact) {

        ShowEtaWithFlagsCommand command = new ShowEtaWithFlagsCommand(time, isFast, isCompact);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showEta2(time, isFast, isCompact);
        }

        a.b(command);
    }

    /**
     * Passes CommandStateUpdater.class instead of an a_2/d_2/e_2 class literal to the superclass.
     * It replays showGoogleServicesZeroScreen.
     */
    public class ShowGoogleServicesZeroCommand extends b_2<SimpleConfirmOrderView> {

        ShowGoogleServicesZeroCommand() {
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showGoogleServicesZeroScreen();
        }
    }

    /**
     * Builds the show command, registers it with a.a, and forwards the call to every view unless
     * S_() is true.
     */
    @Override
    public void showGoogleServicesZeroScreen() {

        ShowGoogleServicesZeroCommand command = new ShowGoogleServicesZeroCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showGoogleServicesZeroScreen();
        }

        a.b(command);
    }

    /**
     * Uses the same tag and the same CommandStateUpdater class as the show command. The two differ
     * only in which view method a(view) calls.
     */
    public class HideGoogleServicesZeroCommand extends b_2<SimpleConfirmOrderView> {

        HideGoogleServicesZeroCommand() {
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.hideGoogleServicesZeroScreen();
        }
    }

    /**
     * Example: show followed by hide produces two commands with the same tag. With S_() false,
     * each view sees showGoogleServicesZeroScreen and then hideGoogleServicesZeroScreen.
     */
    @Override
    public void hideGoogleServicesZeroScreen() {

        HideGoogleServicesZeroCommand command = new HideGoogleServicesZeroCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.hideGoogleServicesZeroScreen();
        }
        a.b(command);
    }

    /**
     * Field-less d_2 command tagged prepareForNavigateToNewScreen.
     */
    public class PrepareNavigationCommand extends b_2<SimpleConfirmOrderView> {

        PrepareNavigationCommand() {
            super("prepareForNavigateToNewScreen", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.prepareForNavigateToNewScreen();
        }
    }

    /**
     * Same fixed order: command, a.a, S_() check, loop, a.b.
     */
    @Override
    public void prepareForNavigateToNewScreen() {
        PrepareNavigationCommand command = new PrepareNavigationCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.prepareForNavigateToNewScreen();
        }

        a.b(command);
    }

    /**
     * Holds the marker list by reference, and a(view) passes it unchanged to showOnlyMarkers.
     */
    public class OnlyMarkersCommand extends b_2<SimpleConfirmOrderView> {

        public final List<LatLng> markers;

        OnlyMarkersCommand(List<LatLng> markers) {
            super("showOnlyMarkers", com.a.a.b.a.a_2.class);
            this.markers = markers;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showOnlyMarkers(markers);
        }
    }

    /**
     * Forwards markers to every view. An empty list is passed through like any other.
     */
    @Override
    public void showOnlyMarkers(List<LatLng> markers) {

        OnlyMarkersCommand command = new OnlyMarkersCommand(markers);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showOnlyMarkers(markers);
        }

        a.b(command);
    }

    /**
     * Holds a NavPoint named suggestion and uses d_2.
     */
    public class SuggestedOrderHintCommand extends b_2<SimpleConfirmOrderView> {

        public final NavPoint suggestion;

        SuggestedOrderHintCommand(NavPoint suggestion) {
            super("showSuggestedOrderHint", com.a.a.b.a.d_2.class);
            this.suggestion = suggestion;
        }

        @Override
        public void a(SimpleConfirmOrderView view) {
            view.showSuggestedOrderHint(suggestion);
        }
    }

    /**
     * Forwards suggestion unchanged to each view in b.
     */
    @Override
    public void showSuggestedOrderHint(NavPoint suggestion) {
        SuggestedOrderHintCommand command = new SuggestedOrderHintCommand(suggestion);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView view : b) {
            view.showSuggestedOrderHint(suggestion);
        }

        a.b(command);
    }

    /**
     * Shares the tag "showError" with ShowErrorResCommand, since both replay overloads of
     * showError. It holds an Android View, so as long as this command is reachable, that View
     * stays reachable too.
     */
    public class ShowErrorTextCommand extends b_2<SimpleConfirmOrderView> {

        public final String message;
        public final View view;

        ShowErrorTextCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        /**
         * The parameter is named target because the field view already uses that name. Inside this
         * method, view refers to the stored field.
         */
        @Override
        public void a(SimpleConfirmOrderView target) {
            target.showError(message, view);
        }
    }

    /**
     * The loop variable is v because Java does not allow a local variable to reuse the parameter
     * name view. The parameter view is the one passed to each element of b.
     */
    @Override
    public void showError(String message, View view) {

        ShowErrorTextCommand command = new ShowErrorTextCommand(message, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView v : b) {
            v.showError(message, view);
        }

        a.b(command);
    }

    /**
     * Holds an int resource id and a View. It uses the same "showError" tag as the String
     * overload.
     */
    public class ShowErrorResCommand extends b_2<SimpleConfirmOrderView> {

        public final int resId;
        public final View view;

        ShowErrorResCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(SimpleConfirmOrderView target) {
            target.showError(resId, view);
        }
    }

    /**
     * Overload resolution chooses the overload. An int argument lands here and a String lands in
     * the method above, and both produce commands tagged "showError".
     */
    @Override
    public void showError(int resId, View view) {

        ShowErrorResCommand command = new ShowErrorResCommand(resId, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView v : b) {
            v.showError(resId, view);
        }

        a.b(command);
    }

    /**
     * Holds an int resource id and a View, tagged showSuccess with e_2. The View reference is kept
     * as long as the command is.
     */
    public class ShowSuccessCommand extends b_2<SimpleConfirmOrderView> {

        public final int resId;
        public final View view;

        ShowSuccessCommand(int resId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(SimpleConfirmOrderView target) {
            target.showSuccess(resId, view);
        }
    }

    /**
     * Example: showSuccess(id, anchor) gives each element v of b the call showSuccess(id, anchor),
     * using the same View reference.
     */
    @Override
    public void showSuccess(int resId, View view) {

        ShowSuccessCommand command = new ShowSuccessCommand(resId, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView v : b) {
            v.showSuccess(resId, view);
        }

        a.b(command);
    }

    /**
     * Field-less d_2 command that replays showNeedAuthDialog.
     */
    public class NeedAuthDialogCommand extends b_2<SimpleConfirmOrderView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SimpleConfirmOrderView target) {
            target.showNeedAuthDialog();
        }
    }

    /**
     * Same fixed order as every other method: the command reaches a.a, then the views unless S_()
     * is true, then a.b.
     */
    @Override
    public void showNeedAuthDialog() {

        NeedAuthDialogCommand command = new NeedAuthDialogCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (SimpleConfirmOrderView v : b) {
            v.showNeedAuthDialog();
        }

        a.b(command);
    }
}
