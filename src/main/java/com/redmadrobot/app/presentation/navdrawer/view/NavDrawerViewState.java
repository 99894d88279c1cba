/*
 * Implements MainView by turning each view call into a command object that holds its arguments.
 * The command is handed to a.a. Unless S_() returns true, the same call then goes to every
 * MainView in b, and the command is handed to a.b. Each nested command class stores the arguments,
 * and its a(MainView) makes the matching view call again, so every view method and its command
 * type must stay paired. Each command constructor passes a string tag and one of the classes a_2,
 * d_2 or e_2 to its superclass.
 */
package com.redmadrobot.app.presentation.navdrawer.view;

import android.view.View;

// Each call is recorded as a command and replayed to every attached view.
public class NavDrawerViewState extends com.a.a.b.a_2<MainView> implements MainView {

    @Override
    public void showUserName(String userName) {
        // The command type is SetPhoneCommand and its field is named phone, yet it holds userName;
        // its a() calls showUserName with that value.
        SetPhoneCommand command = new SetPhoneCommand(userName);
        a.a(command);

        // When S_() is true the method returns right after a.a, so no view in b gets the call and
        // a.b is not reached for this command.
        if (S_())
            return;

        // If b is empty this loop does nothing, yet a.b below still receives the command.
        for (MainView instance : b) {
            instance.showUserName(userName);
        }

        // a.b runs only after every view in b has been called; an exception thrown by any view
        // skips it.
        a.b(command);
    }

    @Override
    public void showPhone(String cityName) {
        // showPhone is recorded as SetCityNameCommand; the phone argument lands in its cityName
        // field and is passed back to showPhone unchanged.
        SetCityNameCommand command = new SetCityNameCommand(cityName);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showPhone(cityName);
        }

        a.b(command);
    }


    @Override
    public void showMenu() {
        // showMenu is paired with ShowLogoutDialogCommand, which stores no arguments and whose a()
        // calls showMenu.
        ShowLogoutDialogCommand command = new ShowLogoutDialogCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showMenu();
        }

        a.b(command);
    }

    @Override
    public void onConfirmGeoposition() {
        // Paired with ShowCitySelectionCommand, whose a() calls onConfirmGeoposition with no
        // arguments.
        ShowCitySelectionCommand command = new ShowCitySelectionCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.onConfirmGeoposition();
        }

        a.b(command);
    }

    @Override
    public void showMessage(String callText) {
        // callText is kept in CallOperatorCommand's phoneNumber field and handed back to
        // showMessage as is.
        CallOperatorCommand command = new CallOperatorCommand(callText);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showMessage(callText);
        }

        a.b(command);
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress record separate command types, ShowLoadingCommand and
        // HideLoadingCommand, which both pass the class a_2 to the superclass.
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showProgress();
        }

        a.b(command);
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.hideProgress();
        }

        a.b(command);
    }

    @Override
    public void showContent() {
        // showContent is recorded as HideHelpCommand, whose a() calls showContent.
        HideHelpCommand command = new HideHelpCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showContent();
        }

        a.b(command);
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        // The boolean is captured now, so a later call to the command's a() repeats this exact
        // value, true or false.
        ShowUnreadNewsIndicatorCommand command = new ShowUnreadNewsIndicatorCommand(visible);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.setBadgeVisible(visible);
        }

        a.b(command);
    }

    @Override
    public void showError(String message, View view) {
        // Both the message and the View reference are captured; the command's a() passes that same
        // View object back.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showError(message, view);
        }

        a.b(command);
    }

    @Override
    public void showError(int messageResId, View view) {
        // This overload and the String one build different command types, yet both pass the tag
        // "showError" and the class e_2; they differ only in the stored fields.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageResId, view);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showError(messageResId, view);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int messageResId, View view) {
        // The resource id and View are stored in ShowSuccessCommand, which passes e_2, the same
        // class as the two showError commands.
        ShowSuccessCommand command = new ShowSuccessCommand(messageResId, view);
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showSuccess(messageResId, view);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Paired with ShowNeedAuthDialogCommand, whose replay calls showNeedAuthDialog.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_())
            return;

        for (MainView instance : b) {
            instance.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * Its field is named phone, but the value comes from showUserName and goes back to
     * showUserName.
     */
    public class SetPhoneCommand extends com.a.a.b.b_2<MainView> {
        public final String phone;

        SetPhoneCommand(String phone) {
            // The tag "setPhone" does not match the view method that a() calls, and neither does
            // the class name.
            super("setPhone", com.a.a.b.a.a_2.class);
            this.phone = phone;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showUserName(this.phone);
        }
    }

    /**
     * The value here comes from showPhone and goes back to showPhone, whatever the field name
     * suggests.
     */
    public class SetCityNameCommand extends com.a.a.b.b_2<MainView> {
        public final String cityName;

        SetCityNameCommand(String cityName) {
            super("setCityName", com.a.a.b.a.a_2.class);
            this.cityName = cityName;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showPhone(this.cityName);
        }
    }

    /**
     * Passes the class d_2, as ShowCitySelectionCommand, CallOperatorCommand,
     * ShowUnreadNewsIndicatorCommand and ShowNeedAuthDialogCommand also do.
     */
    public class ShowLogoutDialogCommand extends com.a.a.b.b_2<MainView> {
        ShowLogoutDialogCommand() {
            super("showLogoutDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showMenu();
        }
    }

    public class ShowCitySelectionCommand extends com.a.a.b.b_2<MainView> { ShowCitySelectionCommand() {
        super("showCitySelection", com.a.a.b.a.d_2.class);
    }
        @Override
        public void a(MainView viewInstance) {
            viewInstance.onConfirmGeoposition();
        }
    }

    /**
     * The phoneNumber field holds the text given to showMessage.
     */
    public class CallOperatorCommand extends com.a.a.b.b_2<MainView> {
        public final String phoneNumber;

        CallOperatorCommand(String phoneNumber) {
            super("callOperator", com.a.a.b.a.d_2.class);
            this.phoneNumber = phoneNumber;
        }
        @Override
        public void a(MainView viewInstance) {
            viewInstance.showMessage(this.phoneNumber);
        }
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand store nothing, so each call to a() repeats the
     * same argument-free view call.
     */
    public class ShowLoadingCommand extends com.a.a.b.b_2<MainView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(MainView viewInstance) {
            viewInstance.showProgress();
        }
    }

    public class HideLoadingCommand extends com.a.a.b.b_2<MainView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(MainView viewInstance) {
            viewInstance.hideProgress();
        }
    }

    public class HideHelpCommand extends com.a.a.b.b_2<MainView> {
        HideHelpCommand() {
            super("hideHelp", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(MainView viewInstance) {
            viewInstance.showContent();
        }
    }

    /**
     * The stored boolean is final, so a command built with false always passes false to
     * setBadgeVisible.
     */
    public class ShowUnreadNewsIndicatorCommand extends com.a.a.b.b_2<MainView> {
        public final boolean visible;

        ShowUnreadNewsIndicatorCommand(boolean visible) {
            super("showUnreadNewsIndicator", com.a.a.b.a.d_2.class);
            this.visible = visible;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.setBadgeVisible(visible);
        }
    }

    /**
     * This command holds a reference to the View passed in, so that View stays reachable for as
     * long as the command object is kept.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<MainView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showError(this.message, this.view);
        }
    }

    /**
     * Shares the tag "showError" with ShowErrorMessageCommand but stores an int resource id
     * instead of a String.
     */
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<MainView> {
        public final int messageResId;
        public final View view;

        ShowErrorCodeCommand(int messageResId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showError(this.messageResId, this.view);
        }
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<MainView> {
        public final int messageResId;
        public final View view;

        ShowSuccessCommand(int messageResId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showSuccess(this.messageResId, this.view);
        }
    }

    /**
     * Stores no arguments; every call to a() makes the same showNeedAuthDialog call.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<MainView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(MainView viewInstance) {
            viewInstance.showNeedAuthDialog();
        }
    }
}
