/*
 * Implements ConfirmOrderView by turning each view call into a command object and passing it on to
 * the views held in b. Every public method builds the matching inner command from its arguments
 * and hands it to this.a.a. If S_() returns true it stops there; otherwise it calls the same
 * method with the same arguments on each view in b and then hands the same command to this.a.b.
 * Each command keeps its arguments in public final fields, and its a(view) method repeats the
 * identical call on one given view. Each command passes a string tag and a class token to the
 * shared superclass.
 */
package com.redmadrobot.app.presentation.confirmorder.contract;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.app.internal.commands.CommandStateUpdater;
import com.redmadrobot.b.e.order.NavPoint;
import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.b.e.order.RouteOptimization;
import com.redmadrobot.domain.order.model.CreateOrderState;
import com.redmadrobot.domain.order.model.TariffOption;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.model.corpcard.CorpCard;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.payment.BankCard;
import com.redmadrobot.taxi.tariff.Tariff;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Callers can use this class wherever a ConfirmOrderView is expected. The members a, b and S_()
 * used by every method below are not declared in this class, so they come from the superclass
 * chain.
 */
public class OrderViewBroadcaster extends com.a.a.b.a_2<ConfirmOrderView> implements ConfirmOrderView {

    /**
     * Holds the arguments of one showPoints call. The points list reference is stored as given,
     * with no copy, so a caller that later mutates that list changes what a(view) passes on.
     */
    public class ShowPoints extends com.a.a.b.b_2<ConfirmOrderView> {
        public final FullInfoPoint startPoint;
        public final List<FullInfoPoint> points;
        public final boolean isRoundTrip;
        public final boolean isSorted;
        public final boolean isEditable;
        public final Tariff tariff;

        ShowPoints(FullInfoPoint startPoint, List<FullInfoPoint> points, boolean isRoundTrip, boolean isSorted, boolean isEditable, Tariff tariff) {
            // The tag is the interface method name. The token a_2 is shared with the payment type,
            // cost, loading, coach mark and map commands. Dialog and selection commands pass d_2,
            // and the short message commands pass e_2.
            super("showPoints", com.a.a.b.a.a_2.class);
            this.startPoint = startPoint;
            this.points = points;
            this.isRoundTrip = isRoundTrip;
            this.isSorted = isSorted;
            this.isEditable = isEditable;
            this.tariff = tariff;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPoints(this.startPoint, this.points, this.isRoundTrip, this.isSorted, this.isEditable, this.tariff);
        }
    }
    /**
     * Holds the arguments of showPaymentType. The field method holds a CorpCard and card holds a
     * BankCard. Both are passed through unchanged, and nothing here checks that they agree with
     * paymentType.
     */
    public class ShowPaymentType extends com.a.a.b.b_2<ConfirmOrderView> {
        /**
         * The wildcard type lets callers pass a list of any PaymentMethod subtype. The same list
         * reference is later handed on to each view.
         */
        public final List<? extends PaymentMethod> paymentMethods;
        public final PaymentMethod paymentType;
        public final CorpCard method;
        public final BankCard card;

        ShowPaymentType(List<? extends PaymentMethod> paymentMethods, PaymentMethod paymentType, CorpCard method, BankCard card) {
            super("showPaymentType", com.a.a.b.a.a_2.class);
            this.paymentMethods = paymentMethods;
            this.paymentType = paymentType;
            this.method = method;
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentType(this.paymentMethods, this.paymentType, this.method, this.card);
        }
    }
    /**
     * The single boolean carries both the show and the hide case, so one command type covers both
     * directions of the hint.
     */
    public class ShowCashHoldHint extends com.a.a.b.b_2<ConfirmOrderView> {
        public final boolean show;

        ShowCashHoldHint(boolean show) {
            super("showCashHoldHint", com.a.a.b.a.a_2.class);
            this.show = show;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCashHoldHint(this.show);
        }
    }
    /**
     * Holds the arguments of showOptimalRoute. The field named corpCard holds a RouteOptimization
     * value, and method holds the CorpCard. The constructor and a(view) keep the interface's
     * parameter order: payment type, card, points, optimization.
     */
    public class ShowOptimalRoute extends com.a.a.b.b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        public final CorpCard method;
        public final List<FullInfoPoint> points;
        public final RouteOptimization corpCard;

        ShowOptimalRoute(PaymentMethod paymentType, CorpCard method, List<FullInfoPoint> points, RouteOptimization corpCard) {
            super("showOptimalRoute", com.a.a.b.a.a_2.class);
            this.paymentType = paymentType;
            this.method = method;
            this.points = points;
            this.corpCard = corpCard;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptimalRoute(this.paymentType, this.method, this.points, this.corpCard);
        }
    }
    /**
     * The field option holds a CreateOrderState and is forwarded to the view as is. No part of the
     * state is extracted here.
     */
    public class ShowOptionsDescription extends com.a.a.b.b_2<ConfirmOrderView> {
        public final CreateOrderState option;

        ShowOptionsDescription(CreateOrderState option) {
            super("showOptionsDescription", com.a.a.b.a.a_2.class);
            this.option = option;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsDescription(this.option);
        }
    }
    /**
     * The confirm button state is split into isEnabled and isValid, which are stored separately
     * and never combined by this class. The time value may be whatever DateTime the caller passed,
     * including null.
     */
    public class SetConfirmButtonStatus extends com.a.a.b.b_2<ConfirmOrderView> {
        public final boolean isEnabled;
        public final boolean isValid;
        public final DateTime time;

        SetConfirmButtonStatus(boolean isEnabled, boolean isValid, DateTime time) {
            super("setConfirmButtonStatus", com.a.a.b.a.a_2.class);
            this.isEnabled = isEnabled;
            this.isValid = isValid;
            this.time = time;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setConfirmButtonStatus(this.isEnabled, this.isValid, this.time);
        }
    }
    public class ShowTariffDescription extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String description;

        ShowTariffDescription(String description) {
            super("showTariffDescription", com.a.a.b.a.a_2.class);
            this.description = description;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffDescription(this.description);
        }
    }
    /**
     * Both cost and estimate are boxed Integer values that are stored and forwarded without
     * unboxing, so a null cost or estimate reaches the view unchanged instead of failing here.
     */
    public class SetCostReceivedStatus extends com.a.a.b.b_2<ConfirmOrderView> {
        public final Integer cost;
        public final Currency priceType;
        public final DateTime time;
        public final boolean isFinal;
        public final boolean isCalculated;
        public final Integer estimate;

        /**
         * The parameter order is cost, currency, time, isFinal, isCalculated, estimate. The two
         * booleans sit next to each other, so swapping them compiles silently; keep this order
         * identical in a(view) and in setCostReceivedStatus.
         */
        SetCostReceivedStatus(Integer cost, Currency priceType, DateTime time, boolean isFinal, boolean isCalculated, Integer estimate) {
            super("setCostReceivedStatus", com.a.a.b.a.a_2.class);
            this.cost = cost;
            this.priceType = priceType;
            this.time = time;
            this.isFinal = isFinal;
            this.isCalculated = isCalculated;
            this.estimate = estimate;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setCostReceivedStatus(this.cost, this.priceType, this.time, this.isFinal, this.isCalculated, this.estimate);
        }
    }
    /**
     * Carries no fields, so every instance is interchangeable and a(view) only triggers the
     * calculating state on the view.
     */
    public class SetCostCalculatingStatus extends com.a.a.b.b_2<ConfirmOrderView> {
        SetCostCalculatingStatus() {
            super("setCostCalculatingStatus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.setCostCalculatingStatus();
        }
    }
    /**
     * Keeps the BankCard the coach mark refers to. The matching HideBankCardCoachMark takes no
     * argument and therefore hides regardless of which card was shown.
     */
    public class ShowBankCardCoachMark extends com.a.a.b.b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowBankCardCoachMark(BankCard card) {
            super("showBankCardCoachMark", com.a.a.b.a.a_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardCoachMark(this.card);
        }
    }
    /**
     * Has no arguments; the matching hide command below is its only counterpart in this class.
     */
    public class ShowOptionsCoachMark extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowOptionsCoachMark() {
            super("showOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsCoachMark();
        }
    }
    public class HideBankCardCoachMark extends com.a.a.b.b_2<ConfirmOrderView> {
        HideBankCardCoachMark() {
            super("hideBankCardCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideBankCardCoachMark();
        }
    }
    public class HideOptionsCoachMark extends com.a.a.b.b_2<ConfirmOrderView> {
        HideOptionsCoachMark() {
            super("hideOptionsCoachMark", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideOptionsCoachMark();
        }
    }
    /**
     * This is the first command that passes d_2 instead of a_2. The selection and dialog commands
     * that follow all use d_2 until the loading commands switch back.
     */
    public class ShowTariffSelection extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowTariffSelection() {
            super("showTariffSelection", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffSelection();
        }
    }
    /**
     * Pairs the chosen Tariff with a TariffOption stored as tariffOffer. Both are passed on
     * together, and either may be null, since nothing checks them.
     */
    public class ConfirmTariff extends com.a.a.b.b_2<ConfirmOrderView> {
        public final Tariff tariff;
        public final TariffOption tariffOffer;

        ConfirmTariff(Tariff tariff, TariffOption tariffOffer) {
            super("confirmTariff", com.a.a.b.a.d_2.class);
            this.tariff = tariff;
            this.tariffOffer = tariffOffer;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.confirmTariff(this.tariff, this.tariffOffer);
        }
    }
    /**
     * Takes the same four argument types in the same order as ShowPaymentType, but uses the
     * showPaymentSelection tag and the d_2 token, so the two commands are distinct even with equal
     * arguments.
     */
    public class ShowPaymentSelection extends com.a.a.b.b_2<ConfirmOrderView> {
        public final List<? extends PaymentMethod> paymentMethods;
        public final PaymentMethod paymentType;
        public final CorpCard method;
        public final BankCard card;

        ShowPaymentSelection(List<? extends PaymentMethod> paymentMethods, PaymentMethod paymentType, CorpCard method, BankCard card) {
            super("showPaymentSelection", com.a.a.b.a.d_2.class);
            this.paymentMethods = paymentMethods;
            this.paymentType = paymentType;
            this.method = method;
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentSelection(this.paymentMethods, this.paymentType, this.method, this.card);
        }
    }
    /**
     * Stores only the list of available payment methods. Which one is selected is not part of this
     * command.
     */
    public class ShowPaymentAdd extends com.a.a.b.b_2<ConfirmOrderView> {
        public final List<? extends PaymentMethod> paymentMethods;

        ShowPaymentAdd(List<? extends PaymentMethod> paymentMethods) {
            super("showPaymentAdd", com.a.a.b.a.d_2.class);
            this.paymentMethods = paymentMethods;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentAdd(this.paymentMethods);
        }
    }
    public class ShowChangeCorpCardWarning extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowChangeCorpCardWarning() {
            super("showChangeCorpCardWarning", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showChangeCorpCardWarning();
        }
    }
    public class ShowChangeBankCardWarning extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowChangeBankCardWarning() {
            super("showChangeBankCardWarning", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showChangeBankCardWarning();
        }
    }
    /**
     * The isChange flag is stored next to the payment method and forwarded untouched; its meaning
     * is left to the view.
     */
    public class ShowPaymentTypeWarning extends com.a.a.b.b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        public final boolean isChange;

        ShowPaymentTypeWarning(PaymentMethod paymentType, boolean isChange) {
            super("showPaymentTypeWarning", com.a.a.b.a.d_2.class);
            this.paymentType = paymentType;
            this.isChange = isChange;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentTypeWarning(this.paymentType, this.isChange);
        }
    }
    /**
     * The order here is payment type, BankCard, CorpCard, which differs from ShowPaymentType,
     * where the CorpCard comes before the BankCard. Callers and a(view) must follow this order.
     */
    public class ShowPaymentPreOrderWarning extends com.a.a.b.b_2<ConfirmOrderView> {
        public final PaymentMethod paymentType;
        public final BankCard card;
        public final CorpCard method;

        ShowPaymentPreOrderWarning(PaymentMethod paymentType, BankCard card, CorpCard method) {
            super("showPaymentPreOrderWarning", com.a.a.b.a.d_2.class);
            this.paymentType = paymentType;
            this.card = card;
            this.method = method;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPaymentPreOrderWarning(this.paymentType, this.card, this.method);
        }
    }
    public class ShowTariffPreOrderWarning extends com.a.a.b.b_2<ConfirmOrderView> {
        public final Tariff tariff;

        ShowTariffPreOrderWarning(Tariff tariff) {
            super("showTariffPreOrderWarning", com.a.a.b.a.d_2.class);
            this.tariff = tariff;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showTariffPreOrderWarning(this.tariff);
        }
    }
    /**
     * timeIndex is a plain int with no range check here; an out-of-range index is passed straight
     * to the view.
     */
    public class ShowPreOrderTimeSelection extends com.a.a.b.b_2<ConfirmOrderView> {
        public final int timeIndex;

        ShowPreOrderTimeSelection(int timeIndex) {
            super("showPreOrderTimeSelection", com.a.a.b.a.d_2.class);
            this.timeIndex = timeIndex;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderTimeSelection(this.timeIndex);
        }
    }
    /**
     * The existing comment text is carried so the view can prefill it. A null or empty string is
     * forwarded as given.
     */
    public class ShowEnterCommentDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String comment;

        ShowEnterCommentDialog(String comment) {
            super("showEnterCommentDialog", com.a.a.b.a.d_2.class);
            this.comment = comment;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEnterCommentDialog(this.comment);
        }
    }
    /**
     * The field option holds a CreateOrderState, group holds a Currency value, and multiSelect is
     * a boolean. All three are forwarded in that order.
     */
    public class ShowOptionsSelection extends com.a.a.b.b_2<ConfirmOrderView> {
        public final CreateOrderState option;
        public final Currency group;
        public final boolean multiSelect;

        ShowOptionsSelection(CreateOrderState option, Currency group, boolean multiSelect) {
            super("showOptionsSelection", com.a.a.b.a.d_2.class);
            this.option = option;
            this.group = group;
            this.multiSelect = multiSelect;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOptionsSelection(this.option, this.group, this.multiSelect);
        }
    }
    /**
     * Goes back to the a_2 token used by the screen state commands; its counterpart HideLoading
     * uses the same token with its own tag.
     */
    public class ShowLoading extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowLoading() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showLoading();
        }
    }
    public class HideLoading extends com.a.a.b.b_2<ConfirmOrderView> {
        HideLoading() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideLoading();
        }
    }
    /**
     * allowRetry is stored with the message so the view decides from it alone whether to offer a
     * retry. Several error dialogs below carry the same flag.
     */
    public class ShowOrderConfirmErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String message;
        public final boolean allowRetry;

        ShowOrderConfirmErrorDialog(String message, boolean allowRetry) {
            super("showOrderConfirmErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
            this.allowRetry = allowRetry;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmErrorDialog(this.message, this.allowRetry);
        }
    }
    /**
     * Only the card number string reaches the view; no CorpCard object is involved in this dialog.
     */
    public class ShowOrderConfirmCorpCardErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String corpCardNumber;

        ShowOrderConfirmCorpCardErrorDialog(String corpCardNumber) {
            super("showOrderConfirmCorpCardErrorDialog", com.a.a.b.a.d_2.class);
            this.corpCardNumber = corpCardNumber;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmCorpCardErrorDialog(this.corpCardNumber);
        }
    }
    public class ShowOrderConfirmPhoneErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String phone;

        ShowOrderConfirmPhoneErrorDialog(String phone) {
            super("showOrderConfirmPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOrderConfirmPhoneErrorDialog(this.phone);
        }
    }
    /**
     * Takes no arguments; the longer-lived bank card error variants below each carry a message
     * string instead.
     */
    public class ShowBankCardPaymentOneTimeErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowBankCardPaymentOneTimeErrorDialog() {
            super("showBankCardPaymentOneTimeErrorDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentOneTimeErrorDialog();
        }
    }
    public class ShowBankCardPaymentLongErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String message;

        ShowBankCardPaymentLongErrorDialog(String message) {
            super("showBankCardPaymentLongErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentLongErrorDialog(this.message);
        }
    }
    /**
     * The field errorText plays the role that message plays in the sibling dialogs; the name
     * differs but the forwarding works the same way.
     */
    public class ShowBankCardPaymentHourlyErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String errorText;
        public final boolean allowRetry;

        ShowBankCardPaymentHourlyErrorDialog(String errorText, boolean allowRetry) {
            super("showBankCardPaymentHourlyErrorDialog", com.a.a.b.a.d_2.class);
            this.errorText = errorText;
            this.allowRetry = allowRetry;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentHourlyErrorDialog(this.errorText, this.allowRetry);
        }
    }
    /**
     * Carries the phone, a reason string and a retry flag, forwarded in that order. A null reason
     * is passed through unchanged.
     */
    public class ShowPhoneInBlackListErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String phone;
        public final String reason;
        public final boolean allowRetry;

        ShowPhoneInBlackListErrorDialog(String phone, String reason, boolean allowRetry) {
            super("showPhoneInBlackListErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
            this.reason = reason;
            this.allowRetry = allowRetry;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPhoneInBlackListErrorDialog(this.phone, this.reason, this.allowRetry);
        }
    }
    /**
     * The date is stored as a String, not a DateTime, so any formatting has already happened
     * before this command is built.
     */
    public class ShowPreOrderUnavailableErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String date;
        public final boolean allowRetry;

        ShowPreOrderUnavailableErrorDialog(String date, boolean allowRetry) {
            super("showPreOrderUnavailableErrorDialog", com.a.a.b.a.d_2.class);
            this.date = date;
            this.allowRetry = allowRetry;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderUnavailableErrorDialog(this.date, this.allowRetry);
        }
    }
    public class ShowBankCardPaymentAlwaysErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String message;

        ShowBankCardPaymentAlwaysErrorDialog(String message) {
            super("showBankCardPaymentAlwaysErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showBankCardPaymentAlwaysErrorDialog(this.message);
        }
    }
    public class ShowAdditionalPhoneErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String phone;
        public final boolean allowRetry;

        ShowAdditionalPhoneErrorDialog(String phone, boolean allowRetry) {
            super("showAdditionalPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.phone = phone;
            this.allowRetry = allowRetry;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showAdditionalPhoneErrorDialog(this.phone, this.allowRetry);
        }
    }
    /**
     * Has no arguments; the view gets no indication of which points were equal.
     */
    public class ShowSameFromToDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowSameFromToDialog() {
            super("showSameFromToDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSameFromToDialog();
        }
    }
    public class ShowPreOrderInvalidTimeDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowPreOrderInvalidTimeDialog() {
            super("showPreOrderInvalidTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showPreOrderInvalidTimeDialog();
        }
    }
    /**
     * Uses the third token, e_2, which this class gives only to the two route optimization
     * messages, showError in both forms and showSuccess.
     */
    public class ShowRouteAlreadyOptimalMessage extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowRouteAlreadyOptimalMessage() {
            super("showRouteAlreadyOptimalMessage", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRouteAlreadyOptimalMessage();
        }
    }
    public class ShowRouteOptimizationErrorMessage extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowRouteOptimizationErrorMessage() {
            super("showRouteOptimizationErrorMessage", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRouteOptimizationErrorMessage();
        }
    }
    /**
     * index is an unchecked int and corpCard holds a RouteOptimization value. Both are forwarded
     * with the title in this order.
     */
    public class ShowCorpCardOptionsDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String title;
        public final int index;
        public final RouteOptimization corpCard;

        ShowCorpCardOptionsDialog(String title, int index, RouteOptimization corpCard) {
            super("showCorpCardOptionsDialog", com.a.a.b.a.d_2.class);
            this.title = title;
            this.index = index;
            this.corpCard = corpCard;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCorpCardOptionsDialog(this.title, this.index, this.corpCard);
        }
    }
    /**
     * The card error, expired-card and not-enough-money commands each store only the affected
     * BankCard and differ only in tag and in which view method a(view) calls.
     */
    public class ShowCardErrorDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowCardErrorDialog(BankCard card) {
            super("showCardErrorDialog", com.a.a.b.a.d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCardErrorDialog(this.card);
        }
    }
    public class ShowCardExpiredDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowCardExpiredDialog(BankCard card) {
            super("showCardExpiredDialog", com.a.a.b.a.d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCardExpiredDialog(this.card);
        }
    }
    public class ShowNotEnoughMoneyDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        public final BankCard card;

        ShowNotEnoughMoneyDialog(BankCard card) {
            super("showNotEnoughMoneyDialog", com.a.a.b.a.d_2.class);
            this.card = card;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showNotEnoughMoneyDialog(this.card);
        }
    }
    /**
     * Uses d_2 even though it concerns a map position, unlike the other LatLng commands below,
     * which use a_2.
     */
    public class MoveToInitialPosition extends com.a.a.b.b_2<ConfirmOrderView> {
        public final LatLng position;

        MoveToInitialPosition(LatLng position) {
            super("moveToInitialPosition", com.a.a.b.a.d_2.class);
            this.position = position;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.moveToInitialPosition(this.position);
        }
    }
    /**
     * Keeps two point lists, the main path and an alternative. Either may be empty or null, since
     * the constructor does not check them.
     */
    public class ShowRoute extends com.a.a.b.b_2<ConfirmOrderView> {
        public final List<LatLng> routePath;
        public final List<LatLng> routeAlternative;

        ShowRoute(List<LatLng> routePath, List<LatLng> routeAlternative) {
            super("showRoute", com.a.a.b.a.a_2.class);
            this.routePath = routePath;
            this.routeAlternative = routeAlternative;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showRoute(this.routePath, this.routeAlternative);
        }
    }
    /**
     * Has no fields. It is the a_2 counterpart to ShowRoute and is sent on its own, without
     * arguments.
     */
    public class ClearRouteData extends com.a.a.b.b_2<ConfirmOrderView> {
        ClearRouteData() {
            super("clearRouteData", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.clearRouteData();
        }
    }
    /**
     * The from-only and to-only commands each store a single LatLng and use separate tags, so a
     * from and a to command can both exist at once.
     */
    public class ShowOnlyFromPoint extends com.a.a.b.b_2<ConfirmOrderView> {
        public final LatLng fromPoint;

        ShowOnlyFromPoint(LatLng fromPoint) {
            super("showOnlyFromPoint", com.a.a.b.a.a_2.class);
            this.fromPoint = fromPoint;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyFromPoint(this.fromPoint);
        }
    }
    public class ShowOnlyToPoint extends com.a.a.b.b_2<ConfirmOrderView> {
        public final LatLng toPoint;

        ShowOnlyToPoint(LatLng toPoint) {
            super("showOnlyToPoint", com.a.a.b.a.a_2.class);
            this.toPoint = toPoint;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyToPoint(this.toPoint);
        }
    }
    public class ShowCityCenter extends com.a.a.b.b_2<ConfirmOrderView> {
        public final LatLng cityCenter;

        ShowCityCenter(LatLng cityCenter) {
            super("showCityCenter", com.a.a.b.a.a_2.class);
            this.cityCenter = cityCenter;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showCityCenter(this.cityCenter);
        }
    }
    /**
     * The ETA is a primitive int here, so a null cannot be represented; ShowEta2 below uses a
     * boxed Long and two flags instead.
     */
    public class ShowEta extends com.a.a.b.b_2<ConfirmOrderView> {
        public final int eta;

        ShowEta(int eta) {
            super("showEta", com.a.a.b.a.a_2.class);
            this.eta = eta;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEta(this.eta);
        }
    }
    /**
     * eta is a Long that is forwarded without unboxing, so null reaches the view. withDelay and
     * withHighlight are stored independently.
     */
    public class ShowEta2 extends com.a.a.b.b_2<ConfirmOrderView> {
        public final Long eta;
        public final boolean withDelay;
        public final boolean withHighlight;

        ShowEta2(Long eta, boolean withDelay, boolean withHighlight) {
            super("showEta2", com.a.a.b.a.a_2.class);
            this.eta = eta;
            this.withDelay = withDelay;
            this.withHighlight = withHighlight;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showEta2(this.eta, this.withDelay, this.withHighlight);
        }
    }
    /**
     * Unlike every other command, this one does not use its method name as the tag. Show and hide
     * pass the same constant tag and the same CommandStateUpdater class token, so both are
     * recorded under one identity.
     */
    public class ShowGoogleServicesZeroScreen extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowGoogleServicesZeroScreen() {
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showGoogleServicesZeroScreen();
        }
    }
    /**
     * Pairs with ShowGoogleServicesZeroScreen through the identical tag and token; the command
     * type alone decides which view method a(view) calls.
     */
    public class HideGoogleServicesZeroScreen extends com.a.a.b.b_2<ConfirmOrderView> {
        HideGoogleServicesZeroScreen() {
            super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.hideGoogleServicesZeroScreen();
        }
    }
    /**
     * Passes d_2 and takes no arguments; the view performs whatever preparation it needs when
     * a(view) runs.
     */
    public class PrepareForNavigateToNewScreen extends com.a.a.b.b_2<ConfirmOrderView> {
        PrepareForNavigateToNewScreen() {
            super("prepareForNavigateToNewScreen", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.prepareForNavigateToNewScreen();
        }
    }
    public class ShowOnlyMarkers extends com.a.a.b.b_2<ConfirmOrderView> {
        public final List<LatLng> markers;

        ShowOnlyMarkers(List<LatLng> markers) {
            super("showOnlyMarkers", com.a.a.b.a.a_2.class);
            this.markers = markers;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showOnlyMarkers(this.markers);
        }
    }
    /**
     * Stores a single NavPoint suggestion and forwards it unchanged to showSuggestedOrderHint.
     */
    public class ShowSuggestedOrderHint extends com.a.a.b.b_2<ConfirmOrderView> {
        public final NavPoint suggestion;

        ShowSuggestedOrderHint(NavPoint suggestion) {
            super("showSuggestedOrderHint", com.a.a.b.a.d_2.class);
            this.suggestion = suggestion;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSuggestedOrderHint(this.suggestion);
        }
    }
    /**
     * Also keeps an android View reference. It is held in a public final field for as long as the
     * command object lives.
     */
    public class ShowError extends com.a.a.b.b_2<ConfirmOrderView> {
        public final String message;
        public final View view;

        ShowError(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showError(this.message, this.view);
        }
    }
    /**
     * Handles the int resource overload of showError but reuses the tag showError, so it cannot be
     * told apart from ShowError by tag; only the class type and the fields differ.
     */
    public class ShowErrorRes extends com.a.a.b.b_2<ConfirmOrderView> {
        public final int resId;
        public final View view;

        ShowErrorRes(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showError(this.resId, this.view);
        }
    }
    /**
     * Like ShowErrorRes, it stores a resource id and a View and uses the e_2 token, but its tag is
     * showSuccess.
     */
    public class ShowSuccess extends com.a.a.b.b_2<ConfirmOrderView> {
        public final int resId;
        public final View view;

        ShowSuccess(int resId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showSuccess(this.resId, this.view);
        }
    }
    /**
     * Has no arguments and uses d_2; it is the last command type, and showNeedAuthDialog below
     * builds it.
     */
    public class ShowNeedAuthDialog extends com.a.a.b.b_2<ConfirmOrderView> {
        ShowNeedAuthDialog() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ConfirmOrderView confirmOrderView) {
            confirmOrderView.showNeedAuthDialog();
        }
    }

    /**
     * Every broadcasting method follows the same four steps; this one is described in full, and
     * the others note only what differs.
     */
    @Override
    public void showPoints(FullInfoPoint startPoint, List<FullInfoPoint> points, boolean isRoundTrip, boolean isSorted, boolean isEditable, Tariff tariff) {
        // Builds the command first, so the same arguments go both into the command and into the
        // direct view calls below.
        OrderViewBroadcaster.ShowPoints command = new OrderViewBroadcaster.ShowPoints(startPoint, points, isRoundTrip, isSorted, isEditable, tariff);
        // Called before the S_() check, so the command always reaches this.a.a, even when no view
        // is called afterwards.
        this.a.a(command);
        // When S_() returns true the method ends here: no view in b is called and this.a.b is
        // skipped for this command.
        if (S_()) {
            return;
        }
        // Calls each view directly with the original arguments instead of going through
        // command.a(view). When b is empty the loop does nothing, and this.a.b still runs.
        for (ConfirmOrderView view : b) {
            view.showPoints(startPoint, points, isRoundTrip, isSorted, isEditable, tariff);
        }

        // Runs only after every view in b has returned normally. If one view throws, the remaining
        // views and this.a.b are skipped.
        this.a.b(command);
    }

    @Override
    public void showPaymentType(List<? extends PaymentMethod> paymentMethods, PaymentMethod paymentType, CorpCard method, BankCard card) {
        // The same four payment arguments are captured in the command and then passed unchanged to
        // every view.
        OrderViewBroadcaster.ShowPaymentType command = new OrderViewBroadcaster.ShowPaymentType(paymentMethods, paymentType, method, card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPaymentType(paymentMethods, paymentType, method, card);
        }

        this.a.b(command);
    }

    @Override
    public void showCashHoldHint(boolean show) {
        // A false value is broadcast just like true; there is no early exit for hiding the hint.
        OrderViewBroadcaster.ShowCashHoldHint command = new OrderViewBroadcaster.ShowCashHoldHint(show);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showCashHoldHint(show);
        }

        this.a.b(command);
    }

    @Override
    public void showOptimalRoute(PaymentMethod paymentType, CorpCard method, List<FullInfoPoint> points, RouteOptimization corpCard) {
        // The RouteOptimization argument is named corpCard here as well and goes to each view in
        // the fourth position.
        OrderViewBroadcaster.ShowOptimalRoute command = new OrderViewBroadcaster.ShowOptimalRoute(paymentType, method, points, corpCard);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOptimalRoute(paymentType, method, points, corpCard);
        }

        this.a.b(command);
    }

    @Override
    public void showOptionsDescription(CreateOrderState option) {
        // The whole CreateOrderState is sent to each view; no filtering happens before the
        // broadcast.
        OrderViewBroadcaster.ShowOptionsDescription command = new OrderViewBroadcaster.ShowOptionsDescription(option);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOptionsDescription(option);
        }

        this.a.b(command);
    }

    @Override
    public void setConfirmButtonStatus(boolean isEnabled, boolean isValid, DateTime time) {
        // Both flags and the time go out together in one call, so a view never sees isEnabled
        // updated without isValid.
        OrderViewBroadcaster.SetConfirmButtonStatus command = new OrderViewBroadcaster.SetConfirmButtonStatus(isEnabled, isValid, time);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.setConfirmButtonStatus(isEnabled, isValid, time);
        }

        this.a.b(command);
    }

    @Override
    public void showTariffDescription(String description) {
        // A null description is neither rejected nor replaced; it reaches the command and each
        // view as given.
        OrderViewBroadcaster.ShowTariffDescription command = new OrderViewBroadcaster.ShowTariffDescription(description);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showTariffDescription(description);
        }

        this.a.b(command);
    }

    @Override
    public void setCostReceivedStatus(Integer cost, Currency priceType, DateTime time, boolean isFinal, boolean isCalculated, Integer estimate) {
        // Boxed cost and estimate travel to each view unchanged; a null never causes an unboxing
        // failure inside this method.
        OrderViewBroadcaster.SetCostReceivedStatus command = new OrderViewBroadcaster.SetCostReceivedStatus(cost, priceType, time, isFinal, isCalculated, estimate);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.setCostReceivedStatus(cost, priceType, time, isFinal, isCalculated, estimate);
        }

        this.a.b(command);
    }

    @Override
    public void setCostCalculatingStatus() {
        // This method and setCostReceivedStatus are separate calls; nothing here orders them, so
        // the caller decides which state ends up last on the views.
        OrderViewBroadcaster.SetCostCalculatingStatus command = new OrderViewBroadcaster.SetCostCalculatingStatus();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.setCostCalculatingStatus();
        }

        this.a.b(command);
    }

    @Override
    public void showBankCardCoachMark(BankCard card) {
        // The card goes to each view; hideBankCardCoachMark later removes the mark without naming
        // a card.
        OrderViewBroadcaster.ShowBankCardCoachMark command = new OrderViewBroadcaster.ShowBankCardCoachMark(card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showBankCardCoachMark(card);
        }

        this.a.b(command);
    }

    @Override
    public void showOptionsCoachMark() {
        OrderViewBroadcaster.ShowOptionsCoachMark command = new OrderViewBroadcaster.ShowOptionsCoachMark();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOptionsCoachMark();
        }

        this.a.b(command);
    }

    @Override
    public void hideBankCardCoachMark() {
        // Sends the hide call even if no show call was made before; this class tracks no shown
        // state of its own.
        OrderViewBroadcaster.HideBankCardCoachMark command = new OrderViewBroadcaster.HideBankCardCoachMark();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.hideBankCardCoachMark();
        }

        this.a.b(command);
    }

    @Override
    public void hideOptionsCoachMark() {
        OrderViewBroadcaster.HideOptionsCoachMark command = new OrderViewBroadcaster.HideOptionsCoachMark();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.hideOptionsCoachMark();
        }

        this.a.b(command);
    }

    @Override
    public void showTariffSelection() {
        // This is the first broadcasting method whose command carries d_2; the control flow is the
        // same as in the a_2 methods.
        OrderViewBroadcaster.ShowTariffSelection command = new OrderViewBroadcaster.ShowTariffSelection();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showTariffSelection();
        }

        this.a.b(command);
    }

    @Override
    public void confirmTariff(Tariff tariff, TariffOption tariffOffer) {
        // Tariff and option are broadcast in the same call, so the view gets both at once instead
        // of in two steps.
        OrderViewBroadcaster.ConfirmTariff command = new OrderViewBroadcaster.ConfirmTariff(tariff, tariffOffer);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.confirmTariff(tariff, tariffOffer);
        }

        this.a.b(command);
    }

    @Override
    public void showPaymentSelection(List<? extends PaymentMethod> paymentMethods, PaymentMethod paymentType, CorpCard method, BankCard card) {
        // The arguments match showPaymentType, but a distinct command type with the d_2 token is
        // built.
        OrderViewBroadcaster.ShowPaymentSelection command = new OrderViewBroadcaster.ShowPaymentSelection(paymentMethods, paymentType, method, card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPaymentSelection(paymentMethods, paymentType, method, card);
        }

        this.a.b(command);
    }

    @Override
    public void showPaymentAdd(List<? extends PaymentMethod> paymentMethods) {
        // Only the method list is sent; each view gets the same list reference.
        OrderViewBroadcaster.ShowPaymentAdd command = new OrderViewBroadcaster.ShowPaymentAdd(paymentMethods);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPaymentAdd(paymentMethods);
        }

        this.a.b(command);
    }

    @Override
    public void showChangeCorpCardWarning() {
        // The corporate and bank card change warnings are built the same way, and neither carries
        // data.
        OrderViewBroadcaster.ShowChangeCorpCardWarning command = new OrderViewBroadcaster.ShowChangeCorpCardWarning();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showChangeCorpCardWarning();
        }

        this.a.b(command);
    }

    @Override
    public void showChangeBankCardWarning() {
        OrderViewBroadcaster.ShowChangeBankCardWarning command = new OrderViewBroadcaster.ShowChangeBankCardWarning();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showChangeBankCardWarning();
        }

        this.a.b(command);
    }

    @Override
    public void showPaymentTypeWarning(PaymentMethod paymentType, boolean isChange) {
        // isChange is forwarded as is; the warning text is left to each view.
        OrderViewBroadcaster.ShowPaymentTypeWarning command = new OrderViewBroadcaster.ShowPaymentTypeWarning(paymentType, isChange);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPaymentTypeWarning(paymentType, isChange);
        }

        this.a.b(command);
    }

    @Override
    public void showPaymentPreOrderWarning(PaymentMethod paymentType, BankCard card, CorpCard method) {
        // Note the BankCard then CorpCard order, which is repeated in the direct call to each view
        // below.
        OrderViewBroadcaster.ShowPaymentPreOrderWarning command = new OrderViewBroadcaster.ShowPaymentPreOrderWarning(paymentType, card, method);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPaymentPreOrderWarning(paymentType, card, method);
        }

        this.a.b(command);
    }

    @Override
    public void showTariffPreOrderWarning(Tariff tariff) {
        OrderViewBroadcaster.ShowTariffPreOrderWarning command = new OrderViewBroadcaster.ShowTariffPreOrderWarning(tariff);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showTariffPreOrderWarning(tariff);
        }

        this.a.b(command);
    }

    @Override
    public void showPreOrderTimeSelection(int timeIndex) {
        // The index is not validated before the broadcast; any int, including a negative one,
        // reaches each view.
        OrderViewBroadcaster.ShowPreOrderTimeSelection command = new OrderViewBroadcaster.ShowPreOrderTimeSelection(timeIndex);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPreOrderTimeSelection(timeIndex);
        }

        this.a.b(command);
    }

    @Override
    public void showEnterCommentDialog(String comment) {
        // The comment string is forwarded unchanged, including null or empty values.
        OrderViewBroadcaster.ShowEnterCommentDialog command = new OrderViewBroadcaster.ShowEnterCommentDialog(comment);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showEnterCommentDialog(comment);
        }

        this.a.b(command);
    }

    @Override
    public void showOptionsSelection(CreateOrderState option, Currency group, boolean multiSelect) {
        // The option state, the Currency value named group and the multiSelect flag are sent to
        // each view in this order.
        OrderViewBroadcaster.ShowOptionsSelection command = new OrderViewBroadcaster.ShowOptionsSelection(option, group, multiSelect);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOptionsSelection(option, group, multiSelect);
        }

        this.a.b(command);
    }

    @Override
    public void showLoading() {
        // Loading show and hide each use their own tag, so both can be handed to this.a.a as
        // separate commands.
        OrderViewBroadcaster.ShowLoading command = new OrderViewBroadcaster.ShowLoading();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showLoading();
        }

        this.a.b(command);
    }

    @Override
    public void hideLoading() {
        // Like showLoading, nothing here counts calls: one hide follows however many shows came
        // before.
        OrderViewBroadcaster.HideLoading command = new OrderViewBroadcaster.HideLoading();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.hideLoading();
        }

        this.a.b(command);
    }

    @Override
    public void showOrderConfirmErrorDialog(String message, boolean allowRetry) {
        // The retry flag travels with the message to each view, which then offers or omits retry
        // on its own.
        OrderViewBroadcaster.ShowOrderConfirmErrorDialog command = new OrderViewBroadcaster.ShowOrderConfirmErrorDialog(message, allowRetry);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOrderConfirmErrorDialog(message, allowRetry);
        }

        this.a.b(command);
    }

    @Override
    public void showOrderConfirmCorpCardErrorDialog(String corpCardNumber) {
        // The corporate card number string is the only data sent to each view.
        OrderViewBroadcaster.ShowOrderConfirmCorpCardErrorDialog command = new OrderViewBroadcaster.ShowOrderConfirmCorpCardErrorDialog(corpCardNumber);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOrderConfirmCorpCardErrorDialog(corpCardNumber);
        }

        this.a.b(command);
    }

    @Override
    public void showOrderConfirmPhoneErrorDialog(String phone) {
        // Only the phone string is forwarded; this dialog has no retry flag, unlike
        // showAdditionalPhoneErrorDialog.
        OrderViewBroadcaster.ShowOrderConfirmPhoneErrorDialog command = new OrderViewBroadcaster.ShowOrderConfirmPhoneErrorDialog(phone);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOrderConfirmPhoneErrorDialog(phone);
        }

        this.a.b(command);
    }

    @Override
    public void showBankCardPaymentOneTimeErrorDialog() {
        // A no-argument dialog call; the command carries no data beyond its tag and token.
        OrderViewBroadcaster.ShowBankCardPaymentOneTimeErrorDialog command = new OrderViewBroadcaster.ShowBankCardPaymentOneTimeErrorDialog();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showBankCardPaymentOneTimeErrorDialog();
        }

        this.a.b(command);
    }

    @Override
    public void showBankCardPaymentLongErrorDialog(String message) {
        // The message is forwarded unchanged to each view.
        OrderViewBroadcaster.ShowBankCardPaymentLongErrorDialog command = new OrderViewBroadcaster.ShowBankCardPaymentLongErrorDialog(message);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showBankCardPaymentLongErrorDialog(message);
        }

        this.a.b(command);
    }

    @Override
    public void showBankCardPaymentHourlyErrorDialog(String errorText, boolean allowRetry) {
        // The parameter named errorText ends up in the command field of the same name and in each
        // view call.
        OrderViewBroadcaster.ShowBankCardPaymentHourlyErrorDialog command = new OrderViewBroadcaster.ShowBankCardPaymentHourlyErrorDialog(errorText, allowRetry);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showBankCardPaymentHourlyErrorDialog(errorText, allowRetry);
        }

        this.a.b(command);
    }

    @Override
    public void showPhoneInBlackListErrorDialog(String phone, String reason, boolean allowRetry) {
        // Phone, reason and retry flag are broadcast in that order; a null reason is passed
        // through.
        OrderViewBroadcaster.ShowPhoneInBlackListErrorDialog command = new OrderViewBroadcaster.ShowPhoneInBlackListErrorDialog(phone, reason, allowRetry);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPhoneInBlackListErrorDialog(phone, reason, allowRetry);
        }

        this.a.b(command);
    }

    @Override
    public void showPreOrderUnavailableErrorDialog(String date, boolean allowRetry) {
        // The date arrives already formatted as a String and is broadcast without parsing.
        OrderViewBroadcaster.ShowPreOrderUnavailableErrorDialog command = new OrderViewBroadcaster.ShowPreOrderUnavailableErrorDialog(date, allowRetry);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPreOrderUnavailableErrorDialog(date, allowRetry);
        }

        this.a.b(command);
    }

    @Override
    public void showBankCardPaymentAlwaysErrorDialog(String message) {
        // Same shape as showBankCardPaymentLongErrorDialog but with its own command type and tag,
        // so the two are recorded separately.
        OrderViewBroadcaster.ShowBankCardPaymentAlwaysErrorDialog command = new OrderViewBroadcaster.ShowBankCardPaymentAlwaysErrorDialog(message);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showBankCardPaymentAlwaysErrorDialog(message);
        }

        this.a.b(command);
    }

    @Override
    public void showAdditionalPhoneErrorDialog(String phone, boolean allowRetry) {
        // Both the phone and the retry flag reach each view unchanged.
        OrderViewBroadcaster.ShowAdditionalPhoneErrorDialog command = new OrderViewBroadcaster.ShowAdditionalPhoneErrorDialog(phone, allowRetry);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showAdditionalPhoneErrorDialog(phone, allowRetry);
        }

        this.a.b(command);
    }

    @Override
    public void showSameFromToDialog() {
        // The view is told only that the points are the same; no coordinates are included.
        OrderViewBroadcaster.ShowSameFromToDialog command = new OrderViewBroadcaster.ShowSameFromToDialog();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showSameFromToDialog();
        }

        this.a.b(command);
    }

    @Override
    public void showPreOrderInvalidTimeDialog() {
        // The invalid-time dialog carries no time value; the view has to show the problem without
        // details.
        OrderViewBroadcaster.ShowPreOrderInvalidTimeDialog command = new OrderViewBroadcaster.ShowPreOrderInvalidTimeDialog();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showPreOrderInvalidTimeDialog();
        }

        this.a.b(command);
    }

    @Override
    public void showRouteAlreadyOptimalMessage() {
        // Its command uses e_2, but the broadcast steps are identical to the other methods.
        OrderViewBroadcaster.ShowRouteAlreadyOptimalMessage command = new OrderViewBroadcaster.ShowRouteAlreadyOptimalMessage();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showRouteAlreadyOptimalMessage();
        }

        this.a.b(command);
    }

    @Override
    public void showRouteOptimizationErrorMessage() {
        // Also e_2; it pairs with showRouteAlreadyOptimalMessage as the other possible outcome
        // reported to the views.
        OrderViewBroadcaster.ShowRouteOptimizationErrorMessage command = new OrderViewBroadcaster.ShowRouteOptimizationErrorMessage();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showRouteOptimizationErrorMessage();
        }

        this.a.b(command);
    }

    @Override
    public void showCorpCardOptionsDialog(String title, int index, RouteOptimization corpCard) {
        // The title, the unchecked index and the RouteOptimization value are sent to each view
        // together.
        OrderViewBroadcaster.ShowCorpCardOptionsDialog command = new OrderViewBroadcaster.ShowCorpCardOptionsDialog(title, index, corpCard);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showCorpCardOptionsDialog(title, index, corpCard);
        }

        this.a.b(command);
    }

    @Override
    public void showCardErrorDialog(BankCard card) {
        // The three card dialog methods differ only in which command they build and which view
        // method they call.
        OrderViewBroadcaster.ShowCardErrorDialog command = new OrderViewBroadcaster.ShowCardErrorDialog(card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showCardErrorDialog(card);
        }

        this.a.b(command);
    }

    @Override
    public void showCardExpiredDialog(BankCard card) {
        // The expired card object itself is forwarded, so each view can read its details.
        OrderViewBroadcaster.ShowCardExpiredDialog command = new OrderViewBroadcaster.ShowCardExpiredDialog(card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showCardExpiredDialog(card);
        }

        this.a.b(command);
    }

    @Override
    public void showNotEnoughMoneyDialog(BankCard card) {
        // The same BankCard reference goes to every view and into the command.
        OrderViewBroadcaster.ShowNotEnoughMoneyDialog command = new OrderViewBroadcaster.ShowNotEnoughMoneyDialog(card);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showNotEnoughMoneyDialog(card);
        }

        this.a.b(command);
    }

    @Override
    public void moveToInitialPosition(LatLng position) {
        // The position is broadcast through the d_2 command, even though the other map calls below
        // use a_2.
        OrderViewBroadcaster.MoveToInitialPosition command = new OrderViewBroadcaster.MoveToInitialPosition(position);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.moveToInitialPosition(position);
        }

        this.a.b(command);
    }

    @Override
    public void showRoute(List<LatLng> routePath, List<LatLng> routeAlternative) {
        // Both path lists go to each view as the same references stored in the command.
        OrderViewBroadcaster.ShowRoute command = new OrderViewBroadcaster.ShowRoute(routePath, routeAlternative);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showRoute(routePath, routeAlternative);
        }

        this.a.b(command);
    }

    @Override
    public void clearRouteData() {
        // Sends an argument-free clear. ShowRoute commands built earlier are not touched by this
        // method.
        OrderViewBroadcaster.ClearRouteData command = new OrderViewBroadcaster.ClearRouteData();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.clearRouteData();
        }

        this.a.b(command);
    }

    @Override
    public void showOnlyFromPoint(LatLng fromPoint) {
        // Only the start point is sent. showOnlyToPoint is a separate call with its own command.
        OrderViewBroadcaster.ShowOnlyFromPoint command = new OrderViewBroadcaster.ShowOnlyFromPoint(fromPoint);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOnlyFromPoint(fromPoint);
        }

        this.a.b(command);
    }

    @Override
    public void showOnlyToPoint(LatLng toPoint) {
        // Mirrors showOnlyFromPoint for the destination coordinate.
        OrderViewBroadcaster.ShowOnlyToPoint command = new OrderViewBroadcaster.ShowOnlyToPoint(toPoint);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOnlyToPoint(toPoint);
        }

        this.a.b(command);
    }

    @Override
    public void showCityCenter(LatLng cityCenter) {
        // The LatLng is forwarded without checks; a null centre reaches each view.
        OrderViewBroadcaster.ShowCityCenter command = new OrderViewBroadcaster.ShowCityCenter(cityCenter);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showCityCenter(cityCenter);
        }

        this.a.b(command);
    }

    @Override
    public void showEta(int eta) {
        // The int ETA is stored and broadcast; there is no conversion between this and showEta2's
        // Long.
        OrderViewBroadcaster.ShowEta command = new OrderViewBroadcaster.ShowEta(eta);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showEta(eta);
        }

        this.a.b(command);
    }

    @Override
    public void showEta2(Long eta, boolean withDelay, boolean withHighlight) {
        // The boxed Long and both flags go to each view unchanged; a null ETA is allowed through.
        OrderViewBroadcaster.ShowEta2 command = new OrderViewBroadcaster.ShowEta2(eta, withDelay, withHighlight);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showEta2(eta, withDelay, withHighlight);
        }

        this.a.b(command);
    }

    @Override
    public void showGoogleServicesZeroScreen() {
        // The command built here shares its tag and token with the hide command, but the view
        // still gets the specific show call.
        OrderViewBroadcaster.ShowGoogleServicesZeroScreen command = new OrderViewBroadcaster.ShowGoogleServicesZeroScreen();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showGoogleServicesZeroScreen();
        }

        this.a.b(command);
    }

    @Override
    public void hideGoogleServicesZeroScreen() {
        // The hide counterpart follows the same four steps as every other method; only its
        // command's tag and token differ.
        OrderViewBroadcaster.HideGoogleServicesZeroScreen command = new OrderViewBroadcaster.HideGoogleServicesZeroScreen();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.hideGoogleServicesZeroScreen();
        }

        this.a.b(command);
    }

    @Override
    public void prepareForNavigateToNewScreen() {
        // Without arguments, every view in b gets the same preparation call.
        OrderViewBroadcaster.PrepareForNavigateToNewScreen command = new OrderViewBroadcaster.PrepareForNavigateToNewScreen();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.prepareForNavigateToNewScreen();
        }

        this.a.b(command);
    }

    @Override
    public void showOnlyMarkers(List<LatLng> markers) {
        // Sends only the marker list; no path is drawn from these points by this method.
        OrderViewBroadcaster.ShowOnlyMarkers command = new OrderViewBroadcaster.ShowOnlyMarkers(markers);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showOnlyMarkers(markers);
        }

        this.a.b(command);
    }

    @Override
    public void showSuggestedOrderHint(NavPoint suggestion) {
        // The suggested NavPoint reaches each view as given, including null.
        OrderViewBroadcaster.ShowSuggestedOrderHint command = new OrderViewBroadcaster.ShowSuggestedOrderHint(suggestion);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showSuggestedOrderHint(suggestion);
        }

        this.a.b(command);
    }

    @Override
    public void showError(String message, View view) {
        // The View argument is stored in the command as well as passed to each view.
        OrderViewBroadcaster.ShowError command = new OrderViewBroadcaster.ShowError(message, view);
        this.a.a(command);
        if (S_()) {
            return;
        }
        // The loop variable is named view1 because Java forbids a local variable that redeclares
        // the parameter named view within the method.
        for (ConfirmOrderView view1 : b) {
            view1.showError(message, view);
        }

        this.a.b(command);
    }

    @Override
    public void showError(int resId, View view) {
        // Builds ShowErrorRes, not ShowError, even though both overloads produce the showError
        // tag.
        OrderViewBroadcaster.ShowErrorRes command = new OrderViewBroadcaster.ShowErrorRes(resId, view);
        this.a.a(command);
        if (S_()) {
            return;
        }
        // Again view1, for the same reason: the View parameter already uses the name view.
        for (ConfirmOrderView view1 : b) {
            view1.showError(resId, view);
        }

        this.a.b(command);
    }

    @Override
    public void showSuccess(int resId, View view) {
        // The resource id and View go to each view's showSuccess call and into the e_2 command.
        OrderViewBroadcaster.ShowSuccess command = new OrderViewBroadcaster.ShowSuccess(resId, view);
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view1 : b) {
            view1.showSuccess(resId, view);
        }

        this.a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // This is the last broadcasting method and uses the same steps as the rest: this.a.a, the
        // S_() check, the loop over b, then this.a.b.
        OrderViewBroadcaster.ShowNeedAuthDialog command = new OrderViewBroadcaster.ShowNeedAuthDialog();
        this.a.a(command);
        if (S_()) {
            return;
        }
        for (ConfirmOrderView view : b) {
            view.showNeedAuthDialog();
        }

        this.a.b(command);
    }
}
