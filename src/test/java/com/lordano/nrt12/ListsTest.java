/*
 * Checks that the three song tables in Lists line up index for index in their first group of 23.
 * Each link lies under the domain and ends in its save name, and each save name is its display
 * title plus .mp3.
 */
package com.lordano.nrt12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void songTablesLineUpIndexForIndex() {
		String domain = Lists.getDomain();
		assertTrue(domain.startsWith("http://"));
		assertEquals(23, Lists.audio_display[0].length);
		assertEquals(23, Lists.audio_save_name[0].length);
		assertEquals(23, Lists.audio_links[0].length);
		for (int i = 0; i < 23; i++) {
			String link = Lists.audio_links[0][i];
			String saveName = Lists.audio_save_name[0][i];
			assertTrue(link, link.startsWith(domain + "/"));
			assertEquals(saveName, link.substring(link.lastIndexOf('/') + 1));
			String title = RuntimeEnvironment.getApplication().getString(Lists.audio_display[0][i]);
			// For example, a title "Some Song" matches some_song.mp3 or Some_Song.MP3, because the
			// case of the letters is ignored.
			assertTrue(title, saveName.equalsIgnoreCase(title.replace(' ', '_') + ".mp3"));
		}
	}
}
