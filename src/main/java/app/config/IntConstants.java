/*
 * Two fixed integer codes exposed as public static constants.
 */
package app.config;

public final class IntConstants {
	public static final int   FIRST_CODE  = 0xb28dcd15;
	public static final int   SECOND_CODE = 0x299cb513;
}
