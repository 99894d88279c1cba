/*
 * Implements FavoriteListView by turning each call into a command that keeps its arguments and,
 * through a(view), repeats the call on a given FavoriteListView. Each overriding method builds its
 * command and passes it to a.a. It returns early if S_() is true; otherwise it calls the method on
 * each FavoriteListView in b and then passes the same command to a.b. Unlike in ContentPresenter
 * and FormPresenter, several commands here (progress, hide progress, loading, stub, fasten stub
 * and the no-argument error) pass a_2 to b_2. Content and delete-success pass c_2, the text-error,
 * resource-error and success commands pass e_2, and the delete-message and need-auth commands pass
 * d_2.
 */
package com.redmadrobot.app.presentation.checkout;

import android.view.View;

import com.redmadrobot.app.model.NamedPoint;

import java.util.List;

/**
 * The type parameter given to a_2 and the interface implemented are both FavoriteListView, the
 * element type of b and the argument type of every command's a(view).
 */
public class ListPresenter extends com.a.a.b.a_2<FavoriteListView> implements FavoriteListView {

    @Override
    public void deleteSuccess(int position) {
        // position is stored unchanged and its range is not checked here, so a negative or
        // out-of-range value reaches each view as given.
        ListDeleteSuccessCommand listDeleteSuccessCommand = new ListDeleteSuccessCommand(position);
        a.a(listDeleteSuccessCommand);
        // With S_() true, a.a has the command but no view in b is told of the deletion and a.b is
        // not called.
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.deleteSuccess(position);
        }
        a.b(listDeleteSuccessCommand);
    }

    @Override
    public void showContent(List<NamedPoint> items) {
        // The items list reference goes into the command and to each view without a copy, so later
        // changes to it are seen when the command is replayed.
        ListContentCommand listContentCommand = new ListContentCommand(items);
        a.a(listContentCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showContent(items);
        }
        a.b(listContentCommand);
    }

    @Override
    public void showError(String text, View anchorView) {
        // This and the resource-id overload use command classes tagged "showError" with e_2.
        ListErrorTextCommand listErrorTextCommand = new ListErrorTextCommand(text, anchorView);
        a.a(listErrorTextCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showError(text, anchorView);
        }
        a.b(listErrorTextCommand);
    }

    @Override
    public void showError(int resId, View anchorView) {
        ListErrorResCommand listErrorResCommand = new ListErrorResCommand(resId, anchorView);
        a.a(listErrorResCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showError(resId, anchorView);
        }
        a.b(listErrorResCommand);
    }

    @Override
    public void showSuccess(int resId, View anchorView) {
        ListSuccessCommand listSuccessCommand = new ListSuccessCommand(resId, anchorView);
        a.a(listSuccessCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showSuccess(resId, anchorView);
        }
        a.b(listSuccessCommand);
    }

    @Override
    public void showLoading() {
        // showLoading here is built with a_2, whereas the showLoading commands in ContentPresenter
        // and FormPresenter use c_2.
        ListLoadingCommand listLoadingCommand = new ListLoadingCommand();
        a.a(listLoadingCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showLoading();
        }
        a.b(listLoadingCommand);
    }

    @Override
    public void showStub() {
        ListStubCommand listStubCommand = new ListStubCommand();
        a.a(listStubCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showStub();
        }
        a.b(listStubCommand);
    }

    @Override
    public void showError() {
        // The no-argument showError also uses the tag "showError", but its ListErrorCommand passes
        // a_2 instead of e_2.
        ListErrorCommand listErrorCommand = new ListErrorCommand();
        a.a(listErrorCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showError();
        }
        a.b(listErrorCommand);
    }

    @Override
    public void showFastenStub() {
        // showFastenStub has its own command and tag, separate from showStub, although both pass
        // a_2.
        ListFastenStubCommand listFastenStubCommand = new ListFastenStubCommand();
        a.a(listFastenStubCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showFastenStub();
        }
        a.b(listFastenStubCommand);
    }

    @Override
    public void showMessageOnDeleteSuccess() {
        // Separate from deleteSuccess(position): this call carries no arguments and its command
        // passes d_2 rather than c_2.
        ListDeleteSuccessMessageCommand listDeleteSuccessMessageCommand = new ListDeleteSuccessMessageCommand();
        a.a(listDeleteSuccessMessageCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showMessageOnDeleteSuccess();
        }
        a.b(listDeleteSuccessMessageCommand);
    }

    @Override
    public void showProgress() {
        // The progress pair uses the tags "showProgress" and "hideProgress", both with a_2, unlike
        // the loading pair in the other two presenters.
        ListProgressCommand listProgressCommand = new ListProgressCommand();
        a.a(listProgressCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showProgress();
        }
        a.b(listProgressCommand);
    }

    @Override
    public void hideProgress() {
        ListHideProgressCommand listHideProgressCommand = new ListHideProgressCommand();
        a.a(listHideProgressCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.hideProgress();
        }
        a.b(listHideProgressCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        ListNeedAuthDialogCommand listNeedAuthDialogCommand = new ListNeedAuthDialogCommand();
        a.a(listNeedAuthDialogCommand);
        if (S_()) {
            return;
        }
        for (FavoriteListView favoriteListView : b) {
            favoriteListView.showNeedAuthDialog();
        }
        a.b(listNeedAuthDialogCommand);
    }

    /**
     * Stores the list reference as items; a(view) passes it to showContent.
     */
    public class ListContentCommand extends com.a.a.b.b_2<FavoriteListView> {
        public final List<NamedPoint> items;

        ListContentCommand(List<NamedPoint> models) {
            super("showContent", com.a.a.b.a.c_2.class);
            this.items = models;
        }

        @Override
        public void a(FavoriteListView view) {
            view.showContent(items);
        }
    }

    public class ListProgressCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListProgressCommand() {
            super("showProgress", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showProgress();
        }
    }

    public class ListHideProgressCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListHideProgressCommand() {
            super("hideProgress", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.hideProgress();
        }
    }

    public class ListDeleteSuccessCommand extends com.a.a.b.b_2<FavoriteListView> {
        public final int position;

        ListDeleteSuccessCommand(int position) {
            // The tag "onDeleteSuccess" differs from deleteSuccess, the method that a(view) calls.
            super("onDeleteSuccess", com.a.a.b.a.c_2.class);
            this.position = position;
        }

        @Override
        public void a(FavoriteListView view) {
            view.deleteSuccess(position);
        }
    }

    public class ListDeleteSuccessMessageCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListDeleteSuccessMessageCommand() {
            super("showMessageOnDeleteSuccess", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showMessageOnDeleteSuccess();
        }
    }


    /**
     * The no-argument error command, distinct from ListErrorTextCommand and ListErrorResCommand,
     * which carry a text or resource id and an anchor View.
     */
    public class ListErrorCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListErrorCommand() {
            super("showError", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showError();
        }
    }

    public class ListStubCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListStubCommand() {
            super("showStub", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showStub();
        }
    }

    public class ListLoadingCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showLoading();
        }
    }

    public class ListFastenStubCommand extends com.a.a.b.b_2<FavoriteListView> {

        ListFastenStubCommand() {
            super("showFastenStub", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(FavoriteListView view) {
            view.showFastenStub();
        }
    }

    public class ListErrorTextCommand extends com.a.a.b.b_2<FavoriteListView> {
        public final String text;
        /**
         * Holds the anchor View given to showError; the parameter of a(view) is named
         * presenterView so it does not shadow this field.
         */
        public final View view;

        ListErrorTextCommand(String text, View anchorView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = anchorView;
        }

        @Override
        public void a(FavoriteListView presenterView) {
            presenterView.showError(text, view);
        }
    }

    public class ListErrorResCommand extends com.a.a.b.b_2<FavoriteListView> {
        public final int resId;
        public final View view;

        ListErrorResCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(FavoriteListView presenterView) {
            presenterView.showError(resId, view);
        }
    }

    public class ListSuccessCommand extends com.a.a.b.b_2<FavoriteListView> {
        public final int resId;
        public final View view;

        ListSuccessCommand(int resId, View view) {
            // Tagged "showSuccess" with e_2, the same class literal as the two error commands that
            // take an anchor View.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(FavoriteListView presenterView) {
            presenterView.showSuccess(resId, view);
        }
    }

    public class ListNeedAuthDialogCommand extends com.a.a.b.b_2<FavoriteListView> {

        /**
         * Passes d_2, the same class literal as ListDeleteSuccessMessageCommand and no other
         * command here.
         */
        ListNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(FavoriteListView presenterView) {
            presenterView.showNeedAuthDialog();
        }
    }
}
