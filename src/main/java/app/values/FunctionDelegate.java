package app.values;

/**
 * Marker of the app's function types (app.callback): a Kotlin function, so observers can hand it
 * out as their function delegate.
 */
public interface FunctionDelegate extends kotlin.Function<Object> {
}
