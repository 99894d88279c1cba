/*
 * Declares no members of its own and only gives SearchView a separate type name.
 */
package com.redmadrobot.app.presentation.create_order.search

interface SearchViewMarker: SearchView
