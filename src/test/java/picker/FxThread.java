/*
 * Starts the JavaFX toolkit once per test run and runs code on its thread, blocking the caller
 * until a result or a failure comes back.
 */
package picker;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Test helper: starts the JavaFX toolkit once and runs code on its thread.
 */
public class FxThread {

    static {
        // Closing a test's last window would otherwise end the toolkit, and Platform.startup
        // cannot be called twice.
        Platform.setImplicitExit(false);
        Platform.startup(() -> { });
    }

    public static <T> T call(Callable<T> code) throws Exception {
        FutureTask<T> task = new FutureTask<>(code);
        Platform.runLater(task);
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Failures are rethrown unwrapped so they report as themselves.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }
}
