/*
 * Each CreateOrderStepView call is wrapped in a nested command object that holds the call's
 * arguments in final fields. The command is passed to a.a, and the method returns there if S_() is
 * true. Otherwise the same call goes to every view in b, and the command is then passed to a.b. A
 * command's a(mvpView) method repeats one CreateOrderStepView call with its stored arguments on
 * whatever view it is given. Each command also passes a tag string and a class to its super
 * constructor; addPoint, openAddressSearch and openRouteOptions use ReplaceSameTagStrategy.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.taxi.location.CameraPosition2;

import java.util.List;

/**
 * Because this class implements CreateOrderStepView, it can be used wherever such a view is
 * expected. The element type of b and the argument type of every command's a method are both
 * CreateOrderStepView.
 */
public class MapViewState extends com.a.a.b.a_2<CreateOrderStepView> implements CreateOrderStepView {
  @Override
  public void addPoint(FullInfoPoint address) {
    // The SetAddressFoundStateCommand keeps a reference to this address, so running it later calls
    // addPoint with the same point object.
    SetAddressFoundStateCommand command = new SetAddressFoundStateCommand(address);
    a.a(command);

    // The command is built and passed to a.a before this check. When S_() is true, no view in b is
    // called and a.b never receives the command.
    if (S_()) {
      return;
    }

    // Views are called in the iteration order of b. If b is empty, nothing is forwarded, but the
    // command still reaches a.b.
    for (CreateOrderStepView view : b) {
      view.addPoint(address);
    }

    a.b(command);
  }

  @Override
  public void openAddressSearch() {
    // This command has no fields. Running it calls openAddressSearch, and it shares
    // ReplaceSameTagStrategy with the commands from addPoint and openRouteOptions.
    SetAddressNotFoundStateCommand command = new SetAddressNotFoundStateCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.openAddressSearch();
    }

    a.b(command);
  }

  @Override
  public void openRouteOptions() {
    // Running this command calls openRouteOptions; its tag string is setAddressFindingState.
    SetAddressFindingStateCommand command = new SetAddressFindingStateCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.openRouteOptions();
    }

    a.b(command);
  }

  @Override
  public void openCorpCardOptions() {
    // ShowControlsCommand carries no arguments; running it calls openCorpCardOptions.
    ShowControlsCommand command = new ShowControlsCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.openCorpCardOptions();
    }

    a.b(command);
  }

  @Override
  public void showConfirmDialog() {
    // Running the command built here calls showConfirmDialog on the view it receives.
    ShowLocationTurnOffDialogCommand command = new ShowLocationTurnOffDialogCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.showConfirmDialog();
    }

    a.b(command);
  }

  @Override
  public void showCostError() {
    // Running the command built here calls showCostError.
    OpenLocationSettingsCommand command = new OpenLocationSettingsCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.showCostError();
    }

    a.b(command);
  }

  @Override
  public void hideProgress() {
    // Running the command built here calls hideProgress.
    CheckLocationPermissionCommand command = new CheckLocationPermissionCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.hideProgress();
    }

    a.b(command);
  }

  @Override
  public void showRoutes(List<CameraPosition2> geopositions) {
    // The list is stored by reference and not copied here. If the caller changes it afterwards, a
    // later run of the command passes the changed list to showRoutes.
    ShowGeopositionCommand command = new ShowGeopositionCommand(geopositions);
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.showRoutes(geopositions);
    }

    a.b(command);
  }

  @Override
  public void setLoading(boolean available) {
    // The flag is captured as given. For example, setLoading(false) yields a command that calls
    // setLoading(false) again when run.
    SetGeopositionAvailableCommand command = new SetGeopositionAvailableCommand(available);
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.setLoading(available);
    }

    a.b(command);
  }

  @Override
  public void showProgress() {
    // Running this command calls showProgress; its tag is showGoogleServicesZeroScreen.
    ShowGoogleServicesZeroScreenCommand command = new ShowGoogleServicesZeroScreenCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.showProgress();
    }

    a.b(command);
  }

  @Override
  public void clear() {
    // Running this command calls clear; its tag is hideGoogleServicesZeroScreen.
    HideGoogleServicesZeroScreenCommand command = new HideGoogleServicesZeroScreenCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.clear();
    }

    a.b(command);
  }

  @Override
  public void showError(String message, View view) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
    a.a(command);

    if (S_()) {
      return;
    }

    // The loop variable is named view2 because view is already a parameter, and Java forbids a
    // local variable with the same name in that scope.
    for (CreateOrderStepView view2 : b) {
      view2.showError(message, view);
    }

    a.b(command);
  }

  @Override
  public void showError(int errorCode, View view) {
    // Java picks this overload when the first argument is an int. It records a
    // ShowErrorCodeCommand rather than a ShowErrorMessageCommand.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view2 : b) {
      view2.showError(errorCode, view);
    }

    a.b(command);
  }

  @Override
  public void showSuccess(int code, View view) {
    ShowSuccessCommand command = new ShowSuccessCommand(code, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view2 : b) {
      view2.showSuccess(code, view);
    }

    a.b(command);
  }

  @Override
  public void showNeedAuthDialog() {
    ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (CreateOrderStepView view : b) {
      view.showNeedAuthDialog();
    }

    a.b(command);
  }

  /**
   * Every command here is a non-static inner class, so each instance also holds a reference to the
   * enclosing MapViewState. The constructors are package-private.
   */
  public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    ShowNeedAuthDialogCommand() {
      // The second argument, d_2, is also used by CheckLocationPermissionCommand,
      // OpenLocationSettingsCommand and ShowControlsCommand.
      super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showNeedAuthDialog();
    }
  }

  public class ShowSuccessCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final int code;
    public final View view;

    ShowSuccessCommand(int code, View view) {
      // Both error commands use e_2 as well, but ShowSuccessCommand has its own tag string,
      // showSuccess.
      super("showSuccess", com.a.a.b.a.e_2.class);
      this.code = code;
      this.view = view;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showSuccess(code, view);
    }
  }

  public class ShowErrorCodeCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final int errorCode;
    public final View view;

    ShowErrorCodeCommand(int errorCode, View view) {
      // ShowErrorMessageCommand uses the same tag string, showError, and the same second argument,
      // so the two overloads produce commands with identical tags.
      super("showError", com.a.a.b.a.e_2.class);
      this.errorCode = errorCode;
      this.view = view;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showError(errorCode, view);
    }
  }

  public class ShowErrorMessageCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final String message;
    public final View view;

    ShowErrorMessageCommand(String message, View view) {
      super("showError", com.a.a.b.a.e_2.class);
      this.message = message;
      this.view = view;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showError(message, view);
    }
  }

  public class HideGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    HideGoogleServicesZeroScreenCommand() {
      // The tag string only goes to the super constructor; running the command calls clear.
      super("hideGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.clear();
    }
  }

  public class ShowGoogleServicesZeroScreenCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    ShowGoogleServicesZeroScreenCommand() {
      super("showGoogleServicesZeroScreen", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showProgress();
    }
  }

  public class SetGeopositionAvailableCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final boolean available;

    SetGeopositionAvailableCommand(boolean available) {
      // The boolean passed to setLoading is kept here and passed back to setLoading when the
      // command runs.
      super("setGeopositionAvailable", com.a.a.b.a.a_2.class);
      this.available = available;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.setLoading(available);
    }
  }

  public class ShowGeopositionCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final List<CameraPosition2> geopositions;

    ShowGeopositionCommand(List<CameraPosition2> geopositions) {
      super("showGeoposition", com.a.a.b.a.a_2.class);
      this.geopositions = geopositions;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showRoutes(geopositions);
    }
  }

  public class CheckLocationPermissionCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    CheckLocationPermissionCommand() {
      // Running this command calls hideProgress.
      super("checkLocationPermission", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class OpenLocationSettingsCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    OpenLocationSettingsCommand() {
      // Running this command calls showCostError.
      super("openLocationSettings", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showCostError();
    }
  }

  public class ShowLocationTurnOffDialogCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    ShowLocationTurnOffDialogCommand() {
      // This is the only command in the file that pairs e_2 with a call taking no arguments.
      super("showLocationTurnOffDialog", com.a.a.b.a.e_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.showConfirmDialog();
    }
  }

  public class ShowControlsCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    ShowControlsCommand() {
      super("showControls", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.openCorpCardOptions();
    }
  }

  public class SetAddressFindingStateCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    SetAddressFindingStateCommand() {
      // All three address-state commands use ReplaceSameTagStrategy, each with a different tag
      // string.
      super("setAddressFindingState", ReplaceSameTagStrategy.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.openRouteOptions();
    }
  }

  public class SetAddressNotFoundStateCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    SetAddressNotFoundStateCommand() {
      super("setAddressNotFoundState", ReplaceSameTagStrategy.class);
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.openAddressSearch();
    }
  }

  public class SetAddressFoundStateCommand extends com.a.a.b.b_2<CreateOrderStepView> {

    public final FullInfoPoint address;

    SetAddressFoundStateCommand(FullInfoPoint address) {
      // The address field is final, so a command always passes the same point to addPoint.
      super("setAddressFoundState", ReplaceSameTagStrategy.class);
      this.address = address;
    }

    @Override
    public void a(CreateOrderStepView mvpView) {
      mvpView.addPoint(address);
    }
  }
}
