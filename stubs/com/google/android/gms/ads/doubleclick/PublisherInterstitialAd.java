// Stand-in for the Google Mobile Ads SDK, which the registries don't serve. loadAd reports a
// finished load to the listener later on the main looper, as the SDK does; show() shows nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
