/*
 * Drives the client flow through real activities and the app database: the pick screen starts the
 * form for a result, the test replays that intent into a form activity and saves a client, then
 * checks that new pick screens list it and hand a tapped row back as the result.
 */
package com.galvenix.invoiceapp.ui.clients;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppDatabase;

/**
 * The client job from a document: the pick screen opens the new-client form, the form saves the
 * client, the pick screen lists it and a tap hands it back to the document.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientJobTest {

    @Before
    public void noClients() {
        // Deletes every client row, so the count of one later on counts only the client this test
        // saves.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("clients", null, null);
    }

    @Test
    public void createListAndPickIntoDocument() throws InterruptedException {
        // The same intent is reused for all three pick screens; the rows inserted below use
        // business id 1 to match it.
        Intent pick = new Intent().putExtra("business_id", 1L);
        SelectClientActivity select = Robolectric.buildActivity(SelectClientActivity.class, pick).setup().get();
        settle();
        select.binding.btnCreate.performClick();
        settle();
        // Only the started intent is captured; Robolectric does not launch the form, so the test
        // builds it from form.intent itself.
        ShadowActivity.IntentForResult form = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(CreateOrEditClientActivity.class.getName(), form.intent.getComponent().getClassName());

        CreateOrEditClientActivity create = Robolectric.buildActivity(CreateOrEditClientActivity.class, form.intent).setup().get();
        create.binding.clientName.setText("Ada Lovelace");
        create.binding.email.setText("ada@example.com");
        shadowOf(create).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(create.isFinishing());
        Client saved = shadowOf(create).getResultIntent().getParcelableExtra("client");
        // A positive client id is expected on the returned client, so the result carries the
        // stored row's id.
        assertTrue(saved.getClientId() > 0);

        // A fresh pick screen loads the list anew from the table, where only the saved client is
        // present.
        SelectClientActivity again = Robolectric.buildActivity(SelectClientActivity.class, pick).setup().get();
        settle();
        assertEquals(1, again.adapter.getItemCount());
        again.binding.recyclerView.measure(0, 0);
        again.binding.recyclerView.layout(0, 0, 1000, 1000);
        again.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        Client picked = shadowOf(again).getResultIntent().getParcelableExtra("client");
        assertEquals("Ada Lovelace", picked.getClientName());

        // With more clients than the screen holds, a tap in the middle of the list picks the row
        // there: the create button lies below the list, not over its rows.
        android.database.sqlite.SQLiteDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Eight rows are written straight into the table, bypassing the form, with business id 1
        // so the pick screen lists them.
        for (int i = 0; i < 8; i++) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("client_business_id", 1L);
            row.put("client_name", "Listed " + i);
            db.insert("clients", null, row);
        }
        SelectClientActivity full = Robolectric.buildActivity(SelectClientActivity.class, pick).setup().get();
        settle();
        tapCentre(full, full.binding.recyclerView);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        // Only the prefix is checked, since which listed client sits under the centre depends on
        // the layout.
        assertTrue(shadowOf(full).getResultIntent().<Client>getParcelableExtra("client").getClientName().startsWith("Listed "));
        // Removes the eight inserted rows; the saved client stays until the next @Before clears
        // the table.
        db.delete("clients", "client_name LIKE 'Listed %'", null);
    }
}
