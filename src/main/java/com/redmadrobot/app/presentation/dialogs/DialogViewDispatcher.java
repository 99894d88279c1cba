/*
 * Records each TariffView call made on it as a command object and passes the call on to every view
 * held in b. Each show method follows the same order: build a command from its arguments, pass it
 * to a.a, return early if S_() is true, otherwise call the same method on each view in b, then
 * pass that same command to a.b. Each nested command keeps its arguments in final fields, and its
 * a(viewState) repeats the original call on whatever view it is given.
 */
package com.redmadrobot.app.presentation.dialogs;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.taxi.tariff.Tariff;

import java.util.List;

public class DialogViewDispatcher extends a_2<TariffView> implements TariffView {

    @Override
    public void showTariffs(List<Tariff> tariffs, Tariff tariff) {
        // The command is built first so that one object reaches both a.a and a.b; with tariffs [A,
        // B] and tariff B, every view in b and every later a(viewState) on that command receive
        // those same two references.
        ShowTariffsCommand command = new ShowTariffsCommand(tariffs, tariff);
        a.a(command);
        // When S_() is true, both the loop and a.b are skipped, but a.a has already received the
        // command.
        if (S_()) {
            return;
        }
        // Views are called in b's iteration order; when b is empty, no view is called, but a.b is
        // still reached.
        for (TariffView viewState : b) {
            viewState.showTariffs(tariffs, tariff);
        }
        a.b(command);
    }

    @Override
    public void showError(String message, View view) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (TariffView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    @Override
    public void showError(int errorCode, View view) {
        // This overload and the String overload build different command classes, but both pass the
        // tag "showError" and e_2.class to b_2, so they share one tag.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (TariffView viewState : b) {
            viewState.showError(errorCode, view);
        }
        a.b(command);
    }

    @Override
    public void showSuccess(int messageRes, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageRes, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (TariffView viewState : b) {
            viewState.showSuccess(messageRes, view);
        }
        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // showNeedAuthDialog() is wrapped in ShowNeedAuthDialogCommand, and that command's a() calls
        // showNeedAuthDialog() again on replay.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (TariffView viewState : b) {
            viewState.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class ShowTariffsCommand extends b_2<TariffView> {
        public final List<Tariff> tariffs;

        public final Tariff tariff;

        ShowTariffsCommand(List<Tariff> tariffs, Tariff tariff) {
            // Only this command passes c_2.class to b_2; ShowNeedAuthDialogCommand passes
            // d_2.class, and the other three pass e_2.class.
            super("showTariffs", c_2.class);
            this.tariffs = tariffs;
            this.tariff = tariff;
        }

        @Override
        public void a(TariffView viewState) {
            viewState.showTariffs(tariffs, tariff);
        }
    }

    public class ShowErrorMessageCommand extends b_2<TariffView> {
        public final String message;

        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(TariffView viewState) {
            viewState.showError(message, view);
        }
    }

    public class ShowErrorCodeCommand extends b_2<TariffView> {
        public final int errorCode;

        public final View view;

        ShowErrorCodeCommand(int errorCode, View view) {
            super("showError", e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }

        @Override
        public void a(TariffView viewState) {
            viewState.showError(errorCode, view);
        }
    }

    public class ShowSuccessCommand extends b_2<TariffView> {
        public final int messageRes;

        public final View view;

        ShowSuccessCommand(int messageRes, View view) {
            super("showSuccess", e_2.class);
            this.messageRes = messageRes;
            this.view = view;
        }

        @Override
        public void a(TariffView viewState) {
            viewState.showSuccess(messageRes, view);
        }
    }

    /**
     * Carries no arguments, so every instance repeats the identical call.
     */
    public class ShowNeedAuthDialogCommand extends b_2<TariffView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(TariffView viewState) {
            viewState.showNeedAuthDialog();
        }
    }
}
