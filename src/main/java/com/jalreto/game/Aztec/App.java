package com.jalreto.game.Aztec;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.jalreto.game.engine.AdLayout;
import com.jalreto.game.engine.AdLayoutAdsKit;
import com.jalreto.game.engine.AdProvider;
import com.jalreto.game.engine.AdType;
import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameApplication;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;
import com.jalreto.game.engine.Sound;

import java.util.ArrayList;

/**
 * Classe principale de l'application.
 */
public final class App extends GameApplication {
	/**
	 * BLUE
	 */
	public final static int BLUE = -10284579;
	/**
	 * RED
	 */
	public final static int RED = -828097;
	/**
	 * YELLOW_PALE
	 */
	public final static int YELLOW_PALE = -727174;
	/**
	 * GREEN
	 */
	public final static int GREEN = -13838248;
	/**
	 * GREEN_STROKE
	 */
	public final static int GREEN_STROKE = -16750277;
	/**
	 * YELLOW
	 */
	public final static int YELLOW = -730566;
	/**
	 * YELLOW_STROKE
	 */
	public final static int YELLOW_STROKE = -820215;
	/**
	 * RED_STROKE
	 */
	public final static int RED_STROKE = -11918074;
	/**
	 * BROWN_STROKE
	 */
	public final static int BROWN_STROKE = -10996204;
	/**
	 * BUTTON_TEXT
	 */
	public final static int BUTTON_TEXT = -551906;
	/**
	 * BUTTON_TEXT_HOVER
	 */
	public final static int BUTTON_TEXT_HOVER = -536802;
	/**
	 * BUTTON_TEXT_STROKE
	 */
	public final static int BUTTON_TEXT_STROKE = -1024727;
	/**
	 * BUTTON_TEXT_HOVER_STROKE
	 */
	public final static int BUTTON_TEXT_HOVER_STROKE = -873434;

	/**
	 * Tempo des animations.
	 */
	public final static int TEMPO = 30;

	/**
	 * Prochain stage à afficher (-1 si aucun)
	 */
	public static int nextStage;
	/**
	 * Indique si l'animation de modale est terminée
	 */
	public static boolean isReadyForNext = false;
	/**
	 * Indique si la modale est en cours d'ouverture
	 */
	public static boolean show;
	/**
	 * Niveau de la modale (entre 0 et 1)
	 */
	public static float factor = 0;
	/**
	 * Pas d'interpolation de la modale
	 */
	public static float FACTOR_STEP = 0.05f;

	/**
	 * Score actuellement disponible dans le mode Arcade
	 */
	public static int scoreArcade = 0;
	/**
	 * Nombre de mouvements dans le mode Time Attack
	 */
	public static int creditsMoves;
	/**
	 * Temps écoulé dans le mode Time Attack
	 */
	public static long creditsTime;
	/**
	 * Dernier niveau du mode Time Attack joué
	 */
	public static int creditsGames;

	/**
	 * Plus grand level de la progression du joueur
	 */
	public static int maxLevel;
	/**
	 * Plus grand level Time Attack de la progression du joueur
	 */
	public static int maxLevelTimeAttack = 0;
	/**
	 * Valeur de la dernière progression sauvegardée dans la preference
	 */
	public static int discovered = 0;
	/**
	 * Plus grand pack de la progression du joueur
	 */
	public static int maxPack;
	/**
	 * Paint du texte aligné à droite
	 */
	public static Paint paintPlayRight;
	/**
	 * Paint du texte aligné à gauche
	 */
	public static Paint paintPlayLeft;
	/**
	 * Paint du texte par défaut
	 */
	public static Paint paintDefault;
	/**
	 * Timer de la scene PUZZLE (mode Challenge, Arcade et Time attack
	 */
	public static Paint paintTimer;
	/**
	 * texte "Aztec" sur l'ecran principal
	 */
	public static Paint paintTitle;
	/**
	 * texte secondaire sur l'ecran principal
	 */
	public static Paint paintFragment;
	/**
	 * Paint nécessaire pour le fond des bouttons
	 */
	public static Paint paintButton;
	/**
	 * Paint nécessaire pour le fond du PACK
	 */
	public static Painter painterPack;
	/**
	 * Paint des éléments verrouillés
	 */
	public static Paint paintLocked;
	/**
	 * Joue un gentil petit son au déplacement d'une pièce
	 */
	public static Sound sndPuzzle;
	/**
	 * Jour le son quand le joeur gagne.
	 */
	public static Sound sndWin;
	/**
	 * Jour un son quand le joeur perds.
	 */
	public static Sound sndGameOver;
	/**
	 * Date de l'aide, 0 par défaut.
	 */
	public static long helpDate = 0;
	/**
	 * Solutions du niveau courant.
	 */
	public static ArrayList<Integer> solutions;
	/**
	 * Définit si le puzzle est résolu.
	 */
	public static boolean finished = false;

	/**
	 * Facteur multiplicatif des différentes graphismes précalculés, représente
	 * la taille des données
	 * <ul>
	 * <li>1f Pour la version 320x480
	 * <li>1.5f Pour la version HD.
	 */
	public static float multiplier = 1f;

	/**
	 * index de l'écran de menu.
	 */
	public static final int STAGE_MENU = 1;
	/**
	 * index de l'écran Play.
	 */
	public static final int STAGE_PLAY = 2;
	/**
	 * index de l'écran de choix du mode.
	 */
	public static final int STAGE_MODE = 3;
	/**
	 * index de l'écran de choix de la difficulté.
	 */
	public static final int STAGE_DIFFICULTY = 4;
	/**
	 * index de l'écran des paramètres.
	 */
	public static final int STAGE_SETTINGS = 5;
	/**
	 * index de l'écran de choix du pack.
	 */
	public static final int STAGE_PACK = 6;
	/**
	 * index de l'écran de jeu.
	 */
	public static final int STAGE_PUZZLE = 7;
	/**
	 * index de l'écran de sortie de l'application.
	 */
	public static final int STAGE_QUIT = 8;

	/**
	 * tableau de correspondance des objets du puzzle (64 cases).
	 */
	public static final int[] puzzle_items = {
			K.GFX_PUZZLE_01, K.GFX_PUZZLE_02, K.GFX_PUZZLE_03, K.GFX_PUZZLE_04, K.GFX_PUZZLE_05,
			K.GFX_PUZZLE_06, K.GFX_PUZZLE_07, K.GFX_PUZZLE_08, K.GFX_PUZZLE_09, K.GFX_PUZZLE_10,
			K.GFX_PUZZLE_11, K.GFX_PUZZLE_12, K.GFX_PUZZLE_13, K.GFX_PUZZLE_14, K.GFX_PUZZLE_15,
			K.GFX_PUZZLE_16, K.GFX_PUZZLE_17, K.GFX_PUZZLE_18, K.GFX_PUZZLE_19, K.GFX_PUZZLE_20,
			K.GFX_PUZZLE_21, K.GFX_PUZZLE_22, K.GFX_PUZZLE_23, K.GFX_PUZZLE_24, K.GFX_PUZZLE_25,
			K.GFX_PUZZLE_26, K.GFX_PUZZLE_27, K.GFX_PUZZLE_28, K.GFX_PUZZLE_29, K.GFX_PUZZLE_30,
			K.GFX_PUZZLE_31, K.GFX_PUZZLE_32, K.GFX_PUZZLE_33, K.GFX_PUZZLE_34, K.GFX_PUZZLE_35,
			K.GFX_PUZZLE_36, K.GFX_PUZZLE_37, K.GFX_PUZZLE_38, K.GFX_PUZZLE_39, K.GFX_PUZZLE_40,
			K.GFX_PUZZLE_41, K.GFX_PUZZLE_42, K.GFX_PUZZLE_43, K.GFX_PUZZLE_44, K.GFX_PUZZLE_45,
			K.GFX_PUZZLE_46, K.GFX_PUZZLE_47, K.GFX_PUZZLE_48, K.GFX_PUZZLE_49, K.GFX_PUZZLE_50,
			K.GFX_PUZZLE_51, K.GFX_PUZZLE_52, K.GFX_PUZZLE_53, K.GFX_PUZZLE_54, K.GFX_PUZZLE_55,
			K.GFX_PUZZLE_56, K.GFX_PUZZLE_57, K.GFX_PUZZLE_58, K.GFX_PUZZLE_59, K.GFX_PUZZLE_60,
			K.GFX_PUZZLE_61, K.GFX_PUZZLE_62, K.GFX_PUZZLE_63, K.GFX_PUZZLE_64 };

	/**
	 * tableau des positions des cases de l'aztec. Pour chaque indexe du
	 * tableau, la valeur represente une case de l'aztec (0 - 63).
	 */
	public static final int[] puzzle_position = { 1, // 0
			13, // 1
			5, // 2
			21, // 3
			6, // 4
			34, // 5
			0, // 6
			7, // 7
			8, // 8
			9, // 9
			18, // 10
			11, // 11
			52, // 12
			14, // 13
			10, // 14
			15, // 15
			22, // 16
			36, // 17
			28, // 18
			16, // 19
			55, // 20
			25, // 21
			19, // 22
			20, // 23
			47, // 24
			27, // 25
			41, // 26
			23, // 27
			2, // 28
			24, // 29
			33, // 30
			3, // 31
			26, // 32
			60, // 33
			12, // 34
			29, // 35
			30, // 36
			56, // 37
			44, // 38
			58, // 39
			17, // 40
			32, // 41
			51, // 42
			35, // 43
			61, // 44
			38, // 45
			4, // 46
			39, // 47
			40, // 48
			42, // 49
			37, // 50
			45, // 51
			31, // 52
			46, // 53
			48, // 54
			49, // 55
			62, // 56
			50, // 57
			53, // 58
			54, // 59
			63, // 60
			43, // 61
			57, // 62
			59 // 63
	};

	/**
	 * Initialise les stages, les paints, les sons et la progression.
	 */
	@Override
	public void onEngineInitialize() {
		super.onEngineInitialize();
		Game.setRate(GameRate.fast);
		// Modal state is reset so no stage switch or open animation carries over into a new engine
		// start.
		nextStage = -1;
		isReadyForNext = false;
		factor = 0;
		hideBanner();
		// Stages are added in the same order as the STAGE_* constants, from STAGE_MENU (1) to
		// STAGE_QUIT (8).
		addStage(new StageMenu());
		addStage(new StagePlay());
		addStage(new StageMode());
		addStage(new StageDifficulty());
		addStage(new StageSettings());
		addStage(new StagePack());
		addStage(new StagePuzzle());
		addStage(new StageQuit());
		setFirstStage(STAGE_MENU);

		// Text sizes scale with multiplier, 1 or 1.5, so 30 becomes 45 with HD graphics;
		// multiplier is set in AppParams.getPack.
		paintPlayRight = Label.getDefaultPaint();
		paintPlayRight.setTextSize(30 * multiplier);
		paintPlayRight.setTextAlign(Align.RIGHT);

		paintPlayLeft = Label.getDefaultPaint();
		paintPlayLeft.setTextSize(30 * multiplier);
		paintPlayLeft.setTextAlign(Align.LEFT);

		// title in the main menu
		paintTitle = Label.getDefaultPaint();
		paintTitle.setTextSize(48f * multiplier);
		paintTitle.setColor(YELLOW);
		paintTitle.setTextAlign(Align.CENTER);

		// scripture in the main menu
		paintFragment = Label.getDefaultPaint();
		paintFragment.setTextSize(40f * multiplier);
		paintFragment.setColor(YELLOW);
		paintFragment.setTextAlign(Align.CENTER);

		// div layout paint
		paintDefault = Label.getDefaultPaint();
		paintDefault.setTextSize(30f * multiplier);

		paintTimer = Label.getDefaultPaint();
		// Black at alpha 0x77, about 47% opacity, so the timer stays see-through.
		paintTimer.setColor(0x77000000);
		paintButton = new Paint();
		paintButton.setColor(Color.BLACK);
		
		painterPack = new Painter();
		painterPack.setStrokeColor(0xFF5F3A16);
		painterPack.setStrokeWidth(3);
		painterPack.setFontColor(0xFFF5972B);
		// This font size is scaled through LayoutUtils.s rather than multiplier.
		painterPack.setFontSize(LayoutUtils.s(32));
		painterPack.setFontAlign(Align.CENTER);
		// Half-transparent black shadow, offset 5 px right and 5 px down.
		painterPack.setShadowColor(0x80000000);
		painterPack.setShadowRadius(3);
		painterPack.setShadowDx(5);
		painterPack.setShadowDy(5);

		paintLocked = Label.getDefaultPaint();
		// Grey at alpha 0xCF, so locked items stay slightly see-through.
		paintLocked.setColor(0xCF757575);

		sndPuzzle = Game.getSound(K.SFX_PUZZLE);
		sndWin = Game.getSound(K.SFX_WIN);
		sndGameOver = Game.getSound(K.SFX_GAMEOVER);

		// initialisation de la progression
		ManagerProgress.init();
	}

	/**
	 * Chargement de la conf de l'application dans <b>AppParams</b>.
	 * 
	 * @return la liste des parametres par défaut.
	 */
	@Override
	public AppParameters onCreateParameters() {
		return new AppParams();
	}

	/**
	 * Fait avancer l'animation de la modale et change de stage une fois
	 * celle-ci fermée.
	 */
	public static void onActionLayout() {
		// Each call moves factor by FACTOR_STEP toward 1 while show is set and toward 0 otherwise;
		// at 0.05 a full open or close takes 20 calls.
		if (show) {
			factor += FACTOR_STEP;
		} else {
			factor -= FACTOR_STEP;
		}
		// factor is clamped to the range 0 to 1.
		if (factor >= 1) {
			factor = 1;
		}
		if (factor < 0) {
			factor = 0;
		}
		// The stage changes only once the modal is fully closed; nextStage -1 means no change is
		// pending.
		if (factor <= 0) {
			if (nextStage != -1) {
				Game.setStage(nextStage);
			}
		}

	}

	/**
	 * Donne l'état de la constante <b>HD</b> qui définit les graphismes à
	 * générer dans le moteur graphique.
	 * 
	 * @return true : la version est en HD - false : la version est en 320x480.
	 * */
	public static boolean getHDGraphics() {
		// Falls back to Game.isHD() while no "hdgraphics" preference has been saved.
		return Game.getPrefBoolean("hdgraphics", Game.isHD());
	}

	/**
	 * Définition de la constante <b>HD</b> qui définit les graphismes à
	 * générer dans le moteur graphique.
	 * 
	 * @param HDGraphics
	 *            - une valeur booléan <br>
	 *            <br>
	 *            true : la version est en HD - false : la version est en
	 *            320x480
	 * */
	public static void setHDGraphics(boolean HDGraphics) {
		// Saved under the same key that getHDGraphics reads; AppParams uses that value for the
		// buffer size and the graphics pack.
		Game.setPrefBoolean("hdgraphics", HDGraphics);
	}

	/**
	 * Donne la configuration de la pub pour l'application selon le type
	 * d'appareil.
	 */
	@Override
	public AdLayout onCreateAdBanner() {
		// Big tablets are tested first, then tablets; both get a smart banner, while phones get a
		// standard banner.
		if (Game.isBigTablet()) {
			return new AdLayoutAdsKit(AdType.SMARTBANNER, AdProvider.ADMOBMEDIATION, "YOUR_ADMOB_BIG_TABLET_UNIT_ID");
		} else if (Game.isTablet()) {
			return new AdLayoutAdsKit(AdType.SMARTBANNER, AdProvider.ADMOBMEDIATION, "YOUR_ADMOB_TABLET_UNIT_ID");
		} else {	
			return new AdLayoutAdsKit(AdType.BANNER, AdProvider.ADMOBMEDIATION, "YOUR_ADMOB_PHONE_UNIT_ID");
		}
	}

	/**
	 * Permet d'activer l'affichage de la barre de pub au travers d'un appel de
	 * fonction simple.
	 * 
	 * @see App.showBanner()
	 * @see App.hideBanner()
	 * */
	public static void showBanner() {
		Game.showBanner();
	}

	/**
	 * Permet de desactiver l'affichage de la barre de pub au travers d'un
	 * appel de fonction simple.
	 * 
	 * @see App.showBanner()
	 * @see App.hideBanner()
	 * */
	public static void hideBanner() {
		Game.hideBanner();
	}
}
