package util.preconditions;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {

	/**
	 * Ensures the truth of an expression.
	 *
	 * @throws IllegalArgumentException if {@code expression} is false
	 */
	public static void checkArgument(boolean expression, Object errorMessage) {
		// String.valueOf turns a null message into the text "null" rather than failing.
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	/**
	 * Zero passes. The argument is returned so the check can wrap an expression inline. The
	 * exception carries no message.
	 */
	public static int checkNonNegative(int num) {
		if (num < 0){
			throw new IllegalArgumentException();
		}
		return num;
	}

	/**
	 * Ensures that an object reference is not null.
	 *
	 * @throws NullPointerException if the object is null
	 */
	public static <T> T checkNotNull(T reference) {
		// The reference is returned unchanged, which allows assigning and checking in one
		// statement.
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	/**
	 * Ensures that an object reference is not null.
	 *
	 * @throws NullPointerException if the object is null
	 */
	public static <T> T checkNotNullMessage(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}
}
