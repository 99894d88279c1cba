/*
 * Implements ExternalPromoView by turning each view call into a command object. Every public
 * method follows one pattern: it wraps the arguments in a b_2 subclass and passes it to a.a. It
 * stops early if S_() returns true. Otherwise it calls the same method on each view in b, then
 * passes the command to a.b. Each command class stores its arguments and replays the call through
 * a(v) on any view it is given. Each is tagged with a method name and one of the classes a_2, e_2
 * or d_2 from com.a.a.b.a.
 */
package com.redmadrobot.app.presentation.presenter;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.model.point.FullInfoPoint;

public class MainPresenter extends a_2<ExternalPromoView> implements ExternalPromoView{

    @Override
    public void showLoading() {
        // The command goes to a.a before the S_() check, so it is handed over even when the loop
        // and a.b are skipped.
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        // If b holds no views the loop does nothing, but a.b still receives the command.
        for (ExternalPromoView v : b) {
            v.showLoading();
        }
        a.b(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExternalPromoView v : b) {
            v.hideLoading();
        }
        a.b(command);
    }


    @Override
    public void showPointInfo(FullInfoPoint pointInfo) {
        ShowPointInfoCommand command = new ShowPointInfoCommand(pointInfo);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExternalPromoView v : b) {
            v.showPointInfo(pointInfo);
        }
        a.b(command);
    }

    @Override
    public void showError(String error, View retryView) {
        // The retry view is kept in the command as given, so a later replay through a(x) passes
        // that same View object.
        ShowErrorCommand command = new ShowErrorCommand(error, retryView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExternalPromoView v : b) {
            v.showError(error, retryView);
        }
        a.b(command);

    }

    @Override
    public void showError(int code, View retryView) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(code, retryView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExternalPromoView v : b) {
            v.showError(code, retryView);
        }
        a.b(command);

    }

    @Override
    public void showSuccess(int code, View successView) {
        // Success commands share the e_2 class with both error commands, while the loading and
        // point-info commands use a_2.
        ShowSuccessCommand command = new ShowSuccessCommand(code, successView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExternalPromoView v : b) {
            v.showSuccess(code, successView);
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
        for (ExternalPromoView v : b) {
            v.showNeedAuthDialog();
        }
        a.b(command);

    }

    /**
     * The command classes are non-static inner classes, so every command keeps a reference to the
     * MainPresenter that created it. Their constructors are package-private, which leaves creation
     * to the methods above and to code in this package.
     */
    public class ShowLoadingCommand extends b_2<ExternalPromoView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoView v) {
            v.showLoading();
        }
    }

    public class HideLoadingCommand extends b_2<ExternalPromoView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoView v) {
            v.hideLoading();
        }
    }

    public class ShowPointInfoCommand extends b_2<ExternalPromoView> {
        /**
         * Public and final. a(v) always replays with this stored point, never a newer one.
         */
        public final FullInfoPoint pointInfo;

        ShowPointInfoCommand(FullInfoPoint pointInfo) {
            super("showPointInfo", com.a.a.b.a.a_2.class);
            this.pointInfo = pointInfo;
        }

        @Override
        public void a(ExternalPromoView v) {
            v.showPointInfo(pointInfo);
        }
    }
    public class ShowErrorCommand extends b_2<ExternalPromoView> {
        /**
         * s is the error text and v the retry view, both fixed at construction.
         */
        public final String s;
        public final View v;

        ShowErrorCommand(String error, View retryView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.s = error;
            this.v = retryView;
        }

        @Override
        public void a(ExternalPromoView x) {
            x.showError(s, v);
        }
    }
    public class ShowErrorCodeCommand extends b_2<ExternalPromoView> {
        public final int res;
        public final View v;

        ShowErrorCodeCommand(int code, View retryView) {
            // Uses the same name, "showError", and the same e_2 class as ShowErrorCommand. Only
            // a(x) tells them apart, calling showError with the int.
            super("showError", com.a.a.b.a.e_2.class);
            this.res = code;
            this.v = retryView;
        }

        @Override
        public void a(ExternalPromoView x) {
            x.showError(res, v);
        }
    }
    public class ShowSuccessCommand extends b_2<ExternalPromoView>{
        public final int res;
        public final View v;

        ShowSuccessCommand(int code, View v) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.res = code;
            this.v = v;
        }

        @Override
        public void a(ExternalPromoView x) {
            x.showSuccess(res, v);
        }
    }

    public class ShowNeedAuthDialogCommand extends b_2<ExternalPromoView>{

        ShowNeedAuthDialogCommand() {
            // The only command that uses the d_2 class.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);

        }

        @Override
        public void a(ExternalPromoView x) {
            x.showNeedAuthDialog();
        }
    }


}
