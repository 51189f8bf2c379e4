/*
 * Shows a date as the input field's error: formats millis, swaps spaces for non-breaking spaces
 * (char 160) so the date stays on one line, fills errorFormat, sets it, then calls onErrorShown.
 */
package unnamed;

public final class ErrorMessageRunnable implements Runnable {
    public final DateInputWatcher host;
    public final long millis;

    public ErrorMessageRunnable(DateInputWatcher watcher, long millis) {
        this.host = watcher;
        this.millis = millis;
    }

    @Override
    public final void run() {
        String formatted = DateFormatting.formatDate(this.millis);
        DateInputWatcher watcher = this.host;
        watcher.textInputLayout.setError(String.format(watcher.errorFormat, formatted.replace(' ', (char) 160)));
        watcher.onErrorShown();
    }
}
