/*
 * Answers settings queries from Firebase Remote Config. Each property reads its parameter by key
 * on every access and turns the string into a Boolean, an Int or a JSON-backed value. None of
 * these properties caches its result, so it reflects whatever values Remote Config currently
 * returns. updateSync wraps a fetch in a Single, with a twelve-hour minimum interval unless the
 * caller forces it or developer mode is on. Flag pairs a key with its own default for unrecognised
 * values, and overrides exposes the raw flag values as a map.
 */
package com.redmadrobot.data.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.order.ExternalLink
import com.redmadrobot.domain.repository.settings.SettingsStore
import io.reactivex.Single
import org.json.JSONObject

class RemoteConfigRepository(
        private val configProvider: ConfigProvider
) : SettingsStore {

    /**
     * The default true means an unset or unrecognised value counts as enabled for isLocked.
     */
    private val promoFlag = Flag("show_external_promo", true)

    /**
     * Resolved through getInstance on each access rather than stored in a field.
     */
    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /**
     * Holds one entry, "show_external_promo" mapped to its raw, unparsed string.
     */
    override val overrides: Map<String, String>
        get() = listOf(
                promoFlag
        ).associate { it.key to it.value }

    override fun resetSettings() {
        remoteConfig.reset()
    }

    override fun updateSync(force: Boolean): Single<Boolean> {
        // The fetch starts only on subscription, and each subscription starts a new fetch.
        return Single.create<Boolean> { emitter ->
            val minimumFetchInterval = if (!configProvider.getIsDeveloperMode() && !force) {
                // 12 часов в секундах
                43200L

            } else {
                // A zero interval lets the fetch go to the server even if values were fetched
                // moments ago.
                0L
            }

            remoteConfig.fetch(minimumFetchInterval)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Always emits true; a failure is reported through onError, never as
                            // false.
                            emitter.onSuccess(true)
                        } else {
                            emitter.onError(task.exception!!)
                        }
                    }
        }
    }

    /**
     * **Key:** poll_show
     */
    override val isAutoSave: Boolean
        get() {
            val configAsString = remoteConfig.getString(POLL_SHOW)
            // Uses the default false, so "TRUE" or "true" gives true and an empty or unknown value
            // gives false.
            return parseBoolean(configAsString)
        }

    /**
     * **Key:** show_external_promo
     */
    override val isLocked: Boolean
        get() = promoFlag.isEnabled

    /**
     * **Key:** new_kind_tarifs_and
     */
    override val isTutorialShown: Boolean
        get() {
            val configAsString = remoteConfig.getString(NEW_TARIFFS)

            return parseBoolean(configAsString)
        }

    /**
     * **Key:** new_kind_tarifs_names_and
     */
    override val isBeta: Boolean
        get() {
            val configAsString = remoteConfig.getString(NEW_TARIFFS_NAME)

            return parseBoolean(configAsString)
        }

    /**
     * **Key:** banner_and
     */
    override val isDebug: Boolean
        get() {
            val configAsString = remoteConfig.getString(SEARCH_GAME_WEB_BANNER)

            return parseBoolean(configAsString)
        }

    /**
     * **Key:** banner_game_wait_and
     */
    override val isOffline: Boolean
        get() {
            val configAsString = remoteConfig.getString(WAIT_GAME_WEB_BANNER)
            return parseBoolean(configAsString)
        }

    /**
     * **Key:** banner_game_incar_and
     */
    override val isPremium: Boolean
        get() {
            val configAsString = remoteConfig.getString(BOARDING_GAME_WEB_BANNER)

            return parseBoolean(configAsString)
        }

    /**
     * **Key:** poll_recirculator_and
     *
     * Формат: JSON
     */
    override val subscription: ExternalLink
        get() {
            val jsonString = remoteConfig.getString(POLL_RECIRCULATOR)
            // Unlike isMuted, there is no empty check. org.json throws JSONException for an empty
            // or malformed string or for any missing field among enabled, url and description.
            val jsonObject = JSONObject(jsonString)

            val isEnabled = jsonObject.getBoolean(ENABLED_KEY)
            val link = jsonObject.getString(LINK_KEY)
            val description = jsonObject.getString(DESCRIPTION_KEY)

            return ExternalLink(isVisible = isEnabled, url = link, description = description)
        }

    /**
     * **Key:** new_eta_search_and
     */
    override val retryLimit: Int?
        get() {
            val limitRaw = remoteConfig.getString(NEW_ETA_SEARCH_AND)

            // "5" gives 5, while an empty or non-numeric value such as "abc" gives null.
            return limitRaw.toIntOrNull()
        }

    /**
     * **Key:** kod_call
     */
    override val isWifiOnly: Boolean
        get() {
            val configAsString = remoteConfig.getString(KOD_CALL)
            return parseBoolean(configAsString)
        }

    /**
     * Тема для нового года включена.
     * **Key:** new_year_style_and
     *
     * Формат: JSON
     */
    override val isMuted: Boolean
        get() {
            val configAsString = remoteConfig.getString(NEW_YEAR_STYLE_PROPERTY)
            // An empty value gives false. Otherwise the launch field must be present, or
            // getBoolean throws JSONException.
            return if (configAsString.isEmpty()) {
                false
            } else {
                val jsonObject = JSONObject(configAsString)
                jsonObject.getBoolean("launch")
            }
        }

    /**
     * **Key:** new_year_style_and, поле pin
     */
    override val hasPendingChanges: Boolean
        get() {
            val configAsString = remoteConfig.getString(NEW_YEAR_STYLE_PROPERTY)
            // Reads the pin field of the same JSON as isMuted; an empty value means false, other
            // parse errors propagate as JSONException.
            if (configAsString.isEmpty()) return false
            val jsonObject = JSONObject(configAsString)
            return jsonObject.getBoolean("pin")
        }

    /**
     * Парсит один из параметров.
     * Поддержуемые значения:
     *
     * - TRUE
     * - FALSE
     */
    @Suppress("SameParameterValue")
    private fun parseBoolean(value: String, defaultValue: Boolean = false): Boolean {
        // Both comparisons ignore case: "True" gives true, "false" gives false, and "yes" or ""
        // gives defaultValue.
        return when {
            TRUE_VALUE.equals(value, true) -> true
            FALSE_VALUE.equals(value, true) -> false

            else -> defaultValue
        }
    }

    /**
     * Declared inner so its getters can use the enclosing instance's remoteConfig and
     * parseBoolean.
     */
    private inner class Flag(private val name: String, private val enabledByDefault: Boolean) {
        val key: String
            get() = name

        /**
         * Получает параметр с сервера
         * Поддержуемые значения:
         *
         * - TRUE
         * - FALSE
         */
        val isEnabled: Boolean
            get() {
                val configValue = remoteConfig.getString(name)
                // enabledByDefault applies whenever the value is neither TRUE nor FALSE in any
                // letter case.
                return parseBoolean(configValue, enabledByDefault)
            }

        /**
         * The raw string that overrides puts into its map, read again on every access.
         */
        val value: String
            get() = remoteConfig.getString(name)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        /**
         * Remote Config parameter keys; changing one makes the property read a different
         * parameter.
         */
        private const val POLL_SHOW = "poll_show"
        private const val NEW_TARIFFS = "new_kind_tarifs_and"
        private const val NEW_TARIFFS_NAME = "new_kind_tarifs_names_and"
        private const val SEARCH_GAME_WEB_BANNER = "banner_and"
        private const val WAIT_GAME_WEB_BANNER = "banner_game_wait_and"
        private const val BOARDING_GAME_WEB_BANNER = "banner_game_incar_and"
        private const val POLL_RECIRCULATOR = "poll_recirculator_and"
        private const val NEW_ETA_SEARCH_AND = "new_eta_search_and"
        private const val KOD_CALL = "kod_call"
        private const val NEW_YEAR_STYLE_PROPERTY = "new_year_style_and"

        /**
         * JSON field names read by subscription from the poll_recirculator_and value.
         */
        private const val ENABLED_KEY = "enabled"
        private const val LINK_KEY = "url"
        private const val DESCRIPTION_KEY = "description"

        /**
         * Matched case-insensitively by parseBoolean.
         */
        private const val TRUE_VALUE = "TRUE"
        private const val FALSE_VALUE = "FALSE"
    }
}
