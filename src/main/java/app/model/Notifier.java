package app.model;

/** Shows the user a short message. */
public interface Notifier {
    void showMessage(String message);
}
