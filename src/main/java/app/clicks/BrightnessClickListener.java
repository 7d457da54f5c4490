package app.clicks;

public class BrightnessClickListener {
    public final Object config;
    public final int kind;

    public BrightnessClickListener(Object config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
