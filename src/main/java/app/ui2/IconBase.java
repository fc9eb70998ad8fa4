package app.ui2;

import app.base.Base;

/**
 * Abstract base for icon classes; it declares no members of its own.
 */
public abstract class IconBase extends Base {
}
