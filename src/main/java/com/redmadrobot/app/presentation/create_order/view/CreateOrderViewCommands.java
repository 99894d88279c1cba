/*
 * Implements ConfirmTimeView as a forwarder that turns each interface call into a command object
 * and fans the call out. Every interface method builds a matching inner command holding its
 * arguments and passes it to a.a. Unless S_() returns true, it then calls the same method with the
 * same arguments on each ConfirmTimeView in b, and finally passes the same command to a.b. Each
 * inner command extends b_2 and keeps its arguments in public final fields. Its constructor gives
 * b_2 a tag string and a class, and its a(view) repeats the stored call on the one view it
 * receives.
 */
package com.redmadrobot.app.presentation.create_order.view;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.app.internal.commands.CommandStateUpdater;
import com.redmadrobot.model.corpcard.CorpCard;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.b.e.order.NavPoint;
import com.redmadrobot.b.e.order.PaymentMethod;
import com.redmadrobot.b.e.order.RouteOptimization;
import com.redmadrobot.taxi.payment.BankCard;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.tariff.Tariff;
import com.redmadrobot.domain.order.model.CreateOrderState;
import com.redmadrobot.domain.order.model.PickupTime;
import com.redmadrobot.domain.order.model.TariffOption;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Extends a_2 typed with ConfirmTimeView and also implements ConfirmTimeView, so an instance can
 * stand wherever that view type is expected. The fields a and b and the method S_() used by every
 * forwarding method are inherited, not declared here.
 */
public class CreateOrderViewCommands
		extends
		com.a.a.b.a_2<ConfirmTimeView>
		implements
		ConfirmTimeView
{
	/**
	 * Builds the command from option, time and index before S_() is checked, so a.a receives it
	 * even when the method then returns early. Its tag is showPreOrderDialog and its class is d_2.
	 */
	@Override
	public void showPreOrderDialog(PickupTime option, DateTime time, int index)
	{
		ShowPreOrderDialogCommand command = new ShowPreOrderDialogCommand(option, time, index);
		a.a(command);
		// When S_() returns true the method stops here. No view in b is called, and a.b never
		// receives this command.
		if (S_())
		{
			return;
		}
		// Each ConfirmTimeView in b gets the identical arguments in b's iteration order. If b is
		// empty nothing is called, but a.b still runs. An exception thrown by a view propagates
		// out of this method and skips a.b.
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPreOrderDialog(option, time, index);
		}
		// a.b receives the same command object that a.a received, and only after every view in b
		// has returned.
		a.b(command);
	}

	/**
	 * ShowPointsCommand keeps the caller's points list reference, not a copy. Whenever its a()
	 * runs, it therefore sees any change made to that list after this call. flagA, flagB and flagC
	 * keep their positions all the way through.
	 */
	@Override
	public void showPoints(FullInfoPoint from, List<FullInfoPoint> points, boolean flagA, boolean flagB, boolean flagC, Tariff tariff)
	{
		ShowPointsCommand command = new ShowPointsCommand(from, points, flagA, flagB, flagC, tariff);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPoints(from, points, flagA, flagB, flagC, tariff);
		}
		a.b(command);
	}

	/**
	 * The list is held as List<? extends PaymentMethod>, so a list of any PaymentMethod subtype
	 * fits without a cast. The same list object reaches both the views in b and
	 * ShowPaymentTypeCommand.
	 */
	@Override
	public void showPaymentType(List<? extends PaymentMethod> cards, PaymentMethod card, CorpCard method, BankCard paymentType)
	{
		ShowPaymentTypeCommand command = new ShowPaymentTypeCommand(cards, card, method, paymentType);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPaymentType(cards, card, method, paymentType);
		}
		a.b(command);
	}

	/**
	 * The boolean is the only data carried. If S_() returns true, the command holding it has
	 * already gone to a.a, but no view saw the value.
	 */
	@Override
	public void showCashHoldHint(boolean flag)
	{
		ShowCashHoldHintCommand command = new ShowCashHoldHintCommand(flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showCashHoldHint(flag);
		}
		a.b(command);
	}

	/**
	 * Forwards a PaymentMethod, a CorpCard, the point list and a RouteOptimization in that order.
	 * Its command uses a_2 and stores the list reference as given.
	 */
	@Override
	public void showOptimalRoute(PaymentMethod origin, CorpCard paymentType, List<FullInfoPoint> points, RouteOptimization option)
	{
		ShowOptimalRouteCommand command = new ShowOptimalRouteCommand(origin, paymentType, points, option);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOptimalRoute(origin, paymentType, points, option);
		}
		a.b(command);
	}

	/**
	 * Forwards the whole CreateOrderState object rather than a value taken from it. A view, and
	 * the command's a(), read whatever the object holds at the moment they are called.
	 */
	@Override
	public void showOptionsDescription(CreateOrderState option)
	{
		ShowOptionsDescriptionCommand command = new ShowOptionsDescriptionCommand(option);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOptionsDescription(option);
		}
		a.b(command);
	}

	/**
	 * isEnabled and isValid are independent booleans passed straight through. Nothing here
	 * inspects time, so a null DateTime reaches the views unchanged.
	 */
	@Override
	public void setConfirmButtonStatus(boolean isEnabled, boolean isValid, DateTime time)
	{
		SetConfirmButtonStatusCommand command = new SetConfirmButtonStatusCommand(isEnabled, isValid, time);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.setConfirmButtonStatus(isEnabled, isValid, time);
		}
		a.b(command);
	}

	/**
	 * description goes to the views and into the command untouched, whether it is null, empty or
	 * any other string.
	 */
	@Override
	public void showTariffDescription(String description)
	{
		ShowTariffDescriptionCommand command = new ShowTariffDescriptionCommand(description);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showTariffDescription(description);
		}
		a.b(command);
	}

	/**
	 * cost and discount are boxed Integers and are never unboxed in this class. A null value
	 * therefore reaches each view as null instead of throwing here.
	 */
	@Override
	public void setCostReceivedStatus(Integer cost, Currency option, DateTime time, boolean isFirstFlag, boolean isSecondFlag, Integer discount)
	{
		SetCostReceivedStatusCommand command = new SetCostReceivedStatusCommand(cost, option, time, isFirstFlag, isSecondFlag, discount);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.setCostReceivedStatus(cost, option, time, isFirstFlag, isSecondFlag, discount);
		}
		a.b(command);
	}

	/**
	 * Takes no arguments, so any two SetCostCalculatingStatusCommand objects carry identical data.
	 * This command and SetCostReceivedStatusCommand both use a_2 but have different tags.
	 */
	@Override
	public void setCostCalculatingStatus()
	{
		SetCostCalculatingStatusCommand command = new SetCostCalculatingStatusCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.setCostCalculatingStatus();
		}
		a.b(command);
	}

	/**
	 * The BankCard reference is stored in the command, so calling the command's a() later passes
	 * that same card object again.
	 */
	@Override
	public void showBankCardCoachMark(BankCard card)
	{
		ShowBankCardCoachMarkCommand command = new ShowBankCardCoachMarkCommand(card);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showBankCardCoachMark(card);
		}
		a.b(command);
	}

	/**
	 * Carries no data. Its command differs from HideOptionsCoachMarkCommand only in tag and in
	 * which view method a() calls; both use a_2.
	 */
	@Override
	public void showOptionsCoachMark()
	{
		ShowOptionsCoachMarkCommand command = new ShowOptionsCoachMarkCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOptionsCoachMark();
		}
		a.b(command);
	}

	/**
	 * A hide is its own command with tag hideBankCardCoachMark, separate from the
	 * showBankCardCoachMark tag, though both use a_2.
	 */
	@Override
	public void hideBankCardCoachMark()
	{
		HideBankCardCoachMarkCommand command = new HideBankCardCoachMarkCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.hideBankCardCoachMark();
		}
		a.b(command);
	}

	/**
	 * Carries no data, like the other hide calls. Whatever hiding involves is decided entirely by
	 * the view.
	 */
	@Override
	public void hideOptionsCoachMark()
	{
		HideOptionsCoachMarkCommand command = new HideOptionsCoachMarkCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.hideOptionsCoachMark();
		}
		a.b(command);
	}

	/**
	 * Its command passes d_2, the class shared with the dialog, warning and selection commands
	 * below.
	 */
	@Override
	public void showTariffSelection()
	{
		ShowTariffSelectionCommand command = new ShowTariffSelectionCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showTariffSelection();
		}
		a.b(command);
	}

	/**
	 * tariff and tariffOption travel together in one call and one command, tagged confirmTariff
	 * with d_2.
	 */
	@Override
	public void confirmTariff(Tariff tariff, TariffOption tariffOption)
	{
		ConfirmTariffCommand command = new ConfirmTariffCommand(tariff, tariffOption);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.confirmTariff(tariff, tariffOption);
		}
		a.b(command);
	}

	/**
	 * Same argument types as showPaymentType in the same order, but its command uses d_2 where
	 * ShowPaymentTypeCommand uses a_2, and the two have different tags.
	 */
	@Override
	public void showPaymentSelection(List<? extends PaymentMethod> cards, PaymentMethod paymentType, CorpCard method, BankCard card)
	{
		ShowPaymentSelectionCommand command = new ShowPaymentSelectionCommand(cards, paymentType, method, card);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPaymentSelection(cards, paymentType, method, card);
		}
		a.b(command);
	}

	/**
	 * Only the current list is forwarded. An empty or null list is passed on as is.
	 */
	@Override
	public void showPaymentAdd(List<? extends PaymentMethod> cards)
	{
		ShowPaymentAddCommand command = new ShowPaymentAddCommand(cards);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPaymentAdd(cards);
		}
		a.b(command);
	}

	/**
	 * No arguments. ShowChangeCorpCardWarningCommand and ShowChangeBankCardWarningCommand differ
	 * only in tag and in the view method their a() calls.
	 */
	@Override
	public void showChangeCorpCardWarning()
	{
		ShowChangeCorpCardWarningCommand command = new ShowChangeCorpCardWarningCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showChangeCorpCardWarning();
		}
		a.b(command);
	}

	@Override
	public void showChangeBankCardWarning()
	{
		// A new command object is created on every call, so two calls hand two distinct objects to
		// a.a even with identical arguments.
		ShowChangeBankCardWarningCommand command = new ShowChangeBankCardWarningCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showChangeBankCardWarning();
		}
		a.b(command);
	}

	/**
	 * paymentType and flag are stored side by side and reach the view in that order.
	 */
	@Override
	public void showPaymentTypeWarning(PaymentMethod paymentType, boolean flag)
	{
		ShowPaymentTypeWarningCommand command = new ShowPaymentTypeWarningCommand(paymentType, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPaymentTypeWarning(paymentType, flag);
		}
		a.b(command);
	}

	/**
	 * The order here is PaymentMethod, BankCard, CorpCard, not the PaymentMethod, CorpCard,
	 * BankCard order of showPaymentType. The command's constructor and a() follow this method's
	 * order.
	 */
	@Override
	public void showPaymentPreOrderWarning(PaymentMethod paymentType, BankCard card, CorpCard method)
	{
		ShowPaymentPreOrderWarningCommand command = new ShowPaymentPreOrderWarningCommand(paymentType, card, method);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPaymentPreOrderWarning(paymentType, card, method);
		}
		a.b(command);
	}

	/**
	 * The Tariff is the only value carried, under the tag showTariffPreOrderWarning with d_2.
	 */
	@Override
	public void showTariffPreOrderWarning(Tariff tariff)
	{
		ShowTariffPreOrderWarningCommand command = new ShowTariffPreOrderWarningCommand(tariff);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showTariffPreOrderWarning(tariff);
		}
		a.b(command);
	}

	/**
	 * time is a primitive int, so the command stores its own copy of the value and no later change
	 * by the caller can affect it.
	 */
	@Override
	public void showPreOrderTimeSelection(int time)
	{
		ShowPreOrderTimeSelectionCommand command = new ShowPreOrderTimeSelectionCommand(time);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPreOrderTimeSelection(time);
		}
		a.b(command);
	}

	/**
	 * comment is forwarded as given. Nothing here replaces a null with a default.
	 */
	@Override
	public void showEnterCommentDialog(String comment)
	{
		ShowEnterCommentDialogCommand command = new ShowEnterCommentDialogCommand(comment);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showEnterCommentDialog(comment);
		}
		a.b(command);
	}

	/**
	 * Forwards a CreateOrderState, a Currency named paymentOption and a flag. Unlike
	 * showOptionsDescription, its command uses d_2 rather than a_2.
	 */
	@Override
	public void showOptionsSelection(CreateOrderState option, Currency paymentOption, boolean flag)
	{
		ShowOptionsSelectionCommand command = new ShowOptionsSelectionCommand(option, paymentOption, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOptionsSelection(option, paymentOption, flag);
		}
		a.b(command);
	}

	/**
	 * ShowLoadingCommand and HideLoadingCommand both use a_2, each with its own tag. A show
	 * followed by a hide hands two separate commands to a.a in that order.
	 */
	@Override
	public void showLoading()
	{
		ShowLoadingCommand command = new ShowLoadingCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showLoading();
		}
		a.b(command);
	}

	/**
	 * The mirror of showLoading. Its command class is declared before ShowLoadingCommand further
	 * down, which has no effect in Java.
	 */
	@Override
	public void hideLoading()
	{
		HideLoadingCommand command = new HideLoadingCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.hideLoading();
		}
		a.b(command);
	}

	/**
	 * message and flag are forwarded unchanged. The three order-confirm error dialogs all use d_2,
	 * each with its own tag.
	 */
	@Override
	public void showOrderConfirmErrorDialog(String message, boolean flag)
	{
		ShowOrderConfirmErrorDialogCommand command = new ShowOrderConfirmErrorDialogCommand(message, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOrderConfirmErrorDialog(message, flag);
		}
		a.b(command);
	}

	/**
	 * Takes only a message, with no flag, unlike showOrderConfirmErrorDialog.
	 */
	@Override
	public void showOrderConfirmCorpCardErrorDialog(String message)
	{
		ShowOrderConfirmCorpCardErrorDialogCommand command = new ShowOrderConfirmCorpCardErrorDialogCommand(message);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOrderConfirmCorpCardErrorDialog(message);
		}
		a.b(command);
	}

	/**
	 * Same shape as the corp-card variant above. Only the tag and the view method called differ.
	 */
	@Override
	public void showOrderConfirmPhoneErrorDialog(String message)
	{
		ShowOrderConfirmPhoneErrorDialogCommand command = new ShowOrderConfirmPhoneErrorDialogCommand(message);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOrderConfirmPhoneErrorDialog(message);
		}
		a.b(command);
	}

	/**
	 * The only bank-card payment error dialog in this class that carries no message.
	 */
	@Override
	public void showBankCardPaymentOneTimeErrorDialog()
	{
		ShowBankCardPaymentOneTimeErrorDialogCommand command = new ShowBankCardPaymentOneTimeErrorDialogCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showBankCardPaymentOneTimeErrorDialog();
		}
		a.b(command);
	}

	/**
	 * Carries a single message under its own tag with d_2.
	 */
	@Override
	public void showBankCardPaymentLongErrorDialog(String message)
	{
		ShowBankCardPaymentLongErrorDialogCommand command = new ShowBankCardPaymentLongErrorDialogCommand(message);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showBankCardPaymentLongErrorDialog(message);
		}
		a.b(command);
	}

	/**
	 * Carries a message and a flag, the same pair showOrderConfirmErrorDialog uses.
	 */
	@Override
	public void showBankCardPaymentHourlyErrorDialog(String message, boolean flag)
	{
		ShowBankCardPaymentHourlyErrorDialogCommand command = new ShowBankCardPaymentHourlyErrorDialogCommand(message, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showBankCardPaymentHourlyErrorDialog(message, flag);
		}
		a.b(command);
	}

	/**
	 * phone and message are both Strings, so swapping them would still compile. The command stores
	 * and replays them as phone, message, flag to keep the order intact.
	 */
	@Override
	public void showPhoneInBlackListErrorDialog(String phone, String message, boolean flag)
	{
		ShowPhoneInBlackListErrorDialogCommand command = new ShowPhoneInBlackListErrorDialogCommand(phone, message, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPhoneInBlackListErrorDialog(phone, message, flag);
		}
		a.b(command);
	}

	/**
	 * message and flag are stored as given and passed on in that order.
	 */
	@Override
	public void showPreOrderUnavailableErrorDialog(String message, boolean flag)
	{
		ShowPreOrderUnavailableErrorDialogCommand command = new ShowPreOrderUnavailableErrorDialogCommand(message, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPreOrderUnavailableErrorDialog(message, flag);
		}
		a.b(command);
	}

	/**
	 * Carries one message, like the other single-message bank-card error dialogs.
	 */
	@Override
	public void showBankCardPaymentAlwaysErrorDialog(String message)
	{
		ShowBankCardPaymentAlwaysErrorDialogCommand command = new ShowBankCardPaymentAlwaysErrorDialogCommand(message);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showBankCardPaymentAlwaysErrorDialog(message);
		}
		a.b(command);
	}

	/**
	 * phone is a String and flag a boolean; both are forwarded unchanged with d_2.
	 */
	@Override
	public void showAdditionalPhoneErrorDialog(String phone, boolean flag)
	{
		ShowAdditionalPhoneErrorDialogCommand command = new ShowAdditionalPhoneErrorDialogCommand(phone, flag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showAdditionalPhoneErrorDialog(phone, flag);
		}
		a.b(command);
	}

	/**
	 * No arguments; only the tag and the view method name set this command apart.
	 */
	@Override
	public void showSameFromToDialog()
	{
		ShowSameFromToDialogCommand command = new ShowSameFromToDialogCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showSameFromToDialog();
		}
		a.b(command);
	}

	/**
	 * No arguments, tag showPreOrderInvalidTimeDialog, class d_2.
	 */
	@Override
	public void showPreOrderInvalidTimeDialog()
	{
		ShowPreOrderInvalidTimeDialogCommand command = new ShowPreOrderInvalidTimeDialogCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showPreOrderInvalidTimeDialog();
		}
		a.b(command);
	}

	/**
	 * Its command uses e_2, the class shared with showRouteOptimizationErrorMessage, showError and
	 * showSuccess.
	 */
	@Override
	public void showRouteAlreadyOptimalMessage()
	{
		ShowRouteAlreadyOptimalMessageCommand command = new ShowRouteAlreadyOptimalMessageCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showRouteAlreadyOptimalMessage();
		}
		a.b(command);
	}

	/**
	 * No arguments, tagged showRouteOptimizationErrorMessage with e_2.
	 */
	@Override
	public void showRouteOptimizationErrorMessage()
	{
		ShowRouteOptimizationErrorMessageCommand command = new ShowRouteOptimizationErrorMessageCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showRouteOptimizationErrorMessage();
		}
		a.b(command);
	}

	/**
	 * cardNumber is a String, index an int, and the third argument is typed RouteOptimization. All
	 * three are stored in that order.
	 */
	@Override
	public void showCorpCardOptionsDialog(String cardNumber, int index, RouteOptimization corpCard)
	{
		ShowCorpCardOptionsDialogCommand command = new ShowCorpCardOptionsDialogCommand(cardNumber, index, corpCard);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showCorpCardOptionsDialog(cardNumber, index, corpCard);
		}
		a.b(command);
	}

	/**
	 * This method, showCardExpiredDialog and showCardErrorDialog each take only a BankCard and
	 * each use d_2 with their own tag.
	 */
	@Override
	public void showNotEnoughMoneyDialog(BankCard card)
	{
		ShowNotEnoughMoneyDialogCommand command = new ShowNotEnoughMoneyDialogCommand(card);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showNotEnoughMoneyDialog(card);
		}
		a.b(command);
	}

	/**
	 * The BankCard reference is kept as given for the command's a() call.
	 */
	@Override
	public void showCardExpiredDialog(BankCard card)
	{
		ShowCardExpiredDialogCommand command = new ShowCardExpiredDialogCommand(card);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showCardExpiredDialog(card);
		}
		a.b(command);
	}

	/**
	 * Same shape as the two card dialogs above.
	 */
	@Override
	public void showCardErrorDialog(BankCard card)
	{
		ShowCardErrorDialogCommand command = new ShowCardErrorDialogCommand(card);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showCardErrorDialog(card);
		}
		a.b(command);
	}

	/**
	 * Takes one Google Maps LatLng. Its command uses d_2, while the other single-LatLng map calls
	 * below use a_2.
	 */
	@Override
	public void moveToInitialPosition(LatLng position)
	{
		MoveToInitialPositionCommand command = new MoveToInitialPositionCommand(position);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.moveToInitialPosition(position);
		}
		a.b(command);
	}

	/**
	 * points and routePoints are both List<LatLng>, so a swap would compile unnoticed. The command
	 * keeps both references in this order.
	 */
	@Override
	public void showRoute(List<LatLng> points, List<LatLng> routePoints)
	{
		ShowRouteCommand command = new ShowRouteCommand(points, routePoints);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showRoute(points, routePoints);
		}
		a.b(command);
	}

	/**
	 * No arguments; the command uses a_2 with tag clearRouteData.
	 */
	@Override
	public void clearRouteData()
	{
		ClearRouteDataCommand command = new ClearRouteDataCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.clearRouteData();
		}
		a.b(command);
	}

	/**
	 * showOnlyFromPoint, showOnlyToPoint and showCityCenter each carry one LatLng and use a_2 with
	 * their own tag.
	 */
	@Override
	public void showOnlyFromPoint(LatLng point)
	{
		ShowOnlyFromPointCommand command = new ShowOnlyFromPointCommand(point);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOnlyFromPoint(point);
		}
		a.b(command);
	}

	/**
	 * The LatLng reference is stored unchanged in ShowOnlyToPointCommand.
	 */
	@Override
	public void showOnlyToPoint(LatLng point)
	{
		ShowOnlyToPointCommand command = new ShowOnlyToPointCommand(point);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOnlyToPoint(point);
		}
		a.b(command);
	}

	/**
	 * The city-center point is forwarded as given.
	 */
	@Override
	public void showCityCenter(LatLng point)
	{
		ShowCityCenterCommand command = new ShowCityCenterCommand(point);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showCityCenter(point);
		}
		a.b(command);
	}

	/**
	 * eta is a primitive int, so a missing value cannot be expressed here, unlike showEta2.
	 */
	@Override
	public void showEta(int eta)
	{
		ShowEtaCommand command = new ShowEtaCommand(eta);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showEta(eta);
		}
		a.b(command);
	}

	/**
	 * eta is a boxed Long and is never unboxed in this class, so null reaches each view. The two
	 * booleans keep their order.
	 */
	@Override
	public void showEta2(Long eta, boolean isFirstFlag, boolean isSecondFlag)
	{
		ShowEta2Command command = new ShowEta2Command(eta, isFirstFlag, isSecondFlag);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showEta2(eta, isFirstFlag, isSecondFlag);
		}
		a.b(command);
	}

	/**
	 * The command built here is ShowGoogleServicesZeroScreenStateCommand. Its a() calls
	 * hideGoogleServicesZeroScreen, so the replayed call is the hide, whatever the class name
	 * says.
	 */
	@Override
	public void hideGoogleServicesZeroScreen()
	{
		// Both this command and the one built in showGoogleServicesZeroScreen pass
		// CommandStateUpdater.class, not a class from com.a.a.b.a.
		ShowGoogleServicesZeroScreenStateCommand command = new ShowGoogleServicesZeroScreenStateCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.hideGoogleServicesZeroScreen();
		}
		a.b(command);
	}

	/**
	 * This command's tag string is identical to the one used by the command built in
	 * hideGoogleServicesZeroScreen.
	 */
	@Override
	public void showGoogleServicesZeroScreen()
	{
		ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showGoogleServicesZeroScreen();
		}
		a.b(command);
	}

	/**
	 * No arguments; the command uses d_2 with tag prepareForNavigateToNewScreen.
	 */
	@Override
	public void prepareForNavigateToNewScreen()
	{
		PrepareForNavigateToNewScreenCommand command = new PrepareForNavigateToNewScreenCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.prepareForNavigateToNewScreen();
		}
		a.b(command);
	}

	/**
	 * The caller's LatLng list is stored by reference, so later changes to it are visible when the
	 * command's a() runs.
	 */
	@Override
	public void showOnlyMarkers(List<LatLng> points)
	{
		ShowOnlyMarkersCommand command = new ShowOnlyMarkersCommand(points);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showOnlyMarkers(points);
		}
		a.b(command);
	}

	/**
	 * The NavPoint is forwarded and stored unchanged.
	 */
	@Override
	public void showSuggestedOrderHint(NavPoint suggestion)
	{
		ShowSuggestedOrderHintCommand command = new ShowSuggestedOrderHintCommand(suggestion);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showSuggestedOrderHint(suggestion);
		}
		a.b(command);
	}

	/**
	 * The View reference goes into the command, so that view object stays reachable for as long as
	 * anything holds the command.
	 */
	@Override
	public void showError(String message, View view)
	{
		ShowErrorCommand command = new ShowErrorCommand(message, view);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showError(message, view);
		}
		a.b(command);
	}

	/**
	 * Chosen over the String overload when the first argument is an int. It builds
	 * ShowErrorResCommand, whose tag is also showError, the same string ShowErrorCommand uses.
	 */
	@Override
	public void showError(int messageId, View view)
	{
		ShowErrorResCommand command = new ShowErrorResCommand(messageId, view);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showError(messageId, view);
		}
		a.b(command);
	}

	/**
	 * messageId is an int passed through unchanged; the command uses e_2 like the error commands.
	 */
	@Override
	public void showSuccess(int messageId, View view)
	{
		ShowSuccessCommand command = new ShowSuccessCommand(messageId, view);
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showSuccess(messageId, view);
		}
		a.b(command);
	}

	/**
	 * No arguments; the command uses d_2 with tag showNeedAuthDialog.
	 */
	@Override
	public void showNeedAuthDialog()
	{
		ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
		a.a(command);
		if (S_())
		{
			return;
		}
		for (ConfirmTimeView viewManipulator : b)
		{
			viewManipulator.showNeedAuthDialog();
		}
		a.b(command);
	}

	/**
	 * Every command class here is a non-static inner class, so each instance also holds a
	 * reference to the enclosing CreateOrderViewCommands. Constructors are package-private, so
	 * only code in this package can create them.
	 */
	public class ShowPreOrderDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final PickupTime            option;
		public final DateTime              time;
		public final int index;

		ShowPreOrderDialogCommand(PickupTime option,
		                          DateTime time, int index)
		{
			// Most command tags equal the name of the view method they repeat. The two
			// Google-services commands are the exception and share one tag.
			super("showPreOrderDialog",com.a.a.b.a.d_2.class);
			this.option = option;
			this.time = time;
			this.index = index;
		}

		/**
		 * a() does not check S_() or read b. It calls the single view passed in, exactly once,
		 * with the stored values.
		 */
		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPreOrderDialog(option,time,index);
		}
	}

	/**
	 * Holds the six arguments of showPoints in the interface's order.
	 */
	public class ShowPointsCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final FullInfoPoint        from;
		public final List<FullInfoPoint>   points;
		public final boolean              flagA;
		public final boolean              flagB;
		public final boolean              flagC;
		public final Tariff tariff;

		ShowPointsCommand(FullInfoPoint from, List<FullInfoPoint> points, boolean flagA, boolean flagB, boolean flagC, Tariff tariff)
		{
			// Uses a_2, as do the other point, route, cost and map commands.
			super("showPoints", com.a.a.b.a.a_2.class);
			this.from = from;
			this.points = points;
			this.flagA = flagA;
			this.flagB = flagB;
			this.flagC = flagC;
			this.tariff = tariff;
		}
		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPoints(from,points,flagA,flagB,flagC, tariff);
		}
	}

	/**
	 * The four fields mirror showPaymentType's parameters. The field named paymentType holds the
	 * BankCard.
	 */
	public class ShowPaymentTypeCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final List<? extends PaymentMethod> cards;
		public final PaymentMethod                 card;
		public final CorpCard method;
		public final BankCard paymentType;

		ShowPaymentTypeCommand(List<? extends PaymentMethod> cards, PaymentMethod card, CorpCard method, BankCard paymentType)
		{
			super("showPaymentType", com.a.a.b.a.a_2.class);
			this.cards = cards;
			this.card = card;
			this.method = method;
			this.paymentType = paymentType;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPaymentType(cards, card, method, paymentType);
		}
	}

	/**
	 * A single boolean field is all this command carries.
	 */
	public class ShowCashHoldHintCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final boolean flag;

		ShowCashHoldHintCommand(boolean flag)
		{
			super("showCashHoldHint", com.a.a.b.a.a_2.class);
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showCashHoldHint(flag);
		}
	}


	/**
	 * The list field is the caller's reference, not a copy.
	 */
	public class ShowOptimalRouteCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final PaymentMethod                            origin;
		public final CorpCard              paymentType;
		public final List<FullInfoPoint>                  points;
		public final RouteOptimization                            option;

		ShowOptimalRouteCommand(PaymentMethod origin, CorpCard paymentType, List<FullInfoPoint> points, RouteOptimization option)
		{
			super("showOptimalRoute", com.a.a.b.a.a_2.class);
			this.origin = origin;
			this.paymentType = paymentType;
			this.points = points;
			this.option = option;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOptimalRoute(origin,paymentType,points,option);
		}
	}

	public class ShowOptionsDescriptionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final CreateOrderState           option;

		ShowOptionsDescriptionCommand(CreateOrderState option)
		{
			super("showOptionsDescription", com.a.a.b.a.a_2.class);
			this.option = option;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOptionsDescription(option);
		}
	}



	/**
	 * Stores two booleans and a DateTime that may be null.
	 */
	public class SetConfirmButtonStatusCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final boolean isEnabled;
		public final boolean isValid;
		public final DateTime time;

		SetConfirmButtonStatusCommand(boolean isEnabled, boolean isValid, DateTime time)
		{
			super("setConfirmButtonStatus", com.a.a.b.a.a_2.class);
			this.isEnabled = isEnabled;
			this.isValid = isValid;
			this.time = time;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.setConfirmButtonStatus(isEnabled, isValid, time);
		}
	}


	public class ShowTariffDescriptionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String           description;

		ShowTariffDescriptionCommand(String description)
		{
			super("showTariffDescription", com.a.a.b.a.a_2.class);
			this.description = description;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showTariffDescription(description);
		}
	}


	/**
	 * The Integer fields may hold null; a() forwards them boxed, so nothing unboxes them before
	 * the view.
	 */
	public class SetCostReceivedStatusCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final Integer       cost;
		public final Currency        option;
		public final DateTime        time;
		public final boolean        isFirstFlag;
		public final boolean   isSecondFlag;
		public final Integer          discount;

		SetCostReceivedStatusCommand(Integer cost, Currency option, DateTime time, boolean isFirstFlag, boolean isSecondFlag, Integer discount)
		{
			super("setCostReceivedStatus", com.a.a.b.a.a_2.class);
			this.cost = cost;
			this.option = option;
			this.time = time;
			this.isFirstFlag = isFirstFlag;
			this.isSecondFlag = isSecondFlag;
			this.discount = discount;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.setCostReceivedStatus(cost, option, time, isFirstFlag, isSecondFlag, discount);
		}
	}


	/**
	 * Has no fields; only its tag distinguishes it.
	 */
	public class SetCostCalculatingStatusCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		SetCostCalculatingStatusCommand()
		{
			super("setCostCalculatingStatus", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.setCostCalculatingStatus();
		}
	}


	public class ShowBankCardCoachMarkCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final BankCard card;

		ShowBankCardCoachMarkCommand(BankCard card)
		{
			super("showBankCardCoachMark", com.a.a.b.a.a_2.class);
			this.card = card;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showBankCardCoachMark(card);
		}
	}


	/**
	 * Has no fields; its tag is showOptionsCoachMark with a_2.
	 */
	public class ShowOptionsCoachMarkCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowOptionsCoachMarkCommand()
		{
			super("showOptionsCoachMark", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOptionsCoachMark();
		}
	}


	public class HideBankCardCoachMarkCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		HideBankCardCoachMarkCommand()
		{
			super("hideBankCardCoachMark", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.hideBankCardCoachMark();
		}
	}


	public class HideOptionsCoachMarkCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		HideOptionsCoachMarkCommand()
		{
			super("hideOptionsCoachMark", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.hideOptionsCoachMark();
		}
	}


	/**
	 * Has no fields and uses d_2.
	 */
	public class ShowTariffSelectionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowTariffSelectionCommand()
		{
			super("showTariffSelection", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showTariffSelection();
		}
	}


	/**
	 * Holds the tariff and its option for one confirmTariff call.
	 */
	public class ConfirmTariffCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final Tariff       tariff;
		public final TariffOption tariffOption;

		ConfirmTariffCommand(Tariff tariff, TariffOption tariffOption)
		{
			super("confirmTariff", com.a.a.b.a.d_2.class);
			this.tariff = tariff;
			this.tariffOption = tariffOption;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.confirmTariff(tariff, tariffOption);
		}
	}


	/**
	 * The same four types as ShowPaymentTypeCommand, but passed with d_2 and a different tag.
	 */
	public class ShowPaymentSelectionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final List<? extends PaymentMethod> cards;
		public final PaymentMethod                 paymentType;
		public final CorpCard method;
		public final BankCard card;

		ShowPaymentSelectionCommand(List<? extends PaymentMethod> cards, PaymentMethod paymentType, CorpCard method, BankCard card)
		{
			super("showPaymentSelection", com.a.a.b.a.d_2.class);
			this.cards = cards;
			this.paymentType = paymentType;
			this.method = method;
			this.card = card;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPaymentSelection(cards, paymentType, method, card);
		}
	}


	/**
	 * Holds only the list given to showPaymentAdd.
	 */
	public class ShowPaymentAddCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final List<? extends PaymentMethod> cards;

		ShowPaymentAddCommand(List<? extends PaymentMethod> cards)
		{
			super("showPaymentAdd", com.a.a.b.a.d_2.class);
			this.cards = cards;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPaymentAdd(cards);
		}
	}


	public class ShowChangeCorpCardWarningCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowChangeCorpCardWarningCommand()
		{
			super("showChangeCorpCardWarning", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showChangeCorpCardWarning();
		}
	}


	public class ShowChangeBankCardWarningCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowChangeBankCardWarningCommand()
		{
			super("showChangeBankCardWarning", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showChangeBankCardWarning();
		}
	}


	public class ShowPaymentTypeWarningCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final PaymentMethod paymentType;
		public final boolean       flag;

		ShowPaymentTypeWarningCommand(PaymentMethod paymentType, boolean flag)
		{
			super("showPaymentTypeWarning", com.a.a.b.a.d_2.class);
			this.paymentType = paymentType;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPaymentTypeWarning(paymentType, flag);
		}
	}


	/**
	 * Fields follow showPaymentPreOrderWarning's order: PaymentMethod, BankCard, CorpCard.
	 */
	public class ShowPaymentPreOrderWarningCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final PaymentMethod paymentType;
		public final BankCard card;
		public final CorpCard method;

		ShowPaymentPreOrderWarningCommand(PaymentMethod paymentType, BankCard card, CorpCard method)
		{
			super("showPaymentPreOrderWarning", com.a.a.b.a.d_2.class);
			this.paymentType = paymentType;
			this.card = card;
			this.method = method;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPaymentPreOrderWarning(paymentType, card, method);
		}
	}


	public class ShowTariffPreOrderWarningCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final Tariff tariff;

		ShowTariffPreOrderWarningCommand(Tariff tariff)
		{
			super("showTariffPreOrderWarning", com.a.a.b.a.d_2.class);
			this.tariff = tariff;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showTariffPreOrderWarning(tariff);
		}
	}


	/**
	 * The int time is copied into the field when the command is built.
	 */
	public class ShowPreOrderTimeSelectionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final int time;

		ShowPreOrderTimeSelectionCommand(int time)
		{
			super("showPreOrderTimeSelection", com.a.a.b.a.d_2.class);
			this.time = time;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPreOrderTimeSelection(time);
		}
	}


	public class ShowEnterCommentDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String comment;

		ShowEnterCommentDialogCommand(String comment)
		{
			super("showEnterCommentDialog", com.a.a.b.a.d_2.class);
			this.comment = comment;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showEnterCommentDialog(comment);
		}
	}


	/**
	 * Holds a CreateOrderState, a Currency and a flag for the options selection.
	 */
	public class ShowOptionsSelectionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final CreateOrderState         option;
		public final Currency                 paymentOption;
		public final boolean                  flag;


		ShowOptionsSelectionCommand(CreateOrderState option, Currency paymentOption, boolean flag)
		{
			super("showOptionsSelection", com.a.a.b.a.d_2.class);
			this.option = option;
			this.paymentOption = paymentOption;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOptionsSelection(option, paymentOption, flag);
		}
	}


	/**
	 * Has no fields; uses a_2 with tag hideLoading.
	 */
	public class HideLoadingCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		HideLoadingCommand()
		{
			super("hideLoading", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.hideLoading();
		}
	}


	public class ShowLoadingCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		ShowLoadingCommand()
		{
			super("showLoading", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showLoading();
		}
	}


	public class ShowPreOrderUnavailableErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String  message;
		public final boolean flag;

		ShowPreOrderUnavailableErrorDialogCommand(String message, boolean flag)
		{
			super("showPreOrderUnavailableErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPreOrderUnavailableErrorDialog(message, flag);
		}
	}


	/**
	 * Two String fields come first; a() passes phone before message.
	 */
	public class ShowPhoneInBlackListErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String phone;
		public final String  message;
		public final boolean flag;

		ShowPhoneInBlackListErrorDialogCommand(String phone, String message, boolean flag)
		{
			super("showPhoneInBlackListErrorDialog", com.a.a.b.a.d_2.class);
			this.phone = phone;
			this.message = message;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPhoneInBlackListErrorDialog(phone,message, flag);
		}
	}


	/**
	 * Has no fields, unlike the other bank-card payment error commands.
	 */
	public class ShowBankCardPaymentOneTimeErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		ShowBankCardPaymentOneTimeErrorDialogCommand()
		{
			super("showBankCardPaymentOneTimeErrorDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showBankCardPaymentOneTimeErrorDialog();
		}
	}


	public class ShowBankCardPaymentAlwaysErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String message;

		ShowBankCardPaymentAlwaysErrorDialogCommand(String message)
		{
			super("showBankCardPaymentAlwaysErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showBankCardPaymentAlwaysErrorDialog(message);
		}
	}


	public class ShowBankCardPaymentHourlyErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String  message;
		public final boolean flag;

		ShowBankCardPaymentHourlyErrorDialogCommand(String message, boolean flag)
		{
			super("showBankCardPaymentHourlyErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showBankCardPaymentHourlyErrorDialog(message, flag);
		}
	}


	public class ShowBankCardPaymentLongErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String message;

		ShowBankCardPaymentLongErrorDialogCommand(String message)
		{
			super("showBankCardPaymentLongErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showBankCardPaymentLongErrorDialog(message);
		}
	}


	public class ShowOrderConfirmErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String  message;
		public final boolean flag;

		ShowOrderConfirmErrorDialogCommand(String message, boolean flag)
		{
			super("showOrderConfirmErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOrderConfirmErrorDialog(message, flag);
		}
	}


	public class ShowOrderConfirmCorpCardErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String message;

		ShowOrderConfirmCorpCardErrorDialogCommand(String message)
		{
			super("showOrderConfirmCorpCardErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOrderConfirmCorpCardErrorDialog(message);
		}
	}


	public class ShowOrderConfirmPhoneErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String message;

		ShowOrderConfirmPhoneErrorDialogCommand(String message)
		{
			super("showOrderConfirmPhoneErrorDialog", com.a.a.b.a.d_2.class);
			this.message = message;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOrderConfirmPhoneErrorDialog(message);
		}
	}


	public class ShowAdditionalPhoneErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String  phone;
		public final boolean flag;

		ShowAdditionalPhoneErrorDialogCommand(String phone, boolean flag)
		{
			super("showAdditionalPhoneErrorDialog", com.a.a.b.a.d_2.class);
			this.phone = phone;
			this.flag = flag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showAdditionalPhoneErrorDialog(phone, flag);
		}
	}


	public class ShowSameFromToDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowSameFromToDialogCommand()
		{
			super("showSameFromToDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showSameFromToDialog();
		}
	}

	public class ShowNeedAuthDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowNeedAuthDialogCommand()
		{
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showNeedAuthDialog();
		}
	}


	public class ShowPreOrderInvalidTimeDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowPreOrderInvalidTimeDialogCommand()
		{
			super("showPreOrderInvalidTimeDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showPreOrderInvalidTimeDialog();
		}
	}


	/**
	 * Uses e_2 with no fields.
	 */
	public class ShowRouteAlreadyOptimalMessageCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowRouteAlreadyOptimalMessageCommand()
		{
			super("showRouteAlreadyOptimalMessage", com.a.a.b.a.e_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showRouteAlreadyOptimalMessage();
		}
	}


	/**
	 * Uses e_2, the same class as ShowRouteAlreadyOptimalMessageCommand.
	 */
	public class ShowRouteOptimizationErrorMessageCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowRouteOptimizationErrorMessageCommand()
		{
			super("showRouteOptimizationErrorMessage", com.a.a.b.a.e_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showRouteOptimizationErrorMessage();
		}
	}


	/**
	 * The field named corpCard is typed RouteOptimization.
	 */
	public class ShowCorpCardOptionsDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String               cardNumber;
		public final int                  index;
		public final RouteOptimization corpCard;

		ShowCorpCardOptionsDialogCommand(String cardNumber, int index, RouteOptimization corpCard)
		{
			super("showCorpCardOptionsDialog", com.a.a.b.a.d_2.class);
			this.cardNumber = cardNumber;
			this.index = index;
			this.corpCard = corpCard;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showCorpCardOptionsDialog(cardNumber, index, corpCard);
		}
	}


	/**
	 * Holds the BankCard for the not-enough-money dialog.
	 */
	public class ShowNotEnoughMoneyDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final BankCard card;

		ShowNotEnoughMoneyDialogCommand(BankCard card)
		{
			super("showNotEnoughMoneyDialog", com.a.a.b.a.d_2.class);
			this.card = card;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showNotEnoughMoneyDialog(card);
		}
	}


	public class ShowCardExpiredDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final BankCard card;

		ShowCardExpiredDialogCommand(BankCard card)
		{
			super("showCardExpiredDialog", com.a.a.b.a.d_2.class);
			this.card = card;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showCardExpiredDialog(card);
		}
	}


	public class ShowCardErrorDialogCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final BankCard card;

		ShowCardErrorDialogCommand(BankCard card)
		{
			super("showCardErrorDialog", com.a.a.b.a.d_2.class);
			this.card = card;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showCardErrorDialog(card);
		}
	}


	/**
	 * Uses d_2, unlike the other LatLng commands, which use a_2.
	 */
	public class MoveToInitialPositionCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final LatLng position;

		MoveToInitialPositionCommand(LatLng position)
		{
			super("moveToInitialPosition", com.a.a.b.a.d_2.class);
			this.position = position;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.moveToInitialPosition(position);
		}
	}


	/**
	 * Keeps both list references in the constructor's order.
	 */
	public class ShowRouteCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final List<LatLng> points;
		public final List<LatLng> routePoints;

		ShowRouteCommand(List<LatLng> points, List<LatLng> routePoints)
		{
			super("showRoute", com.a.a.b.a.a_2.class);
			this.points = points;
			this.routePoints = routePoints;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showRoute(points,routePoints);
		}
	}


	public class ClearRouteDataCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ClearRouteDataCommand()
		{
			super("clearRouteData", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.clearRouteData();
		}
	}


	public class ShowOnlyFromPointCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final LatLng point;

		ShowOnlyFromPointCommand(LatLng point)
		{
			super("showOnlyFromPoint", com.a.a.b.a.a_2.class);
			this.point = point;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOnlyFromPoint(point);
		}
	}


	public class ShowOnlyToPointCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final LatLng point;

		ShowOnlyToPointCommand(LatLng point)
		{
			super("showOnlyToPoint", com.a.a.b.a.a_2.class);
			this.point = point;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOnlyToPoint(point);
		}
	}


	public class ShowCityCenterCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final LatLng point;

		ShowCityCenterCommand(LatLng point)
		{
			super("showCityCenter", com.a.a.b.a.a_2.class);
			this.point = point;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showCityCenter(point);
		}
	}


	/**
	 * Stores a primitive int, so no null is possible.
	 */
	public class ShowEtaCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final int eta;

		ShowEtaCommand(int eta)
		{
			super("showEta", com.a.a.b.a.a_2.class);
			this.eta = eta;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showEta(eta);
		}
	}


	/**
	 * Stores a boxed Long that may be null, plus two flags.
	 */
	public class ShowEta2Command
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final Long eta;
		public final boolean   isFirstFlag;
		public final boolean   isSecondFlag;

		ShowEta2Command(Long eta, boolean isFirstFlag, boolean isSecondFlag)
		{
			super("showEta2", com.a.a.b.a.a_2.class);
			this.eta = eta;
			this.isFirstFlag = isFirstFlag;
			this.isSecondFlag = isSecondFlag;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showEta2(eta, isFirstFlag, isSecondFlag);
		}
	}


	/**
	 * Despite its name, a() calls hideGoogleServicesZeroScreen.
	 */
	public class ShowGoogleServicesZeroScreenStateCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowGoogleServicesZeroScreenStateCommand()
		{
			super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.hideGoogleServicesZeroScreen();
		}
	}


	/**
	 * a() calls showGoogleServicesZeroScreen on the given view.
	 */
	public class ShowGoogleServicesZeroScreenCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		ShowGoogleServicesZeroScreenCommand()
		{
			// The same class argument as ShowGoogleServicesZeroScreenStateCommand's constructor.
			super("GOOGLE_SERVICES_ZERO_SCREEN_STATE_TAG", CommandStateUpdater.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showGoogleServicesZeroScreen();
		}
	}


	public class PrepareForNavigateToNewScreenCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{

		PrepareForNavigateToNewScreenCommand()
		{
			super("prepareForNavigateToNewScreen", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.prepareForNavigateToNewScreen();
		}
	}


	/**
	 * Holds the caller's LatLng list by reference.
	 */
	public class ShowOnlyMarkersCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final List<LatLng> points;

		ShowOnlyMarkersCommand(List<LatLng> points)
		{
			super("showOnlyMarkers", com.a.a.b.a.a_2.class);
			this.points = points;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showOnlyMarkers(points);
		}
	}


	/**
	 * Holds one NavPoint.
	 */
	public class ShowSuggestedOrderHintCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final NavPoint suggestion;

		ShowSuggestedOrderHintCommand(NavPoint suggestion)
		{
			super("showSuggestedOrderHint", com.a.a.b.a.d_2.class);
			this.suggestion = suggestion;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showSuggestedOrderHint(suggestion);
		}
	}


	/**
	 * Stores a String message and the View it relates to.
	 */
	public class ShowErrorCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final String message;
		public final View   view;

		ShowErrorCommand(String message, View view)
		{
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;
			this.view = view;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showError(message,view);
		}
	}


	/**
	 * Holds an int messageId instead of a String, under the same showError tag as
	 * ShowErrorCommand.
	 */
	public class ShowErrorResCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final int  messageId;
		public final View view;

		ShowErrorResCommand(int messageId, View view)
		{
			super("showError", com.a.a.b.a.e_2.class);
			this.messageId = messageId;
			this.view = view;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showError(messageId,view);
		}
	}


	/**
	 * Stores an int messageId and a View; uses e_2 with tag showSuccess.
	 */
	public class ShowSuccessCommand
			extends
			com.a.a.b.b_2<ConfirmTimeView>
	{
		public final int  messageId;
		public final View view;

		ShowSuccessCommand(int messageId, View view)
		{
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.messageId = messageId;
			this.view = view;
		}

		@Override
		public void a(ConfirmTimeView viewManipulator)
		{
			viewManipulator.showSuccess(messageId,view);
		}
	}
}
