package com.jalreto.game.Aztec;

import com.jalreto.game.engine.GamePak;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManagerLevels {
	public static final int PACKS = 64;
	public static final int PACKSIZE = 25;
	/**
	 * Resource ids for packs 0 to 63, indexed by pack number. The length must stay equal to PACKS.
	 */
	private static final int[] packs = new int[]{152, 153, 154, 155, 156,
												 157, 158, 159, 160, 161,
												 162, 163, 164, 165, 166,
												 167, 168, 169, 170, 171,
												 172, 173, 174, 175, 176,
												 177, 178, 179, 180, 181,
												 182, 183, 184, 185, 186,
												 187, 188, 189, 190, 191,
												 192, 193, 194, 195, 196,
												 197, 198, 199, 200, 201,
												 202, 203, 204, 205, 206,
												 207, 208, 209, 210, 211,
												 212, 213, 214, 215
		};
	
	/**
	 * Returns null on any failure, such as an out-of-range pack or level, a missing key or
	 * malformed JSON. Callers must check for null.
	 */
	public static ClassLevel getLevel(int pack, int level) {
		try {
			final String jsonRaw = GamePak.getText(packs[pack]);
			final JSONObject jsonObj = new JSONObject(jsonRaw);
			final JSONArray jsonArray = jsonObj.getJSONArray("levels");

			JSONObject jsonLevel = jsonArray.getJSONObject(level);

			JSONArray jsonPuzzle = jsonLevel.getJSONArray("puzzle");

			int[][] puzzle = new int[6][6];
			for (int i = 0; i < jsonPuzzle.length(); i++) {
				// Fills column-major: entry 7 goes to puzzle[1][1] and entry 6 to puzzle[0][1].
				// More than 36 entries throws, so the method returns null.
				puzzle[i % 6][i / 6] = jsonPuzzle.getInt(i);
			}

			JSONArray jsonShuffles = jsonLevel.getJSONArray("shuffles");

			ArrayList<ClassShuffle> shuffles = new ArrayList<ClassShuffle>();
			for (int i = 0; i < jsonShuffles.length(); i++) {
				JSONObject jsonShuffle = jsonShuffles.getJSONObject(i);
				// Any type other than "row" is passed as false.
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
