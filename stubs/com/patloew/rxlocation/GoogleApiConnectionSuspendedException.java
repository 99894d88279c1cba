// Stand-in for RxLocation's GoogleApiConnectionSuspendedException: the Play services link dropped.
package com.patloew.rxlocation;

public class GoogleApiConnectionSuspendedException extends RuntimeException {
}
