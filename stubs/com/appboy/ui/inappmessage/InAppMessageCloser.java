// Stand-in for Braze UI's InAppMessageCloser: closes the shown in-app message.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
}
