/*
 * Implements UrlView by turning each of its calls into a command object and also making the same
 * call on every view held in b. Each public method builds its command and hands it to a.a. It
 * returns early if S_() is true; otherwise it repeats the call with the same arguments on each
 * element of b and finally hands the same command to a.b. Each nested command stores its arguments
 * in final fields, and its a() method replays the original call on the UrlView it is given.
 */
package com.redmadrobot.app.presentation.market;

import android.view.View;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

/**
 * Бродкастер для {@link UrlView}.
 */
public class MarketViewBroadcaster extends a_2<UrlView> implements UrlView {

    /**
     * Команда для открытия ссылки на маркет.
     */
    public class OpenMarketCommand extends b_2<UrlView> {

        public final String url;

        /**
         * This command passes the a_2 class from package com.a.a.b.a, which is a different type
         * from the a_2 this broadcaster extends.
         */
        OpenMarketCommand(String url) {
            super("openMarketUrl", com.a.a.b.a.a_2.class);
            this.url = url;
        }

        @Override
        public void a(UrlView viewObj) {
            viewObj.openMarketUrl(url);
        }
    }

    /**
     * Команда для показа ошибки.
     */
    public class ErrorMessageCommand extends b_2<UrlView> {

        public final String message;
        public final View view;

        /**
         * Both error commands use the name "showError" and e_2.class; they differ only in command
         * class and in whether they carry text or an int code.
         */
        ErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(UrlView viewObj) {
            viewObj.showError(message, view);
        }
    }

    /**
     * Команда для показа ошибки.
     */
    public class ErrorCodeCommand extends b_2<UrlView> {

        public final int errorCode;
        public final View view;

        ErrorCodeCommand(int errorCode, View view) {
            super("showError", e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }

        @Override
        public void a(UrlView viewObj) {
            viewObj.showError(errorCode, view);
        }
    }

    /**
     * Команда для показа сообщения об успехе.
     */
    public class SuccessCommand extends b_2<UrlView> {

        public final int position;
        public final View view;

        SuccessCommand(int position, View view) {
            super("showSuccess", e_2.class);
            this.position = position;
            this.view = view;
        }

        @Override
        public void a(UrlView viewObj) {
            viewObj.showSuccess(position, view);
        }
    }

    /**
     * Команда для диалога о том, что нужна авторизация.
     */
    public class NeedAuthDialogCommand extends b_2<UrlView> {

        /**
         * The only command here that passes d_2.class, and it carries no arguments.
         */
        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(UrlView viewObj) {
            viewObj.showNeedAuthDialog();
        }
    }

    @Override
    public void openMarketUrl(String url) {
        OpenMarketCommand command = new OpenMarketCommand(url);
        // Handed to a.a before the S_() check, so the command is passed on even when the direct
        // calls are skipped.
        a.a(command);
        // When S_() is true, nothing in b is called and a.b does not receive this command.
        if (S_()) {
            return;
        }
        for (UrlView viewObj : b) {
            viewObj.openMarketUrl(url);
        }
        // Runs only after all views in b were called; an exception from any of them skips this
        // line.
        a.b(command);
    }

    @Override
    public void showError(String message, View view) {
        ErrorMessageCommand command = new ErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (UrlView viewObj : b) {
            viewObj.showError(message, view);
        }
        a.b(command);
    }

    @Override
    public void showError(int message, View view) {
        // Despite its name, message is an int and is stored in errorCode.
        ErrorCodeCommand command = new ErrorCodeCommand(message, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (UrlView viewObj : b) {
            viewObj.showError(message, view);
        }
        a.b(command);
    }


    @Override
    public void showSuccess(int messageId, View view) {
        // messageId ends up in the command's position field and is passed unchanged to
        // showSuccess.
        SuccessCommand command = new SuccessCommand(messageId, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (UrlView viewObj : b) {
            viewObj.showSuccess(messageId, view);
        }
        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (UrlView viewObj : b) {
            viewObj.showNeedAuthDialog();
        }
        a.b(command);
    }

}
