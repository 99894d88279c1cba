/*
 * Builds OkHttp clients for the app's backends and supplies the interceptors they use.
 * buildClientWith sets timeouts and an optional first interceptor, installs a certificate from a
 * raw resource when one is given, adds host pinning on top of it in release mode, and then hands
 * the builder to the caller's decoration lambda. Request interceptors add bearer, app-token and
 * JSON headers. Response interceptors read the whole body into a string and map each service's
 * error codes to domain exceptions: numeric codes inside a JSON wrapper, or string codes. On
 * success they return a copy rebuilt from that string, because the original body can be read only
 * once. All JSON parsing goes through the shared Gson from GsonProvider.
 */
package com.redmadrobot.data.api

import android.content.Context

import com.redmadrobot.data.entity.NWErrorStatus
import com.redmadrobot.data.entity.NWStatus
import com.redmadrobot.data.entity.NWStatusShell
import com.redmadrobot.data.util.ErrorCodes
import com.redmadrobot.data.util.SslConfigurator
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.exception.AdditionalPhoneServerException
import com.redmadrobot.domain.exception.AppNotFoundServerException
import com.redmadrobot.domain.exception.BankCardHandPaymentException
import com.redmadrobot.domain.exception.BankCardPaymentAlwaysException
import com.redmadrobot.domain.exception.BankCardPaymentHourlyException
import com.redmadrobot.domain.exception.BankCardPaymentLongException
import com.redmadrobot.domain.exception.BankCardPaymentOneTimeException
import com.redmadrobot.domain.exception.BankCardWasAlreadyDeletedException
import com.redmadrobot.domain.exception.CantSendSmsServerException
import com.redmadrobot.domain.exception.CityNotFoundServerException
import com.redmadrobot.domain.exception.CorpCardServerException
import com.redmadrobot.domain.exception.ErrorDeleteServerException
import com.redmadrobot.domain.exception.ErrorInSaveServerException
import com.redmadrobot.domain.exception.FailServerException
import com.redmadrobot.domain.exception.FailedPaymentException
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.exception.IncorrectCodeServerException
import com.redmadrobot.domain.exception.IncorrectPhoneServerException
import com.redmadrobot.domain.exception.NeedAppUpdateException
import com.redmadrobot.domain.exception.NeedCodeServerException
import com.redmadrobot.domain.exception.OrderFailServerException
import com.redmadrobot.domain.exception.OrderNotFoundServerException
import com.redmadrobot.domain.exception.PhoneInBlackListException
import com.redmadrobot.domain.exception.PreOrderUnavailableException
import com.redmadrobot.domain.exception.RegFailureServerException
import com.redmadrobot.domain.exception.TooManyRequestsServerException
import com.redmadrobot.domain.exception.UserNotFoundServerException
import com.redmadrobot.domain.exception.fasten.BankRejectPaymentException
import com.redmadrobot.domain.exception.fasten.CardExpiredException
import com.redmadrobot.domain.exception.fasten.FailedToHoldException
import com.redmadrobot.domain.exception.fasten.InvalidFastenTokenFastenServerException
import com.redmadrobot.domain.exception.fasten.InvalidPriceSignature
import com.redmadrobot.domain.exception.fasten.InvalidVezetTokenFastenServerException
import com.redmadrobot.domain.exception.fasten.LoginBlockedFastenServerException
import com.redmadrobot.domain.exception.fasten.NotMobileFastenServerException
import com.redmadrobot.domain.exception.fasten.PolygonNotFoundFastenServerException
import com.redmadrobot.domain.exception.fasten.ProductsNotFoundFastenServerException
import com.redmadrobot.domain.exception.fasten.SuspiciousFastenServerException
import com.redmadrobot.domain.exception.fasten.TariffsNotFoundFastenServerException
import com.redmadrobot.domain.exception.fasten.UnableDeletePaymentException
import com.redmadrobot.domain.exception.fasten.preorder.PreorderInvalidTimeException
import com.redmadrobot.domain.exception.fasten.promo.PromoActivationsExceededException
import com.redmadrobot.domain.exception.fasten.promo.PromoAlreadyUsedException
import com.redmadrobot.domain.exception.fasten.promo.PromoForNewCustomersException
import com.redmadrobot.domain.exception.fasten.promo.PromoNotFoundException
import com.redmadrobot.domain.exception.fasten.promo.PromoOwnActivationException
import com.redmadrobot.domain.exception.fasten.promo.PromoRegionNotMatchException
import com.redmadrobot.domain.exception.fasten.promo.PromoWasExpiredException
import com.redmadrobot.domain.exception.qiwi.InvalidCardTypeException
import com.redmadrobot.domain.exception.qiwi.InvalidCurrencyException
import com.redmadrobot.domain.exception.qiwi.InvalidExpiryDateException
import com.redmadrobot.domain.exception.qiwi.QiwiAlreadyPaidException
import com.redmadrobot.domain.exception.qiwi.QiwiCardTransactionException
import com.redmadrobot.domain.exception.qiwi.QiwiInternalErrorException
import com.redmadrobot.domain.exception.qiwi.QiwiInvalidSumException
import com.redmadrobot.domain.exception.qiwi.QiwiPaymentRejectedException
import com.redmadrobot.domain.exception.qiwi.QiwiTransactionInProcessException
import com.redmadrobot.domain.network.GsonProvider

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import java.util.concurrent.TimeUnit

/**
 * The class is sealed, so it is never instantiated directly; concrete subclasses pass in the
 * dependencies. gson parses every response body, appConfig decides release mode and supplies the
 * API URL for logging, and context is needed only to load the certificate resource.
 */
sealed class ApiClientBuilder(
    private val gson: GsonProvider,
    private val appConfig: ConfigProvider,
    private val context: Context
) {

    /**
     * All timeouts are in milliseconds: 5 s connect, 30 s read and 10 s write by default.
     * certificateResId has no default, so callers must pass null explicitly to skip certificate
     * setup. decoration runs after everything else here.
     */
    fun buildClientWith(
        connectTimeout: Long = 5000L,
        readTimeout: Long = 30000L,
        writeTimeout: Long = 10000L,
        certificateResId: Int?,
        interceptor: Interceptor? = null,
        decoration: (OkHttpClient.Builder) -> Unit
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        // OkHttp runs application interceptors in the order they are added. This one is therefore
        // outermost, ahead of any interceptors the decoration lambda adds later.
        if (interceptor != null) builder.addInterceptor(interceptor)
        // With a null resource id, the client uses the platform's default trust and gets no
        // pinning at all. With an id, the certificate is always applied, and release mode only
        // adds pinning on top.
        certificateResId?.let {
            if (appConfig.isReleaseMode()) {
                SslConfigurator.applyCertificateFromResource(builder, context, it)
                val certificatePinnerBuilder = CertificatePinner.Builder()
                // Primary pins apply to a single host. Each backup pin is registered for five
                // hosts, so every backup pin is accepted for every one of those hosts. A
                // connection to a pinned host fails unless its certificate chain matches one of
                // that host's pins.
                ApiEndpoints.primaryPins.forEach { pin -> certificatePinnerBuilder.add("api.cabline.example", pin) }
                ApiEndpoints.backupPins.forEach { pin ->
                    certificatePinnerBuilder.add("eta-rider.ridehub.example", pin)
                    certificatePinnerBuilder.add("passenger-tracks.ridehub.example", pin)
                    certificatePinnerBuilder.add("osrm.ridehub.example", pin)
                    certificatePinnerBuilder.add("app-feedback.ridehub.example", pin)
                    certificatePinnerBuilder.add("geo.ridehub.example", pin)
                }
                builder.certificatePinner(certificatePinnerBuilder.build())
            } else {
                // In non-release builds the custom certificate is still installed, but no hosts
                // are pinned.
                SslConfigurator.applyCertificateFromResource(builder, context, it)
            }
        }
        // The decoration lambda runs last, so anything it sets, such as timeouts or extra
        // interceptors, overrides or follows the settings made above.
        decoration(builder)
        return builder.build()
    }

    /** Sends "Authorization: Bearer <token>" whenever the given token is there. */
    fun bearerInterceptor(token: () -> String?): Interceptor = Interceptor { chain -> chain.proceed(withBearer(chain.request(), token)) }

    /**
     * token is called once per request. A null or empty result leaves the request untouched.
     * Otherwise header() replaces any existing Authorization value, so a token "abc" always yields
     * exactly "Authorization: Bearer abc".
     */
    fun withBearer(request: Request, token: () -> String?): Request =
        token()?.takeIf { it.isNotEmpty() }?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request

    fun loggingInterceptor(): Interceptor = com.c.a.e_2.a_2()
        .b(appConfig.getApiUrl())
        .a(com.c.a.c_2.BASIC)
        .a("Request")
        .b("Response")
        .g()

    fun appTokenInterceptor(appToken: String): Interceptor = AppTokenInterceptor(appToken)

    fun jsonHeadersInterceptor(): Interceptor = JsonHeadersInterceptor

    /**
     * Maps the backend's status code, which comes from the JSON body and not from the HTTP status,
     * to a domain exception. Only code 220 lets the response through. Several codes share one
     * exception: 429 and 695 both give TooManyRequests, and 560 and 570 both give CorpCard. The
     * one-time card limit exception for 702, 709 and 710 gets no server message.
     */
    fun statusCodeInterceptor(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // The body is read completely here, which consumes it. Every branch that continues must
        // therefore rebuild the response with withBody.
        val responseString = response.body()!!.string()
        // A non-2xx HTTP response is never parsed and always becomes code 400. For example, an
        // HTTP 500 lands in the 400 branch as FailServerException with a null message.
        val parseStatus: NWStatus = parseStatus(response.isSuccessful, responseString)

        when (parseStatus.code) {
            // 220 is the only code treated as success here. The response is returned with a fresh
            // body holding the same text.
            220 -> withBody(response, responseString)
            400 -> throw FailServerException(parseStatus.message, parseStatus.code)

            429 -> throw TooManyRequestsServerException(parseStatus.message, parseStatus.code)

            // Ошибка "неверный номер телефона"
            673 -> throw IncorrectPhoneServerException(parseStatus.message, parseStatus.code)

            // Неверный код
            666 -> throw IncorrectCodeServerException(parseStatus.message, parseStatus.code)

            // Неверный город
            674 -> throw CityNotFoundServerException(parseStatus.message, parseStatus.code)

            // Требуется код
            675 -> throw NeedCodeServerException(parseStatus.message, parseStatus.code)

            // Пользователь не найден
            672 -> throw UserNotFoundServerException(parseStatus.message, parseStatus.code)

            // Ошибка регистрации
            556 -> throw RegFailureServerException(parseStatus.message, parseStatus.code)

            // Не удалось отправить SMS
            557 -> throw CantSendSmsServerException(parseStatus.message, parseStatus.code)


            // Неавторизованный доступ
            401 -> throw ForbiddenAccessServerException(parseStatus.message, parseStatus.code)

            // Информация о заказе не найдена, повторите заказ
            683 -> throw OrderNotFoundServerException(parseStatus.message, parseStatus.code)

            // При запросе на заказ произошла ошибка в данных, повторите заказ.
            690 -> throw OrderFailServerException(parseStatus.message, parseStatus.code)

            // Ошибка добавления доп. телефона.
            599 -> throw AdditionalPhoneServerException(parseStatus.message, parseStatus.code)

            // Произошла ошибка
            692 -> throw ErrorInSaveServerException(parseStatus.message, parseStatus.code)

            // Произошла ошибка
            693 -> throw ErrorDeleteServerException(parseStatus.message, parseStatus.code)

            // Приложение не найдено
            694 -> throw AppNotFoundServerException(parseStatus.message, parseStatus.code)

            // Привышен лимит заказов
            695 -> throw TooManyRequestsServerException(parseStatus.message, parseStatus.code)

            // Корпоративная карта
            560 -> throw CorpCardServerException(parseStatus.message, parseStatus.code)

            // Корпоративная карта
            570 -> throw CorpCardServerException(parseStatus.message, parseStatus.code)

            // Карта удалена ранее
            689 -> throw BankCardWasAlreadyDeletedException(parseStatus.message, parseStatus.code)

            // Предзаказ недоступен, повторите заказ
            567 -> throw PreOrderUnavailableException(parseStatus.message, parseStatus.code)

            // Телефон заблокирован
            598 -> throw PhoneInBlackListException(parseStatus.message, parseStatus.code)

            // Лимит платежей по банковской карте - однократный
            702, 709, 710 -> throw BankCardPaymentOneTimeException(parseStatus.code)

            // Лимит платежей по банковской карте - ежечасный
            575 -> throw BankCardPaymentHourlyException(parseStatus.message, parseStatus.code)

            // Лимит платежей по банковской карте - длительный
            701, 704 -> throw BankCardPaymentLongException(parseStatus.message, parseStatus.code)

            // Лимит платежей по банковской карте - постоянный
            705, 706, 707, 708 -> throw BankCardPaymentAlwaysException(parseStatus.message, parseStatus.code)

            // Ручной платеж отклонен
            685 -> throw BankCardHandPaymentException(parseStatus.message, parseStatus.code)

            // Добавьте тут обработку кодов для уникальных сообщений


            else -> throw FailServerException(null, parseStatus.code ?: 400)
        }
    }

    /**
     * For the second backend, HTTP success is decided by the HTTP status itself. Failed responses
     * are parsed as NWErrorStatus, and their string errorCode picks the exception. Promo-code
     * errors keep the server's message, while most others carry only the code. Both
     * "customer.can.not.hold.money" and "authorize.preTrip.amount.failed" map to
     * FailedToHoldException.
     */
    fun fastenErrorInterceptor(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val responseString = response.body()!!.string()

        // The body is not parsed on 2xx at all, so a successful response never throws here.
        if (response.isSuccessful) {
            return@Interceptor withBody(response, responseString)
        }

        // If Gson yields null, as it does for an empty body, the HTTP code is kept. A bare 502
        // therefore becomes FailServerException(null, 502).
        val apiError = gson.gson
            .fromJson(responseString, NWErrorStatus::class.java) ?: throw FailServerException(null, response.code())

        when (apiError.errorCode) {
            "customer.card.expired" ->
                throw CardExpiredException(apiError.errorCode)

            "customer.can.not.hold.money" ->
                throw FailedToHoldException(apiError.errorCode)

            "customer.login.blocked" ->
                throw LoginBlockedFastenServerException(apiError.errorCode)

            "customer.payment.rejected" ->
                throw BankRejectPaymentException(apiError.errorCode)

            "customer.payment.failed" ->
                throw FailedPaymentException(apiError.errorCode)

            "customer.registration.phone.suspicious" ->
                throw SuspiciousFastenServerException(apiError.errorCode)

            "customer.registration.phone.not.mobile" ->
                throw NotMobileFastenServerException(apiError.errorCode)



            "pre.order.unacceptable.time" ->
                throw PreorderInvalidTimeException(apiError.errorCode)


            "promo.code.not.found" ->
                throw PromoNotFoundException(apiError.message, apiError.errorCode)

            "promo.code.was.expired" ->
                throw PromoWasExpiredException(apiError.message, apiError.errorCode)

            "promo.code.able.only.for.new.customer" ->
                throw PromoForNewCustomersException(apiError.message, apiError.errorCode)

            "activations.exceeded.for.promo.code" ->
                throw PromoActivationsExceededException(apiError.message, apiError.errorCode)

            "own.promo.code.activation" ->
                throw PromoOwnActivationException(apiError.message, apiError.errorCode)

            "promo.region.not.match" ->
                throw PromoRegionNotMatchException(apiError.message, apiError.errorCode)

            "promo.code.already.used" ->
                throw PromoAlreadyUsedException(apiError.message, apiError.errorCode)


            "polygon.not.found" ->
                throw PolygonNotFoundFastenServerException(apiError.errorCode)

            "tariffs.not.found" ->
                throw TariffsNotFoundFastenServerException(apiError.errorCode)

            "products.not.found" ->
                throw ProductsNotFoundFastenServerException(apiError.errorCode)


            "customer.rutaxi.token.not.valid" ->
                throw InvalidVezetTokenFastenServerException(apiError.errorCode)

            "error.invalidSignature" ->
                throw InvalidPriceSignature()

            "authorize.preTrip.amount.failed" ->
                throw FailedToHoldException(apiError.errorCode)

            "authentication.tokenInvalid" ->
                throw InvalidFastenTokenFastenServerException(apiError.errorCode)

            "payment.method.delete.notAvailable" ->
                throw UnableDeletePaymentException(apiError.errorCode)

            "error.client.oldVersion" ->
                throw NeedAppUpdateException()
            else -> {
                // Unrecognised error codes always report 400, whatever the HTTP status. A 503 with
                // an unknown errorCode still surfaces as code 400.
                throw FailServerException(null, 400)
            }

        }
    }

    /**
     * Unlike fastenErrorInterceptor, the HTTP status is ignored. Every body is parsed, and
     * errorCode "0" is the only success value.
     */
    fun qiwiErrorInterceptor(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val responseString = response.body()!!.string()
        // A body that Gson parses to null throws FailServerException with the HTTP code, even when
        // that status is 200.
        val apiError = gson.gson
            .fromJson(responseString, NWErrorStatus::class.java) ?: throw FailServerException(null, response.code())

        // when takes the first matching branch. The eight explicit codes are therefore checked
        // before the ErrorCodes.codes set, and win even if that set also contains them.
        when (apiError.errorCode) {
            "0" -> withBody(response, responseString)

            "8001" ->
                throw QiwiInternalErrorException(apiError.errorCode)

            "8006" ->
                throw InvalidCardTypeException(apiError.errorCode)

            "8028" ->
                throw InvalidExpiryDateException(apiError.errorCode)

            "8055" ->
                throw QiwiAlreadyPaidException(apiError.errorCode)

            "8056" ->
                throw QiwiTransactionInProcessException(apiError.errorCode)

            "8057" ->
                throw QiwiCardTransactionException(apiError.errorCode)

            "8059" ->
                throw InvalidCurrencyException(apiError.errorCode)

            "8060" ->
                throw QiwiInvalidSumException(apiError.errorCode)

            in ErrorCodes.codes -> {
                // Any code found in ErrorCodes.codes, and not handled above, is reported as a
                // rejected payment.
                throw QiwiPaymentRejectedException(apiError.errorCode)
            }

            else -> {
                // Any other code, including a missing one, becomes FailServerException with code
                // 400.
                throw FailServerException(null, 400)
            }

        }
    }


    // The body has already been consumed, so the response is rebuilt with the read string
    private fun withBody(response: Response, responseString: String): Response {
        // The media type is taken from the original body object, so downstream converters see the
        // same Content-Type with the already-read text.
        return response.newBuilder()
            .body(ResponseBody.create(response.body()!!.contentType(), responseString))
            .build()
    }

    /**
     * On a 2xx response the body is read as NWStatusShell, and only its data part is returned. The
     * caller then switches on data's code.
     */
    private fun parseStatus(successful: Boolean, responseString: String): NWStatus {
        return if (!successful) {
            NWStatus(400, null)
        } else {
            gson.gson.fromJson(responseString, NWStatusShell::class.java).data
        }
    }

    companion object {}

    /**
     * Adds "X-Parse-Application-Id: App <appToken>" to each request. A value a request already
     * carries is left alone, so a per-call header takes precedence.
     */
    private class AppTokenInterceptor(private val appToken: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            if (chain.request().header("X-Parse-Application-Id") == null) {
                requestBuilder.header("X-Parse-Application-Id", "App $appToken")
            }
            return chain.proceed(requestBuilder.build())
        }
    }

    /**
     * A single stateless object is shared by every client. It sets Content-Type and Accept to
     * application/json only when the request has not set them, so explicit per-request values win.
     */
    private object JsonHeadersInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            if (chain.request().header("Content-Type") == null) {
                requestBuilder.header("Content-Type", "application/json")
            }
            if (chain.request().header("Accept") == null) {
                requestBuilder.header("Accept", "application/json")
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
