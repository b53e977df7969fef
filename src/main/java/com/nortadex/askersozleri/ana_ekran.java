/*
 * Shows one HTML-formatted entry at a time from a string array resource, with next, previous and
 * random navigation, and remembers the current position in the default SharedPreferences so it
 * survives restarts. Each navigation step redraws the text and counter, replays a fade animation
 * and saves the index. Each step also calls gecisReklami, which shows a full-screen ad on a
 * doubling interval. The share button opens a context menu that copies or shares the entry as
 * plain text. onCreate must run first, because every other method relies on the fields it fills.
 */
package com.nortadex.askersozleri;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class ana_ekran extends layout {

	/**
	 * Number of entries; every index must stay in the range 0 to toplam-1.
	 */
	int toplam = 0;
	int index = 0;

	String[] rows;

	TextView txtbilgi, txtdurum;
	
	Animation anim;
	
	AdRequest adRequestGecis;
	
	SharedPreferences  preferences;
	SharedPreferences.Editor editor;
	
	final int CONTEXT_COPY = 1;
	final int CONTEXT_SHARE = 2;

	/**
	 * Starts at 0 and is raised once in onCreate, so the first interstitial loads on the fourth
	 * navigation step.
	 */
	public int gecissay = 0; // son geçiş reklamından beri yapılan işlem sayısı
	public int gecisgoster = 5; // geçiş reklamının kaç işlemde bir gösterileceği (her gösterimde iki katına çıkar)

	private InterstitialAd interstitial;
	private static String INTERSTITIAL_REKLAM_ID = ""; // geçiş reklamlarının ID'si 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first: the parent sets the base layout that contains mainlayout, and the screen
		// content is inflated into that view.
		super.onCreate(savedInstanceState);
		View.inflate(this,R.layout.ana_ekran, findViewById(R.id.mainlayout));


		rows = getResources().getStringArray(R.array.rows);

		anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade); 


		Typeface iconfont = Typeface.createFromAsset(getAssets(), "fontello.ttf");    

		txtbilgi = findViewById(R.id.txtbilgi);
		txtdurum = findViewById(R.id.txtdurum);

		Button btncikis = findViewById(R.id.btncikis);
		TextView btnrastgele = findViewById(R.id.altikonrastgele);
		TextView btngeri = findViewById(R.id.altikongeri);
		TextView btnileri = findViewById(R.id.altikonileri);
		TextView btnpaylas = findViewById(R.id.altikonpaylas);
		
		btncikis.setTypeface(iconfont);
		btnrastgele.setTypeface(iconfont);
		btngeri.setTypeface(iconfont);
		btnileri.setTypeface(iconfont);
		btnpaylas.setTypeface(iconfont);


		preferences =    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = preferences.edit();

		INTERSTITIAL_REKLAM_ID = getString(R.string.admob_gecis);
		
		toplam = rows.length;

		// A value of -1 means nothing was saved yet. A value of toplam or more happens if the
		// array got shorter. Either way, index stays 0 and 0 is written back. For example, a saved
		// 40 with 30 rows resets to 0.
		int val = preferences.getInt("index", -1);

		if(val == -1 || val >= toplam){
			IndexKaydet();
		}else{
			index = val;
		}

		txtbilgi.setText(Html.fromHtml(rows[index]));
		txtdurum.setText(index + 1 + "/" + toplam);
		txtbilgi.startAnimation(anim);

		bannerReklam();
		gecisReklami();
	}
public void bannerReklam(){
	
	try{	

		final AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				    .build();

		mAdView.loadAd(adRequest);
		
		// The listener reveals the banner only after an ad has loaded.
		AdListener adListener = new AdListener() {
			
			 public void onAdLoaded() {
				 mAdView.setVisibility(View.VISIBLE);
		    }
			 
		  };
		  
		  
		 mAdView.setAdListener(adListener);
	}catch(Exception ex){}
	
}	


public void gecisReklami(){
	
	// Counts every call, including the one from onCreate, toward the next interstitial.
	gecissay = gecissay +1;
	
	try{
	// Geçiş Amacında Reklam Göster
	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId(INTERSTITIAL_REKLAM_ID);
	adRequestGecis = new AdRequest.Builder()
			    .build();
	
	// The threshold doubles after each showing: 5, then 10, then 20. The counter restarts at 0
	// each time.
	if(gecissay >= gecisgoster){
		gecissay  = 0;
		gecisgoster = gecisgoster + gecisgoster;
		
		interstitial.loadAd(adRequestGecis);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as loading finishes, so it appears right after the user
				// action that triggered it.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}

			}
		});
		}
	 }catch(Exception ex){}

	
}
public void IndexKaydet() {
		
		editor.putInt("index", index);
		// commit writes synchronously, so the index is on disk before the method returns.
		editor.commit();

	}

	public void IleriGit() {

		gecisReklami();
		
		// Wraps around, so from the last entry, for example 29 of 30, it goes back to 0.
		if (index == toplam - 1) {
			index = 0;
		} else {
			index = index + 1;
		}

		txtbilgi.setText(Html.fromHtml(rows[index]));
		txtdurum.setText(index + 1 + "/" + toplam);
		txtbilgi.startAnimation(anim); // fade
		IndexKaydet();
	}
	

	public void GeriGit() {

		gecisReklami();
		
		// Wraps backward, so from 0 it goes to toplam-1.
		if (index == 0) {
			index = toplam - 1;
		} else {
			index = index - 1;
		}

		txtbilgi.setText(Html.fromHtml(rows[index]));
		txtdurum.setText(index + 1 + "/" + toplam);
		txtbilgi.startAnimation(anim); // fade
		IndexKaydet();
	}

	public void Rastgele() {

		gecisReklami();
		
		Random rnd = new Random();
		// Picks 0 to toplam-1 and can pick the current entry again. The array must not be empty,
		// because Random.nextInt rejects a bound of zero.
		index = rnd.nextInt(toplam);

		txtbilgi.setText(Html.fromHtml(rows[index]));
		txtdurum.setText(index + 1 + "/" + toplam);
		txtbilgi.startAnimation(anim); // fade
		IndexKaydet();
	}

	public void Kopyala(){
		
		try {

			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			String satir = rows[index];
			// <br> tags are turned into newlines before the other tags are removed, so line breaks
			// survive. For example, "<b>A</b><br>B" becomes "A\nB".
			satir = satir.replaceAll("<br>", "\n");
			satir = satir.replaceAll("\\<[^>]*>","");
			satir = satir.trim();
			clipboard.setText(satir);

			Toast.makeText(getApplicationContext(), "Kopyalandı",
					Toast.LENGTH_SHORT).show();
	
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Kopyalanırken hata oluştu!",
					Toast.LENGTH_SHORT).show();
		}
	
	
	}
	
		public void Paylas(){
			
				Intent paylas = new Intent(android.content.Intent.ACTION_SEND);
				paylas.setType("text/plain");

				paylas.putExtra(android.content.Intent.EXTRA_SUBJECT,
						getString(R.string.app_name));
				String satir = rows[index];
				// This uses the same plain-text conversion as Kopyala, so copied and shared text
				// match.
				satir = satir.replaceAll("<br>", "\n");
				satir = satir.replaceAll("\\<[^>]*>",""); // HTML etiketlerini temizler
				satir = satir.trim();
				paylas.putExtra(android.content.Intent.EXTRA_TEXT, satir);

				startActivity(Intent.createChooser(paylas, "Paylaş"));
			
		}
		
	public void cikisYap(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage("Çıkmak istediğinizden emin misiniz?");
		// Because the dialog is not cancelable, it closes only through its buttons. "Evet" ends
		// the whole process.
		builder.setCancelable(false)
		       .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                	   System.exit(0);
		                	    
		                   }
		               })
		       .setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                        dialog.cancel();
		                   }
		               });
		AlertDialog alert = builder.create();
		alert.show();
		
	}	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// Item ids 1 and 2 are matched in onContextItemSelected.
		menu.add(0, CONTEXT_COPY, 0, "Kopyala");     
		menu.add(0, CONTEXT_SHARE, 0, "Paylaş");    
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		switch(item.getItemId()){

		case CONTEXT_COPY:
			Kopyala();
			break; 
		case CONTEXT_SHARE:
			Paylas();

			
			break; 
		}
		// Always defers to the superclass after handling an item.
		return super.onContextItemSelected(item); 
	}
	
	@Override
	public void onBackPressed() {

		// The back key shows the exit confirmation instead of closing the screen directly.
		cikisYap();

	}
	/**
	 * Shared click handler for the screen's buttons, chosen by the pressed view's id.
	 */
	public void islemYap(View view){
		
		switch (view.getId()) {
		
		case R.id.btncikis:
			cikisYap();
			break;
		case R.id.btnaltileri:
			IleriGit();
			break;
		
		case R.id.btnaltgeri:
			GeriGit();
			break;
		
		case R.id.btnaltrastgele:
			Rastgele();
			break;
		
		case R.id.btnaltpaylas:
		     // The view is registered before the menu is opened, so the copy and share menu
		     // appears for that view.
		     registerForContextMenu(view);
		     openContextMenu(view);
			break;
		
		
		}
		
	}
}
