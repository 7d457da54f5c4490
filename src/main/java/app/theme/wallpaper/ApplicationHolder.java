package app.theme.wallpaper;

public interface ApplicationHolder {
}
