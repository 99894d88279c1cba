// Stand-in for Google Maps' MapView (play-services-maps): a plain view that hands out the map
// stand-in once it is created (on the main looper, as the real one does) and turns drags on it into
// gesture camera moves and taps on a marker into marker clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        handler.post(this::deliver);
    }

    /**
     * These lifecycle calls do nothing here, unlike the library, which passes them on to the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
        pending.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (created) handler.post(this::deliver);
    }

    private void deliver() {
        if (!created) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only one-finger drags pan the map; the library view's pinch zoom, rotation and
                // tilt gestures are not handled.
                boolean first = !dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (first) dragging = true;
                if (dragging) drag(event.getX(), event.getY(), first);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    drag(event.getX(), event.getY(), false);
                    map.idle();
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x, float y, boolean first) {
        Projection projection = map.getProjection();
        Point center = projection.toScreenLocation(map.getCameraPosition().target);
        center.offset(Math.round(lastX - x), Math.round(lastY - y));
        lastX = x;
        lastY = y;
        CameraPosition camera = map.getCameraPosition();
        map.moveBy(new CameraPosition(projection.fromScreenLocation(center), camera.zoom, camera.tilt, camera.bearing), first);
    }

    private void tap(float x, float y) {
        // A marker counts as hit within 24 dp of its position point, whatever its icon size and
        // anchor; the library tests the drawn icon.
        float reach = 24 * getResources().getDisplayMetrics().density;
        Projection projection = map.getProjection();
        for (Marker marker : map.getMarkers()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= reach && map.clickMarker(marker)) return;
        }
    }
}
