package unnamed;

/** A step of the sales report screen that runs when its event arrives (LambdaDispatcher kind 27). */
public interface SalesReportAction {
    void a();
}
