package callbacks;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's global callbacks, selected by kind. Kind 7 is the RxJava error handler set in MyApp: an
 * error that no subscriber takes any more (a request that ends after its screen has gone) is logged
 * instead of ending the app.
 */
public class IndexedCallback implements Consumer<Throwable> {
    private final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("IndexedCallback", "undelivered error (kind " + kind + ")", throwable);
    }
}
