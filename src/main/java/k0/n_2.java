package k0;

public interface n_2 {
    void a();
}
