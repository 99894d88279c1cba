/*
 * Declares no endpoints, so a Retrofit proxy for it exposes no calls.
 */
package com.redmadrobot.data.factories

interface MarkerApi
