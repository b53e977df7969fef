// Stand-in for the Google Mobile Ads SDK (not served here): a banner that draws nothing;
// loadAd stands for a load that succeeds and tells the listener, posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
