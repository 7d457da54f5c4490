/*
 * Empty implementation of ListenerStub that adds no behaviour of its own.
 */
package com.model.widget.flip;

import touch.ListenerStub;

public final class FlipWidgetCallbackStub implements ListenerStub {
}
