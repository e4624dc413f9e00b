/*
 * Callback pair a caller implements to hear that an action was confirmed or cancelled.
 */
package app.dialog;

public interface ActionCallback {
    void onConfirm();
    void onCancel();
}
