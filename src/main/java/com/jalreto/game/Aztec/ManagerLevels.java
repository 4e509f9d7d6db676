/*
 * Loads one puzzle level from the numbered JSON pack resources. getLevel reads the pack text,
 * selects the level by index and unpacks a flat 36-cell array into a 6×6 grid plus an ordered list
 * of row or column shuffles. Any failure yields null instead of an exception.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.GamePak;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManagerLevels {
	public static final int PACKS = 64;
	public static final int PACKSIZE = 25;
	/**
	 * Index 0 to 63 of this table matches the pack argument of getLevel. Its length equals PACKS.
	 */
	private static final int[] packs = new int[]{
			K.JSON_PACK01, K.JSON_PACK02, K.JSON_PACK03, K.JSON_PACK04, K.JSON_PACK05,
			K.JSON_PACK06, K.JSON_PACK07, K.JSON_PACK08, K.JSON_PACK09, K.JSON_PACK10,
			K.JSON_PACK11, K.JSON_PACK12, K.JSON_PACK13, K.JSON_PACK14, K.JSON_PACK15,
			K.JSON_PACK16, K.JSON_PACK17, K.JSON_PACK18, K.JSON_PACK19, K.JSON_PACK20,
			K.JSON_PACK21, K.JSON_PACK22, K.JSON_PACK23, K.JSON_PACK24, K.JSON_PACK25,
			K.JSON_PACK26, K.JSON_PACK27, K.JSON_PACK28, K.JSON_PACK29, K.JSON_PACK30,
			K.JSON_PACK31, K.JSON_PACK32, K.JSON_PACK33, K.JSON_PACK34, K.JSON_PACK35,
			K.JSON_PACK36, K.JSON_PACK37, K.JSON_PACK38, K.JSON_PACK39, K.JSON_PACK40,
			K.JSON_PACK41, K.JSON_PACK42, K.JSON_PACK43, K.JSON_PACK44, K.JSON_PACK45,
			K.JSON_PACK46, K.JSON_PACK47, K.JSON_PACK48, K.JSON_PACK49, K.JSON_PACK50,
			K.JSON_PACK51, K.JSON_PACK52, K.JSON_PACK53, K.JSON_PACK54, K.JSON_PACK55,
			K.JSON_PACK56, K.JSON_PACK57, K.JSON_PACK58, K.JSON_PACK59, K.JSON_PACK60,
			K.JSON_PACK61, K.JSON_PACK62, K.JSON_PACK63, K.JSON_PACK64
		};
	
	public static ClassLevel getLevel(int pack, int level) {
		try {
			// The pack text is read and parsed again on every call. Nothing is cached.
			final String jsonRaw = GamePak.getText(packs[pack]);
			final JSONObject jsonObj = new JSONObject(jsonRaw);
			final JSONArray jsonArray = jsonObj.getJSONArray("levels");

			JSONObject jsonLevel = jsonArray.getJSONObject(level);

			JSONArray jsonPuzzle = jsonLevel.getJSONArray("puzzle");

			int[][] puzzle = new int[6][6];
			for (int i = 0; i < jsonPuzzle.length(); i++) {
				// The first index is i % 6 and the second is i / 6, so i = 8 goes to puzzle[2][1].
				// An array shorter than 36 leaves zeros. One longer than 36 throws, and the catch
				// turns that into null.
				puzzle[i % 6][i / 6] = jsonPuzzle.getInt(i);
			}

			JSONArray jsonShuffles = jsonLevel.getJSONArray("shuffles");

			ArrayList<ClassShuffle> shuffles = new ArrayList<ClassShuffle>();
			for (int i = 0; i < jsonShuffles.length(); i++) {
				JSONObject jsonShuffle = jsonShuffles.getJSONObject(i);
				// The flag is true only for the type "row". Any other type string gives false.
				ClassShuffle shuffle = new ClassShuffle(jsonShuffle.getString("type").equals("row"), jsonShuffle.getInt("index"),
						jsonShuffle.getInt("delta"));
				shuffles.add(shuffle);
			}
			return new ClassLevel(puzzle, shuffles);
		} catch (Exception e) {
			return null;
		}
	}

}
