/*
 * Implements ExplorerView with the same scheme. Each interface method builds an inner command and
 * passes it to a.a. If S_() is true it returns early. Otherwise it calls the same method on every
 * view in b, then passes the command to a.b. Many command class names and tags here do not match
 * the ExplorerView method they call. For example, showCostError builds OpenLocationSettingsCommand
 * with tag "openLocationSettings", and that command's a(viewType) calls showCostError. When
 * tracing a call, follow the method inside a(viewType), not the class name or tag.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.location.CameraPosition2;

import java.util.List;

/**
 * Strategy classes by command: ReplaceSameTagStrategy for the three address-state commands. a_2
 * for the geoposition and zero-screen commands. e_2 for the turn-off dialog, both error commands
 * and success. d_2 for controls, location settings, permission check and the auth dialog.
 */
public class LocationViewState extends com.a.a.b.a_2<ExplorerView> implements ExplorerView {
    
    /**
     * Built only by addPoint. It stores the point reference as given, and a(viewType) calls
     * addPoint with it, under tag "setAddressFoundState".
     */
    public class SetAddressFoundStateCommand extends com.a.a.b.b_2<ExplorerView> {
        public
        final FullInfoPoint address;
        
        SetAddressFoundStateCommand(FullInfoPoint address) {
            super("setAddressFoundState", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
            this.address = address;
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.addPoint(address);
        }
    }
    
    /**
     * Built by openAddressSearch. a(viewType) calls openAddressSearch with no arguments, under tag
     * "setAddressNotFoundState".
     */
    public class SetAddressNotFoundStateCommand extends com.a.a.b.b_2<ExplorerView> {
        
        SetAddressNotFoundStateCommand() {
            super("setAddressNotFoundState", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.openAddressSearch();
        }
    }
    
    /**
     * Built by openRouteOptions. a(viewType) calls openRouteOptions, under tag
     * "setAddressFindingState".
     */
    public class SetAddressFindingStateCommand extends com.a.a.b.b_2<ExplorerView> {
        
        SetAddressFindingStateCommand() {
            super("setAddressFindingState", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.openRouteOptions();
        }
    }
    
    /**
     * Built by openCorpCardOptions under tag "showControls" with strategy d_2. a(viewType) calls
     * openCorpCardOptions.
     */
    public class ShowControlsCommand extends com.a.a.b.b_2<ExplorerView> {
        
        ShowControlsCommand() {
            super("showControls", com.a.a.b.a.d_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.openCorpCardOptions();
        }
    }
    
    /**
     * Built by showConfirmDialog under tag "showLocationTurnOffDialog" with strategy e_2.
     * a(viewType) calls showConfirmDialog.
     */
    public class ShowLocationTurnOffDialogCommand extends com.a.a.b.b_2<ExplorerView> {
        
        ShowLocationTurnOffDialogCommand() {
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.showConfirmDialog();
        }
    }
    
    /**
     * Built by showCostError. a(viewType) calls showCostError, not a settings method, despite the
     * class name.
     */
    public class OpenLocationSettingsCommand extends com.a.a.b.b_2<ExplorerView> {
        
        OpenLocationSettingsCommand() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.showCostError();
        }
    }
    
    /**
     * Built by hideProgress under tag "checkLocationPermission". a(viewType) calls hideProgress.
     */
    public class CheckLocationPermissionCommand extends com.a.a.b.b_2<ExplorerView> {
        
        CheckLocationPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.hideProgress();
        }
    }
    
    /**
     * Built by showRoutes. It holds the caller's list reference, not a copy, and a(viewType)
     * passes it to showRoutes.
     */
    public class ShowGeopositionCommand extends com.a.a.b.b_2<ExplorerView> {
        public
        final List<CameraPosition2> geopositions;
        
        ShowGeopositionCommand(List<CameraPosition2> geopositions) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = geopositions;
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.showRoutes(geopositions);
        }
    }
    
    /**
     * Built by setLoading. The boolean stored as geopositionAvailable is the setLoading argument,
     * passed back to setLoading unchanged: true stays true.
     */
    public class SetGeopositionAvailableCommand extends com.a.a.b.b_2<ExplorerView> {
        public
        final boolean geopositionAvailable;
        
        SetGeopositionAvailableCommand(boolean geopositionAvailable) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.geopositionAvailable = geopositionAvailable;
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.setLoading(geopositionAvailable);
        }
    }
    
    /**
     * Built by showProgress under tag "showGoogleServicesZeroScreen". a(viewType) calls
     * showProgress.
     */
    public class ShowGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<ExplorerView> {
        
        ShowGoogleServicesZeroScreenCommand() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.showProgress();
        }
    }
    
    /**
     * Built by clear under tag "hideGoogleServicesZeroScreen". a(viewType) calls clear.
     */
    public class HideGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<ExplorerView> {
        
        HideGoogleServicesZeroScreenCommand() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.clear();
        }
    }
    
    /**
     * Shares the tag "showError" and strategy e_2 with ShowErrorCodeCommand. They differ only in
     * the stored message type and the overload called.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<ExplorerView> {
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
        public void a(ExplorerView viewType) {
            viewType.showError(message, view);
        }
    }
    
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<ExplorerView> {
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
        public void a(ExplorerView viewType) {
            viewType.showError(messageResId, view);
        }
    }
    
    public class ShowSuccessCommand extends com.a.a.b.b_2<ExplorerView> {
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
        public void a(ExplorerView viewType) {
            viewType.showSuccess(messageResId, view);
        }
    }
    
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<ExplorerView> {
        
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }
        
        @Override
        public void a(ExplorerView viewType) {
            viewType.showNeedAuthDialog();
        }
    }
    
    /**
     * Same steps as every method here: command to a.a, early return on S_(), call each view in b,
     * command to a.b.
     */
    @Override
    public void addPoint(FullInfoPoint address) {
        SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(address);
        // Handed to a.a before the S_() check, so the command reaches it on both paths.
        a.a(command);
        
        // If S_() is true, no view in b sees this point and a.b is not called.
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.addPoint(address);
        }
        
        // Reached only after all views in b returned without throwing.
        a.b(command);
    }
    
    @Override
    public void openAddressSearch() {
        SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.openAddressSearch();
        }
        
        a.b(command);
    }
    
    @Override
    public void openRouteOptions() {
        SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.openRouteOptions();
        }
        
        a.b(command);
    }
    
    @Override
    public void openCorpCardOptions() {
        ShowControlsCommand command = new ShowControlsCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.openCorpCardOptions();
        }
        
        a.b(command);
    }
    
    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showConfirmDialog();
        }
        
        a.b(command);
    }
    
    @Override
    public void showCostError() {
        OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showCostError();
        }
        
        a.b(command);
    }
    
    @Override
    public void hideProgress() {
        CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.hideProgress();
        }
        
        a.b(command);
    }
    
    /**
     * The list reference goes both into the command and, unchanged, to each view.
     */
    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {
        ShowGeopositionCommand command = new ShowGeopositionCommand(geopositions);
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showRoutes(geopositions);
        }
        
        a.b(command);
    }
    
    /**
     * The parameter named available is what the command stores under the field name
     * geopositionAvailable.
     */
    @Override
    public void setLoading(boolean available) {
        SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(available);
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.setLoading(available);
        }
        
        a.b(command);
    }
    
    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showProgress();
        }
        
        a.b(command);
    }
    
    @Override
    public void clear() {
        HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.clear();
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
        
        for (ExplorerView v : b) {
            v.showError(error, view);
        }
        
        a.b(command);
    }
    
    @Override
    public void showError(int messageResId, android.view.View view) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageResId, view);
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showError(messageResId, view);
        }
        
        a.b(command);
    }
    
    @Override
    public void showSuccess(int messageResId, android.view.View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageResId, view);
        a.a(command);
        
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showSuccess(messageResId, view);
        }
        
        a.b(command);
    }
    
    @Override
    public void showNeedAuthDialog() {
        // Builds ShowNeedAuthDialogCommand, whose a() calls showNeedAuthDialog().
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        
        // As in the other methods, a.a already has the command when S_() causes this early return.
        if (S_())
            return;
        
        for (ExplorerView v : b) {
            v.showNeedAuthDialog();
        }
        
        a.b(command);
    }
}
