package refresh;

import search.widget.SearchBarWidget;

public final class RefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            SearchBarWidget widget = (SearchBarWidget) target;
            widget.updateDateText();
            widget.handler.removeCallbacks(this);
            widget.handler.postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
        }
    }
}
