/*
 * Full-screen host for the web game. Dependency injection runs before the base activity is
 * created, then the layout is set and a GameWebPageFragment is added into its container. When the
 * activity pauses, it reports leaving the game to analytics, but only if an order status came with
 * the launch intent.
 */
package com.redmadrobot.app.presentation.web_page

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.activity.BaseActivity
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import javax.inject.Inject
import ru.rutaxi.vezet.R

class GameWebPageActivity : BaseActivity() {
    @Inject
    lateinit var analyticsEventSender : AnalyticsTracker
    @Inject
    lateinit var cityHolder : MapController

    override fun onCreate(savedInstanceState : Bundle?) {
        // Injection must run before super.onCreate so that both injected fields are set before any
        // base-class or fragment code can use them.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_web_page)

        // Orientation is left unspecified, so the system picks it for this screen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        val fragment = GameWebPageFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .add(R.id.web_game_container, fragment)
                .commit()
    }

    override fun onPause() {
        // The extra key must match the key the launcher used. With no extra, the cast gives null
        // and no event is sent.
        val order = intent.getSerializableExtra("order_status") as OrderStatus?
        order?.let { status->
            analyticsEventSender.trackBackFromGame(cityHolder.getCurrentOrder().cityId, status)
        }
        super.onPause()
    }
}
