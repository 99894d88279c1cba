/*
 * Records each ConfirmDialogView call as a command object and forwards the call to the views held
 * in b. Every public method has the same shape. It builds an inner command that keeps the call's
 * arguments and passes it to this.a.a. Only when S_() returns false does it call the same method
 * with the same arguments on each element of b, and then pass the same command to this.a.b. Each
 * command's a(target) replays one view method, and its constructor gives the b_2 super constructor
 * a tag string and a class.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ConfirmDialogView itself, so callers use it in place of a real view; the type
 * argument ties every command and every element of b to ConfirmDialogView.
 */
public class AddressViewState extends com.a.a.b.a_2<ConfirmDialogView>
implements ConfirmDialogView {
   /**
    * The address reference, null included, goes unchanged into SetAddressFoundState and to each
    * view; nothing here checks it.
    */
   public void addPoint(FullInfoPoint address) {
      SetAddressFoundState command = new SetAddressFoundState(address);
      this.a.a(command);
      // When S_() returns true, this.a.a has already received the command, but no view is called
      // and this.a.b is skipped.
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         // With two views in b, both get addPoint in iteration order; if either throws, the
         // exception leaves the method before this.a.b.
         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).addPoint(address);
         }

         // Reached only after every element of b has been called, and it gets the same command
         // instance that this.a.a received.
         this.a.b(command);
      }

   }

   /**
    * Pairs with SetAddressNotFoundState, whose a(target) calls openAddressSearch; super receives
    * that command's tag, not this method's name.
    */
   public void openAddressSearch() {
      SetAddressNotFoundState command = new SetAddressNotFoundState();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).openAddressSearch();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with SetAddressFindingState, whose a(target) calls openRouteOptions.
    */
   public void openRouteOptions() {
      SetAddressFindingState command = new SetAddressFindingState();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).openRouteOptions();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with ShowControls, which gives super the d_2 class and replays openCorpCardOptions.
    */
   public void openCorpCardOptions() {
      ShowControls command = new ShowControls();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).openCorpCardOptions();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with ShowLocationTurnOffDialog, whose a(target) calls showConfirmDialog.
    */
   public void showConfirmDialog() {
      ShowLocationTurnOffDialog command = new ShowLocationTurnOffDialog();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showConfirmDialog();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with OpenLocationSettings, whose a(target) calls showCostError.
    */
   public void showCostError() {
      OpenLocationSettings command = new OpenLocationSettings();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showCostError();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with CheckLocationPermission, whose a(target) calls hideProgress.
    */
   public void hideProgress() {
      AddressViewState.CheckLocationPermission command = new AddressViewState.CheckLocationPermission();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).hideProgress();
         }

         this.a.b(command);
      }

   }

   /**
    * ShowGeoposition stores the list reference passed in, not a copy, so its a(target) sees the
    * list's contents as they are when it runs.
    */
   public void showRoutes(List<CameraPosition2> geopositions) {
      ShowGeoposition command = new ShowGeoposition(geopositions);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showRoutes(geopositions);
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with SetGeopositionAvailable, which keeps the boolean by value and replays setLoading
    * with it.
    */
   public void setLoading(boolean available) {
      SetGeopositionAvailable command = new SetGeopositionAvailable(available);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).setLoading(available);
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with ShowGoogleServicesZeroScreen, whose a(target) calls showProgress.
    */
   public void showProgress() {
      AddressViewState.ShowGoogleServicesZeroScreen command = new AddressViewState.ShowGoogleServicesZeroScreen();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showProgress();
         }

         this.a.b(command);
      }

   }

   /**
    * Pairs with HideGoogleServicesZeroScreen, whose a(target) calls clear.
    */
   public void clear() {
      HideGoogleServicesZeroScreen command = new HideGoogleServicesZeroScreen();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).clear();
         }

         this.a.b(command);
      }

   }

   /**
    * Both showError overloads give super the same tag "showError" and the e_2 class, so the tag
    * does not tell them apart; only the command type does.
    */
   public void showError(String message, View view) {
      AddressViewState.ShowErrorMessage command = this.new ShowErrorMessage(message, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showError(message, view);
         }

         this.a.b(command);
      }

   }

   /**
    * The int is kept by value in ShowErrorCode; the View reference is stored as passed.
    */
   public void showError(int errorCode, View view) {
      AddressViewState.ShowErrorCode command = this.new ShowErrorCode(errorCode, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showError(errorCode, view);
         }

         this.a.b(command);
      }

   }

   /**
    * Like showError, ShowSuccess gives super the e_2 class and stores the View reference as
    * passed.
    */
   public void showSuccess(int resourceId, View view) {
      AddressViewState.ShowSuccess command = this.new ShowSuccess(resourceId, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showSuccess(resourceId, view);
         }

         this.a.b(command);
      }

   }

   public void showNeedAuthDialog() {
      AddressViewState.ShowNeedAuthDialog command = new AddressViewState.ShowNeedAuthDialog();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ConfirmDialogView)iterator.next()).showNeedAuthDialog();
         }

         this.a.b(command);
      }

   }

   /**
    * Its tag and class name differ from the view method it replays; a(target) calls clear.
    */
   public class HideGoogleServicesZeroScreen extends com.a.a.b.b_2<ConfirmDialogView> {
      HideGoogleServicesZeroScreen() {
         super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.clear();
      }
   }

   /**
    * Constructed with this.new, so it is bound to this AddressViewState; its public final fields
    * fix the arguments at construction.
    */
   public class ShowErrorCode extends com.a.a.b.b_2<ConfirmDialogView> {
      public final int errorCode;
      public final View view;

      ShowErrorCode(int errorCode, View view) {
         super("showError", com.a.a.b.a.e_2.class);
         this.errorCode = errorCode;
         this.view = view;
      }

      /**
       * Replays the int overload of showError, keeping it distinct from ShowErrorMessage despite
       * the shared tag.
       */
      public void a(ConfirmDialogView target) {
         target.showError(this.errorCode, this.view);
      }
   }

   public class ShowErrorMessage extends com.a.a.b.b_2<ConfirmDialogView> {
      public final String message;
      public final View view;

      ShowErrorMessage(String message, View view) {
         super("showError", com.a.a.b.a.e_2.class);
         this.message = message;
         this.view = view;
      }

      public void a(ConfirmDialogView target) {
         target.showError(this.message, this.view);
      }
   }

   public class ShowGoogleServicesZeroScreen extends com.a.a.b.b_2<ConfirmDialogView> {
      ShowGoogleServicesZeroScreen() {
         super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.showProgress();
      }
   }

   public class SetGeopositionAvailable extends com.a.a.b.b_2<ConfirmDialogView> {
      public final boolean available;

      SetGeopositionAvailable(boolean available) {
         super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
         this.available = available;
      }

      public void a(ConfirmDialogView target) {
         target.setLoading(this.available);
      }
   }

   /**
    * Gives super the tag "showGeoposition" and replays showRoutes with the stored list.
    */
   public class ShowGeoposition extends com.a.a.b.b_2<ConfirmDialogView> {
      public final List<CameraPosition2> geopositions;

      ShowGeoposition(List<CameraPosition2> geopositions) {
         super("showGeoposition", com.a.a.b.a.a_2.class);
         this.geopositions = geopositions;
      }

      public void a(ConfirmDialogView target) {
         target.showRoutes(this.geopositions);
      }
   }

   /**
    * Gives super the d_2 class, as do OpenLocationSettings, ShowControls and ShowNeedAuthDialog.
    */
   public class CheckLocationPermission extends com.a.a.b.b_2<ConfirmDialogView> {
      CheckLocationPermission() {
         super("checkLocationPermission", com.a.a.b.a.d_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.hideProgress();
      }
   }

   public class OpenLocationSettings extends com.a.a.b.b_2<ConfirmDialogView> {
      OpenLocationSettings() {
         super("openLocationSettings", com.a.a.b.a.d_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.showCostError();
      }
   }

   public class ShowLocationTurnOffDialog extends com.a.a.b.b_2<ConfirmDialogView> {
      ShowLocationTurnOffDialog() {
         super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.showConfirmDialog();
      }
   }

   public class ShowControls extends com.a.a.b.b_2<ConfirmDialogView> {
      ShowControls() {
         super("showControls", com.a.a.b.a.d_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.openCorpCardOptions();
      }
   }

   /**
    * SetAddressFindingState, SetAddressNotFoundState and SetAddressFoundState are the only
    * commands here given ReplaceSameTagStrategy, and each has its own tag.
    */
   public class SetAddressFindingState extends com.a.a.b.b_2<ConfirmDialogView> {
      SetAddressFindingState() {
         super("setAddressFindingState", ReplaceSameTagStrategy.class);
      }

      public void a(ConfirmDialogView target) {
         target.openRouteOptions();
      }
   }

   public class SetAddressNotFoundState extends com.a.a.b.b_2<ConfirmDialogView> {
      SetAddressNotFoundState() {
         super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
      }

      public void a(ConfirmDialogView target) {
         target.openAddressSearch();
      }
   }

   /**
    * Holds the address exactly as addPoint received it and passes it back to addPoint in
    * a(target).
    */
   public class SetAddressFoundState extends com.a.a.b.b_2<ConfirmDialogView> {
      public final FullInfoPoint address;

      SetAddressFoundState(FullInfoPoint address) {
         super("setAddressFoundState", ReplaceSameTagStrategy.class);
         this.address = address;
      }

      public void a(ConfirmDialogView target) {
         target.addPoint(this.address);
      }
   }

   public class ShowNeedAuthDialog extends com.a.a.b.b_2<ConfirmDialogView> {
      ShowNeedAuthDialog() {
         super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
      }

      public void a(ConfirmDialogView target) {
         target.showNeedAuthDialog();
      }
   }

   /**
    * Keeps the resource id by value and the View by reference, and replays showSuccess with both.
    */
   public class ShowSuccess extends com.a.a.b.b_2<ConfirmDialogView> {
      public final int resourceId;
      public final View view;

      ShowSuccess(int resourceId, View view) {
         super("showSuccess", com.a.a.b.a.e_2.class);
         this.resourceId = resourceId;
         this.view = view;
      }

      public void a(ConfirmDialogView target) {
         target.showSuccess(this.resourceId, this.view);
      }
   }
}
