// Replacement for the support library's android.support.v7.app.AlertDialog (appcompat-v7, not served here):
// hands on to the framework's android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

	AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {

		private final AlertDialog dialog;

		public Builder(Context context) {
			dialog = new AlertDialog(context);
		}

		public Builder setMessage(CharSequence message) {
			dialog.setMessage(message);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			dialog.setCancelable(cancelable);
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		/**
		 * Returns the single dialog built in the constructor on every call; the support library
		 * builds a new dialog on each create.
		 */
		public AlertDialog create() {
			return dialog;
		}
	}
}
