package com.redmadrobot.domain.contract;

import com.redmadrobot.model.fasten.FastenSession;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The signed-in rider: session, tokens and the phone-code sign-in. Read through getters (callers
 * use both the property and the getter form).
 */
public interface AuthService {

    String getToken();

    String getPhone();

    String getEmail();

    String getLocale();

    boolean isAuthorized();

    void clear();

    boolean hasPushToken();

    Completable refreshToken();

    void saveToken(String token);

    Single<Boolean> checkAuthorized();

    Completable logout();

    Completable sendCode(String phone);

    /**
     * Confirms the sign-in code sent to the phone.
     */
    Single<FastenSession> fetchOrderStatus(String phone, int code);

    void resetCache();
}
