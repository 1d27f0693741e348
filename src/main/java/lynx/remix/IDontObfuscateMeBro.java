package lynx.remix;

/**
 * Marks a class whose name and members must stay as written when the app is shrunk (they are found by name, e.g.
 * through reflection or data binding).
 */
public interface IDontObfuscateMeBro {
}
