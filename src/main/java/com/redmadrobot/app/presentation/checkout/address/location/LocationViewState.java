/*
 * Implements LocationView with the same relay scheme: every interface method wraps its arguments
 * in a nested command, gives it to a.a, and stops if S_() returns true. Otherwise it calls the
 * matching LocationView method on each element of b in iteration order and finally gives the same
 * command to a.b. Each command's a method, called with a LocationView, repeats the call that built
 * it. Tags and strategy classes are set per command class through the b_2 constructor.
 */
package com.redmadrobot.app.presentation.checkout.address.location;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Each interface method here builds the command class with the same name and tag as the matching
 * method in AddressLocationView's view state, and each command's a calls the same view method, so
 * the two classes pair calls and commands identically.
 */
@SuppressWarnings("ALL")
public class LocationViewState extends com.a.a.b.a_2<LocationView> implements LocationView {

    /**
     * Order with S_() false: a.a(command), showLoading on each element of b, then a.b(command).
     * With S_() true, only a.a(command) happens.
     */
    @Override
    public void showLoading() {
        ShowLoading command = new ShowLoading();
        // Called before the S_() check, so this step happens on both paths.
        a.a(command);
        // On this path no element of b is called and a.b is not reached.
        if (S_()) return;

        for (LocationView view : b) {
            view.showLoading();
        }

        // Runs after the loop has visited every element of b, even when b has no elements.
        a.b(command);
    }

    /**
     * HideLoading is built with c_2, the same strategy class as ShowLoading, under the tag
     * hideLoading.
     */
    @Override
    public void hideLoading() {
        HideLoading command = new HideLoading();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.hideLoading();
        }

        a.b(command);
    }

    /**
     * SetAddressFoundState stores the FullInfoPoint reference without checking it, so a null
     * address is stored and passed to each addPoint call.
     */
    @Override
    public void addPoint(FullInfoPoint address) {
        SetAddressFoundState command = new SetAddressFoundState(address);
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.addPoint(address);
        }

        a.b(command);
    }

    /**
     * SetAddressNotFoundState takes no data; its a always calls openAddressSearch.
     */
    @Override
    public void openAddressSearch() {
        SetAddressNotFoundState command = new SetAddressNotFoundState();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.openAddressSearch();
        }

        a.b(command);
    }

    /**
     * The command built here is tagged setAddressFindingState and its a calls openRouteOptions.
     */
    @Override
    public void openRouteOptions() {
        SetAddressFindingState command = new SetAddressFindingState();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.openRouteOptions();
        }

        a.b(command);
    }

    /**
     * ShowControls uses d_2 and its a calls openCorpCardOptions.
     */
    @Override
    public void openCorpCardOptions() {
        ShowControls command = new ShowControls();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.openCorpCardOptions();
        }

        a.b(command);
    }

    /**
     * ShowLocationTurnOffDialog uses e_2 and its a calls showConfirmDialog.
     */
    @Override
    public void showConfirmDialog() {
        ShowLocationTurnOffDialog command = new ShowLocationTurnOffDialog();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.showConfirmDialog();
        }

        a.b(command);
    }

    /**
     * OpenLocationSettings is what this method records; its a calls showCostError.
     */
    @Override
    public void showCostError() {
        OpenLocationSettings command = new OpenLocationSettings();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.showCostError();
        }

        a.b(command);
    }

    /**
     * CheckLocationPermission is what this method records; its a calls hideProgress.
     */
    @Override
    public void hideProgress() {
        CheckLocationPermission command = new CheckLocationPermission();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.hideProgress();
        }

        a.b(command);
    }

    /**
     * ShowGeoposition keeps the same List object, so the direct calls and a later call to the
     * command's a both see whatever that list holds at the moment of the call.
     */
    @Override
    public void showRoutes(List<CameraPosition2> geopositions) {
        ShowGeoposition command = new ShowGeoposition(geopositions);
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.showRoutes(geopositions);
        }

        a.b(command);
    }

    /**
     * available is copied into a final boolean, so unlike the list or View arguments it cannot
     * change after this call.
     */
    @Override
    public void setLoading(boolean available) {
        SetGeopositionAvailable command = new SetGeopositionAvailable(available);
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.setLoading(available);
        }

        a.b(command);
    }

    /**
     * ShowGoogleServicesZeroScreen uses a_2; its a calls showProgress.
     */
    @Override
    public void showProgress() {
        ShowGoogleServicesZeroScreen command = new ShowGoogleServicesZeroScreen();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.showProgress();
        }

        a.b(command);
    }

    /**
     * HideGoogleServicesZeroScreen uses a_2; its a calls clear.
     */
    @Override
    public void clear() {
        HideGoogleServicesZeroScreen command = new HideGoogleServicesZeroScreen();
        a.a(command);
        if (S_()) return;

        for (LocationView view : b) {
            view.clear();
        }

        a.b(command);
    }

    /**
     * The message string and View go into ShowErrorText; strings are immutable, but the View is
     * shared by reference.
     */
    @Override
    public void showError(String text, View view) {
        ShowErrorText command = new ShowErrorText(text, view);
        a.a(command);
        if (S_()) return;

        for (LocationView child : b) {
            child.showError(text, view);
        }

        a.b(command);
    }

    /**
     * ShowError is built under the tag showError, the same tag ShowErrorText uses for the String
     * overload.
     */
    @Override
    public void showError(int textId, View view) {
        ShowError command = new ShowError(textId, view);
        a.a(command);
        if (S_()) return;

        for (LocationView child : b) {
            child.showError(textId, view);
        }

        a.b(command);
    }

    /**
     * The id and View are stored in ShowSuccess and handed back to showSuccess when its a runs.
     */
    @Override
    public void showSuccess(int textId, View view) {
        ShowSuccess command = new ShowSuccess(textId, view);
        a.a(command);
        if (S_()) return;

        for (LocationView child : b) {
            child.showSuccess(textId, view);
        }

        a.b(command);
    }

    /**
     * ShowNeedAuthDialog takes no data and uses d_2.
     */
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialog command = new ShowNeedAuthDialog();
        a.a(command);
        if (S_()) return;

        for (LocationView child : b) {
            child.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * Inner class like the others here, so each command holds a reference to the LocationViewState
     * that built it.
     */
    public class ShowNeedAuthDialog extends com.a.a.b.b_2<LocationView> {
        ShowNeedAuthDialog() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(LocationView child) {
            child.showNeedAuthDialog();
        }
    }

    public class ShowSuccess extends com.a.a.b.b_2<LocationView> {
        public final int messageId;
        public final View view;

        /**
         * Package-private, so only code in this package can construct it, as showSuccess does.
         */
        ShowSuccess(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(LocationView child) {
            child.showSuccess(messageId, view);
        }
    }

    public class ShowError extends com.a.a.b.b_2<LocationView> {
        public final int messageId;
        public final View view;

        /**
         * Same tag and strategy class as ShowErrorText below; only the stored id type differs.
         */
        ShowError(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(LocationView child) {
            child.showError(messageId, view);
        }
    }

    public class ShowErrorText extends com.a.a.b.b_2<LocationView> {
        /**
         * Stored as given; a null message is not rejected and is passed to showError on replay.
         */
        public final String message;
        public final View view;

        ShowErrorText(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(LocationView child) {
            child.showError(message, view);
        }
    }

    /**
     * The a_2 strategy class is shared by four commands here: this one,
     * ShowGoogleServicesZeroScreen, SetGeopositionAvailable and ShowGeoposition.
     */
    public class HideGoogleServicesZeroScreen extends com.a.a.b.b_2<LocationView> {
        HideGoogleServicesZeroScreen() {
            super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.clear();
        }
    }

    public class ShowGoogleServicesZeroScreen extends com.a.a.b.b_2<LocationView> {
        ShowGoogleServicesZeroScreen() {
            super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.showProgress();
        }
    }

    /**
     * The only command here holding a primitive boolean; replay passes that exact value to
     * setLoading.
     */
    public class SetGeopositionAvailable extends com.a.a.b.b_2<LocationView> {
        public final boolean available;

        SetGeopositionAvailable(boolean available) {
            super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(LocationView view) {
            view.setLoading(available);
        }
    }

    public class ShowGeoposition extends com.a.a.b.b_2<LocationView> {
        /**
         * The list reference given to showRoutes; no copy is made.
         */
        public final List<CameraPosition2> geopositions;

        ShowGeoposition(List<CameraPosition2> geopositions) {
            super("showGeoposition", com.a.a.b.a.a_2.class);
            this.geopositions = geopositions;
        }

        @Override
        public void a(LocationView view) {
            view.showRoutes(geopositions);
        }
    }

    /**
     * The tag checkLocationPermission belongs to a command whose a calls hideProgress.
     */
    public class CheckLocationPermission extends com.a.a.b.b_2<LocationView> {
        CheckLocationPermission() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.hideProgress();
        }
    }

    public class OpenLocationSettings extends com.a.a.b.b_2<LocationView> {
        OpenLocationSettings() {
            super("openLocationSettings", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.showCostError();
        }
    }

    public class ShowLocationTurnOffDialog extends com.a.a.b.b_2<LocationView> {
        ShowLocationTurnOffDialog() {
            // e_2 is also used by ShowSuccess, ShowError and ShowErrorText.
            super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.showConfirmDialog();
        }
    }

    public class ShowControls extends com.a.a.b.b_2<LocationView> {
        ShowControls() {
            super("showControls", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.openCorpCardOptions();
        }
    }

    public class SetAddressFindingState extends com.a.a.b.b_2<LocationView> {
        SetAddressFindingState() {
            // ReplaceSameTagStrategy is used by this command and the two address-state commands
            // below; each has its own tag.
            super("setAddressFindingState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(LocationView view) {
            view.openRouteOptions();
        }
    }

    public class SetAddressNotFoundState extends com.a.a.b.b_2<LocationView> {
        SetAddressNotFoundState() {
            super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(LocationView view) {
            view.openAddressSearch();
        }
    }

    public class SetAddressFoundState extends com.a.a.b.b_2<LocationView> {
        /**
         * The FullInfoPoint given to addPoint, kept as the same object for replay.
         */
        public final FullInfoPoint address;

        SetAddressFoundState(FullInfoPoint address) {
            super("setAddressFoundState", ReplaceSameTagStrategy.class);
            this.address = address;
        }

        @Override
        public void a(LocationView view) {
            view.addPoint(address);
        }
    }

    public class HideLoading extends com.a.a.b.b_2<LocationView> {
        HideLoading() {
            // HideLoading and ShowLoading are the only c_2 commands in this class.
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.hideLoading();
        }
    }

    public class ShowLoading extends com.a.a.b.b_2<LocationView> {
        ShowLoading() {
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(LocationView view) {
            view.showLoading();
        }
    }
}
