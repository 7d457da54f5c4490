package androidx.activity;

import events.TimeChangeListener;

public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((TimeChangeListener) target).onDateChange();
                break;
            case 9:
                ((app.longpress.LongPressHelper) target).performLongPress();
                break;
        }
    }
}
