/*
 * Contract between the order status screens and whatever holds the rider's active orders. Loading,
 * cancelling and rebooking are asynchronous: Single calls yield one value or an error, and
 * Completable calls yield only success or an error. Status, time and analytics setters are plain
 * void calls. Times are Joda DateTime and map points are Google Maps LatLng.
 */
package com.redmadrobot.domain.orderhistory;

import android.location.Location;
import com.google.android.gms.maps.model.LatLng;
import com.redmadrobot.b.e.order.Order;
import com.redmadrobot.b.e.order.OrderStatus;
import com.redmadrobot.domain.di.CancelReason;
import com.redmadrobot.domain.order.ExternalLink;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.taxi.location.CameraPosition2;
import com.redmadrobot.taxi.payment.BankCard;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;
import org.joda.time.DateTime;

/**
 * The rider's active orders as the order status screen follows them: loading and saving, the map
 * points of each status, the status events and their analytics. Read through getters (callers use
 * both the property and the getter form).
 */
public interface OrderTrackingController {

    /**
     * Takes a list of orders and emits one resulting list or an error.
     */
    Single<List<Order>> refreshOrders(List<Order> orders);

    Single<List<Order>> fetchOrders(List<Order> orders);

    Single<Order> getOrderById(String orderId);

    Completable cancelOrderById(String orderId);

    Completable fetchTariffCancel(String orderId);

    Completable rebookOrder(Order order);

    void saveOrders(List<Order> orders);

    void removeOrder(Order order);

    void clearTracking();

    void resetTracking();

    void stopLocationUpdates();

    void notifyOrderChanged(Order order);

    void showOrderDetails(Order order);

    boolean hasActiveOrder();

    boolean isOrderFinished(Order order);

    boolean isStatusFinal(OrderStatus status);

    boolean isRecirculating(Order order);

    boolean canRate(Order order);

    boolean isOnline();

    /**
     * Takes a device Location besides the order and returns a list of CameraPosition2.
     */
    List<CameraPosition2> getCarLocations(Order order, Location location);

    LatLng getDestination(Order order);

    LatLng getPickupPoint(Order order);

    LatLng getDropoffPoint(Order order);

    List<LatLng> getRoute(Order order);

    CameraPosition2 getCarInfo(Order order);

    Currency getSettings();

    BankCard getTariff();

    ExternalLink getLocationTracker();

    /**
     * rating is a boxed Integer and so may be null, while duration is a primitive int and cannot
     * be.
     */
    void trackOrderCancelled(Order order, boolean close, CancelReason cancelReasonType, String comment, Integer rating, boolean isRating, int duration);

    void setTrackingEnabled(boolean close, int duration);

    /**
     * Status setters are keyed by the order id string, not by an Order object.
     */
    void setOrderStatus(String orderId, OrderStatus status);

    void updateOrderStatus(String orderId, OrderStatus status);

    void setOrderStatusDetailed(String orderId, OrderStatus status, boolean close, int duration);

    /**
     * Takes a status together with a DateTime for the same order id.
     */
    void setOrderStatusAt(String orderId, OrderStatus status, DateTime time);

    void setOrderTime(String orderId, DateTime time);

    void updateOrderTime(String orderId, DateTime time);

    /**
     * Takes the Order and also an id as a separate string, unlike the car-arrived event below.
     */
    void sendOrderCarFoundEvent(Order order, String orderId, boolean close, boolean isRating);

    void sendOrderCarArrivedEvent(Order order, boolean close, boolean isRating);

    /**
     * These three times are set without an order id.
     */
    void setArrivalTime(DateTime time);

    void setLastSyncTime(DateTime time);

    void setDepartureTime(DateTime time);
}
