/*
 * Holds the title, subtitle and amount text views of one backup row. The layout and the two
 * buttons passed to the constructor are not stored.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BackupViews {

	public final MaterialTextView title;
	public final MaterialTextView subtitle;
	public final MaterialTextView amount;

	public BackupViews(LinearLayout layout, MaterialButton deletes, MaterialButton verifies, MaterialTextView titleView, MaterialTextView subtitle, MaterialTextView amount) {
		this.title = titleView;
		this.subtitle = subtitle;
		this.amount = amount;
	}
}
