/*
 * Shows the live state of a taxi order over a Google map and serves as the view for
 * OrderStatusPresenter3 and as the callback target of the dialogs it opens. The presenter drives
 * the screen by calling the view methods, such as setDataState, showDriverPosition,
 * prepareMapForFindCarAnimation and animateFindCar, which update the status card, markers, camera
 * and overlay animations. Taps and dialog results travel back the other way as presenter calls.
 * Map-dependent data that can arrive before the map exists (routeEnds, pickupPoint, lastPosition)
 * is cached in fields and replayed by setupMap. Animators are built once in onViewCreated and
 * reused, and delayed camera work runs on two Handlers that onDestroyView clears.
 */
package com.redmadrobot.app.presentation.order_status.subscribe

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.lottie.LottieAnimationView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.redmadrobot.app.extensions.animateCamera
import com.redmadrobot.app.extensions.getColorCompat
import com.redmadrobot.app.extensions.getCurrentSpan
import com.redmadrobot.app.extensions.setAnimationListener
import com.redmadrobot.app.extensions.shareText
import com.redmadrobot.app.extensions.getName
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseMapFragment
import com.redmadrobot.app.presentation.base.view.ErrorCallToActionView
import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter3
import com.redmadrobot.app.presentation.order_status.cancel2.CancelReasonDialog
import com.redmadrobot.app.presentation.order_status.find_car.stages.MapStage
import com.redmadrobot.app.presentation.order_status.view.CarNotFoundDialogFragment
import com.redmadrobot.app.presentation.order_status.view.DriverCancelDialogFragment
import com.redmadrobot.app.presentation.order_status.view.GradientShimmerView
import com.redmadrobot.app.presentation.order_status.view.HandPaymentConfirmDialogFragment
import com.redmadrobot.app.presentation.order_status.view.HandPaymentErrorDialogFragment
import com.redmadrobot.app.presentation.order_status.view.OrderDetailsDialogFragment
import com.redmadrobot.app.presentation.order_status.view.OrderFinishedDialog
import com.redmadrobot.app.presentation.order_status.view.OrderStatusCallback
import com.redmadrobot.app.presentation.order_status.view.OrderStatusView4
import com.redmadrobot.app.presentation.order_status.view.RecirculatorDialog
import com.redmadrobot.app.presentation.order_status.view.RideRefreshDialog
import com.redmadrobot.app.presentation.order_status.view.SelectOrderDialog
import com.redmadrobot.app.presentation.order_status.view.WebGameDialogFragment
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusCard
import com.redmadrobot.app.presentation.order_status.widgets.OrderStatusListener
import com.redmadrobot.app.screens.tiles.EmptyTileProvider
import com.redmadrobot.app.util.dpToPx
import com.redmadrobot.app.util.callPhone
import com.redmadrobot.app.util.getDrawingCacheBitmap
import com.redmadrobot.app.util.getCyrillicLetter
import com.redmadrobot.app.util.inflateIntoDrawerLayout
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.map.EmptyMapCallback
import com.redmadrobot.app.map.createCarMarker
import com.redmadrobot.app.util.openUrl
import com.redmadrobot.app.plural.PluralFormatter
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.setupNavDrawerToolbar
import com.redmadrobot.app.util.updateMarkerPositionAnimator
import com.redmadrobot.app.util.updateMarkerRotationAnimator
import com.redmadrobot.geo.Currency2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.domain.extensions.distanceTo as distanceTo3
import com.redmadrobot.domain.order.RouteOrder as DeepLinkOrder
import com.redmadrobot.domain.order.ExternalLink
import com.redmadrobot.fade.AnimatorListenerBase
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import ru.rutaxi.vezet.R
import timber.log.Timber

/**
 * Implements the listener interfaces of the dialogs it opens through childFragmentManager, so each
 * dialog reports back here and most results are forwarded unchanged to the presenter.
 */
class OrderStatusFragment : BaseMapFragment<OrderStatusView4>(), CancelReasonDialog.CancelReasonCallback,
   HandPaymentConfirmDialogFragment.PaymentConfirmListener,
   OrderDetailsDialogFragment.CancelListener,
   OrderFinishedDialog.OrderCloseListener,
   SelectOrderDialog.Listener,
   OrderStatusView4,
   OrderStatusCallback,
   OrderStatusListener {

   /**
    * Created in onCreate but attached to the view only in setupNavFragment, so it must exist
    * before onViewCreated runs.
    */
   private lateinit var navFragment: NavigationDrawerFragment
   /**
    * Set by a user gesture on the map. While true, showRoutes and animateGeoPositionsByDriver leave the camera
    * alone. Cleared by resetMapMoveAvailability and by a tap on the car-position button.
    */
   private var mapTouched: Boolean = false
   /**
    * Last value from showFromPosition, kept even while the map is not ready so setupMap can draw
    * the pickup pin later.
    */
   private var pickupPoint: LatLng? = null
   /**
    * Driver marker: created once by updateFindCarMarker, then only moved by animateFindCarMarker
    * until resetCurrentDriverMarker removes it.
    */
   private var findCarMarker: Marker? = null
   /**
    * Pickup pin drawn with createPinBitmap(0); moved in place when the position changes, removed
    * when it becomes null.
    */
   private var carMarker: Marker? = null
   /**
    * Held so dismissOrderFinishedDialog can close it; set back to null once dismissed.
    */
   private var orderFinishedDialog: OrderFinishedDialog? = null
   /**
    * Held so showExternalPromoOrderFinishedDialog can dismiss it before the finished dialog opens.
    */
   private var orderDetailDialog: OrderDetailsDialogFragment? = null

   /**
    * Автоматическая анимация скрытия сообщения "Заказов больше одного"
    */
   private lateinit var otherFadeOutAnimator: ViewPropertyAnimator
   private lateinit var otherFadeOutTextAnimator: ViewPropertyAnimator  // скрытие подтекста
   /**
    * Up and down animators raise and lower the bottom padding of the other-orders container
    * between 0 and JUMP_SIZE; their end listeners chain into each other.
    */
   private lateinit var otherCardUpAnimator: ValueAnimator
   private lateinit var otherCardDownAnimator: ValueAnimator
   override val screenName = "status"
   /**
    * From/to pair of the last showDriverPosition call. It starts as null to null, so a setupMap
    * before any position arrives ends in resetCurrentDriverMarker.
    */
   private var routeEnds: Pair<LatLng?, LatLng?> = null to null
   /**
    * Reused by every animateFindCarMarker run; only their targets are reconfigured through the
    * update helpers.
    */
   private var moveAnimator: ValueAnimator = ValueAnimator()
   private var jumpAnimator: ValueAnimator = ValueAnimator()
   /**
    * Replaced by a new set on each marker move; the old one is cancelled first so two sets never
    * drive the same marker.
    */
   private var markerAnimatorSet: AnimatorSet = AnimatorSet()
   /**
    * Every pin added by addRouteMarker, so showToPositions can remove the whole previous route
    * before drawing a new one.
    */
   private var routeMarkers: MutableList<Marker> = mutableListOf()
   /**
    * Анимация показа статуса заказа
    */
   private var statusAnimatorSet = AnimatorSet()
   /**
    * Handler() binds to the Looper of the thread that constructs the fragment; used for the
    * delayed camera animation and cleared in onDestroyView.
    */
   private val handler = Handler()

   /**
    * Lazy because resources are only available once the fragment is attached; applied as bottom
    * map padding in setupMap.
    */
   private val mapPadding: Int by lazy {
      resources.getDimensionPixelSize(
         R.dimen.order_status_map_padding
      )
   }
   /**
    * Fill and stroke use the same colour and the radius is 100,000 metres, so the circle tints the
    * whole visible map around the position. The one options object is reused; moveCameraToPosition
    * sets a new center on it each time.
    */
   private val circleOptions: CircleOptions by lazy {
      val color = requireContext().getColorCompat(R.color.find_car_map_overlay)
      CircleOptions()
         .fillColor(color)
         .strokeColor(color)
         .strokeWidth(10f)
         .radius(100_000.0)
   }
   /**
    * Null when the raw style resource is missing; setMapStyle(null) then leaves the default map
    * look.
    */
   private val mapStyle: MapStyleOptions? by lazy {
      try {
         MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_map_hidden_labels)
      } catch (e: Resources.NotFoundException) {
         null
      }
   }
   private val zoomHandler = Handler()
   /**
    * Built in setupOtherCardAnimators, so it exists only after onViewCreated.
    */
   private lateinit var statusCardAnimation: Animation
   /**
    * True only when the base class uses EmptyTileProvider; applyMapStyle applies the hidden-labels
    * style only in that case.
    */
   private var isStandalone = false
   /**
    * Set by prepareMapForFindCarAnimation and cleared by stopFindCarAnimation; while true,
    * showRoutes does not refit the camera.
    */
   private var positionKnown = false
   /**
    * Camera target for the find-car stage, replayed by setupMap when the map becomes ready after
    * prepareMapForFindCarAnimation.
    */
   private var lastPosition: CameraPosition2? = null
   /**
    * The overlay circle from moveCameraToPosition; removed before each new one and in
    * hideFindCarAnimation.
    */
   private var carCircle: Circle? = null

   /**
    * Filled by the injection in onCreate; createPresenter reads from it to build the presenter.
    */
   @Inject
   lateinit var presenterProvider: Provider<OrderStatusPresenter3>

   @InjectPresenter
   lateinit var presenter: OrderStatusPresenter3

   /**
    * Builds the presenter and passes it the deep-link order from the arguments. The as? cast
    * yields null when the key is absent, which is the case when createFragment received null.
    */
   @ProvidePresenter
   fun createPresenter(): OrderStatusPresenter3 {
      val presenter = presenterProvider.get()
      val extra = arguments?.getSerializable(DEEP_LINK_ORDER)
      presenter.onMessageReceived(extra as? DeepLinkOrder)
      return presenter
   }

   /**
    * Injection runs before super.onCreate, so presenter creation triggered during the base class
    * setup already finds presenterProvider set.
    */
   override fun onCreate(bundle: Bundle?) {
      AppDependencies.getComponent().appComponent.userComponent.cityComponent.orderStatusSubcomponentHolder.get().inject(this)
      super.onCreate(bundle)
      navFragment = NavigationDrawerFragment.create()
      // Decided once per fragment instance; the tile provider comes from the base class.
      isStandalone = tileProvider is EmptyTileProvider
   }

   override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
      return inflater.inflateIntoDrawerLayout(viewGroup,
         R.layout.fragment_order_status
      )
   }

   /**
    * The order matters: the navigation fragment and listeners need the inflated view, and
    * setupOtherCardAnimators must run before any show*Animation call, since those use lateinit
    * animators.
    */
   override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)
      setupNavFragment()
      setupListeners()
      setupOtherCardAnimators()
   }

   /**
    * Clears both handlers before the view is torn down, so no delayed camera callback or zoom step
    * runs against a map that no longer has a view.
    */
   override fun onDestroyView() {
      cancelScheduledZoom()
      handler.removeCallbacksAndMessages(null)
      super.onDestroyView()
   }

   override fun hideOrderMore() {
      requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text).setVisible(false)
   }

   /**
    * Lets LocationPermissionHelper react to the permission dialog result after the base class has
    * handled it.
    */
   override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
   }

   /**
    * Public access to the presenter for code outside the fragment; also used by showPreOrderFail
    * and onConfirmed.
    */
   val presenterForUi: OrderStatusPresenter3
      get() = presenter

   /**
    * Consumes the back press only when the navigation drawer is open, closing it; otherwise false
    * leaves back handling to the caller.
    */
   override fun onBackPressedInternal(): Boolean {
      val drawerOpen = if (requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
         requireView().findViewById<DrawerLayout>(ResourceIds.ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
         true
      } else false

      return drawerOpen
   }

   override fun showLoading() {
      showLoadingDialog()
   }

   override fun hideLoading() = hideLoadingDialog()

   /**
    * Runs each time a map is delivered. Marker references are dropped before the replay, so
    * updateFindCarMarker and updateCarMarker add fresh markers to this map instead of moving the
    * old ones. Then the cached route ends, pickup point and find-car position are redrawn.
    */
   override fun setupMap(map: GoogleMap) {
      super.setupMap(map)
      setMapPadding(mapPadding)
      bindMapListeners(map)
      presenter.setMap(map)
      carMarker = null
      findCarMarker = null
      updateFindCarMarker(routeEnds.first, routeEnds.second)
      updateCarMarker(pickupPoint)
      lastPosition?.let { moveCameraToPosition(it) }
   }

   /**
    * Only camera moves started by a gesture set mapTouched, so camera moves made by this code do
    * not block later automatic camera updates.
    */
   private fun bindMapListeners(map: GoogleMap) {
      googleMapListeners
         .observeCameraMoveStarted(map)
         // 1 = REASON_GESTURE, карту сдвинул пользователь
         .filter { mapReason -> mapReason == 1 }
         .observeOnMain()
         .subscribe({ mapTouched = true }, Timber::e)
   }

   /**
    * Camera moves from the base class are animated over 500 ms.
    */
   override fun moveCamera(map: GoogleMap, cameraUpdate: CameraUpdate) {
      map.animateCamera(cameraUpdate, 500, EmptyMapCallback)
   }

   /**
    * The camera fits the routes only while the user has not moved the map and no driver position
    * is known. prepareMapForFindCarAnimation sets positionKnown and stopFindCarAnimation clears it.
    */
   override fun showRoutes(positions: List<CameraPosition2>) {
      if (!mapTouched && !positionKnown) {
         super.showRoutes(positions)
      }
   }

   /**
    * Starts a location request through LocationPermissionHelper.
    */
   override fun hideProgress() {
      LocationPermissionHelper.requestLocation(this)
   }

   /**
    * When the map is not ready or the user has moved it, positions are parked in pendingPositions.
    * Otherwise a restored screen jumps straight to the target. A live update waits 225 ms, then
    * animates over 10,275 ms, the same duration animateFindCarMarker uses to move the driver
    * marker.
    */
   override fun animateGeoPositionsByDriver(positions: List<CameraPosition2>) {
      if (!mapReady || mapTouched) {
         pendingPositions = positions
      } else {
         val update = buildCameraUpdate(positions)
         if (presenter.isInRestoreState(this)) {
            map.moveCamera(update)
         } else {
            handler.postDelayed({
               map.animateCamera(update, 10275, EmptyMapCallback)
            }, 225)
         }
      }
   }

   /**
    * The zero-screen frame covers the map while data loads; clear hides it again.
    */
   override fun showProgress() {
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.layout_map_zero_screen).makeVisible()
   }

   override fun clear() {
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.layout_map_zero_screen).makeGone()
   }

   /**
    * Switches from an error state back to content. The status text strip is hidden for the four
    * ACTIVE_STATUSES, so an order in STATUS_CAR_WAIT gets setVisible(false) while any other status
    * shows it.
    */
   override fun setDataState(
      order: Order,
      currency: Currency2,
      statusTextFlag: Boolean,
      cardFlag: Boolean,
      recirculatorPollInfo: ExternalLink,
      cardExtraFlag: Boolean
   ) {
      requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout).setVisible(
         !ACTIVE_STATUSES.contains(order.status)
      )
      requireView().findViewById<RelativeLayout>(ResourceIds.ViewIds.fragment_order_status_container_content).makeVisible()
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_container_error).makeGone()
      bindOrder(order, currency, statusTextFlag, cardFlag, recirculatorPollInfo, cardExtraFlag)
   }

   /**
    * Example: otherOrdersCount 2, changeCount 0, carWaiting false shows the container with the
    * plural text for 2, hides the change badge and keeps the count view visible with text "0".
    * With carWaiting true the car-wait text replaces the count view.
    */
   override fun updateOtherOrdersView(otherOrdersCount: Int, changeCount: Int, carWaiting: Boolean) {
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container).setVisible(otherOrdersCount > 0)
      setCardBottomMargin(otherOrdersCount > 0)
      requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_order_status_other_orders_count).text =
         resources.getString(
            R.string.order_status_other_orders,
            PluralFormatter.formatPlural(requireContext(), R.array.orders, otherOrdersCount)
         )
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_change_container).setVisible(changeCount > 0)
      requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_order_status_other_orders_car_wait).setVisible(carWaiting)
      requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_order_status_other_orders_change_count).setVisible(!carWaiting)
      requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_order_status_other_orders_change_count).text =
         changeCount.toString()
   }

   /**
    * Margin is the base card margin plus, when other orders exist, the container height, summed as
    * floats and truncated. For example, 16.5 + 48.0 px becomes 64.
    */
   private fun setCardBottomMargin(hasOtherOrders: Boolean) {
      val card = requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card)
      val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.bottomMargin = (
         resources.getDimension(
            R.dimen.order_status_card_bottom_margin
         ) + if (hasOtherOrders) resources.getDimension(
            R.dimen.order_status_other_orders_container_height
         ) else 0f
         ).toInt()
   }

   /**
    * Hides the content and shows the shared error view with the generic error title;
    * setConnectionErrorState differs only in the message.
    */
   override fun setErrorState() {
      requireView().findViewById<RelativeLayout>(ResourceIds.ViewIds.fragment_order_status_container_content).makeGone()
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_container_error).makeVisible()
      requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_order_status_error)
         .setText(
            R.string.common_error_title
         )
   }

   override fun setConnectionErrorState() {
      requireView().findViewById<RelativeLayout>(ResourceIds.ViewIds.fragment_order_status_container_content).makeGone()
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_container_error).makeVisible()
      requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_order_status_error).setText(
         R.string.no_internet_error_message
      )
   }

   override fun onDetailsClick(orderId: String) {
      presenter.onOrderSelected(orderId)
   }

   override fun onHandPaymentClick(orderId: String) {
      presenter.showOrderDetails(orderId)
   }

   override fun onCancelClick(orderId: String) {
      presenter.payOrder(orderId)
   }

   override fun showOrderSelectDialog(orders: List<Order>, newStatusIds: List<String>) {
      SelectOrderDialog.create(orders, newStatusIds)
         .show(childFragmentManager, "OrderSelectDialog")
   }

   /**
    * The reference is kept so the finished dialog can replace it later.
    */
   override fun showOrderDetailDialog(currency: Currency2) {
      orderDetailDialog = OrderDetailsDialogFragment.newInstance(currency)
      orderDetailDialog?.show(childFragmentManager, "OrderDetailDialog")
   }

   /**
    * Closes any open detail dialog first, so only the finished dialog stays on screen.
    */
   override fun showExternalPromoOrderFinishedDialog(order: Order, currency: Currency2) {
      dismissOrderDetail()
      orderFinishedDialog = OrderFinishedDialog.newInstance(order, currency)
      orderFinishedDialog?.show(childFragmentManager, "OrderFinishedDialog")
   }

   override fun dismissOrderFinishedDialog() {
      orderFinishedDialog?.dismiss()
      orderFinishedDialog = null
   }

   override fun onCallDriver(orderId: String) {
      presenter.callDriver(orderId)
   }

   /**
    * The full tree pin image is used only while the presenter reports active orders; showPin
    * decides whether the pin is visible at all.
    */
   override fun showFindCarAnimation(showPin: Boolean) {
      if (presenter.hasActiveOrders()) {
         requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_pin_find_car)
            .setImageResource(R.drawable.ic_tree_pin_full)
      }
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_container_find_car_animation).makeVisible()
      requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_pin_find_car).setVisible(showPin)
      applyMapStyle(true)
   }

   /**
    * Undoes showFindCarAnimation: hides the pin and container, drops the tinted circle and
    * restores the default map style.
    */
   override fun hideFindCarAnimation() {
      requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_pin_find_car).makeGone()
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_container_find_car_animation).makeGone()
      carCircle?.remove()
      carCircle = null
      applyMapStyle(false)
   }

   /**
    * The style change is deferred through runWhenMapReady. The hidden-labels style is applied only
    * when enabled and standalone are both true; in every other case null restores the default
    * style.
    */
   private fun applyMapStyle(enabled: Boolean) {
      runWhenMapReady("MAP_STYLE") {
         val style = if (enabled && isStandalone) mapStyle else null
         map.setMapStyle(style)
      }
   }

   override fun resetMapMoveAvailability() {
      mapTouched = false
   }

   /**
    * Always caches the pair for setupMap; draws now only if the map is ready.
    */
   override fun showDriverPosition(from: LatLng?, to: LatLng?) {
      routeEnds = from to to
      if (mapReady) {
         updateFindCarMarker(from, to)
      }
   }

   /**
    * Caches the pickup point the same way and updates the pin when the map is ready.
    */
   override fun showFromPosition(position: LatLng?) {
      pickupPoint = position
      if (mapReady) {
         updateCarMarker(position)
      }
   }

   /**
    * Route pins are redrawn only when the map is ready. All old pins are removed first, and a null
    * list leaves none. Numbering starts at 1 because index 0 is the pickup pin, so the third stop
    * gets createPinBitmap(3).
    */
   override fun showToPositions(list: List<LatLng>?) {
      if (mapReady) {
         routeMarkers.forEach { it.remove() }
         routeMarkers.clear()
         list?.forEachIndexed { index, point -> addRouteMarker(point, index + 1) }
      }
   }

   /**
    * Shows the default error message when callPhone reports that no call could be started.
    */
   override fun makeCall(phone: String) {
      callPhone(
         requireContext(),
         phone
      ) { showError(R.string.default_error_message) }
   }

   override fun onCancelRequested(orderId: String) {
      presenter.payOrder(orderId)
   }

   override fun onOrderSelected(orderId: String) {
      presenter.selectOrder(orderId)
   }

   override fun onDismissed() {
      presenter.snapshotOrders()
   }

   override fun onOrderClosed(orderId: String) {
      presenter.removeOrder(orderId)
   }

   /**
    * Both blackouts are reset to full alpha because the previous run faded them to 0. The
    * more-order text drops to elevation 0 so the blackout can cover it, and then the bounce
    * sequence starts.
    */
   override fun showOtherOrdersCarWaitAnimation() {
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_other_orders_blackout).makeVisible()
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_other_orders_blackout).alpha = 1f
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_text_blackout).makeVisible()
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_text_blackout).alpha = 1f
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text).elevation = 0f
      }
      otherCardUpAnimator.start()
   }

   /**
    * The text strip is raised 1 px above the card elevation so it shows over the blackout, then
    * fades in from alpha 0. Timeline: blackout and text fade in over 0–300 ms and the blackout
    * fades out over 1300–1600 ms. statusCardAnimation also ends at 1600 ms, and its end action
    * hides the strip.
    */
   override fun showCarWaitAnimation() {
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_blackout).makeVisible()
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_blackout).alpha = 1f
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout).elevation = 1 + resources.getDimension(
            R.dimen.order_status_card_elevation
         )
         requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text).elevation = 0f
      }
      requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout).alpha = 0f
      requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout).makeVisible()
      statusAnimatorSet.start()
      requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout).startAnimation(
         statusCardAnimation
      )
      statusCardAnimation.setAnimationListener(endAction = {
         view?.findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout)?.makeGone()
      })

   }

   override fun showHandPaymentConfirmDialog(orderId: String, paymentId: String?, currency: Currency2, bankCard: BankCard?, flag: Boolean) {
      HandPaymentConfirmDialogFragment.newInstance(orderId, paymentId, currency, bankCard, flag)
         .showIn(childFragmentManager)
   }

   override fun showHandPaymentErrorDialog(errorMessage: String?) {
      HandPaymentErrorDialogFragment.newInstance(errorMessage).showIn(childFragmentManager)
   }

   override fun onPaymentConfirmed(orderId: String, paymentId: String?) {
      presenter.confirmOrderPayment(orderId, paymentId)
   }

   override fun onPaymentCancelled() {
      presenter.observeLocationSettings()
   }

   /**
    * Cancelling the set stops a running move, so the animators do not keep updating a removed
    * marker.
    */
   override fun resetCurrentDriverMarker() {
      findCarMarker?.remove()
      findCarMarker = null
      markerAnimatorSet.cancel()
   }

   /**
    * A null orderId is ignored, so no cancel reaches the presenter.
    */
   override fun onOrderCancelByReasonConfirmed(orderId: String?, cancelReasonType: CancelReason, amount: Int?, comment: String?) {
      orderId?.let { presenter.cancelOrder(it, cancelReasonType, amount, comment) }
   }

   override fun onOrderStatusKept(orderId: String?, orderStatusType: OrderStatus) {
      presenter.setOrderStatus(orderId, orderStatusType)
   }

   override fun showOrderCancelReasonDialog(orderId: String, orderStatusType: OrderStatus, time: DateTime?) {
      CancelReasonDialog.create(orderId, orderStatusType, time)
         .show(childFragmentManager, "OrderCancelReasonDialog")
   }

   /**
    * executePendingTransactions attaches navFragment at once, because setupNavDrawerToolbar needs
    * it attached to wire the toolbar.
    */
   private fun setupNavFragment() {
      childFragmentManager.beginTransaction()
         .replace(R.id.nav_fragment, navFragment)
         .commit()
      childFragmentManager.executePendingTransactions()
      setupNavDrawerToolbar(
         navFragment,
         requireView().findViewById<Toolbar>(ResourceIds.ViewIds.fragment_order_status_toolbar)
      )
   }

   /**
    * Marks the driver position as known, which stops showRoutes from refitting, and hides the
    * car-position button. The position is cached for setupMap and the camera moves now only if the
    * map exists.
    */
   override fun prepareMapForFindCarAnimation(position: CameraPosition2) {
      positionKnown = true
      requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_img_car_position).makeGone()
      lastPosition = position
      if (mapReady) {
         moveCameraToPosition(position)
      }
   }


   /**
    * Stops every find-car effect: shimmer, zoom-out loop, pin animation and radar. Clearing
    * lastPosition and positionKnown lets showRoutes fit the camera again and keeps setupMap from
    * replaying the old position.
    */
   override fun stopFindCarAnimation() {
      val textView = requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout)
      textView.reset()
      textView.setBackgroundResource(R.drawable.bg_translucent_rounded_corner)
      cancelScheduledZoom()
      requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.fragment_order_status_pin_animation).cancelAnimation()
      requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_radar_animation).clearAnimation()
      lastPosition = null
      positionKnown = false
   }

   override fun showCarNotFoundDialog() {
      CarNotFoundDialogFragment.create().showIn(childFragmentManager)
   }

   override fun showDriverCancel() {
      DriverCancelDialogFragment.newInstance().showIn(childFragmentManager)
   }

   override fun showRideRefresh() {
      RideRefreshDialog.create().showIn(childFragmentManager)
   }

   override fun showPreOrderFail(info: String?) {
      presenterForUi.openCreateOrder(info)
   }

   override fun stopCallingDriver() {
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).stopTimers()
   }

   override fun onConfirmed() {
      presenterForUi.openCreateOrder()
   }

   /**
    * Stops the card timers and defers the poll; onPollOpened does the same, then opens the survey
    * page and shows the default error if it cannot be opened.
    */
   override fun onPollDismissed() {
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).stopTimers()
      presenter.postponePoll()
   }

   override fun onPollOpened() {
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).stopTimers()
      presenter.postponePoll()
      val supportActivity = requireActivity()
      openUrl(
         supportActivity, "https://ru.surveymonkey.com/r/MS98TL6"
      ) { showError(R.string.default_error_message) }
   }

   /**
    * Location UI is turned off while the external poll page is open and turned back on by
    * onRecirculatorPollDismissed.
    */
   override fun onRecirculatorPollOpen(url: String) {
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).stopClientInCar()
      presenter.updateMyLocationUi(false)
      val supportActivity = requireActivity()
      openUrl(
         supportActivity, url
      ) { showError(R.string.default_error_message) }
   }

   override fun onRecirculatorPollDismissed() {
      presenter.updateMyLocationUi(true)
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).stopClientInCar()
   }

   override fun onShareClick(order: Order) {
      presenter.shareOrder(order)
   }

   override fun shareText(text: String) {
      requireContext().shareText(
         getString(
            R.string.share_order_dialog_title
         ), text
      )
   }

   /**
    * Both entry points open the same dialog under one tag and differ only in the flag passed to
    * create: true when the presenter asks, false on a user tap.
    */
   override fun showRecirculatorDialog() {
      RecirculatorDialog.create(true).show(childFragmentManager, "RecirculatorDialogFragment")
   }

   override fun onRecirculatorClick() {
      RecirculatorDialog.create(false).show(childFragmentManager, "RecirculatorDialogFragment")
   }

   override fun showWebGameBanner(statusType: OrderStatus) {
      WebGameDialogFragment.newInstance(statusType).show(childFragmentManager, "WebGameDialogFragment")
   }

   /**
    * Public hooks that forward straight to the presenter.
    */
   fun onStatusRefresh() {
      presenter.retryLocationSettings()
   }

   fun onRouteRefresh() {
      presenter.hideLocationControls()
   }

   fun onCarRefresh() {
      presenter.hideLocationControls()
   }

   /**
    * The error view action asks the presenter to resolve location settings. mapTouched is cleared
    * here, so a recreated view starts with automatic camera updates enabled.
    */
   private fun setupListeners() {
      requireView().findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text).setOnClickListener {
         presenter.requestCurrentLocation()
      }
      requireView().findViewById<ErrorCallToActionView>(ResourceIds.ViewIds.fragment_order_status_error).setAction {
         presenter.resolveLocationSettings()
      }

      resetMapMoveAvailability()
      requireView().findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container).setOnClickListener {
         presenter.showOrders()
      }
   }

   /**
    * The card receives this fragment as its listener. Description text changes only when getName
    * returns non-null, otherwise the previous text stays. The car-position button shows only when
    * the order has an end coordinate.
    */
   private fun bindOrder(
      order: Order,
      currency: Currency2,
      statusTextFlag: Boolean,
      cardFlag: Boolean,
      recirculatorPollInfo: ExternalLink,
      cardExtraFlag: Boolean
   ) {
      requireView().findViewById<OrderStatusCard>(ResourceIds.ViewIds.fragment_order_status_container_content_card).bind(order, currency, this, cardFlag, recirculatorPollInfo, cardExtraFlag)
      val description = order.status.getName(
         requireContext(),
         order.preOrderDate,
         order.waitTime,
         statusTextFlag
      )
      description?.let {
         requireView().findViewById<TextView>(ResourceIds.ViewIds.fragment_order_status_text_description).text = description
      }
      requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_img_car_position).setVisible(
         order
            .coordinates
            .end != null
      )
      requireView().findViewById<ImageView>(ResourceIds.ViewIds.fragment_order_status_img_car_position).setOnClickListener {
         // A tap clears mapTouched before notifying the presenter, so the camera updates that
         // follow are applied again.
         mapTouched = false
         presenter.onOrderTapped(order.orderId)
      }
   }

   /**
    * A null from removes the marker. An existing marker is animated to from; without one a new
    * marker is added directly at from, with no animation. to is used only when a marker is
    * created.
    */
   private fun updateFindCarMarker(from: LatLng?, to: LatLng?) {
      if (from == null) {
         resetCurrentDriverMarker()
      } else {
         findCarMarker?.let { existingMarker ->
            animateFindCarMarker(
               existingMarker,
               from
            )
         }
         val existing = findCarMarker
         findCarMarker = existing ?: map.addMarker(
            createCarMarker(
               from,
               to
            )
         )
      }
   }

   /**
    * Cancels the running set before building a new one. The rotation step runs first and turns the
    * marker only when it is at least 10 units of distanceTo3 away from the target, so a move of 4
    * only slides. Then the marker slides over 10,275 ms.
    */
   private fun animateFindCarMarker(marker: Marker, target: LatLng) {
      markerAnimatorSet.cancel()

      markerAnimatorSet = AnimatorSet()
      jumpAnimator.updateMarkerRotationAnimator(
         marker, target,
         shouldRotate = marker.position.distanceTo3(
            target
         ) >= 10)
      moveAnimator.updateMarkerPositionAnimator(
         marker, target, 10275L)

      markerAnimatorSet.playSequentially(jumpAnimator, moveAnimator)
      markerAnimatorSet.start()
   }

   /**
    * Moves an existing pin in place; otherwise adds one with pin index 0. The anchor (0.5, 0.8)
    * puts the map point at the horizontal centre, 80% down the icon, and zIndex 100 keeps it above
    * lower-ranked overlays.
    */
   private fun updateCarMarker(position: LatLng?) {
      if (position == null) {
         carMarker?.remove()
         carMarker = null
      } else {
         carMarker?.position = position
         val existing = carMarker
         carMarker = existing ?: map.addMarker(
            MarkerOptions()
               .position(position)
               .zIndex(100f)
               .anchor(0.5f, 0.8f)
               .icon(BitmapDescriptorFactory.fromBitmap(createPinBitmap(0)))
         )
      }
   }

   /**
    * A null point adds no marker and leaves routeMarkers unchanged.
    */
   private fun addRouteMarker(point: LatLng?, index: Int) {
      val marker = point?.let {
         map.addMarker(MarkerOptions().position(it).zIndex(100.0f).anchor(0.5f, 0.8f).icon(BitmapDescriptorFactory.fromBitmap(this.createPinBitmap(index))))
      }
      marker?.let { routeMarkers.add(it) }
   }

   /**
    * Inflates a detached pin layout for each call, hides its icon, writes the letter for index and
    * renders it to a bitmap. The tree background is used only while the presenter reports active
    * orders.
    */
   private fun createPinBitmap(index: Int): Bitmap {
      val view = LayoutInflater.from(getContext()).inflate(R.layout.view_pin, null)
      view.findViewById<ImageView>(ResourceIds.ViewIds.fragment_map_pin_icon).makeGone()
      val pinView = view.findViewById<TextView>(ResourceIds.ViewIds.fragment_map_pin)
      if (presenter.hasActiveOrders()) pinView.background =
         ContextCompat.getDrawable(requireContext(), R.drawable.ic_tree)
      pinView.text = getCyrillicLetter(index)
      pinView.makeVisible()
      return view.getDrawingCacheBitmap()
   }

   private fun dismissOrderDetail() {
      orderDetailDialog?.dismiss()
      orderDetailDialog = null
   }

   /**
    * Every card animator and both fade-outs last 500 ms. statusCardAnimation overrides the XML
    * timing with a 1300 ms offset and a 300 ms run and gets an empty end action that
    * showCarWaitAnimation replaces.
    */
   private fun setupOtherCardAnimators() {
      otherCardUpAnimator = ValueAnimator.ofInt(0, JUMP_SIZE)
      otherCardDownAnimator = ValueAnimator.ofInt(
         JUMP_SIZE,
         0
      )
      otherFadeOutAnimator = requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_other_orders_blackout).animate()
      otherFadeOutTextAnimator = requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_text_blackout).animate()

      otherCardUpAnimator.duration = 500
      otherCardDownAnimator.duration = 500
      otherFadeOutAnimator.setDuration(500)
      otherFadeOutTextAnimator.setDuration(500)

      statusCardAnimation = AnimationUtils.loadAnimation(context, R.anim.order_status_description).apply {
         startOffset = 1300
         duration = 300
         setAnimationListener(endAction = {})
      }

      setupOtherCardListeners()
      setupStatusAnimators()
   }

   /**
    * fadeIn and fadeInText start together; after(1300) delays fadeOut to 1300–1600 ms. The end
    * listener restores the elevations and hides the blackout; view is null-checked because the set
    * can finish after the view is destroyed.
    */
   private fun setupStatusAnimators(){
      val fadeIn = ObjectAnimator.ofFloat(requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_blackout), View.ALPHA,
         0f, 1f).apply { duration = 300 }

      val fadeOut = ObjectAnimator.ofFloat(requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_blackout), View.ALPHA,
         1f, 0f).apply { duration = 300 }

      val fadeInText = ObjectAnimator.ofFloat(requireView().findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout), View.ALPHA,
         0f, 1f)

      fadeIn.duration = 300
      statusAnimatorSet = AnimatorSet()
      statusAnimatorSet.play(fadeOut).after(1300)
      statusAnimatorSet.play(fadeIn).with(fadeInText)

      statusAnimatorSet.addListener(object : AnimatorListenerBase() {
         override fun onAnimationEnd(animation: Animator?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
               view?.findViewById<GradientShimmerView>(ResourceIds.ViewIds.fragment_order_status_text_layout)?.elevation = 0f
               view?.findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text)?.elevation = resources.getDimension(R.dimen.more_order_elevation)
            }
            view?.findViewById<View>(ResourceIds.ViewIds.fragment_order_status_blackout)?.makeGone()
         }
      })
   }

   /**
    * count is shared by both end listeners. Trace: up ends (1) → down, down ends (2) → up, up ends
    * (3) → down, down ends (4) → count resets to 0 and both blackouts fade out. That is two
    * bounces, 2000 ms, plus a 500 ms fade.
    */
   private fun setupOtherCardListeners() {
      var count = 0
      // Each frame writes the animated value as bottom padding and requests layout, so the
      // container visibly lifts.
      otherCardUpAnimator.addUpdateListener {
         view?.findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container)?.setPadding(0, 0, 0, it.animatedValue as Int)
         view?.findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container)?.requestLayout()
      }
      otherCardUpAnimator.addListener(object : AnimatorListenerBase() {
         override fun onAnimationEnd(animation: Animator?) {
            count++
            if (count < 4) otherCardDownAnimator.start()
         }
      })
      otherCardDownAnimator.addUpdateListener {
         view?.findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container)?.setPadding(0, 0, 0, it.animatedValue as Int)
         view?.findViewById<FrameLayout>(ResourceIds.ViewIds.fragment_order_status_other_orders_container)?.requestLayout()
      }
      otherCardDownAnimator.addListener(object : AnimatorListenerBase() {
         override fun onAnimationEnd(animation: Animator?) {
            count++
            if (count < 4)
               otherCardUpAnimator.start()
            else {
               count = 0
               otherFadeOutAnimator.alpha(0f).start()
               otherFadeOutTextAnimator.alpha(0f).start()
            }
         }
      })
      // showOtherOrdersCarWaitAnimation set the more-order text elevation to 0 so the blackout covers it; it is
      // restored only after the fade-out ends.
      otherFadeOutAnimator.setListener(object : AnimatorListenerBase() {
         override fun onAnimationEnd(animation: Animator?) {
            view?.findViewById<View>(ResourceIds.ViewIds.fragment_order_status_other_orders_blackout)?.makeGone()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) view?.findViewById<TextView>(ResourceIds.ViewIds.layout_more_order_text)?.elevation = resources.getDimension(
               R.dimen.more_order_elevation
            )
         }
      })
      otherFadeOutTextAnimator.setListener(object : AnimatorListenerBase() {
         override fun onAnimationEnd(animation: Animator?) {
            view?.findViewById<View>(ResourceIds.ViewIds.fragment_order_status_text_blackout)?.makeGone()
         }
      })
   }

   /**
    * Only the bottom padding changes, which keeps map controls and camera centring clear of the
    * status card.
    */
   private fun setMapPadding(bottomPadding: Int) = map.setPadding(0, 0, 0, bottomPadding)


   /**
    * The camera jumps without animation, then the resulting target and visible span are reported
    * to the presenter. A circle centred on the position is added and stored in carCircle, which
    * hideFindCarAnimation removes.
    */
   private fun moveCameraToPosition(position: CameraPosition2) {
      val update = CameraUpdateFactory.newLatLngZoom(position.position, position.zoom)
      map.moveCamera(update)
      val center = map.cameraPosition.target
      presenter.moveCamera(center, map.getCurrentSpan())

      carCircle?.remove()
      carCircle = map.addCircle(circleOptions.center(position.position))
      // From here on, any camera move calls presenter.startFindCarAnimation; each call replaces
      // the previous listener.
      map.setOnCameraMoveListener(GoogleMap.OnCameraMoveListener { presenter.startFindCarAnimation() })
   }

   /**
    * Any running zoom-out loop is cancelled first. The last stage animates to mapEndZoom over
    * durationMs; otherwise a car-trail stage starts the slow zoom-out loop. The Lottie pin plays
    * or is cancelled and hidden according to the stage.
    */
   override fun animateFindCar(findCarMapStage: MapStage) {
      showRadarAnimation(findCarMapStage.radarAnimationCount)
      cancelScheduledZoom()
      if (findCarMapStage.lastStage) {
         val update = CameraUpdateFactory.zoomTo(findCarMapStage.mapEndZoom)
         map.animateCamera(update, findCarMapStage.durationMs.toInt())
      } else if (findCarMapStage.carTrail) {
         scheduleZoomOut()
      }
      if (findCarMapStage.pinAnimation) {
         requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.fragment_order_status_pin_animation).makeVisible()
         requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.fragment_order_status_pin_animation).playAnimation()
      } else {
         requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.fragment_order_status_pin_animation).cancelAnimation()
         requireView().findViewById<LottieAnimationView>(ResourceIds.ViewIds.fragment_order_status_pin_animation).makeGone()
      }
   }

   private fun createRadarAnimation(): AnimationSet =
      AnimationUtils.loadAnimation(requireContext(), R.anim.find_car_radar) as AnimationSet

   /**
    * Each child animation repeats repeatCount - 1 times, so 3 plays the radar three times. A count
    * of 0 or less starts nothing and leaves the radar view as it was.
    */
   private fun showRadarAnimation(repeatCount: Int) {
      if (repeatCount > 0) {
         val loadAnimation = createRadarAnimation()
         loadAnimation.animations.forEach { it.repeatCount = repeatCount - 1 }
         requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_radar_animation).makeVisible()
         requireView().findViewById<View>(ResourceIds.ViewIds.fragment_order_status_radar_animation).startAnimation(loadAnimation)
      }
   }

   /**
    * Removes every pending callback on zoomHandler. That is why the zoom loop has its own Handler:
    * clearing it leaves the delayed camera animation posted on handler in animateGeoPositionsByDriver untouched.
    */
   private fun cancelScheduledZoom() = zoomHandler.removeCallbacksAndMessages(null)

   /**
    * Every 17 ms the camera zooms out by 0.004 over 15 ms, until the zoom reaches 14 or less. From
    * zoom 16 that is 500 steps, about 8.5 s. cancelScheduledZoom ends the loop early.
    */
   private fun scheduleZoomOut() {
      val currentZoom = map.cameraPosition.zoom
      if (currentZoom <= 14) {
         return
      }
      zoomHandler.postDelayed({
         val newUpdate = CameraUpdateFactory.zoomBy(-0.004f)
         map.animateCamera(newUpdate, 15)
         scheduleZoomOut()
      }, 17)
   }

    companion object Factory {

      private const val DEEP_LINK_ORDER = "deep_link_order"
      /**
       * Statuses for which setDataState hides the status text strip.
       */
      private val ACTIVE_STATUSES = listOf(
         OrderStatus.STATUS_FIND_CAR,
         OrderStatus.STATUS_CAR_WAIT,
         OrderStatus.STATUS_CAR_RIDE, OrderStatus.STATUS_CLIENT_IN_CAR
      )
      private val JUMP_SIZE = dpToPx(8)

      /**
       * Always sets an arguments Bundle; the deep-link key is added only for a non-null order, so
       * createPresenter then passes null.
       */
      fun createFragment(deepLinkOrder: DeepLinkOrder?): OrderStatusFragment {
         val fragment = OrderStatusFragment()
         val extra = Bundle()
         if (deepLinkOrder != null) {
            extra.putSerializable(DEEP_LINK_ORDER, deepLinkOrder)
         }
         fragment.arguments = extra
         return fragment
      }
   }

}
