/*
 * Keeps the player's progress in App's static fields and persists it to a progress.bin file under
 * the app files directory. init first sets every field to its default and then loads the file if
 * it exists. save writes all fields immediately. The write order in flushSave must match the read
 * order in rawLoad exactly. isUnlocked, hasSolution and recordSolution query and update the
 * in-memory state only.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ManagerProgress {

	private static File dataDir;
	private static File dataFile;
	/**
	 * Both the save and load paths synchronize on this lock so file access does not overlap.
	 */
	public static final Object[] sDataLock = new Object[0];
	private static boolean saveFlag; 
	
	public static void init() {
		App.maxPack=0;
		App.maxLevel=0;
		App.maxLevelTimeAttack=0;
		App.scoreArcade=0;
		App.discovered=0;
		App.helpDate=-1;
		App.solutions=new ArrayList<Integer>();
		App.finished=false;
		App.creditsGames = 0;
		App.creditsMoves = 0;
		App.creditsTime = 0L;
		String path = Game.getApplication().getFilesDir().getAbsolutePath().concat("/aztec");
		
		dataDir = new File(path);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		dataFile = new File(dataDir.getAbsolutePath().concat("/progress.bin"));
		if (dataFile.exists()) {
			rawLoad();
		}

	}

	public static void flushSave(){
		if (saveFlag) {
			// The flag is cleared before writing, so a failed write is not retried on a later
			// flushSave.
			saveFlag = false;    
			try {
				synchronized (sDataLock) {
					FileOutputStream fs = new FileOutputStream(dataFile);
					ObjectOutputStream out = new ObjectOutputStream(fs);
					out.writeInt(App.maxPack);
					out.writeInt(App.maxLevel);
					out.writeInt(App.maxLevelTimeAttack);
					out.writeInt(App.scoreArcade);
					out.writeLong(App.helpDate);
					// The solutions list is written as a serialized object between the primitive
					// fields. Adding or reordering fields changes the file layout for both
					// methods.
					out.writeObject(App.solutions);
					out.writeInt(App.discovered);
					out.writeBoolean(App.finished);
					out.writeInt(App.creditsGames);
					out.writeInt(App.creditsMoves);
					out.writeLong(App.creditsTime);
					out.close();
					fs.close();
				}
			}
			catch (Exception e) {
			}
		}
	}
	
	private static void rawSave() {
		saveFlag = true;
		flushSave();
	}
	
	private static void rawLoad() {
		try {
			synchronized (sDataLock) {
				FileInputStream fs = new FileInputStream(dataFile);
				// If reading stops partway, the fields already read keep their loaded values and
				// the rest keep the defaults from init.
				try {
					ObjectInputStream in = new ObjectInputStream(fs);
					App.maxPack = in.readInt();
					App.maxLevel = in.readInt();
					App.maxLevelTimeAttack = in.readInt();
					App.scoreArcade = in.readInt();
					App.helpDate = in.readLong();
					App.solutions = (ArrayList<Integer>)in.readObject();
					App.discovered = in.readInt();
					App.finished = in.readBoolean();
					App.creditsGames = in.readInt();
					App.creditsMoves = in.readInt();
					App.creditsTime = in.readLong();
					in.close();
				} finally {
					fs.close();
				}
			}
		} catch (Exception e) {
		}
	}

	public static void save() {
		rawSave();
	}

	/**
	 * A pack below maxPack is fully open, a pack above it is locked, and inside maxPack the levels
	 * up to maxLevel are open. With maxPack 2 and maxLevel 5, pack 2 level 5 is open and level 6
	 * is not.
	 */
	public static boolean isUnlocked(int pack, int level) {
		boolean ret = true;
		if (pack >= App.maxPack) {
			if (pack == App.maxPack) {
				if (App.maxLevel < level) {
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		return ret;
	}

	public static boolean hasSolution(int pack, int level) {
		// The key is pack × 25 + level, so pack 2 level 3 becomes 53.
		return App.solutions.contains(pack * ManagerLevels.PACKSIZE + level);
	}

	public static void recordSolution(int pack, int level) {
		// The key is added without a duplicate check and without saving. Call save to persist it.
		App.solutions.add(pack * ManagerLevels.PACKSIZE + level);
	}

}
