/*
 * An empty marker interface with no methods or constants.
 */
package com.model.widget.flip;

public interface FlipItemMarker {
}
