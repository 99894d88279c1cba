package com.redmadrobot.domain.trip;

import com.redmadrobot.model.point.FullInfoPoint;

public interface RouteEditorView {

    void showRoute();

    /**
     * index sets the insert position; its valid range is left to implementations.
     */
    void insertPoint(FullInfoPoint point, int index);

    void highlightStep(int index);

    void hideRoute();

    boolean isRouteVisible();
}
