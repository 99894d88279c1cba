/*
 * Implements `OrderDetailsView` by forwarding every call. Each method wraps its arguments in a
 * command object, passes it to `a.a` and returns at once if `S_()` is true. Otherwise it calls the
 * same method with the same arguments on each element of `b`, then passes the command to `a.b`.
 * Each nested command stores those arguments in public final fields, and its `a(OrderDetailsView)`
 * repeats the original call on whatever view it is given. Every command hands its superclass a tag
 * equal to the method name and a strategy class, and that class varies by method.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

public class AddressViewDispatcher extends a_2<OrderDetailsView> implements OrderDetailsView {

	/**
	 * The order of steps matters. The command reaches `a.a` before the `S_()` check, so it is
	 * recorded even on the early return, while `a.b` sees it only after the loop. Trace
	 * `setByTimeAvailable(true)` with `S_()` false and two views in `b`: both views get
	 * `setByTimeAvailable(true)`, then `a.b` receives a command whose `available` field is true.
	 */
	@Override
	public void setByTimeAvailable(boolean available) {
		SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(available);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setByTimeAvailable(available);
		}
		a.b(command);
	}

	/**
	 * Captures the flag at the moment of the call. `a(...)` replays that stored value, not
	 * whatever the presenter's state is when `a(...)` runs.
	 */
	public class SetByTimeAvailableCommand extends b_2<OrderDetailsView> {
		public final boolean available;

		SetByTimeAvailableCommand(boolean available) {
			super("setByTimeAvailable", com.a.a.b.a.a_2.class);
			this.available = available;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setByTimeAvailable(available);
		}
	}

	/**
	 * Same forward-and-record sequence as the other methods. It carries no arguments, so its
	 * command holds no fields.
	 */
	@Override
	public void setHeaderState() {
		SetHeaderStateCommand command = new SetHeaderStateCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setHeaderState();
		}
		a.b(command);
	}

	public class SetHeaderStateCommand extends b_2<OrderDetailsView> {
		SetHeaderStateCommand() {
			super("setHeaderState", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setHeaderState();
		}
	}

	/**
	 * If `b` is empty, the loop does nothing, but `a.a` and `a.b` still receive the command.
	 */
	@Override
	public void setInputState(boolean inputEnabled) {
		SetInputStateCommand command = new SetInputStateCommand(inputEnabled);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setInputState(inputEnabled);
		}
		a.b(command);
	}

	public class SetInputStateCommand extends b_2<OrderDetailsView> {
		public final boolean isInputEnabled;

		SetInputStateCommand(boolean isInputEnabled) {
			super("setInputState", com.a.a.b.a.a_2.class);
			this.isInputEnabled = isInputEnabled;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setInputState(isInputEnabled);
		}
	}

	/**
	 * The command keeps the same `FullInfoPoint` reference passed in, and no copy is made here.
	 * Any later change to that object is visible when the command's `a(...)` runs.
	 */
	@Override
	public void setFromPoint(FullInfoPoint point) {
		SetFromPointCommand command = new SetFromPointCommand(point);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setFromPoint(point);
		}
		a.b(command);
	}

	public class SetFromPointCommand extends b_2<OrderDetailsView> {
		public final FullInfoPoint point;

		SetFromPointCommand(FullInfoPoint point) {
			super("setFromPoint", com.a.a.b.a.a_2.class);
			this.point = point;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setFromPoint(point);
		}
	}

	/**
	 * Unlike most of its neighbours, `HideKeyboardCommand` uses `e_2` as its strategy class. It
	 * shares that class with the `showError` and `showSuccess` commands.
	 */
	@Override
	public void hideKeyboard() {
		HideKeyboardCommand command = new HideKeyboardCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.hideKeyboard();
		}
		a.b(command);
	}

	public class HideKeyboardCommand extends b_2<OrderDetailsView> {
		HideKeyboardCommand() {
			super("hideKeyboard", com.a.a.b.a.e_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.hideKeyboard();
		}
	}

	/**
	 * Works like `setFromPoint`, but with its own tag `"setToPoint"`, so the two point commands
	 * stay distinct.
	 */
	@Override
	public void setToPoint(FullInfoPoint point) {
		SetToPointCommand command = new SetToPointCommand(point);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setToPoint(point);
		}
		a.b(command);
	}

	public class SetToPointCommand extends b_2<OrderDetailsView> {
		public final FullInfoPoint point;

		SetToPointCommand(FullInfoPoint point) {
			super("setToPoint", com.a.a.b.a.a_2.class);
			this.point = point;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setToPoint(point);
		}
	}

	/**
	 * Each of the five mode methods (default, search, house, selected, confirmed) builds a command
	 * with `ReplaceSameTagStrategy`. Each one keeps its own tag, for example `"setDefaultMode"`
	 * versus `"setSearchMode"`, so they do not share a tag with each other.
	 */
	@Override
	public void setDefaultMode() {
		SetDefaultModeCommand command = new SetDefaultModeCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setDefaultMode();
		}
		a.b(command);
	}

	/**
	 * This is one of the five `ReplaceSameTagStrategy` commands. A new mode command must pass both
	 * its method-name tag and this strategy class to keep the same handling.
	 */
	public class SetDefaultModeCommand extends b_2<OrderDetailsView> {
		SetDefaultModeCommand() {
			super("setDefaultMode", ReplaceSameTagStrategy.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setDefaultMode();
		}
	}

	@Override
	public void setSearchMode() {
		SetSearchModeCommand command = new SetSearchModeCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setSearchMode();
		}
		a.b(command);
	}

	public class SetSearchModeCommand extends b_2<OrderDetailsView> {
		SetSearchModeCommand() {
			super("setSearchMode", ReplaceSameTagStrategy.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setSearchMode();
		}
	}

	@Override
	public void setHouseMode() {
		SetHouseModeCommand command = new SetHouseModeCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setHouseMode();
		}
		a.b(command);
	}

	public class SetHouseModeCommand extends b_2<OrderDetailsView> {
		SetHouseModeCommand() {
			super("setHouseMode", ReplaceSameTagStrategy.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setHouseMode();
		}
	}

	@Override
	public void setSelectedMode() {
		SetSelectedModeCommand command = new SetSelectedModeCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setSelectedMode();
		}
		a.b(command);
	}

	public class SetSelectedModeCommand extends b_2<OrderDetailsView> {
		SetSelectedModeCommand() {
			super("setSelectedMode", ReplaceSameTagStrategy.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setSelectedMode();
		}
	}

	@Override
	public void setConfirmedMode() {
		SetConfirmedModeCommand command = new SetConfirmedModeCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setConfirmedMode();
		}
		a.b(command);
	}

	public class SetConfirmedModeCommand extends b_2<OrderDetailsView> {
		SetConfirmedModeCommand() {
			super("setConfirmedMode", ReplaceSameTagStrategy.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setConfirmedMode();
		}
	}

	/**
	 * Takes no data; its command only carries the `"setHistoryFavouriteLoading"` tag and the `a_2`
	 * strategy class.
	 */
	@Override
	public void setHistoryFavouriteLoading() {
		SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setHistoryFavouriteLoading();
		}
		a.b(command);
	}

	public class SetHistoryFavouriteLoadingCommand extends b_2<OrderDetailsView> {
		SetHistoryFavouriteLoadingCommand() {
			super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setHistoryFavouriteLoading();
		}
	}

	@Override
	public void setSearchLoading() {
		SetSearchLoadingCommand command = new SetSearchLoadingCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setSearchLoading();
		}
		a.b(command);
	}

	public class SetSearchLoadingCommand extends b_2<OrderDetailsView> {
		SetSearchLoadingCommand() {
			super("setSearchLoading", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setSearchLoading();
		}
	}

	/**
	 * All five arguments are captured in the command unchanged. The two lists are stored by
	 * reference, so a caller that mutates them afterwards changes what `a(...)` will pass on.
	 */
	@Override
	public void setHistoryFavourite(List<FullInfoPoint> items, List<NamedPoint> historyItems, boolean isFavourite, int count, boolean isLoading) {
		SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(items, historyItems, isFavourite, count, isLoading);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setHistoryFavourite(items, historyItems, isFavourite, count, isLoading);
		}
		a.b(command);
	}

	public class SetHistoryFavouriteCommand extends b_2<OrderDetailsView> {
		public final List<FullInfoPoint> items;
		public final List<NamedPoint> historyItems;
		public final boolean isFavourite;
		public final int count;
		public final boolean isLoading;

		SetHistoryFavouriteCommand(List<FullInfoPoint> items, List<NamedPoint> historyItems, boolean isFavourite, int count, boolean isLoading) {
			super("setHistoryFavourite", com.a.a.b.a.a_2.class);
			this.items = items;
			this.historyItems = historyItems;
			this.isFavourite = isFavourite;
			this.count = count;
			this.isLoading = isLoading;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setHistoryFavourite(items, historyItems, isFavourite, count, isLoading);
		}
	}

	/**
	 * `type` is passed through as a raw int with no range check here. The command replays exactly
	 * the value it was given.
	 */
	@Override
	public void setSearch(List<FullInfoPoint> items, int type) {
		SetSearchCommand command = new SetSearchCommand(items, type);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setSearch(items, type);
		}
		a.b(command);
	}

	public class SetSearchCommand extends b_2<OrderDetailsView> {
		public final List<FullInfoPoint> items;
		public final int type;

		SetSearchCommand(List<FullInfoPoint> items, int type) {
			super("setSearch", com.a.a.b.a.a_2.class);
			this.items = items;
			this.type = type;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setSearch(items, type);
		}
	}

	/**
	 * Same pattern with a single `FullInfoPoint`; a null item is stored and forwarded as is, since
	 * nothing here checks it.
	 */
	@Override
	public void setSelectedItem(FullInfoPoint item) {
		SetSelectedItemCommand command = new SetSelectedItemCommand(item);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.setSelectedItem(item);
		}
		a.b(command);
	}

	public class SetSelectedItemCommand extends b_2<OrderDetailsView> {
		public final FullInfoPoint item;

		SetSelectedItemCommand(FullInfoPoint item) {
			super("setSelectedItem", com.a.a.b.a.a_2.class);
			this.item = item;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.setSelectedItem(item);
		}
	}

	@Override
	public void clearSearchEditTextFocus() {
		ClearSearchEditTextFocusCommand command = new ClearSearchEditTextFocusCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.clearSearchEditTextFocus();
		}
		a.b(command);
	}

	public class ClearSearchEditTextFocusCommand extends b_2<OrderDetailsView> {
		ClearSearchEditTextFocusCommand() {
			super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.clearSearchEditTextFocus();
		}
	}

	/**
	 * `clearInput` and `clearSearchEditTextFocus` are separate commands with separate tags, so
	 * each is forwarded and recorded on its own.
	 */
	@Override
	public void clearInput() {
		ClearInputCommand command = new ClearInputCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.clearInput();
		}
		a.b(command);
	}

	public class ClearInputCommand extends b_2<OrderDetailsView> {
		ClearInputCommand() {
			super("clearInput", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.clearInput();
		}
	}

	/**
	 * Both `showError` overloads build commands with the same tag `"showError"` and the same `e_2`
	 * strategy class. Only the command class (`ShowErrorMessageCommand` or `ShowErrorCommand`)
	 * tells them apart.
	 */
	@Override
	public void showError(String message, View view) {
		ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.showError(message, view);
		}
		a.b(command);
	}

	public class ShowErrorMessageCommand extends b_2<OrderDetailsView> {
		public final String message;
		public final View view;

		ShowErrorMessageCommand(String message, View view) {
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.showError(message, view);
		}
	}

	/**
	 * The int `code` is forwarded untouched. The `View` argument is held by reference inside the
	 * command for as long as the command object is kept.
	 */
	@Override
	public void showError(int code, View view) {
		ShowErrorCommand command = new ShowErrorCommand(code, view);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.showError(code, view);
		}
		a.b(command);
	}

	public class ShowErrorCommand extends b_2<OrderDetailsView> {
		public final int code;
		public final View view;

		ShowErrorCommand(int code, View view) {
			super("showError", com.a.a.b.a.e_2.class);
			this.code = code;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.showError(code, view);
		}
	}

	/**
	 * Mirrors the int `showError` overload, with its own tag `"showSuccess"` and the `e_2`
	 * strategy class.
	 */
	@Override
	public void showSuccess(int code, View view) {
		ShowSuccessCommand command = new ShowSuccessCommand(code, view);
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.showSuccess(code, view);
		}
		a.b(command);
	}

	public class ShowSuccessCommand extends b_2<OrderDetailsView> {
		public final int code;
		public final View view;

		ShowSuccessCommand(int code, View view) {
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.code = code;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView i) {
			i.showSuccess(code, view);
		}
	}

	/**
	 * This is the only command in this dispatcher built with the `d_2` strategy class.
	 */
	@Override
	public void showNeedAuthDialog() {
		ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (OrderDetailsView i : b) {
			i.showNeedAuthDialog();
		}
		a.b(command);
	}

	public class ShowNeedAuthDialogCommand extends b_2<OrderDetailsView> {
		ShowNeedAuthDialogCommand() {
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderDetailsView i) {
			i.showNeedAuthDialog();
		}
	}
}
