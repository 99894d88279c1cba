/*
 * Provides CorpCardRepository objects to Dagger. The constructor keeps three providers, and each
 * get() call resolves the CorpCardDao, the MapController and the SettingsProvider, in that order,
 * into a new repository.
 */
package com.redmadrobot.data.corpcard2;

import dagger.internal.Factory;

import com.redmadrobot.data.entity.database.corp_card.CorpCardDao;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.settings.SettingsProvider;

import javax.inject.Provider;

public final class CorpCardStoreFactory implements Factory<CorpCardRepository> {
    private final Provider<CorpCardDao> corpCardDaoProvider;

    private final Provider<MapController> domainProvider;

    /**
     * Holds a SettingsProvider, not a use case, and feeds the third repository argument.
     */
    private final Provider<SettingsProvider> useCaseProvider;

    public CorpCardStoreFactory(final Provider<CorpCardDao> corpCardDaoProvider,
            final Provider<MapController> domainProvider,
            final Provider<SettingsProvider> useCaseProvider) {
        this.corpCardDaoProvider = corpCardDaoProvider;
        this.domainProvider = domainProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Each call creates a new CorpCardRepository and re-queries all three providers, so this
     * factory retains no repository state between calls.
     */
    @Override
    public CorpCardRepository get() {
        return new CorpCardRepository(
                corpCardDaoProvider.get(),
                domainProvider.get(),
                useCaseProvider.get()
        );
    }

    /**
     * Mirrors the constructor exactly, and parameter order is what binds each provider to its
     * field.
     */
    public static CorpCardStoreFactory create(final Provider<CorpCardDao> corpCardDaoProvider,
            final Provider<MapController> domainProvider,
            final Provider<SettingsProvider> useCaseProvider) {
        return new CorpCardStoreFactory(corpCardDaoProvider, domainProvider, useCaseProvider);
    }
}
