/*
 * Implements DeliveryView2 by turning each call into a command object and passing it on to views.
 * Each interface method builds the matching inner command and hands it to a.a. If S_() is true it
 * returns at once. Otherwise it calls the same method with the same arguments on every view in b,
 * then hands the command to a.b. Each command keeps its arguments in public final fields, and its
 * a(viewType) repeats that one call on the single view it is given. Command kinds differ only in
 * their tag string, strategy class, stored fields and the view method they call.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.app.model.NamedPoint;

import java.util.List;

/**
 * Strategy classes by command: ReplaceSameTagStrategy for the default, search, house, selected and
 * confirmed modes. a_2 for the history and search loading and data commands, the selected item,
 * focus clearing and input clearing. e_2 for both error commands and the success command. d_2 for
 * the auth dialog. Every tag string here equals the name of the DeliveryView2 method its command
 * calls.
 */
public class CreateOrderViewState extends com.a.a.b.a_2<DeliveryView2> implements DeliveryView2 {
    
    /**
     * Holds no arguments, so every instance repeats the identical setDefaultMode call. The other
     * argument-free commands below follow the same shape.
     */
    public class SetDefaultModeCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        /**
         * Package-private, so instances are built here or elsewhere in this package. As a
         * non-static inner class, each instance also keeps a reference to its enclosing
         * CreateOrderViewState.
         */
        SetDefaultModeCommand() {
            super("setDefaultMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setDefaultMode();
        }
    }
    
    public class SetSearchModeCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetSearchModeCommand() {
            super("setSearchMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setSearchMode();
        }
    }
    
    public class SetHouseModeCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetHouseModeCommand() {
            super("setHouseMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setHouseMode();
        }
    }
    
    public class SetSelectedModeCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetSelectedModeCommand() {
            super("setSelectedMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setSelectedMode();
        }
    }
    
    public class SetConfirmedModeCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetConfirmedModeCommand() {
            super("setConfirmedMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setConfirmedMode();
        }
    }
    
    /**
     * Uses a_2 rather than ReplaceSameTagStrategy, unlike the mode commands above it.
     */
    public class SetHistoryFavouriteLoadingCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetHistoryFavouriteLoadingCommand() {
            super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setHistoryFavouriteLoading();
        }
    }
    
    /**
     * Carries all five arguments of setHistoryFavourite so that a(viewType) can repeat the call
     * with identical values.
     */
    public class SetHistoryFavouriteCommand extends com.a.a.b.b_2<DeliveryView2> {
        /**
         * Holds the caller's list reference, not a copy, so later changes to that list are seen
         * when a(viewType) runs. historyItems below works the same way.
         */
        public
        final List<FullInfoPoint> favourites;
        public
        final List<NamedPoint> historyItems;
        public
        final boolean favouriteMode;
        public
        final int position;
        public
        final boolean fromCache;
        
        SetHistoryFavouriteCommand(List<FullInfoPoint> favourites, List<NamedPoint> historyItems, boolean favouriteMode, int position, boolean fromCache) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.favourites = favourites;
            this.historyItems = historyItems;
            this.favouriteMode = favouriteMode;
            this.position = position;
            this.fromCache = fromCache;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            // Argument order must follow the interface: favourites, historyItems, favouriteMode,
            // position, fromCache. Swapping the two booleans would still compile, so check the
            // order by hand when editing.
            viewType.setHistoryFavourite(favourites, historyItems, favouriteMode, position, fromCache);
        }
    }
    
    public class SetSearchLoadingCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        SetSearchLoadingCommand() {
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setSearchLoading();
        }
    }
    
    /**
     * Stores the result list reference and the int total exactly as given. setSearch passes the
     * same pair to each view in b.
     */
    public class SetSearchCommand extends com.a.a.b.b_2<DeliveryView2> {
        public
        final List<FullInfoPoint> results;
        public
        final int total;
        
        SetSearchCommand(List<FullInfoPoint> results, int total) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.results = results;
            this.total = total;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setSearch(results, total);
        }
    }
    
    /**
     * The stored FullInfoPoint is passed to setSelectedItem unchanged, including when it is null.
     */
    public class SetSelectedItemCommand extends com.a.a.b.b_2<DeliveryView2> {
        public
        final FullInfoPoint address;
        
        SetSelectedItemCommand(FullInfoPoint address) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.address = address;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.setSelectedItem(address);
        }
    }
    
    public class ClearSearchEditTextFocusCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        ClearSearchEditTextFocusCommand() {
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.clearSearchEditTextFocus();
        }
    }
    
    public class ClearInputCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.clearInput();
        }
    }
    
    /**
     * Shares the tag "showError" and strategy e_2 with ShowErrorCodeCommand. The two differ only
     * in class and in which showError overload a(viewType) calls.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<DeliveryView2> {
        public
        final String message;
        public
        final android.view.View view;
        
        ShowErrorMessageCommand(String message, android.view.View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.showError(message, view);
        }
    }
    
    /**
     * Holds an int resource id instead of a String. Java picks this overload at compile time from
     * the argument type.
     */
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<DeliveryView2> {
        public
        final int messageResId;
        public
        final android.view.View view;
        
        ShowErrorCodeCommand(int messageResId, android.view.View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.showError(messageResId, view);
        }
    }
    
    /**
     * Same shape as ShowErrorCodeCommand but with its own tag, "showSuccess".
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<DeliveryView2> {
        public
        final int messageResId;
        public
        final android.view.View view;
        
        ShowSuccessCommand(int messageResId, android.view.View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.showSuccess(messageResId, view);
        }
    }
    
    /**
     * a() calls showNeedAuthDialog(); showNeedAuthDialog() below is the method that
     * builds it.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<DeliveryView2> {
        
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }
        
        @Override
        public void a(DeliveryView2 viewType) {
            viewType.showNeedAuthDialog();
        }
    }
    
    /**
     * Every method from here on follows the same four steps: build the command, pass it to a.a,
     * return if S_() is true, else call each view in b and pass the command to a.b.
     */
    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        // a.a gets the command before the S_() check, so it receives it even on the path where no
        // view is called.
        a.a(command);
        
        // When S_() is true the method stops here: no view in b is called and a.b never gets this
        // command.
        if (S_())
            return;
        
        // Calls the views in b's iteration order. With an empty b the loop does nothing, and a.b
        // is still reached.
        for (DeliveryView2 v : b) {
            v.setDefaultMode();
        }
        
        // Runs only after every view in b has returned. An exception thrown by a view skips this
        // line.
        a.b(command);
    }
    
    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setSearchMode();
        }
        
        a.b(command);
    }
    
    @Override
    public void setHouseMode() {
        SetHouseModeCommand command = new SetHouseModeCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setHouseMode();
        }
        
        a.b(command);
    }
    
    @Override
    public void setSelectedMode() {
        SetSelectedModeCommand command = new SetSelectedModeCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setSelectedMode();
        }
        
        a.b(command);
    }
    
    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setConfirmedMode();
        }
        
        a.b(command);
    }
    
    @Override
    public void setHistoryFavouriteLoading() {
        SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setHistoryFavouriteLoading();
        }
        
        a.b(command);
    }
    
    /**
     * The same five values go into the command and, unchanged, to each view in b.
     */
    @Override
    public void setHistoryFavourite(List<FullInfoPoint> favourites, List<NamedPoint> historyItems,
                                    boolean favouriteMode, int position, boolean fromCache) {
        SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(favourites,
                                                                            historyItems,
                                                                            favouriteMode,
                                                                            position,
                                                                            fromCache);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setHistoryFavourite(favourites, historyItems, favouriteMode, position, fromCache);
        }
        
        a.b(command);
    }
    
    @Override
    public void setSearchLoading() {
        SetSearchLoadingCommand command = new SetSearchLoadingCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setSearchLoading();
        }
        
        a.b(command);
    }
    
    /**
     * results and total reach both the command and the views as given, with no check on their
     * values.
     */
    @Override
    public void setSearch(List<FullInfoPoint> results, int total) {
        SetSearchCommand command = new SetSearchCommand(results, total);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setSearch(results, total);
        }
        
        a.b(command);
    }
    
    @Override
    public void setSelectedItem(FullInfoPoint address) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(address);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.setSelectedItem(address);
        }
        
        a.b(command);
    }
    
    @Override
    public void clearSearchEditTextFocus() {
        ClearSearchEditTextFocusCommand command = new ClearSearchEditTextFocusCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.clearSearchEditTextFocus();
        }
        
        a.b(command);
    }
    
    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.clearInput();
        }
        
        a.b(command);
    }
    
    /**
     * A String message lands in this overload. The int resource id version follows below.
     */
    @Override
    public void showError(String error, android.view.View view) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(error, view);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.showError(error, view);
        }
        
        a.b(command);
    }
    
    /**
     * Builds ShowErrorCodeCommand, whose tag "showError" is the same as the one built by the
     * String overload above.
     */
    @Override
    public void showError(int messageResId, android.view.View view) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageResId, view);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.showError(messageResId, view);
        }
        
        a.b(command);
    }
    
    /**
     * Passes the resource id and view unchanged to the command and to each view.
     */
    @Override
    public void showSuccess(int messageResId, android.view.View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageResId, view);
        a.a(command);
        
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.showSuccess(messageResId, view);
        }
        
        a.b(command);
    }
    
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        
        // Same early return as the other methods: a.a already holds the command even when S_() is
        // true.
        if (S_())
            return;
        
        for (DeliveryView2 v : b) {
            v.showNeedAuthDialog();
        }
        
        a.b(command);
    }
    
}
