package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Work launched in a view model's or the export screen's scope. The (event, LogoViewModel,
 * continuation) form loads the offered business logos and posts them to the event. The
 * (owner, list, target, continuation, kind) form picks its job by kind:
 * 3 deletes the clients of the list through the ClientViewModel's repository, 9 the items through
 * the items' view model (posting Unit to the event when done); 6 writes the clients, 7 the items to
 * a CSV file and hands its path (null on failure) to the export callback on the main thread.
 */
public final class ClientDeleteJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LiveEvent event;
    public final LogoViewModel logoViewModel;
    public final Object owner;
    public final List list;
    public final Object target;
    public final int kind;

    public ClientDeleteJob(LiveEvent event, LogoViewModel logoViewModel, Continuation continuation) {
        this.event = event;
        this.logoViewModel = logoViewModel;
        this.owner = null;
        this.list = null;
        this.target = null;
        this.kind = 0;
    }

    public ClientDeleteJob(Object owner, List list, Object target, Continuation continuation, int kind) {
        this.event = target instanceof LiveEvent ? (LiveEvent) target : null;
        this.logoViewModel = null;
        this.owner = owner;
        this.list = list;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 3: {
                ClientRepository repository = ((ClientViewModel) owner).repository;
                for (Object client : list) {
                    // The repository's delete does not suspend, so it answers at once.
                    repository.delete((Client) client, (Continuation) continuation);
                }
                event.post(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                ItemRepository repository = new ItemRepository((Application) ((AndroidViewModel) owner).getApplication());
                for (Object item : list) {
                    repository.delete((Item) item, (Continuation) continuation);
                }
                event.post(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6:
            case 7:
                String path = writeCsv((Context) owner, kind == 6);
                Function1 callback = (Function1) target;
                new Handler(Looper.getMainLooper()).post(() -> callback.invoke(path));
                return Unit.INSTANCE;
            default:
                event.post(logoViewModel.loadLogos());
                return Unit.INSTANCE;
        }
    }

    /** Writes the list to clients_/items_<timestamp>.csv in Downloads, as the other exports; gives its path, or null. */
    private String writeCsv(Context context, boolean clients) {
        File file = AppStorage.createExportFile((clients ? "clients_" : "items_") + ViewFinder.timestamp() + ".csv");
        CsvWriter writer = null;
        try {
            writer = new CsvWriter(new FileWriter(file));
            if (clients) {
                writer.writeNext(new Object[]{label(context, R.string.text_client_name), context.getString(R.string.text_client_email),
                        context.getString(R.string.text_client_phone), context.getString(R.string.text_client_address),
                        context.getString(R.string.text_client_tax_info), context.getString(R.string.text_client_detail_export)});
                for (Object row : list) {
                    Client client = (Client) row;
                    writer.writeNext(new Object[]{client.getClientName(), client.getClientEmail(), client.getClientPhone(),
                            client.getClientAddress(context), client.getTaxInfo(context), client.getClientDetail()});
                }
            } else {
                writer.writeNext(new Object[]{label(context, R.string.text_item_name), context.getString(R.string.text_item_description),
                        context.getString(R.string.text_unit_of_measure), context.getString(R.string.text_item_price),
                        context.getString(R.string.text_item_tax), context.getString(R.string.text_item_discount)});
                for (Object row : list) {
                    Item item = (Item) row;
                    writer.writeNext(new Object[]{item.getItemName(), item.getItemDescription(), item.getItemUnit(),
                            item.getItemPrice().toPlainString(), item.getItemTaxRate().toPlainString(),
                            item.getItemDiscount().getDiscountValue().toPlainString()});
                }
            }
            writer.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            e.printStackTrace();
            return null;
        }
    }

    /** A label without its required-field marker ("Name *" gives "Name"). */
    static String label(Context context, int id) {
        String text = context.getString(id).trim();
        return (text.endsWith("*") ? text.substring(0, text.length() - 1) : text).trim();
    }
}
