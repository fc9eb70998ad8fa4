/*
 * Holds two mutable booleans and has no behaviour of its own.
 */
package consent;

public final class ConsentFlags {
    public boolean userPrefersAdFree;
    public boolean consented;
}
