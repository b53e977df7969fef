/*
 * Base screen that sets the shared layout; ana_ekran inflates its content into mainlayout.
 */
package com.nortadex.askersozleri;

import android.app.Activity;
import android.os.Bundle;

public class layout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout);

	}
}
