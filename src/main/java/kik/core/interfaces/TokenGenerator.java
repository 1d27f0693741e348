package kik.core.interfaces;

/**
 * Interface to abstract away token generation for authentication.
 */
public interface TokenGenerator {
	/**
	 * Produces an authentication token; its format is left to the implementation.
	 */
	public String genToken();
}
