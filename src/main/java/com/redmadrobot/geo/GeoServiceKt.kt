/*
 * This is a case-sensitive match, so "explorer" in lower case gives false.
 */
package com.redmadrobot.geo

fun GeoService.isExplorer() = type == "EXPLORER"
