/*
 * Records each ErrorScreenView call as a command object and forwards the call to the views held in
 * b. Each public method builds an inner command holding its arguments and passes it to this.a.a.
 * If S_() returns false, it calls the matching method on every element of b in iteration order and
 * then passes the same command to this.a.b. Each command's a(target) replays the method its name
 * matches. Five mode commands give super ReplaceSameTagStrategy, the list and loading commands
 * give the a_2 class, and the message commands give e_2 or d_2.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for an ErrorScreenView; each element of b is cast to ErrorScreenView at call time, so
 * an element of another type would throw ClassCastException mid-loop.
 */
public class SearchViewState extends com.a.a.b.a_2<ErrorScreenView>
implements ErrorScreenView {
   /**
    * setDefaultMode, setSearchMode, setHouseMode, setSelectedMode and setConfirmedMode are the
    * only methods whose commands give super ReplaceSameTagStrategy, each with a distinct tag.
    */
   public void setDefaultMode() {
      SearchViewState.SetDefaultMode command = new SearchViewState.SetDefaultMode();
      this.a.a(command);
      // When S_() is true the command still reaches this.a.a, but no view is called and this.a.b
      // does not run.
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setDefaultMode();
         }

         // Runs only if the loop over b finishes; an exception from a view skips it.
         this.a.b(command);
      }

   }

   public void setSearchMode() {
      SearchViewState.SetSearchMode command = new SearchViewState.SetSearchMode();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setSearchMode();
         }

         this.a.b(command);
      }

   }

   public void setHouseMode() {
      SearchViewState.SetHouseMode command = new SearchViewState.SetHouseMode();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setHouseMode();
         }

         this.a.b(command);
      }

   }

   public void setSelectedMode() {
      SearchViewState.SetSelectedMode command = new SearchViewState.SetSelectedMode();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setSelectedMode();
         }

         this.a.b(command);
      }

   }

   public void setConfirmedMode() {
      SearchViewState.SetConfirmedMode command = new SearchViewState.SetConfirmedMode();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setConfirmedMode();
         }

         this.a.b(command);
      }

   }

   /**
    * Takes no arguments, so every SetHistoryFavouriteLoading it builds is alike apart from object
    * identity.
    */
   public void setHistoryFavouriteLoading() {
      SearchViewState.SetHistoryFavouriteLoading command = new SearchViewState.SetHistoryFavouriteLoading();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setHistoryFavouriteLoading();
         }

         this.a.b(command);
      }

   }

   /**
    * For example, setHistoryFavourite(h, f, true, 5, false) builds a SetHistoryFavourite with
    * limit 5 and loading false, and each view receives h, f, true, 5, false in that order. limit
    * is not checked, so 0 or a negative value passes through unchanged.
    */
   public void setHistoryFavourite(List<FullInfoPoint> addresses, List<NamedPoint> favourites, boolean confirmed, int limit, boolean loading) {
      SearchViewState.SetHistoryFavourite command = new SearchViewState.SetHistoryFavourite(addresses, favourites, confirmed, limit, loading);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         // Passes the same two list references to every view, so a view that changes a list
         // changes it for the views after it and for the stored command.
         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setHistoryFavourite(addresses, favourites, confirmed, limit, loading);
         }

         this.a.b(command);
      }

   }

   public void setSearchLoading() {
      SearchViewState.SetSearchLoading command = new SearchViewState.SetSearchLoading();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setSearchLoading();
         }

         this.a.b(command);
      }

   }

   /**
    * position is not checked against addresses.size(); position 3 with a two-element list reaches
    * every view as 3.
    */
   public void setSearch(List<FullInfoPoint> addresses, int position) {
      SearchViewState.SetSearch command = new SearchViewState.SetSearch(addresses, position);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setSearch(addresses, position);
         }

         this.a.b(command);
      }

   }

   /**
    * The address, null included, goes unchanged into SetSelectedItem and to each view.
    */
   public void setSelectedItem(FullInfoPoint address) {
      SearchViewState.SetSelectedItem command = new SearchViewState.SetSelectedItem(address);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).setSelectedItem(address);
         }

         this.a.b(command);
      }

   }

   public void clearSearchEditTextFocus() {
      SearchViewState.ClearSearchEditTextFocus command = new SearchViewState.ClearSearchEditTextFocus();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).clearSearchEditTextFocus();
         }

         this.a.b(command);
      }

   }

   public void clearInput() {
      SearchViewState.ClearInput command = new SearchViewState.ClearInput();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).clearInput();
         }

         this.a.b(command);
      }

   }

   /**
    * Built with this.new, so the command is bound to this SearchViewState; its tag "showError" is
    * shared with the int overload.
    */
   public void showError(String message, View view) {
      SearchViewState.ShowErrorMessage command = this.new ShowErrorMessage(message, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).showError(message, view);
         }

         this.a.b(command);
      }

   }

   /**
    * The int overload stores errorCode by value and the View by reference in ShowErrorCode.
    */
   public void showError(int errorCode, View view) {
      SearchViewState.ShowErrorCode command = this.new ShowErrorCode(errorCode, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).showError(errorCode, view);
         }

         this.a.b(command);
      }

   }

   /**
    * ShowSuccess gives super the e_2 class, like both showError commands.
    */
   public void showSuccess(int resourceId, View view) {
      SearchViewState.ShowSuccess command = this.new ShowSuccess(resourceId, view);
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).showSuccess(resourceId, view);
         }

         this.a.b(command);
      }

   }

   /**
    * ShowNeedAuthDialog is the only command in this class given the d_2 class.
    */
   public void showNeedAuthDialog() {
      SearchViewState.ShowNeedAuthDialog command = new SearchViewState.ShowNeedAuthDialog();
      this.a.a(command);
      if(!this.S_()) {
         Iterator iterator = this.b.iterator();

         while(iterator.hasNext()) {
            ((ErrorScreenView)iterator.next()).showNeedAuthDialog();
         }

         this.a.b(command);
      }

   }

   /**
    * Gives super the a_2 class, as do ClearSearchEditTextFocus, SetSearch, SetSearchLoading,
    * SetHistoryFavourite, SetHistoryFavouriteLoading and SetSelectedItem.
    */
   public class ClearInput extends com.a.a.b.b_2<ErrorScreenView> {
      ClearInput() {
         super("clearInput", com.a.a.b.a.a_2.class);
      }

      public void a(ErrorScreenView target) {
         target.clearInput();
      }
   }

   public class ClearSearchEditTextFocus extends com.a.a.b.b_2<ErrorScreenView> {
      ClearSearchEditTextFocus() {
         super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
      }

      public void a(ErrorScreenView target) {
         target.clearSearchEditTextFocus();
      }
   }

   /**
    * Shares the "showError" tag and e_2 class with ShowErrorMessage; a(target) picks the int
    * overload.
    */
   public class ShowErrorCode extends com.a.a.b.b_2<ErrorScreenView> {
      public final int errorCode;
      public final View view;

      ShowErrorCode(int errorCode, View view) {
         super("showError", com.a.a.b.a.e_2.class);
         this.errorCode = errorCode;
         this.view = view;
      }

      public void a(ErrorScreenView target) {
         target.showError(this.errorCode, this.view);
      }
   }

   public class ShowErrorMessage extends com.a.a.b.b_2<ErrorScreenView> {
      public final String message;
      public final View view;

      ShowErrorMessage(String message, View view) {
         super("showError", com.a.a.b.a.e_2.class);
         this.message = message;
         this.view = view;
      }

      public void a(ErrorScreenView target) {
         target.showError(this.message, this.view);
      }
   }

   /**
    * Keeps the list reference and the raw position; a(target) reads them when it runs, so later
    * changes to the caller's list show up then.
    */
   public class SetSearch extends com.a.a.b.b_2<ErrorScreenView> {
      public final List<FullInfoPoint> addresses;
      public final int position;

      SetSearch(List<FullInfoPoint> addresses, int position) {
         super("setSearch", com.a.a.b.a.a_2.class);
         this.addresses = addresses;
         this.position = position;
      }

      public void a(ErrorScreenView target) {
         target.setSearch(this.addresses, this.position);
      }
   }

   public class SetSearchLoading extends com.a.a.b.b_2<ErrorScreenView> {
      SetSearchLoading() {
         super("setSearchLoading", com.a.a.b.a.a_2.class);
      }

      public void a(ErrorScreenView target) {
         target.setSearchLoading();
      }
   }

   /**
    * Fields are declared in a different order from the constructor parameters; the constructor
    * assigns each by name, and a(target) passes them back in the interface's parameter order.
    */
   public class SetHistoryFavourite extends com.a.a.b.b_2<ErrorScreenView> {
      public final List<FullInfoPoint> addresses;
      public final boolean confirmed;
      public final List<NamedPoint> favourites;
      public final int limit;
      public final boolean loading;

      SetHistoryFavourite(List<FullInfoPoint> addresses, List<NamedPoint> favourites, boolean confirmed, int limit, boolean loading) {
         super("setHistoryFavourite", com.a.a.b.a.a_2.class);
         this.addresses = addresses;
         this.favourites = favourites;
         this.confirmed = confirmed;
         this.limit = limit;
         this.loading = loading;
      }

      /**
       * Calls setHistoryFavourite with addresses, favourites, confirmed, limit, loading in the
       * order the public method received them.
       */
      public void a(ErrorScreenView target) {
         target.setHistoryFavourite(this.addresses, this.favourites, this.confirmed, this.limit, this.loading);
      }
   }

   public class SetHistoryFavouriteLoading extends com.a.a.b.b_2<ErrorScreenView> {
      SetHistoryFavouriteLoading() {
         super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
      }

      public void a(ErrorScreenView target) {
         target.setHistoryFavouriteLoading();
      }
   }

   /**
    * Holds one FullInfoPoint reference and replays setSelectedItem with it.
    */
   public class SetSelectedItem extends com.a.a.b.b_2<ErrorScreenView> {
      public final FullInfoPoint address;

      SetSelectedItem(FullInfoPoint address) {
         super("setSelectedItem", com.a.a.b.a.a_2.class);
         this.address = address;
      }

      public void a(ErrorScreenView target) {
         target.setSelectedItem(this.address);
      }
   }

   /**
    * Keeps the resource id by value and the View by reference for showSuccess.
    */
   public class ShowSuccess extends com.a.a.b.b_2<ErrorScreenView> {
      public final int resourceId;
      public final View view;

      ShowSuccess(int resourceId, View view) {
         super("showSuccess", com.a.a.b.a.e_2.class);
         this.resourceId = resourceId;
         this.view = view;
      }

      public void a(ErrorScreenView target) {
         target.showSuccess(this.resourceId, this.view);
      }
   }

   /**
    * Its tag "setConfirmedMode" differs from the tags of the other four mode commands that use the
    * same strategy class.
    */
   public class SetConfirmedMode extends com.a.a.b.b_2<ErrorScreenView> {
      SetConfirmedMode() {
         super("setConfirmedMode", ReplaceSameTagStrategy.class);
      }

      public void a(ErrorScreenView target) {
         target.setConfirmedMode();
      }
   }

   public class SetSelectedMode extends com.a.a.b.b_2<ErrorScreenView> {
      SetSelectedMode() {
         super("setSelectedMode", ReplaceSameTagStrategy.class);
      }

      public void a(ErrorScreenView target) {
         target.setSelectedMode();
      }
   }

   public class SetHouseMode extends com.a.a.b.b_2<ErrorScreenView> {
      SetHouseMode() {
         super("setHouseMode", ReplaceSameTagStrategy.class);
      }

      public void a(ErrorScreenView target) {
         target.setHouseMode();
      }
   }

   public class SetSearchMode extends com.a.a.b.b_2<ErrorScreenView> {
      SetSearchMode() {
         super("setSearchMode", ReplaceSameTagStrategy.class);
      }

      public void a(ErrorScreenView target) {
         target.setSearchMode();
      }
   }

   /**
    * Replays showNeedAuthDialog with no stored state.
    */
   public class ShowNeedAuthDialog extends com.a.a.b.b_2<ErrorScreenView> {
      ShowNeedAuthDialog() {
         super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
      }

      public void a(ErrorScreenView target) {
         target.showNeedAuthDialog();
      }
   }

   /**
    * Carries no fields; a(target) only calls setDefaultMode.
    */
   public class SetDefaultMode extends com.a.a.b.b_2<ErrorScreenView> {
      SetDefaultMode() {
         super("setDefaultMode", ReplaceSameTagStrategy.class);
      }

      public void a(ErrorScreenView target) {
         target.setDefaultMode();
      }
   }
}
