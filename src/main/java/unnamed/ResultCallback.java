package unnamed;

/**
 * A {@link LiveEvent} that carries the result of a background job to the screen, under the names
 * the jobs hand the result on by. Kotlin files that name it without a type argument import
 * {@code AnyResultCallback as ResultCallback}.
 */
public class ResultCallback<T> extends LiveEvent<T> {
    public ResultCallback() {
    }

    public void onResult(T value) {
        postValue(value);
    }

    public void accept(T value) {
        postValue(value);
    }

    public void postData(T value) {
        postValue(value);
    }

    public void setData(T value) {
        postValue(value);
    }

    /** The document number after the given one, keeping its letter prefix and zero padding. */
    public static String nextNumber(String number, String prefix) {
        return InvoiceSamples.buildNextInvoiceNumber(number, prefix);
    }
}
