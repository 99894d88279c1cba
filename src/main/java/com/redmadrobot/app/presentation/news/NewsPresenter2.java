/*
 * Turns each NewsView call into a ViewCommand that holds its arguments, and sends it through one
 * fixed sequence: the command goes to a.a, then, unless S_() returns true, to every NewsView in b,
 * and last to a.b. Each nested command's apply repeats the original call on a given NewsView, so
 * the same call can be made again later. The six public methods all share this sequence and differ
 * only in the command class they build and the NewsView method they forward.
 */
package com.redmadrobot.app.presentation.news;

import android.view.View;

import com.appboy.e.a.c_2;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

// Records each view command so it can be replayed, then forwards it to the attached views.
public class NewsPresenter2 extends com.a.a.b.a_2<NewsView> implements NewsView {
	@Override
	public void onDataReady(List<? extends c_2> notifications) {
		// The list is stored by reference, not copied, so a command applied later sees any changes
		// made to that list after this call.
		DataReadyEvent command = new DataReadyEvent(notifications);
		a.a(command);
		// Returning here skips both the loop and a.b, though the command has already reached a.a.
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.onDataReady(notifications);
		}

		// a.b gets the command only after every element of b has been called.
		a.b(command);
	}

	@Override
	public void removeNewsDrawerIndicator() {
		RemoveNewsDrawerIndicatorEvent command = new RemoveNewsDrawerIndicatorEvent();
		a.a(command);
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.removeNewsDrawerIndicator();
		}

		a.b(command);
	}

	@Override
	public void showError(String message, View view) {
		ShowErrorMessageEvent command = new ShowErrorMessageEvent(message, view);
		a.a(command);
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.showError(message, view);
		}

		a.b(command);
	}

	@Override
	public void showError(int messageId, View view) {
		ShowErrorCodeEvent command = new ShowErrorCodeEvent(messageId, view);
		a.a(command);
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.showError(messageId, view);
		}

		a.b(command);
	}

	@Override
	public void showSuccess(int messageId, View view) {
		ShowSuccessEvent command = new ShowSuccessEvent(messageId, view);
		a.a(command);
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.showSuccess(messageId, view);
		}

		a.b(command);
	}

	@Override
	public void showNeedAuthDialog() {
		ShowNeedAuthDialogEvent command = new ShowNeedAuthDialogEvent();
		a.a(command);
		if (S_()) {
			return;
		}

		for (NewsView instance : b) {
			instance.showNeedAuthDialog();
		}

		a.b(command);
	}

	public class ShowNeedAuthDialogEvent extends ViewCommand<NewsView> {
		ShowNeedAuthDialogEvent() {
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void apply(NewsView instance) {
			instance.showNeedAuthDialog();
		}
	}

	public class ShowSuccessEvent extends ViewCommand<NewsView> {
		public final int messageId;

		public final View view;

		ShowSuccessEvent(int messageId, View view) {
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.messageId = messageId;

			this.view = view;
		}

		@Override
		public void apply(NewsView instance) {
			instance.showSuccess(messageId, view);
		}
	}

	public class ShowErrorCodeEvent extends ViewCommand<NewsView> {
		public final int messageId;

		public final View view;

		ShowErrorCodeEvent(int messageId, View view) {
			// Both error commands use the tag "showError", so they are told apart by class and
			// payload rather than by tag.
			super("showError", com.a.a.b.a.e_2.class);
			this.messageId = messageId;

			this.view = view;
		}

		@Override
		public void apply(NewsView instance) {
			instance.showError(messageId, view);
		}
	}

	public class ShowErrorMessageEvent extends ViewCommand<NewsView> {
		public final String message;

		public final View view;

		ShowErrorMessageEvent(String message, View view) {
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;

			this.view = view;
		}

		@Override
		public void apply(NewsView instance) {
			instance.showError(message, view);
		}
	}

	public class RemoveNewsDrawerIndicatorEvent extends ViewCommand<NewsView> {
		RemoveNewsDrawerIndicatorEvent() {
			// Passes d_2 to super like ShowNeedAuthDialogEvent; both commands take no arguments.
			super("removeNewsDrawerIndicator", com.a.a.b.a.d_2.class);
		}

		@Override
		public void apply(NewsView instance) {
			instance.removeNewsDrawerIndicator();
		}
	}

	public class DataReadyEvent extends ViewCommand<NewsView> {
		public final List<? extends c_2> notifications;

		DataReadyEvent(List<? extends c_2> notifications) {
			// The only command here that passes a_2 to super; the argument-free commands use d_2
			// and the three commands with a View use e_2.
			super("onDataReady", com.a.a.b.a.a_2.class);
			this.notifications = notifications;
		}

		@Override
		public void apply(NewsView instance) {
			instance.onDataReady(notifications);
		}
	}
}
