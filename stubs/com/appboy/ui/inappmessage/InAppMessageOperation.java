// Stand-in for Braze UI's InAppMessageOperation: what to do with an in-app message about to show.
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW,
    DISPLAY_LATER,
    DISCARD
}
