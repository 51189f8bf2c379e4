package unnamed;

import com.galvenix.invoiceapp.data.models.document.Invoice;

public abstract class InvoiceStatusSwitchMap {
   public static final int[] $SwitchMap$com$galvenix$invoiceapp$data$models$document$Invoice$InvoiceStatus;

   static {
      int[] mapping = new int[Invoice.InvoiceStatus.values().length];
      try {
         mapping[Invoice.InvoiceStatus.PARTIALLY_PAID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Invoice.InvoiceStatus.UNPAID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Invoice.InvoiceStatus.PAID.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$galvenix$invoiceapp$data$models$document$Invoice$InvoiceStatus = mapping;
   }
}
