/*
 * Static helpers that write dependencies straight into package-visible fields of a
 * CityDataSynchronizer; each call overwrites whatever the field held, so the last call wins.
 */
package com.redmadrobot.app.presentation.city;

import com.redmadrobot.domain.repository.records.RecordRepository;
import com.redmadrobot.domain.repository.records.TrackRepository;
import com.redmadrobot.domain.route.RouteRepository;

public final class ViewInjector {
    public static void injectOrderStatusRepository(CityDataSynchronizer view, RouteRepository orderStatusRepository) {
        view.orderStatusRepository = orderStatusRepository;
    }

    public static void injectProfileRepository(CityDataSynchronizer view, RecordRepository profileRepository) {
        // The RecordRepository argument is stored in the field named bankCardRepository, and the
        // TrackRepository below goes to fastenBankCardRepository.
        view.bankCardRepository = profileRepository;
    }

    public static void injectProfileAnalytics(CityDataSynchronizer view, TrackRepository profileAnalytics) {
        view.fastenBankCardRepository = profileAnalytics;
    }
}
