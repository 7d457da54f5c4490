package ads;

public class AdConstants {
    public static String config;
}
