package options;

/**
 * Options nested in a RequestOptions as its callback.
 */
public interface NestedOptions {
}
