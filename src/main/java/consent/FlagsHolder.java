/*
 * Wraps one ConsentFlags reference that is fixed at construction.
 */
package consent;

public final class FlagsHolder {
    public final ConsentFlags consentFlags;

    public FlagsHolder(ConsentFlags consentFlags) {
        this.consentFlags = consentFlags;
    }
}
