// Stand-in for Braze's MessageButton (shrunk name com.appboy.e.o): a button of an in-app message.
package com.appboy.e;

public class o {
}
