// Stand-in for RxLocation's GoogleApiConnectionException: Play services could not be connected.
package com.patloew.rxlocation;

public class GoogleApiConnectionException extends RuntimeException {
}
