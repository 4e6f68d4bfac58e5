/*
 * Shows a home screen with a banner ad, an interstitial ad and a grid of four weapon categories.
 * Tapping a cell starts WarSound and passes the cell's index as the "position" extra, so the order
 * of images and names here must match the category switch in WarSound.onCreate.
 */
package com.fenverio.weapon.simulation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends Activity{

	GridViewCustomAdapter gridViewCustomAdapter;

	GridView gridView;

	/**
	 * Both arrays go to the adapter together, so index i of images and index i of names must
	 * describe the same category.
	 */
	int[] images = {R.drawable.tank,R.drawable.jet,R.drawable.weapon,R.drawable.missile};

	String[] names = {
			"TANKS", "JETS", "GUNS", "ROCKET LUNCHER"};

	private PublisherInterstitialAd interstitialAd;
	
	/**
	 * Each call builds a new interstitial and requests an ad; the listener shows it from
	 * onAdLoaded, so it appears as soon as loading finishes.
	 */
	public void InitAdmobInterstitial() {
		 interstitialAd = new PublisherInterstitialAd(this);

	        // Set the ad unit ID
	        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	        // Load ads into Interstitial Ads
	        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

	        interstitialAd.setAdListener(new AdListener() {
	            public void onAdLoaded() {
	                if (interstitialAd.isLoaded()) {
	                	interstitialAd.show();
	                }
	            }
	        });
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
       
		// Banner Ads
        AdView adview = this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);
        
        // Init AdmobInterstitial Ads
        InitAdmobInterstitial();
		
		// Call XML Grid View
		gridView = findViewById(R.id.gridView1);
		
		// Display Custom Grid item Adapters
		gridViewCustomAdapter = new GridViewCustomAdapter(this, images, names);
		
		// Now show it
		gridView.setAdapter(gridViewCustomAdapter);
		
		// OnItemClickListler
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
                 
			// position is the tapped cell's index, 0 to 3, which WarSound reads as 0 tanks, 1
			// jets, 2 guns and 3 rocket launchers.
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3)
			{
				// We was called another Activity
				Intent intent = new Intent(MainActivity.this, WarSound.class);
				
				
					// Pass selected gridview images Position
					intent.putExtra("position", position);
					
					// Call another Activity
					startActivity(intent);
				}
				
			
	
	});
	}

}
