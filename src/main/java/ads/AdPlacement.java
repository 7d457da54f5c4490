/*
 * Empty marker type; a non-null instance from AdConstants.getPlacement signals that an
 * interstitial is ready.
 */
package ads;

public class AdPlacement {
}
