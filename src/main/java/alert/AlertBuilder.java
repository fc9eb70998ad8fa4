package alert;

/**
 * A dialog's builder with the holder of its content views (the step buttons' seek bar).
 */
public class AlertBuilder {

    public Object contentHolder;

    public AlertBuilder(Object contentHolder) {
        this.contentHolder = contentHolder;
    }
}
