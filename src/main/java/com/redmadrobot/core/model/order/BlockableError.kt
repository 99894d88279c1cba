package com.redmadrobot.core.model.order

/**
 * An order error that blocks the order until it is cleared (OrderView2.showBlockableError /
 * hideCommonError).
 */
class BlockableError
