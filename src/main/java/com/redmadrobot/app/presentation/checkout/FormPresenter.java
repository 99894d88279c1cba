/*
 * Implements AddFavoriteFragmentView by wrapping every call in a command object that stores the
 * call's arguments and, through a(view), replays that call on a given AddFavoriteFragmentView.
 * Each overriding method builds its command and passes it to a.a. It returns early when S_() is
 * true; otherwise it forwards the call to each AddFavoriteFragmentView in b and then passes the
 * same command to a.b. The text setters and the loading, keyboard, button, error and success calls
 * differ only in their argument types and in the tag string and class literal (c_2, e_2 or d_2
 * from com.a.a.b.a) that their commands hand to b_2.
 */
package com.redmadrobot.app.presentation.checkout;

import android.view.View;

/**
 * The type parameter given to a_2 matches the interface implemented, so each element of b and each
 * command's a(view) argument is an AddFavoriteFragmentView.
 */
public class FormPresenter extends com.a.a.b.a_2<AddFavoriteFragmentView> implements AddFavoriteFragmentView {

    @Override
    public void setTitle(String title) {
        // The title String is stored in the command as given; nothing here checks it, so a null
        // title is kept and forwarded unchanged.
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        a.a(setTitleCommand);
        // When S_() returns true, the views in b are not called for this title and a.b is skipped,
        // but a.a has already received the command.
        if (S_()) {
            return;
        }
        // Each view in b receives the same title, in b's iteration order; with no views the loop
        // is empty and a.b still runs.
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.setTitle(title);
        }
        a.b(setTitleCommand);
    }

    @Override
    public void setName(String name) {
        // The setName and setEnter commands use e_2, while the setTitle and setAddress commands
        // use c_2, so the four text setters do not share one class literal.
        SetNameCommand setNameCommand = new SetNameCommand(name);
        a.a(setNameCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.setName(name);
        }
        a.b(setNameCommand);
    }

    @Override
    public void setAddress(String address) {
        SetAddressCommand setAddressCommand = new SetAddressCommand(address);
        a.a(setAddressCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.setAddress(address);
        }
        a.b(setAddressCommand);
    }

    @Override
    public void setEnter(String text) {
        SetEnterCommand setEnterCommand = new SetEnterCommand(text);
        a.a(setEnterCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.setEnter(text);
        }
        a.b(setEnterCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        a.a(showLoadingCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.showLoading();
        }
        a.b(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.a(hideLoadingCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.hideLoading();
        }
        a.b(hideLoadingCommand);
    }

    @Override
    public void hideInputKeyboard() {
        // The command class is named HideKeyboardCommand, but its tag is "hideInputKeyboard", the
        // interface method's name.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        a.a(hideKeyboardCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.hideInputKeyboard();
        }
        a.b(hideKeyboardCommand);
    }

    @Override
    public void setButtonText(int textRes) {
        // The int textRes is stored in ButtonTextCommand and passed to each view unchanged, with
        // no range check here.
        ButtonTextCommand buttonTextCommand = new ButtonTextCommand(textRes);
        a.a(buttonTextCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.setButtonText(textRes);
        }
        a.b(buttonTextCommand);
    }

    @Override
    public void showError(String text, View anchorView) {
        // Text errors and resource-id errors get separate command classes, ErrorTextCommand and
        // ErrorResCommand, both tagged "showError" with e_2.
        ErrorTextCommand errorTextCommand = new ErrorTextCommand(text, anchorView);
        a.a(errorTextCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.showError(text, anchorView);
        }
        a.b(errorTextCommand);
    }

    @Override
    public void showError(int resId, View anchorView) {
        ErrorResCommand errorResCommand = new ErrorResCommand(resId, anchorView);
        a.a(errorResCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.showError(resId, anchorView);
        }
        a.b(errorResCommand);
    }

    @Override
    public void showSuccess(int resId, View anchorView) {
        SuccessCommand successCommand = new SuccessCommand(resId, anchorView);
        a.a(successCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.showSuccess(resId, anchorView);
        }
        a.b(successCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        // The need-auth command is the only one in this class built with d_2.
        NeedAuthDialogCommand needAuthDialogCommand = new NeedAuthDialogCommand();
        a.a(needAuthDialogCommand);
        if (S_()) {
            return;
        }
        for (AddFavoriteFragmentView addFavoriteFragmentView : b) {
            addFavoriteFragmentView.showNeedAuthDialog();
        }
        a.b(needAuthDialogCommand);
    }

    /**
     * Stores only the title. a(view) calls setTitle with that stored value, so a later replay
     * shows the title from the original call, not a newer one.
     */
    public class SetTitleCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", com.a.a.b.a.c_2.class);
            this.title = title;
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.setTitle(title);
        }
    }

    /**
     * Holds the name passed to setName; the field is final, so it can be read but not reassigned
     * after construction.
     */
    public class SetNameCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final String name;

        SetNameCommand(String name) {
            super("setName", com.a.a.b.a.e_2.class);
            this.name = name;
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.setName(name);
        }
    }

    public class SetAddressCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final String address;

        SetAddressCommand(String address) {
            super("setAddress", com.a.a.b.a.c_2.class);
            this.address = address;
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.setAddress(address);
        }
    }

    public class SetEnterCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        /**
         * Keeps the text given to setEnter for a(view) to pass back to the view.
         */
        public final String text;

        SetEnterCommand(String text) {
            super("setEnter", com.a.a.b.a.e_2.class);
            this.text = text;
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.setEnter(text);
        }
    }

    /**
     * The loading pair uses the distinct tags "showLoading" and "hideLoading", both with c_2.
     */
    public class ShowLoadingCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {

        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {

        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.hideLoading();
        }
    }

    public class HideKeyboardCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {

        HideKeyboardCommand() {
            super("hideInputKeyboard", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.hideInputKeyboard();
        }
    }

    public class ButtonTextCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        /**
         * The int from setButtonText, replayed as is by a(view).
         */
        public final int textRes;

        ButtonTextCommand(int textRes) {
            super("setButtonText", com.a.a.b.a.e_2.class);
            this.textRes = textRes;
        }

        @Override
        public void a(AddFavoriteFragmentView view) {
            view.setButtonText(textRes);
        }
    }

    public class ErrorTextCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final String text;
        /**
         * Holds the anchor View reference for the life of the command. The parameter of a(view) is
         * called presenterView so that it does not shadow this field.
         */
        public final View view;

        ErrorTextCommand(String text, View anchorView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = anchorView;
        }

        @Override
        public void a(AddFavoriteFragmentView presenterView) {
            presenterView.showError(text, view);
        }
    }

    public class ErrorResCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final int resId;
        public final View view;

        /**
         * The constructor parameter is named view here, unlike anchorView in ErrorTextCommand, but
         * both fields end up holding the anchor View passed to showError.
         */
        ErrorResCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(AddFavoriteFragmentView presenterView) {
            presenterView.showError(resId, view);
        }
    }

    public class SuccessCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {
        public final int resId;
        public final View view;

        SuccessCommand(int resId, View view) {
            // Tagged "showSuccess" with the same e_2 as the two error commands.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(AddFavoriteFragmentView presenterView) {
            presenterView.showSuccess(resId, view);
        }
    }

    public class NeedAuthDialogCommand extends com.a.a.b.b_2<AddFavoriteFragmentView> {

        NeedAuthDialogCommand() {
            // The tag equals the interface method name showNeedAuthDialog, which a(view) calls.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddFavoriteFragmentView presenterView) {
            presenterView.showNeedAuthDialog();
        }
    }
}
