/*
 * Each OrderListView call is wrapped in a nested command holding its arguments, and the command is
 * passed to a.a. If S_() is true the method returns there; otherwise every view in b gets the same
 * call and the command is then passed to a.b. A command's a method repeats its call on the view it
 * is given.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import java.util.List;

/**
 * Because this class implements OrderListView, it can stand in for a view; b's elements and every
 * command's a method use OrderListView.
 */
public class OrderFieldsViewState extends com.a.a.b.a_2<OrderListView> implements OrderListView {
  @Override
  public void showDatePicker() {
    ShowDatePickerCommand command = new ShowDatePickerCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (OrderListView view : b) {
      view.showDatePicker();
    }

    a.b(command);
  }

  @Override
  public void showItems(List<? extends com.f.a.d_2<?>> items) {
    // The items list is stored by reference and not copied, so changes the caller makes later show
    // up when the command runs.
    ShowItemsCommand command = new ShowItemsCommand(items);
    a.a(command);

    if (S_()) {
      return;
    }

    for (OrderListView view : b) {
      view.showItems(items);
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

    // The loop variable is named view2 because view is already the parameter name in this method.
    for (OrderListView view2 : b) {
      view2.showError(message, view);
    }

    a.b(command);
  }

  @Override
  public void showError(int errorCode, View view) {
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorCode, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (OrderListView view2 : b) {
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

    for (OrderListView view2 : b) {
      view2.showSuccess(code, view);
    }

    a.b(command);
  }

  @Override
  public void showNeedAuthDialog() {
    // This command class is ShowNeedAuthDialogFieldsCommand, but it uses the same tag,
    // showNeedAuthDialog, and second argument, d_2, as the map view's equivalent.
    ShowNeedAuthDialogFieldsCommand command = new ShowNeedAuthDialogFieldsCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (OrderListView view : b) {
      view.showNeedAuthDialog();
    }

    a.b(command);
  }

  /**
   * Like the other commands here, this is an inner class that holds a reference to the enclosing
   * OrderFieldsViewState.
   */
  public class ShowNeedAuthDialogFieldsCommand extends com.a.a.b.b_2<OrderListView> {

    ShowNeedAuthDialogFieldsCommand() {
      super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showNeedAuthDialog();
    }
  }

  public class ShowSuccessCommand extends com.a.a.b.b_2<OrderListView> {

    public final int code;
    public final View view;

    ShowSuccessCommand(int code, View view) {
      super("showSuccess", com.a.a.b.a.e_2.class);
      this.code = code;
      this.view = view;
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showSuccess(code, view);
    }
  }

  public class ShowErrorCodeCommand extends com.a.a.b.b_2<OrderListView> {

    public final int errorCode;
    public final View view;

    ShowErrorCodeCommand(int errorCode, View view) {
      super("showError", com.a.a.b.a.e_2.class);
      this.errorCode = errorCode;
      this.view = view;
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showError(errorCode, view);
    }
  }

  public class ShowErrorMessageCommand extends com.a.a.b.b_2<OrderListView> {

    public final String message;
    public final View view;

    ShowErrorMessageCommand(String message, View view) {
      // This command has the same tag, showError, and the same second argument, e_2, as
      // ShowErrorCodeCommand.
      super("showError", com.a.a.b.a.e_2.class);
      this.message = message;
      this.view = view;
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showError(message, view);
    }
  }

  public class ShowItemsCommand extends com.a.a.b.b_2<OrderListView> {

    /**
     * Because of the ? extends wildcard, a list of any subtype of the element type can be stored;
     * the a method passes back this exact list object.
     */
    public final List<? extends com.f.a.d_2<?>> items;

    ShowItemsCommand(List<? extends com.f.a.d_2<?>> items) {
      super("showItems", com.a.a.b.a.a_2.class);
      this.items = items;
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showItems(items);
    }
  }

  public class ShowDatePickerCommand extends com.a.a.b.b_2<OrderListView> {
    ShowDatePickerCommand() {
      // This command takes no arguments and uses a_2, as ShowItemsCommand does.
      super("showDatePicker", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(OrderListView mvpView) {
      mvpView.showDatePicker();
    }
  }
}
