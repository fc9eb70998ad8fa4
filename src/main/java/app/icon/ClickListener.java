package app.icon;

/** A part of an icon that BaseIcon.getChildren lists. */
public interface ClickListener {
}
