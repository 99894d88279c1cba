/*
 * Implements ContentView by turning each view call into a command object that holds that call's
 * arguments, and whose a(view) method runs the same call again on whatever ContentView it is
 * given. Every overriding method follows one order. It builds the command and hands it to a.a. It
 * returns at once if S_() is true. Otherwise it calls the same method on each ContentView in b and
 * then hands that same command object to a.b. Each command class passes its b_2 constructor a tag
 * string and one class literal from com.a.a.b.a (c_2, e_2 or d_2 here), and stores its arguments
 * in public final fields.
 */
package com.redmadrobot.app.presentation.checkout;

import android.view.View;

import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.model.Address2;

import java.util.List;

/**
 * ContentView is both the type parameter given to a_2 and the interface implemented, so the
 * elements of b and the argument of each command's a(view) have the same type as this class's own
 * public methods.
 */
public class ContentPresenter extends com.a.a.b.a_2<ContentView> implements ContentView {

    @Override
    public void showLoading() {
        // A new command is built on every call, so repeated calls with equal arguments still
        // produce distinct objects.
        ContentShowLoadingCommand showLoadingCommand = new ContentShowLoadingCommand();
        a.a(showLoadingCommand);
        // The command has already gone to a.a when S_() is checked, so a true result skips both
        // the loop over b and the a.b call.
        if (S_()) {
            return;
        }
        // If b holds no views the loop does nothing, and the command still goes on to a.b.
        for (ContentView contentView : b) {
            contentView.showLoading();
        }
        // a.b receives the same object that a.a received, not a new one.
        a.b(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        ContentHideLoadingCommand hideLoadingCommand = new ContentHideLoadingCommand();
        a.a(hideLoadingCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.hideLoading();
        }
        a.b(hideLoadingCommand);
    }

    @Override
    public void showContent(List<FavoriteAddress> favorites, List<Address2> details) {
        // Both lists go into the command and to each view as the same references, and nothing here
        // copies them. Changes a caller makes to those lists afterwards are seen when the
        // command's a(view) runs.
        ContentCommand contentCommand = new ContentCommand(favorites, details);
        a.a(contentCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showContent(favorites, details);
        }
        a.b(contentCommand);
    }

    @Override
    public void showStub(List<FavoriteAddress> favorites) {
        ContentStubCommand contentStubCommand = new ContentStubCommand(favorites);
        a.a(contentStubCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showStub(favorites);
        }
        a.b(contentStubCommand);
    }

    @Override
    public void showError(String text, View anchorView) {
        // Text errors and resource-id errors use separate command classes, ContentErrorTextCommand
        // and ContentErrorResCommand, though both pass the tag "showError" and e_2.
        ContentErrorTextCommand contentErrorTextCommand = new ContentErrorTextCommand(text, anchorView);
        a.a(contentErrorTextCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showError(text, anchorView);
        }
        a.b(contentErrorTextCommand);
    }

    @Override
    public void showError(int resId, View anchorView) {
        ContentErrorResCommand contentErrorResCommand = new ContentErrorResCommand(resId, anchorView);
        a.a(contentErrorResCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showError(resId, anchorView);
        }
        a.b(contentErrorResCommand);
    }

    @Override
    public void showStubWithContent(List<FavoriteAddress> favorites, List<Address2> details) {
        ContentStubWithContentCommand contentStubWithContentCommand = new ContentStubWithContentCommand(favorites, details);
        a.a(contentStubWithContentCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showStubWithContent(favorites, details);
        }
        a.b(contentStubWithContentCommand);
    }

    @Override
    public void showSuccess(int resId, View view) {
        ContentSuccessCommand contentSuccessCommand = new ContentSuccessCommand(resId, view);
        a.a(contentSuccessCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showSuccess(resId, view);
        }
        a.b(contentSuccessCommand);
    }

    @Override
    public void showEmptyError() {
        // showEmptyError has its own command, which also uses the tag "showError" but pairs it
        // with c_2 rather than the e_2 of the two showError overloads.
        ContentEmptyErrorCommand contentEmptyErrorCommand = new ContentEmptyErrorCommand();
        a.a(contentEmptyErrorCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showEmptyError();
        }
        a.b(contentEmptyErrorCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        ContentNeedAuthDialogCommand contentNeedAuthDialogCommand = new ContentNeedAuthDialogCommand();
        a.a(contentNeedAuthDialogCommand);
        if (S_()) {
            return;
        }
        for (ContentView contentView : b) {
            contentView.showNeedAuthDialog();
        }
        a.b(contentNeedAuthDialogCommand);
    }

    /**
     * Takes no arguments; a(view) repeats showLoading on the view it is given, and
     * ContentHideLoadingCommand below does the same for hideLoading.
     */
    public class ContentShowLoadingCommand extends com.a.a.b.b_2<ContentView> {

        ContentShowLoadingCommand() {
            // This command and the hide-loading, content, stub, stub-with-content and empty-error
            // commands pass c_2. The error-text, error-resource and success commands pass e_2, and
            // only the need-auth command passes d_2.
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(ContentView view) {
            view.showLoading();
        }
    }

    public class ContentHideLoadingCommand extends com.a.a.b.b_2<ContentView> {

        ContentHideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(ContentView view) {
            view.hideLoading();
        }
    }

    public class ContentCommand extends com.a.a.b.b_2<ContentView> {
        /**
         * Set once in the constructor; items holds the favorites list under a different name.
         */
        public final List<FavoriteAddress> items;
        public final List<Address2> details;

        ContentCommand(List<FavoriteAddress> models, List<Address2> details) {
            super("showContent", com.a.a.b.a.c_2.class);
            this.items = models;
            this.details = details;
        }

        @Override
        public void a(ContentView view) {
            view.showContent(items, details);
        }
    }

    public class ContentStubCommand extends com.a.a.b.b_2<ContentView> {
        public final List<FavoriteAddress> items;

        ContentStubCommand(List<FavoriteAddress> favorites) {
            super("showStub", com.a.a.b.a.c_2.class);
            this.items = favorites;
        }

        @Override
        public void a(ContentView view) {
            view.showStub(items);
        }
    }

    public class ContentStubWithContentCommand extends com.a.a.b.b_2<ContentView> {
        public final List<FavoriteAddress> items;
        public final List<Address2> details;

        ContentStubWithContentCommand(List<FavoriteAddress> favorites, List<Address2> details) {
            // Passes the tag "showStub", the same string ContentStubCommand uses, while its
            // a(view) calls showStubWithContent with both lists.
            super("showStub", com.a.a.b.a.c_2.class);
            this.items = favorites;
            this.details = details;
        }

        @Override
        public void a(ContentView view) {
            view.showStubWithContent(items, details);
        }
    }

    public class ContentEmptyErrorCommand extends com.a.a.b.b_2<ContentView> {

        ContentEmptyErrorCommand() {
            super("showError", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(ContentView view) {
            view.showEmptyError();
        }
    }

    public class ContentErrorTextCommand extends com.a.a.b.b_2<ContentView> {
        public final String text;
        /**
         * Keeps the anchor View reference for as long as this command object is reachable.
         */
        public final View view;

        ContentErrorTextCommand(String text, View anchorView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = anchorView;
        }

        @Override
        public void a(ContentView presenterView) {
            presenterView.showError(text, view);
        }
    }

    public class ContentErrorResCommand extends com.a.a.b.b_2<ContentView> {
        public final int resId;
        public final View view;

        ContentErrorResCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ContentView presenterView) {
            presenterView.showError(resId, view);
        }
    }

    public class ContentSuccessCommand extends com.a.a.b.b_2<ContentView> {
        public final int resId;
        public final View view;

        ContentSuccessCommand(int resId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(ContentView presenterView) {
            presenterView.showSuccess(resId, view);
        }
    }

    public class ContentNeedAuthDialogCommand extends com.a.a.b.b_2<ContentView> {

        ContentNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ContentView presenterView) {
            presenterView.showNeedAuthDialog();
        }
    }
}
