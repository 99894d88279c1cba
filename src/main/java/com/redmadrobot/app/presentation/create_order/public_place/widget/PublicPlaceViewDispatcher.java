/*
 * Implements AddressPagerView by turning every call into a command object that stores the
 * arguments and whose a(view) replays the same method on a given view. Each override follows one
 * sequence: build the command, pass it to a.a, stop if S_() returns true, otherwise call the same
 * method on every AddressPagerView in b, then pass the command to a.b. AddressPagerStateFactory
 * creates instances of this class.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacesPage;
import com.redmadrobot.analytics.maps.address.Place2;
import java.util.List;

public class PublicPlaceViewDispatcher extends a_2<AddressPagerView> implements AddressPagerView {

    @Override
    public void showPages(List<PublicPlacesPage> pages) {
        ShowPublicPlacePagesCommand command = new ShowPublicPlacePagesCommand(pages);
        // The command reaches a.a before the S_() check, so a.a sees it even when the loop and
        // a.b(command) are skipped by the early return.
        a.a(command);

        if (S_()) {
            return;
        }

        // Views in b get the original pages list directly. The command stores a reference to that
        // same list rather than a copy, so later changes to the list also show up when the command
        // is replayed.
        for (AddressPagerView view : b) {
            view.showPages(pages);
        }

        a.b(command);
    }

    public class ShowPublicPlacePagesCommand extends b_2<AddressPagerView> {

        public final List<PublicPlacesPage> pages;

        ShowPublicPlacePagesCommand(List<PublicPlacesPage> pages) {
            super("showPublicPlacePages", com.a.a.b.a.a_2.class);
            this.pages = pages;
        }

        @Override
        public void a(AddressPagerView view) {
            view.showPages(pages);
        }
    }

    @Override
    public void onPublicPlaceClick(Place2 place) {
        // A click is routed through the same command sequence as the show methods, so it reaches
        // the views in b only when S_() returns false.
        OnPublicPlaceClickCommand command = new OnPublicPlaceClickCommand(place);
        a.a(command);

        if (S_()) {
            return;
        }

        for (AddressPagerView view : b) {
            view.onPublicPlaceClick(place);
        }

        a.b(command);
    }

    public class OnPublicPlaceClickCommand extends b_2<AddressPagerView> {

        public final Place2 place;

        OnPublicPlaceClickCommand(Place2 place) {
            // This command and ShowNeedAuthDialogCommand pass the same class, com.a.a.b.a.d_2, to
            // the b_2 constructor, while the error and success commands all pass com.a.a.b.a.e_2.
            super("onPublicPlaceClick", com.a.a.b.a.d_2.class);
            this.place = place;
        }

        @Override
        public void a(AddressPagerView view) {
            view.onPublicPlaceClick(place);
        }
    }

    @Override
    public void showError(String message, View anchorView) {
        // There are two showError overloads, one taking text and one a resource id. Each has its
        // own command class, ShowErrorMessageCommand or ShowErrorCommand, and both pass the same
        // name "showError" to b_2.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (AddressPagerView view : b) {
            view.showError(message, anchorView);
        }

        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<AddressPagerView> {

        public final String message;

        /**
         * Stores the anchor View. Inside a(...) the target view parameter is named viewDispatcher,
         * so view here always means this anchor.
         */
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(AddressPagerView viewDispatcher) {
            viewDispatcher.showError(message, view);
        }
    }

    @Override
    public void showError(int messageRes, View anchorView) {
        ShowErrorCommand command = new ShowErrorCommand(messageRes, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (AddressPagerView view : b) {
            view.showError(messageRes, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int messageRes, View anchorView) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageRes, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (AddressPagerView view : b) {
            view.showSuccess(messageRes, anchorView);
        }

        a.b(command);
    }

    public class ShowErrorCommand extends b_2<AddressPagerView> {
        /**
         * Holds the message resource id given to showError(int, View) and passes it back unchanged
         * on replay.
         */
        public final int code;

        public final View view;

        ShowErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(AddressPagerView viewDispatcher) {
            viewDispatcher.showError(code, view);
        }
    }

    public class ShowSuccessCommand extends b_2<AddressPagerView> {
        public final int code;

        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(AddressPagerView viewDispatcher) {
            viewDispatcher.showSuccess(code, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // showNeedAuthDialog() is wrapped in a ShowNeedAuthDialogCommand, whose a(view) calls showNeedAuthDialog()
        // again.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (AddressPagerView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<AddressPagerView> {

        /**
         * Has no fields, so every instance replays the same showNeedAuthDialog() call.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressPagerView viewDispatcher) {
            viewDispatcher.showNeedAuthDialog();
        }
    }
}
