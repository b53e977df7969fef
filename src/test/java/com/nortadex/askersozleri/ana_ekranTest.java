/*
 * Robolectric tests that drive the ana_ekran activity through clicks on its buttons and check the
 * shown saying, the "n/total" position label, the position saved under the "index" preference, the
 * copy/share menu and exit dialog, and the ad counters. The helper methods tikla, yazi, kayitli
 * and gosterir are shared by the tests. Each click is followed by draining the main looper, so
 * work the activity posts, such as the stub ads' load callbacks, has run before anything is
 * asserted.
 */
package com.nortadex.askersozleri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ana_ekranTest {

	/**
	 * JUnit builds a new test instance per test method, so every test starts from a freshly
	 * created, started and resumed activity.
	 */
	ana_ekran a = Robolectric.setupActivity(ana_ekran.class);

	void tikla(int id) {
		a.findViewById(id).performClick();
		// Draining the looper runs posted callbacks, so the assertions see their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String yazi(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	int kayitli() {
		// Gives -1 when nothing has been saved yet.
		return PreferenceManager.getDefaultSharedPreferences(a).getInt("index", -1);
	}

	/**
	 * Checks the three things a position must agree on. For index 0 the label must read "1/" plus
	 * toplam, the text must be rows[0] with its HTML markup stripped, and 0 must be the saved
	 * index.
	 */
	void gosterir(int index) {
		assertEquals(Html.fromHtml(a.rows[index]).toString(), yazi(R.id.txtbilgi));
		assertEquals(index + 1 + "/" + a.toplam, yazi(R.id.txtdurum));
		assertEquals(index, kayitli());
	}

	@Test
	public void ilkAcilistaIlkSozGosterilir() {
		assertEquals("Asker yorulur ama yorgunluğunu belli etmez.", yazi(R.id.txtbilgi));
		gosterir(0);
	}

	@Test
	public void ileriVeGeriBasaSonaDoner() {
		// Going back from the first saying wraps to the last one, and going forward from the last
		// wraps to the first.
		tikla(R.id.btnaltgeri);
		gosterir(a.toplam - 1);
		tikla(R.id.btnaltileri);
		gosterir(0);
		tikla(R.id.btnaltileri);
		gosterir(1);
	}

	@Test
	public void rastgeleBirSozGosterir() {
		tikla(R.id.btnaltrastgele);
		gosterir(a.index);
	}

	@Test
	public void konumSonrakiAcilistaKalir() {
		tikla(R.id.btnaltileri);
		// Forward moved to index 1, so a new activity reading the saved value must show
		// "2/toplam".
		a = Robolectric.setupActivity(ana_ekran.class);
		assertEquals("2/" + a.toplam, yazi(R.id.txtdurum));
		// Saving an index one past the end must make the next launch fall back to the first
		// saying.
		PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("index", a.toplam).commit();
		a = Robolectric.setupActivity(ana_ekran.class);
		gosterir(0);
	}

	@Test
	public void kopyalaVePaylasDuzMetinVerir() {
		tikla(R.id.btnaltileri);
		// After one forward click, rows[1] is shown; metin is its plain-text form, with the line
		// break kept.
		String metin = "Nöbet biter, şafak söker;\nasker yine de uyanık kalır.";
		tikla(R.id.btnaltpaylas);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Kopyala", menu.getListView().getAdapter().getItem(0).toString());
		assertEquals("Paylaş", menu.getListView().getAdapter().getItem(1).toString());
		shadowOf(menu).clickOnItem(0);
		assertEquals(metin, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("Kopyalandı", ShadowToast.getTextOfLatestToast());

		tikla(R.id.btnaltpaylas);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent secici = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		assertEquals("Paylaş", secici.getStringExtra(Intent.EXTRA_TITLE));
		Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, paylas.getAction());
		assertEquals("text/plain", paylas.getType());
		assertEquals("Asker Sözleri", paylas.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(metin, paylas.getStringExtra(Intent.EXTRA_TEXT));
	}

	AlertDialog cikisSorar() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Çıkmak istediğinizden emin misiniz?", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Evet", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		return dialog;
	}

	@Test
	public void cikisOnayIster() {
		tikla(R.id.btncikis);
		AlertDialog dialog = cikisSorar();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		// Pressing back must open a new exit dialog rather than reuse the one just dismissed.
		assertNotSame(dialog, cikisSorar());
	}

	@Test
	public void bannerReklamYukleninceGorunur() {
		// Only create() is run and the looper is not drained, so the stub AdView's posted load
		// callback has not fired and the banner is still hidden.
		a = Robolectric.buildActivity(ana_ekran.class).create().get();
		assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void gecisReklamiHerGosterimdeIkiKatinaCikar() {
		for (int i = 0; i < 3; i++)
			tikla(R.id.btnaltileri);
		// Three forward clicks leave the counter at 4, below the threshold of 5; the fourth click
		// shows the interstitial, resets the counter to 0 and doubles the threshold to 10.
		assertEquals(4, a.gecissay);
		assertEquals(5, a.gecisgoster);
		tikla(R.id.btnaltileri);
		assertEquals(0, a.gecissay);
		assertEquals(10, a.gecisgoster);
	}
}
