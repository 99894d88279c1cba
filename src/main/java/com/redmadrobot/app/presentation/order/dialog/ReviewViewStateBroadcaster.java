/*
 * Implements OrderActionsView by turning each call into a command object that holds the call's
 * arguments. Each method hands the command to a.a, then calls the same method directly on every
 * view in b, then hands the same command to a.b. If S_() returns true after a.a, the method
 * returns and neither the views nor a.b are reached. A command's a(view) repeats the original
 * call, with the stored arguments, on the view it is given.
 */
package com.redmadrobot.app.presentation.order.dialog;

import android.view.View;

import com.redmadrobot.geo.Currency;
import com.redmadrobot.model.history.HistoryOrder;
import com.redmadrobot.b.e.order.Order;
import com.redmadrobot.domain.loading.LoadingState;
import com.redmadrobot.domain.review.impl.OrderReviewPresenter.OrderReview;

import java.util.List;

public class ReviewViewStateBroadcaster extends com.a.a.b.a_2<OrderActionsView> implements OrderActionsView {

	@Override
	public void onReviewSuccess(OrderReview review) {
		// The command is built and passed to a.a before any view is touched, so it goes through
		// a.a even when S_() later stops the call.
		ReviewSuccessCommand command = new ReviewSuccessCommand(review);
		this.a.a(command);

		// Returning here skips both the loop over b and a.b, so a.a gets this command but a.b does
		// not.
		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.onReviewSuccess(review);
		}

		// The same command instance reaches a.b only after every view in b has returned. An
		// exception thrown by a view propagates and skips this step.
		this.a.b(command);
	}

	@Override
	public void showMessageOnDeleteSuccess() {
		ShowDeleteSuccessMessageCommand command = new ShowDeleteSuccessMessageCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.showMessageOnDeleteSuccess();
		}

		this.a.b(command);
	}

	@Override
	public void showMessageOnReviewSuccess() {
		ShowReviewSuccessMessageCommand command = new ShowReviewSuccessMessageCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.showMessageOnReviewSuccess();
		}

		this.a.b(command);
	}

	@Override
	public void showRepeatDialog(Order order) {
		// The command keeps a reference to the Order, not a copy of its contents. Changes made to
		// that Order afterwards are visible when the command's a(view) runs.
		ShowRepeatDialogCommand command = new ShowRepeatDialogCommand(order);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.showRepeatDialog(order);
		}

		this.a.b(command);
	}

	@Override
	public void showOrderDetailDialog(Order order, Currency currency) {
		ShowOrderDetailDialogCommand command = new ShowOrderDetailDialogCommand(order, currency);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.showOrderDetailDialog(order, currency);
		}

		this.a.b(command);
	}

	@Override
	public void updatePagedList(androidx.paging.PagedList<com.f.a.d_2<com.f.a.i>> pagedList) {
		UpdatePagedListCommand command = new UpdatePagedListCommand(pagedList);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.updatePagedList(pagedList);
		}

		this.a.b(command);
	}

	@Override
	public void updateLoadingState(LoadingState state, boolean initialLoad, List<HistoryOrder> orders) {
		// All three arguments go into one command, so applying it calls updateLoadingState once
		// with the same state, flag and list together.
		UpdateLoadingStateCommand command = new UpdateLoadingStateCommand(state, initialLoad, orders);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.updateLoadingState(state, initialLoad, orders);
		}

		this.a.b(command);
	}

	@Override
	public void showError(String text, View view) {
		// Both showError overloads build commands with the tag showError and the same class e_2.
		// They differ only in the command type and the argument they carry.
		ShowErrorTextCommand command = new ShowErrorTextCommand(text, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView v : this.b) {
			v.showError(text, view);
		}

		this.a.b(command);
	}

	@Override
	public void showError(int msgRes, View view) {
		ShowErrorResCommand command = new ShowErrorResCommand(msgRes, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView v : this.b) {
			v.showError(msgRes, view);
		}

		this.a.b(command);
	}

	@Override
	public void showSuccess(int msgRes, View view) {
		ShowSuccessCommand command = new ShowSuccessCommand(msgRes, view);
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView v : this.b) {
			v.showSuccess(msgRes, view);
		}

		this.a.b(command);
	}

	@Override
	public void showNeedAuthDialog() {
		ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
		this.a.a(command);

		if (S_()) return;
		for (OrderActionsView view : this.b) {
			view.showNeedAuthDialog();
		}

		this.a.b(command);
	}

	/**
	 * Command fields are public and final and are set once in the constructor, so a(view) always
	 * passes the values captured at creation.
	 */
	public class UpdateLoadingStateCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final com.redmadrobot.domain.loading.LoadingState state;
		public final boolean initialLoad;
		public final List<HistoryOrder> orders;

		UpdateLoadingStateCommand(LoadingState state, boolean initialLoad, List<HistoryOrder> orders) {
			// The tag is the name of the OrderActionsView method that a(view) calls. In this
			// broadcaster, a_2 is also used by UpdatePagedListCommand.
			super("updateLoadingState", com.a.a.b.a.a_2.class);
			this.state = state;
			this.initialLoad = initialLoad;
			this.orders = orders;
		}

		@Override
		public void a(OrderActionsView view) {
			view.updateLoadingState(this.state, this.initialLoad, this.orders);
		}

	}

	public class ShowOrderDetailDialogCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final Order order;
		public final Currency currency;

		ShowOrderDetailDialogCommand(Order order, Currency currency) {
			// d_2 is shared here by the order-detail dialog, repeat dialog, both success-message
			// commands and the need-auth dialog.
			super("showOrderDetailDialog", com.a.a.b.a.d_2.class);
			this.order = order;
			this.currency = currency;
		}

		@Override
		public void a(OrderActionsView view) {
			view.showOrderDetailDialog(this.order, this.currency);
		}

	}

	public class ShowRepeatDialogCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final Order order;

		ShowRepeatDialogCommand(Order order) {
			super("showRepeatDialog", com.a.a.b.a.d_2.class);
			this.order = order;
		}

		@Override
		public void a(OrderActionsView view) {
			view.showRepeatDialog(this.order);
		}

	}

	public class UpdatePagedListCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final androidx.paging.PagedList<com.f.a.d_2<com.f.a.i>> pagedList;

		UpdatePagedListCommand(androidx.paging.PagedList<com.f.a.d_2<com.f.a.i>> pagedList) {
			super("updatePagedList", com.a.a.b.a.a_2.class);
			this.pagedList = pagedList;
		}

		@Override
		public void a(OrderActionsView view) {
			view.updatePagedList(this.pagedList);
		}

	}

	public class ReviewSuccessCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final OrderReview review;

		ReviewSuccessCommand(OrderReview review) {
			// This is the only command in this broadcaster built with c_2.
			super("onReviewSuccess", com.a.a.b.a.c_2.class);
			this.review = review;
		}

		@Override
		public void a(OrderActionsView v) {
			v.onReviewSuccess(this.review);
		}

	}

	public class ShowReviewSuccessMessageCommand extends com.a.a.b.b_2<OrderActionsView> {

		ShowReviewSuccessMessageCommand() {
			super("showMessageOnReviewSuccess", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderActionsView view) {
			view.showMessageOnReviewSuccess();
		}

	}

	public class ShowDeleteSuccessMessageCommand extends com.a.a.b.b_2<OrderActionsView> {

		ShowDeleteSuccessMessageCommand() {
			super("showMessageOnDeleteSuccess", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderActionsView view) {
			view.showMessageOnDeleteSuccess();
		}

	}

	public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<OrderActionsView> {

		ShowNeedAuthDialogCommand() {
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void a(OrderActionsView v) {
			v.showNeedAuthDialog();
		}

	}

	public class ShowSuccessCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final int msgRes;
		public final View view;

		ShowSuccessCommand(final int msgRes, View view) {
			// ShowSuccessCommand and both error commands are built with e_2.
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.msgRes = msgRes;
			this.view = view;
		}

		@Override
		public void a(OrderActionsView v) {
			v.showSuccess(this.msgRes, this.view);
		}

	}

	public class ShowErrorResCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final int msgRes;
		public final View view;

		ShowErrorResCommand(final int msgRes, View view) {
			// This uses the same tag and class as ShowErrorTextCommand, so the tag alone does not
			// tell the resource variant from the text variant.
			super("showError", com.a.a.b.a.e_2.class);
			this.msgRes = msgRes;
			this.view = view;
		}

		@Override
		public void a(OrderActionsView v) {
			v.showError(this.msgRes, this.view);
		}
	}

	public class ShowErrorTextCommand extends com.a.a.b.b_2<OrderActionsView> {

		public final String message;
		public final View view;

		ShowErrorTextCommand(String message, View view) {
			// The message field holds the text argument of showError(String, View) and passes it
			// back unchanged.
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;
			this.view = view;
		}

		@Override
		public void a(OrderActionsView v) {
			v.showError(this.message, this.view);
		}

	}

}
