/*
 * Checks card deletion end to end. Two content cards are added through the Appboy SDK, and a
 * presenter over a Room-backed repository loads them. Removing one card stores its id in the
 * database. The local feed() builds a fresh presenter and call list on each run but reuses the
 * same database, so the second run sees the first run's deletion.
 */
package com.redmadrobot.app.presentation.news

import com.appboy.Appboy
import com.appboy.e.a.e_2
import com.facebook.FacebookSdk
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.app.internal.app.DatabaseModule
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.data.deletednews.DeletedNewsRepository
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.deletednews.impl.DeletedNewsInteractorImpl
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.repository
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.model.order.type.ServiceType
import f.a.a.f_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** News: the feed shows the messaging cards, a deleted card is kept deleted in Room and stays out of the next feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsFeedTest {

    @Test
    fun aDeletedCardStaysOutOfTheFeed() {
        val context = RuntimeEnvironment.getApplication()
        // The Facebook SDK gets an id and is initialised before the analytics tracker below is
        // built over the same context.
        FacebookSdk.setApplicationId("test")
        FacebookSdk.sdkInitialize(context)
        // Cards feed-1 and feed-2 are added in this order, and the first expected onDataReady
        // lists them in the same order.
        listOf("feed-1" to "Winter tariffs", "feed-2" to "New cars").forEach { (id, title) ->
            Appboy.getInstance(context).addContentCard(e_2(JSONObject(mapOf("id" to id, "title" to title))))
        }
        val module = DatabaseModule(context)
        val database = module.provideDatabase()
        val city = CityConfig("1", "Moscow", MapProvider.TWO_GIS, LatLng(55.0, 37.0), "+70000000000", Currency.RUB, true, ServiceType.VEZET, geoService = GeoService("GEO_VEZET"))
        // The map controller fake answers getCurrentOrder with the Moscow city and every other
        // method with null.
        val map = repository(MapController::class.java) { name -> if (name == "getCurrentOrder") city else null }
        // One presenter pass: load the feed, delete feed-1, and return every view call it
        // recorded. The view mapper turns each list argument into what l() gives for each card.
        fun feed(): List<String> {
            val calls = mutableListOf<String>()
            val presenter = NewsPresenter(DeletedNewsInteractorImpl(f_2(), DeletedNewsRepository(module.provideDeletedNewsDao(database)),
                AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), map), map), context)
            presenter.attachView(recordingView(NewsView::class.java, calls) { (it as? List<*>)?.map { card -> (card as e_2).l() } ?: it })
            // This call comes before removeCard. The first expected onDataReady holds both cards,
            // so the load has happened by this point.
            presenter.getCompositeDisposable()
            presenter.removeCard("feed-1")
            return calls
        }

        // The first pass shows both cards, then only feed-2 once the removal has gone through.
        assertEquals(listOf("onDataReady[[feed-1, feed-2]]", "onDataReady[[feed-2]]"), feed())
        // After the first pass the DAO holds exactly one deleted id.
        assertEquals(listOf("feed-1"), module.provideDeletedNewsDao(database).getDeletedNews().map { it.id })
        // The next feed leaves the deleted card out.
        assertEquals("onDataReady[[feed-2]]", feed().first())
        // The database is closed only after both passes, since each pass reads it.
        database.close()
    }
}
