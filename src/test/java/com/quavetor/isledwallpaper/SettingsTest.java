/*
 * Robolectric tests of the settings screen. Each test opens a new screen through
 * Host.openSettings, clicks keyboard buttons by id and moves the three sliders. It then checks the
 * text field, the default SharedPreferences, Commons.isInitNeeded and the log lines written under
 * the "Analytics" tag.
 */
package com.quavetor.isledwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private ISLedWallpaperSettings settings;

	@Before
	public void open() throws Exception
	{
		// Cleared first, so that a true value after save, or a false one after cancel, comes from
		// this screen and not from an earlier test.
		Commons.isInitNeeded=false;
		settings=Host.openSettings();
	}
	private String text()
	{
		return settings.isLedKeyboard.txtInput.getText().toString();
	}
	private void press(int... ids)
	{
		for(int id:ids){settings.findViewById(id).performClick();}
	}
	private void clearText()
	{
		// Each Del press removes one character, so the loop ends once the field is empty.
		while(text().length()>0){press(R.id.btnDel);}
	}
	private static void assertShows(ISLedWallpaperSettings screen,String text,int speed,int size,int ledSpeed)
	{
		assertEquals(text,screen.isLedKeyboard.txtInput.getText().toString());
		assertEquals(speed,screen.sbSpeed.getProgress());
		assertEquals(size,screen.sbSize.getProgress());
		assertEquals(ledSpeed,screen.sbLedSpeed.getProgress());
	}
	private SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(settings);
	}

	/** Whether the click on the button was sent to analytics, whose stand-in logs it. */
	private boolean reported(String button)
	{
		for(ShadowLog.LogItem item:ShadowLog.getLogsForTag("Analytics"))
		{
			// The button's id name appears as "label=<name>" in the logged message, so saveBtn and
			// cancelBtn are told apart.
			if(item.msg.contains("label="+button)){return true;}
		}
		return false;
	}

	@Test
	public void opensWithTheDefaultTextAndSliders()
	{
		// The defaults are the text HELLO with all three sliders at 100.
		assertShows(settings,"HELLO",100,100,100);
	}
	@Test
	public void keysTypeTheirLabelsAndDelRemovesTheLast()
	{
		clearText();
		press(R.id.btnH,R.id.btn1,R.id.btnGulenYuz,R.id.btnBosluk,R.id.btnKalp,R.id.btnNokta);
		// By this expectation, btnGulenYuz types '#', btnBosluk a space, btnKalp the heart U+2665
		// and btnNokta a period.
		assertEquals("H1# \u2665.",text());
		press(R.id.btnDel);
		assertEquals("H1# \u2665",text());
	}
	@Test
	public void textHoldsAtMost15CharactersAndDelLeavesAnEmptyText()
	{
		clearText();
		// Del on an empty field leaves it empty.
		press(R.id.btnDel);
		assertEquals("",text());
		for(int i=0;i<16;i++){press(R.id.btnZ);}
		// Sixteen presses give fifteen Zs, because the sixteenth is not added.
		assertEquals("ZZZZZZZZZZZZZZZ",text());
	}
	@Test
	public void saveStoresTheTextAndFactorsAndCloses() throws Exception
	{
		clearText();
		press(R.id.btnO,R.id.btnK);
		settings.sbSpeed.setProgress(50);
		settings.sbSize.setProgress(150);
		settings.sbLedSpeed.setProgress(200);
		press(R.id.saveBtn);

		assertEquals("OK",prefs().getString("DrawingString",null));
		// Each slider's progress is stored divided by 100: 50 gives 0.5, 150 gives 1.5 and 200
		// gives 2.
		assertEquals(0.5f,prefs().getFloat("DrawingSpeed",0),0);
		assertEquals(1.5f,prefs().getFloat("DrawingSize",0),0);
		assertEquals(2f,prefs().getFloat("LedSpeed",0),0);
		assertTrue(Commons.isInitNeeded);
		assertTrue(settings.isFinishing());
		assertTrue(reported("saveBtn"));

		// A newly opened screen reads the saved values back into the field and the sliders.
		assertShows(Host.openSettings(),"OK",50,150,200);
	}
	@Test
	public void saveStoresEmptyForABlankText()
	{
		clearText();
		press(R.id.saveBtn);
		// A blank text is saved as the word "Empty", not as an empty string.
		assertEquals("Empty",prefs().getString("DrawingString",null));
	}
	@Test
	public void cancelClosesWithoutSaving()
	{
		press(R.id.btnA,R.id.cancelBtn);
		assertTrue(settings.isFinishing());
		assertTrue(reported("cancelBtn"));
		assertFalse(prefs().contains("DrawingString"));
		assertFalse(Commons.isInitNeeded);
	}
}
