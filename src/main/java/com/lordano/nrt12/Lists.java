/*
 * Static tables the fragments read: the server base address, song titles, file names and download
 * links, and image resource ids. The three audio tables are parallel arrays. The row is the group
 * and the column is the track, so audio_display[g][i], audio_save_name[g][i] and audio_links[g][i]
 * describe the same track. Only row 0 holds entries, 23 in each table; rows 1 to 5 are empty.
 * images_full is indexed by ImageViewFragment's position.
 */
package com.lordano.nrt12;

public class Lists {
	/**
	 * Static fields initialize in textual order, so this must stay above audio_links; if moved
	 * below, every link would start with "null".
	 */
	static String domain_name = getDomain();
	static int[] gList = {};

	// Builds the server address, shifting each lowercase letter of the name back by one.
	public static String getDomain() {
		String proto = "http://";
		String name = "bqqspll";
		String domain = ".com";
		String name_final = "";
		// Only characters 97 to 122, the lowercase letters, are shifted, so 'a' becomes '`'. Any
		// other character is copied unchanged.
		for (int i = 0; i < name.length(); i++) {
			char ch = name.charAt(i);
			if (ch >= 97 && ch <= 122)
				ch = (char) (ch - 1);
			name_final += ch;
		}

		// The result is the protocol, the shifted name, then the suffix, with no trailing slash;
		// the link paths supply their own leading slash.
		return proto + name_final + domain;
	}

	static int[][] audio_display = { { R.string.song1, R.string.song2, R.string.song3, R.string.song4, R.string.song5, R.string.song6, R.string.song7, R.string.song8, R.string.song9, R.string.song10, R.string.song11, R.string.song12, R.string.song13, R.string.song14, R.string.song15, R.string.song16, R.string.song17, R.string.song18, R.string.song19, R.string.song20, R.string.song21, R.string.song22, R.string.song23 }, {}, {}, {}, {}, {} };

	static String[][] audio_save_name = { { "JAI_JAI_AMBEE_MA.mp3", "MAIYA_AA_JAA.mp3", "AB_CHAE_APNANE_YAA_THUK.mp3", "amba_nachee_rae.mp3", "SAJ_RAHI_MERII_AMBEE.mp3", "AAJA_MAA_GHAR_MEREE.mp3", "AAYA_HOON_SUNKE_MAI.mp3", "AJA_AJA_MA_KARKEE_SHE.mp3", "MAIN_HOON_BETI_TU_HAA.mp3", "TUJHE_MAN_SE_PUKARUU_TE.mp3", "LAAL_CHANDHE_WALI_TER.mp3", "DHYANU_KI_TARAAH_MA.mp3", "MERI_AAN_RAKHNA_MER.mp3", "SARI_ZINDGANII_MA.mp3", "BHOOL_NA_JAANAA_SHERA.mp3", "AAJA_MERE_SHERANW.mp3", "LE_LO_SAARE_BALLEY.mp3", "MAN_MEIN_BHAWANI_MA_KII.mp3", "MAA_SE_HAR_SUKKHH.mp3", "AAYE_HAIN_TERII_SHARA.mp3", "MUJHE_KOI_TO_BATAYEE.mp3", "KHOLO_KHOLO_KHOLO_AABB.mp3", "KANYA_POOJAN_JO_KAREE.mp3" }, {}, {}, {}, {}, {} };
	/**
	 * Each link is domain_name, a fixed folder path, and the file name at the same index in
	 * audio_save_name.
	 */
	static String[][] audio_links = { { domain_name + "/bjn/Navratri_Songs_2016/JAI_JAI_AMBEE_MA.mp3", domain_name + "/bjn/Navratri_Songs_2016/MAIYA_AA_JAA.mp3", domain_name + "/bjn/Navratri_Songs_2016/AB_CHAE_APNANE_YAA_THUK.mp3", domain_name + "/bjn/Navratri_Songs_2016/amba_nachee_rae.mp3", domain_name + "/bjn/Navratri_Songs_2016/SAJ_RAHI_MERII_AMBEE.mp3", domain_name + "/bjn/Navratri_Songs_2016/AAJA_MAA_GHAR_MEREE.mp3", domain_name + "/bjn/Navratri_Songs_2016/AAYA_HOON_SUNKE_MAI.mp3", domain_name + "/bjn/Navratri_Songs_2016/AJA_AJA_MA_KARKEE_SHE.mp3", domain_name + "/bjn/Navratri_Songs_2016/MAIN_HOON_BETI_TU_HAA.mp3", domain_name + "/bjn/Navratri_Songs_2016/TUJHE_MAN_SE_PUKARUU_TE.mp3", domain_name + "/bjn/Navratri_Songs_2016/LAAL_CHANDHE_WALI_TER.mp3", domain_name + "/bjn/Navratri_Songs_2016/DHYANU_KI_TARAAH_MA.mp3", domain_name + "/bjn/Navratri_Songs_2016/MERI_AAN_RAKHNA_MER.mp3", domain_name + "/bjn/Navratri_Songs_2016/SARI_ZINDGANII_MA.mp3", domain_name + "/bjn/Navratri_Songs_2016/BHOOL_NA_JAANAA_SHERA.mp3", domain_name + "/bjn/Navratri_Songs_2016/AAJA_MERE_SHERANW.mp3", domain_name + "/bjn/Navratri_Songs_2016/LE_LO_SAARE_BALLEY.mp3", domain_name + "/bjn/Navratri_Songs_2016/MAN_MEIN_BHAWANI_MA_KII.mp3", domain_name + "/bjn/Navratri_Songs_2016/MAA_SE_HAR_SUKKHH.mp3", domain_name + "/bjn/Navratri_Songs_2016/AAYE_HAIN_TERII_SHARA.mp3", domain_name + "/bjn/Navratri_Songs_2016/MUJHE_KOI_TO_BATAYEE.mp3", domain_name + "/bjn/Navratri_Songs_2016/KHOLO_KHOLO_KHOLO_AABB.mp3", domain_name + "/bjn/Navratri_Songs_2016/KANYA_POOJAN_JO_KAREE.mp3" }, {}, {}, {}, {}, {} };

	/**
	 * One entry, like audio_images_512 below.
	 */
	static Integer[] genre_images = { R.drawable.genre1_75 };

	static Integer[] audio_images_512 = { R.drawable.genre1 };

	/**
	 * Empty, as is gList.
	 */
	static Integer[] mThumbIds = {};

	/**
	 * The wrap-around in ImageViewFragment uses this array's length, so adding an id here extends
	 * the cycle.
	 */
	static Integer[] images_full = { R.drawable.wall1, R.drawable.wall2, R.drawable.wall3 };

}
