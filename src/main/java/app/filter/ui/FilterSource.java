package app.filter.ui;

/** Where a named filter's picture comes from (the key's source in MultiTypeHolder kind 15). */
public interface FilterSource {
}
