package loader;

import com.liveeffectlib.LiveEffectItem;

/**
 * Callback that tells the caller which live-effect item was selected.
 */
public interface ItemCallback {
    void onItemSelected(LiveEffectItem item);
}
