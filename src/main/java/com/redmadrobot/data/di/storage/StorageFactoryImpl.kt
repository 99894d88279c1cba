package com.redmadrobot.data.di.storage

import android.content.Context
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.domain.contract.Labeled
import com.redmadrobot.domain.network.LazyGsonProvider
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.settings.FileStore
import com.redmadrobot.domain.settings.SettingsProvider
import com.redmadrobot.domain.settings.SettingsStore
import com.redmadrobot.prefs.AppPreferences

/**
 * Фабрика хранилищ.
 *
 * @param context контекст приложения
 * @param gsonFactory фабрика Gson
 * @param cityDao DAO с городами
 * @param corpCardDao DAO с корпоративными картами
 * @param keyManager менеджер ключей
 */
internal class StorageFactoryImpl(
    context: Context,
    gsonFactory: LazyGsonProvider,
    cityDao: CityDao,
    corpCardDao: CorpCardDao,
    keyManager: Labeled,
) : SettingsProvider {

    /** [SettingsStore] на базе [AppPreferences]. */
    private val preferencesStorage: SettingsStore

    /** [FileStore] на базе [UserStorageImpl]. */
    private val userStorage: FileStore

    /**
     * AppPreferences is initialized with the secondary Gson before either store is built, because
     * both stores read and write through preference properties.
     */
    init {
        val secondaryGson = gsonFactory.secondaryGson
        // Инициализация хранилища настроек
        AppPreferences.init(secondaryGson, context)

        // Both stores are created once here and shared through this provider.
        preferencesStorage = AppPreferencesStorage(corpCardDao, cityDao)
        userStorage = UserStorageImpl(keyManager)
    }

    /** Built after AppPreferences.init above, on the same shared preferences. */
    override val preferences: PreferencesStore = PreferencesStoreImpl()

    override fun getSettings() = preferencesStorage

    override fun getFileStore() = userStorage
}
