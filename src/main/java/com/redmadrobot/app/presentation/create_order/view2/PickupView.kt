/*
 * OrderEditView with no extra members, kept as its own view type.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

interface PickupView : OrderEditView
