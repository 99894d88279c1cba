/*
 * View-state proxy for the point-info screen that implements FullInfoPointView itself. Every view
 * method follows one pattern: wrap the call and its arguments in a command object, hand it to a.a,
 * stop there if S_() is true, otherwise call the same method on each view in b and finally pass
 * the command to a.b. Each command's a(...) override replays exactly its one view call with the
 * arguments it captured, so a command object can later be applied to any view.
 */
package com.redmadrobot.app.presentation.fullinfopoint.view;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.model.point.FullInfoPoint;

import android.view.View;

/**
 * ViewState для экрана с информацией о точке.
 */
public class ScreenViewState extends a_2<FullInfoPointView> implements FullInfoPointView {

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        // The command has already gone to a.a before this check, so an early return skips only the
        // direct view calls and a.b.
        if (S_()) {
            return;
        }
        // Views are called in b's iteration order; a.b is reached only after every one of them has
        // returned without throwing.
        for (FullInfoPointView view : b) {
            view.showLoading();
        }
        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<FullInfoPointView> {
        ShowLoadingCommand() {
            // The first super argument matches the view method's name; the second is a class that
            // differs by command: a_2 for loading and point info, e_2 for error and success
            // messages, d_2 for the auth dialog.
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.hideLoading();
        }
        a.b(command);
    }

    public class HideLoadingCommand extends b_2<FullInfoPointView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showPointInfo(FullInfoPoint fullInfoPoint) {
        ShowPointInfoCommand command = new ShowPointInfoCommand(fullInfoPoint);
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.showPointInfo(fullInfoPoint);
        }
        a.b(command);
    }

    public class ShowPointInfoCommand extends b_2<FullInfoPointView> {
        /**
         * Captured once at construction; the command keeps this reference and passes it on when
         * replayed.
         */
        public final FullInfoPoint fullInfoPoint;

        ShowPointInfoCommand(FullInfoPoint fullInfoPoint) {
            super("showPointInfo", com.a.a.b.a.a_2.class);
            this.fullInfoPoint = fullInfoPoint;
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showPointInfo(fullInfoPoint);
        }
    }

    @Override
    public void showError(String errorMessage, View containerView) {
        // The text and container view are captured now, so a later replay shows the same message
        // in that same view object.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, containerView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.showError(errorMessage, containerView);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<FullInfoPointView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            // Uses the same "showError" name as ShowErrorCommand, which takes a resource id
            // instead of text.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showError(message, view);
        }
    }

    @Override
    public void showError(int messageRes, View containerView) {
        // Overload for a message given as a resource id; the flow matches the text version above.
        ShowErrorCommand command = new ShowErrorCommand(messageRes, containerView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.showError(messageRes, containerView);
        }
        a.b(command);
    }

    public class ShowErrorCommand extends b_2<FullInfoPointView> {
        public final int messageResId;
        public final View view;

        ShowErrorCommand(int messageResId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showError(messageResId, view);
        }
    }

    @Override
    public void showSuccess(int messageRes, View containerView) {
        // Success messages take a resource id only; there is no text overload here.
        ShowSuccessCommand command = new ShowSuccessCommand(messageRes, containerView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.showSuccess(messageRes, containerView);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<FullInfoPointView> {
        public final int messageResId;
        public final View view;

        ShowSuccessCommand(int messageResId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showSuccess(messageResId, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // Carries no arguments, so every NeedAuthDialogCommand replays identically.
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (FullInfoPointView view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class NeedAuthDialogCommand extends b_2<FullInfoPointView> {
        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(FullInfoPointView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }
}
