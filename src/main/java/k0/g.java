package k0;

import java.util.ArrayList;

public class g {
    public final Object a;
    public ArrayList b;
    public g c;
    public g d;

    public g(Object key) {
        a = key;
        c = this;
        d = this;
    }
}
