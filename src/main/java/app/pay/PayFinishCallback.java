package app.pay;

/**
 * Told once the pay centre reports the goods as paid.
 */
public interface PayFinishCallback {
    /**
     * Called after the pay centre reports the goods paid; takes no result.
     */
    void onPayFinished();
}
