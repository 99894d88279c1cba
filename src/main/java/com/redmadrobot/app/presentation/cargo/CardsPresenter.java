/*
 * Turns each CargoView call into a ViewCommand that holds its arguments, and sends it through one
 * fixed sequence: the command goes to a.a, then, unless S_() returns true, to every CargoView in
 * b, and last to a.b. Each nested command's apply repeats the original call on a given CargoView.
 * All four public methods share this sequence, so a change to the order must be made in each of
 * them.
 */
package com.redmadrobot.app.presentation.cargo;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Records each view command so it can be replayed, then forwards it to the attached views.
public class CardsPresenter extends com.a.a.b.a_2<CargoView> implements CargoView {

	@Override
	public void showError(String message, View view) {
		ShowErrorMessageEvent command = new ShowErrorMessageEvent(message, view);
		a.a(command);
		// When S_() is true the method stops here: the command has already gone to a.a, but no
		// view in b is called and a.b never sees it.
		if (S_()) {
			return;
		}

		for (CargoView instance : b) {
			instance.showError(message, view);
		}

		// a.b runs only after the loop, so it gets the command once every element of b has been
		// called.
		a.b(command);
	}

	@Override
	public void showError(int messageId, View view) {
		ShowErrorCodeEvent command = new ShowErrorCodeEvent(messageId, view);
		a.a(command);
		if (S_()) {
			return;
		}

		for (CargoView instance : b) {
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

		for (CargoView instance : b) {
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

		for (CargoView instance : b) {
			instance.showNeedAuthDialog();
		}

		a.b(command);
	}

	public class ShowNeedAuthDialogEvent extends ViewCommand<CargoView> {
		ShowNeedAuthDialogEvent() {
			// This no-argument command passes d_2 to super, while the three commands that carry a
			// View pass e_2.
			super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
		}

		@Override
		public void apply(CargoView instance) {
			instance.showNeedAuthDialog();
		}
	}

	public class ShowSuccessEvent extends ViewCommand<CargoView> {
		public final int messageId;

		public final View view;

		ShowSuccessEvent(int messageId, View view) {
			super("showSuccess", com.a.a.b.a.e_2.class);
			this.messageId = messageId;

			this.view = view;
		}

		@Override
		public void apply(CargoView instance) {
			instance.showSuccess(messageId, view);
		}
	}

	public class ShowErrorCodeEvent extends ViewCommand<CargoView> {
		public final int messageId;

		public final View view;

		ShowErrorCodeEvent(int messageId, View view) {
			// Shares the tag "showError" with ShowErrorMessageEvent, so the two error commands
			// differ only in class and payload, not in tag.
			super("showError", com.a.a.b.a.e_2.class);
			this.messageId = messageId;

			this.view = view;
		}

		@Override
		public void apply(CargoView instance) {
			instance.showError(messageId, view);
		}
	}

	public class ShowErrorMessageEvent extends ViewCommand<CargoView> {
		public final String message;

		public final View view;

		ShowErrorMessageEvent(String message, View view) {
			super("showError", com.a.a.b.a.e_2.class);
			this.message = message;

			this.view = view;
		}

		@Override
		public void apply(CargoView instance) {
			instance.showError(message, view);
		}
	}
}
