/*
 * Plain holder for a single untyped manager reference, with no behaviour.
 */
package billing;

public class BillingSetupTask {
    public Object manager;
}
