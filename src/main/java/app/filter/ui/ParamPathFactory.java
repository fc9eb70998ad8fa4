package app.filter.ui;

/**
 * Owner of a control whose clicks ActionClickListener2 (kind 0) passes on after telling it.
 */
public interface ParamPathFactory {
    void handleClick();
}
