/*
 * Implements OrderDetailsView by wrapping each call in a command that holds its arguments. Each
 * method follows the same order: a.a with the command, then the direct call on each view in b
 * unless S_() returns true, then a.b with the same command. Each command's a(view) repeats its
 * call on one view with the stored values. Tags match the view method names, and the class passed
 * to super groups the commands: a_2 for content and progress, d_2 for dialogs and the review
 * message, and e_2 for deletion, success and error.
 */
package com.redmadrobot.app.presentation.order.dialog;

import android.view.View;

import com.redmadrobot.b.e.order.Order;

public class ViewStateBroadcaster extends com.a.a.b.a_2<OrderDetailsView> implements OrderDetailsView {

	@Override
	public void showContent(Order order, boolean reloadData) {
		// reloadData is stored in the command field named animated and passed back in the same
		// position. Applying the command therefore calls showContent(order, reloadData) with the
		// original value.
		ShowContentCommand command = new ShowContentCommand(order, reloadData);
		this.a.a(command);

		// When S_() returns true, the call ends after a.a. No view in b is updated, and a.b does
		// not receive this command.
		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showContent(order, reloadData);
		}

		// a.b is reached only after the loop completes, with the same command instance given to
		// a.a.
		this.a.b(command);
	}

	@Override
	public void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showProgress();
		}

		this.a.b(command);
	}

	@Override
	public void hideProgress() {
		// hideProgress and showProgress build separate command types, but both use a_2, the same
		// class as ShowContentCommand.
		HideProgressCommand command = new HideProgressCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.hideProgress();
		}

		this.a.b(command);
	}

	@Override
	public void showDeleteConfirmDialog(Order order) {
		ShowDeleteConfirmDialogCommand command = new ShowDeleteConfirmDialogCommand(order);
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showDeleteConfirmDialog(order);
		}

		this.a.b(command);
	}

	@Override
	public void showRepeatDialog(Order order) {
		ShowRepeatDialogCommand command = new ShowRepeatDialogCommand(order);
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showRepeatDialog(order);
		}

		this.a.b(command);
	}

	@Override
	public void showMessageOnReviewSuccess() {
		ShowReviewSuccessMessageCommand command = new ShowReviewSuccessMessageCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showMessageOnReviewSuccess();
		}

		this.a.b(command);
	}

	@Override
	public void onOrderDeleted() {
		// OnOrderDeletedCommand carries no data, so every call creates a new command that differs
		// only by identity.
		OnOrderDeletedCommand command = new OnOrderDeletedCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.onOrderDeleted();
		}

		this.a.b(command);
	}

	@Override
	public void showNeedAuthDialog() {
		ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView view : this.b) {
			view.showNeedAuthDialog();
		}

		this.a.b(command);
	}

	@Override
	public void showError(String text, View view) {
		ShowErrorTextCommand command = new ShowErrorTextCommand(text, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView v : this.b) {
			v.showError(text, view);
		}

		this.a.b(command);
	}

	@Override
	public void showError(int msgRes, View view) {
		ShowErrorResCommand command = new ShowErrorResCommand(msgRes, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView v : this.b) {
			v.showError(msgRes, view);
		}

		this.a.b(command);
	}

	@Override
	public void showSuccess(int msgRes, View view) {
		ShowSuccessCommand command = new ShowSuccessCommand(msgRes, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderDetailsView v : this.b) {
			v.showSuccess(msgRes, view);
		}

		this.a.b(command);
	}

	/**
	 * The animated field receives whatever boolean the caller passed as reloadData.
	 */
	public class ShowContentCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final Order data;
		public final boolean animated;

		ShowContentCommand(Order data, boolean animated) {
			super("showContent", com.a.a.b.a.a_2.class);
			this.data = data;
			this.animated = animated;
		}

		@Override
		public void a(OrderDetailsView view) {
			view.showContent(this.data, this.animated);
		}

	}

	public class ShowProgressCommand extends com.a.a.b.b_2<OrderDetailsView> {

		ShowProgressCommand() {
			super("showProgress", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView view) {
			view.showProgress();
		}

	}

	public class HideProgressCommand extends com.a.a.b.b_2<OrderDetailsView> {

		HideProgressCommand() {
			super("hideProgress", com.a.a.b.a.a_2.class);
		}

		@Override
		public void a(OrderDetailsView view) {
			view.hideProgress();
		}

	}

	public class ShowDeleteConfirmDialogCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final Order order;

		ShowDeleteConfirmDialogCommand(Order order) {
			super("showDeleteConfirmDialog", com.a.a.b.a.d_2.class);
			this.order = order;
		}

		@Override
		public void a(OrderDetailsView view) {
			view.showDeleteConfirmDialog(this.order);
		}

	}

	/**
	 * This class is distinct from the same-named class in ReviewViewStateBroadcaster. Each is
	 * nested in its own broadcaster and typed to its own view interface.
	 */
	public class ShowRepeatDialogCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final Order order;

		ShowRepeatDialogCommand(Order order) {
			super("showRepeatDialog", com.a.a.b.a.d_2.class);
			this.order = order;
		}

		@Override
		public void a(OrderDetailsView view) {
			view.showRepeatDialog(this.order);
		}

	}

	public class OnOrderDeletedCommand extends com.a.a.b.b_2<OrderDetailsView> {

		OnOrderDeletedCommand() {
			// Unlike the dialog commands here, which use d_2, deletion shares e_2 with the success
			// and error commands.
			super("onOrderDeleted", com.a.a.b.a.e_2.class);
		}

		@Override
		public void a(OrderDetailsView v) {
			v.onOrderDeleted();
		}

	}

	public class ShowReviewSuccessMessageCommand extends com.a.a.b.b_2<OrderDetailsView> {

		ShowReviewSuccessMessageCommand() {
			super("showMessageOnReviewSuccess", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderDetailsView view) {
			view.showMessageOnReviewSuccess();
		}

	}

	public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<OrderDetailsView> {

		ShowNeedAuthDialogCommand() {
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderDetailsView v) {
			v.showNeedAuthDialog();
		}

	}

	public class ShowSuccessCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final int msgRes;
		public final View view;

		ShowSuccessCommand(final int msgRes, View view) {
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.msgRes = msgRes;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView v) {
			v.showSuccess(this.msgRes, this.view);
		}

	}

	public class ShowErrorResCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final int msgRes;
		public final View view;

		ShowErrorResCommand(final int msgRes, View view) {
			// The tag is the same as ShowErrorTextCommand's, so the two overloads are told apart
			// only by command type.
			super("showError", com.a.a.b.a.e_2.class);
			this.msgRes = msgRes;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView v) {
			v.showError(this.msgRes, this.view);
		}
	}

	public class ShowErrorTextCommand extends com.a.a.b.b_2<OrderDetailsView> {

		public final String message;
		public final View view;

		ShowErrorTextCommand(String message, View view) {
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;
			this.view = view;
		}

		@Override
		public void a(OrderDetailsView v) {
			// This passes the stored String back to the showError(String, View) overload. The int
			// overload is never called from here.
			v.showError(this.message, this.view);
		}

	}

}
