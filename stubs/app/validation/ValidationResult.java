// Stand-in for the Room schema validation result app.validation.ValidationResult.
package app.validation;

public class ValidationResult {
	public final boolean isValid;
	public final String message;

	public ValidationResult(boolean isValid, String message) {
		this.isValid = isValid;
		this.message = message;
	}
}
