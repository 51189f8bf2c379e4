/*
 * A function that, given a Database, reads every item row of one business and maps each row to an
 * Item with its Discount. The type code picks the query: 0 orders rows by name, ignoring case, and
 * any other code returns them in database order. The row mapping is the same in both branches.
 * Column positions are looked up by name once per call before any row is read, and the statement
 * is closed in a finally block whether reading succeeds or fails. Any Throwable is rethrown
 * unchanged.
 */
package unnamed;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.Discount;
import com.galvenix.invoiceapp.data.models.commons.DiscountType;

import java.math.BigDecimal;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ItemsLoader implements Function1 {
   /**
    * 0 selects the name-sorted query; every other value selects the unsorted one.
    */
   public final int  type;
   /**
    * Bound to the query's single parameter, so only rows with this item_business_id are read.
    */
   public final long businessId;
   /**
    * Its lock field provides the parseBigDecimal used for discount values; the other money columns
    * go through Converters instead.
    */
   public final ItemDao holder;

   public ItemsLoader(long businessId, ItemDao holder, int type) {
      this.type = type;
      this.businessId = businessId;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         int type = this.type;
         ItemDao holder = this.holder;
         long businessId = this.businessId;
         switch (type) {
            case 0: {
               // The argument must be a Database; getClass() throws NullPointerException on null
               // before any statement is compiled.
               Database database = (Database) arg;
               database.getClass();
               // COLLATE NOCASE compares ASCII letters without case, so "apple" sorts before
               // "Banana" rather than after it.
               SqlStatement statement = database.compileStatement("SELECT * FROM items WHERE item_business_id=? ORDER BY item_name COLLATE NOCASE ASC");
               ArrayList list;
               try {
                  // Statement parameters are numbered from 1, so this binds the only placeholder.
                  statement.bindLong(1, businessId);
                  // SELECT * gives no fixed column order, so each column's index is resolved by
                  // name before the loop and reused for every row.
                  int itemIdIndex = StatementUtils.getColumnIndex(statement, "item_id");
                  int businessIdIndex = StatementUtils.getColumnIndex(statement, "item_business_id");
                  int nameIndex = StatementUtils.getColumnIndex(statement, "item_name");
                  int priceIndex = StatementUtils.getColumnIndex(statement, "item_price");
                  int quantityIndex = StatementUtils.getColumnIndex(statement, "item_quantity");
                  int unitIndex = StatementUtils.getColumnIndex(statement, "item_unit");
                  int taxRateIndex = StatementUtils.getColumnIndex(statement, "item_tax_rate");
                  int descriptionIndex = StatementUtils.getColumnIndex(statement, "item_description");
                  int amountIndex = StatementUtils.getColumnIndex(statement, "item_amount");
                  int discountAmountIndex = StatementUtils.getColumnIndex(statement, "discount_amount");
                  int taxAmountIndex = StatementUtils.getColumnIndex(statement, "tax_amount");
                  int discountValueIndex = StatementUtils.getColumnIndex(statement, "item_discount_value");
                  int discountTypeIndex = StatementUtils.getColumnIndex(statement, "item_discount_type");
                  // A business with no items yields an empty list, never null.
                  list = new ArrayList<>();

                  while (statement.moveToNext()) {
                     // The Discount is built first from its value and type columns and is attached
                     // to the item last.
                     String discountValue = statement.getString(discountValueIndex);
                     BigDecimal discountDecimal = holder.lock.parseBigDecimal(discountValue);
                     DiscountType discountType = AttachmentConverter.toDiscountType(statement.getString(discountTypeIndex));
                     Discount discount = new Discount(discountDecimal, discountType);
                     Item item = new Item();
                     item.setItemId(statement.getLong(itemIdIndex));
                     item.setItemBusinessId(statement.getLong(businessIdIndex));
                     item.setItemName(statement.getString(nameIndex));
                     // Price, quantity, tax rate and amount columns are read as text and parsed
                     // into BigDecimal, which keeps decimal values exact. Name, unit and
                     // description are copied as strings.
                     item.setItemPrice(
                        Converters.parseBigDecimal(statement.getString(priceIndex))
                     );
                     item.setItemQuantity(
                        Converters.parseBigDecimal(statement.getString(quantityIndex))
                     );
                     item.setItemUnit(statement.getString(unitIndex));
                     item.setItemTaxRate(
                        Converters.parseBigDecimal(statement.getString(taxRateIndex))
                     );
                     item.setItemDescription(statement.getString(descriptionIndex));
                     item.setItemAmount(
                        Converters.parseBigDecimal(statement.getString(amountIndex))
                     );
                     item.setItemDiscountAmount(
                        Converters.parseBigDecimal(statement.getString(discountAmountIndex))
                     );
                     item.setItemTaxAmount(
                        Converters.parseBigDecimal(statement.getString(taxAmountIndex))
                     );
                     item.setItemDiscount(discount);
                     list.add(item);
                  }
               } finally {
                  // Closing in finally releases the statement even when a read or parse throws.
                  // The list is returned only after the loop finishes.
                  statement.close();
               }

               return list;
            }
            default: {
               Database database = (Database) arg;
               database.getClass();
               // Same mapping as case 0 but with no ORDER BY, so rows come in whatever order the
               // database returns them.
               SqlStatement statement = database.compileStatement("SELECT * FROM items WHERE item_business_id=?");
               ArrayList list;
               try {
                  statement.bindLong(1, businessId);
                  int itemIdIndex = StatementUtils.getColumnIndex(statement, "item_id");
                  int businessIdIndex = StatementUtils.getColumnIndex(statement, "item_business_id");
                  int nameIndex = StatementUtils.getColumnIndex(statement, "item_name");
                  int priceIndex = StatementUtils.getColumnIndex(statement, "item_price");
                  int quantityIndex = StatementUtils.getColumnIndex(statement, "item_quantity");
                  int unitIndex = StatementUtils.getColumnIndex(statement, "item_unit");
                  int taxRateIndex = StatementUtils.getColumnIndex(statement, "item_tax_rate");
                  int descriptionIndex = StatementUtils.getColumnIndex(statement, "item_description");
                  int amountIndex = StatementUtils.getColumnIndex(statement, "item_amount");
                  int discountAmountIndex = StatementUtils.getColumnIndex(statement, "discount_amount");
                  int taxAmountIndex = StatementUtils.getColumnIndex(statement, "tax_amount");
                  int discountValueIndex = StatementUtils.getColumnIndex(statement, "item_discount_value");
                  int discountTypeIndex = StatementUtils.getColumnIndex(statement, "item_discount_type");
                  list = new ArrayList<>();

                  while (statement.moveToNext()) {
                     String discountValue = statement.getString(discountValueIndex);
                     BigDecimal discountDecimal = holder.lock.parseBigDecimal(discountValue);
                     DiscountType discountType = AttachmentConverter.toDiscountType(statement.getString(discountTypeIndex));
                     Discount discount = new Discount(discountDecimal, discountType);
                     Item item = new Item();
                     item.setItemId(statement.getLong(itemIdIndex));
                     item.setItemBusinessId(statement.getLong(businessIdIndex));
                     item.setItemName(statement.getString(nameIndex));
                     item.setItemPrice(
                        Converters.parseBigDecimal(statement.getString(priceIndex))
                     );
                     item.setItemQuantity(
                        Converters.parseBigDecimal(statement.getString(quantityIndex))
                     );
                     item.setItemUnit(statement.getString(unitIndex));
                     item.setItemTaxRate(
                        Converters.parseBigDecimal(statement.getString(taxRateIndex))
                     );
                     item.setItemDescription(statement.getString(descriptionIndex));
                     item.setItemAmount(
                        Converters.parseBigDecimal(statement.getString(amountIndex))
                     );
                     item.setItemDiscountAmount(
                        Converters.parseBigDecimal(statement.getString(discountAmountIndex))
                     );
                     item.setItemTaxAmount(
                        Converters.parseBigDecimal(statement.getString(taxAmountIndex))
                     );
                     item.setItemDiscount(discount);
                     list.add(item);
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
         }
      } catch (Throwable throwable) {
         // Any failure, including one from close(), leaves through sneakyThrow unwrapped, so
         // callers see the original exception type.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions from the statement without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
      // RuntimeException return type lets callers write throw at the call site.
      throw (T) thrown;
   }
}
