/*
 * Runs the in-game scene of a platformer. For each level it builds scrolling scenery, the player,
 * the level and a scoreboard into a fresh object container. It then drives a state machine held in
 * level.state from m_OnUpdate and m_OnRender. initNextLevel advances the shared Level, picks a
 * world by the parity of the level number and totals the level's attainable points from savedData.
 * startGame writes saved tiles back and switches to playing. When a level is completed, the scene
 * fades to black, builds a results screen, counts the level's coins down and awards up to three
 * stars by percentage, then fades out and calls initNextLevel again.
 */
package com.norbetec.world;

class SceneGame extends Scene {
	/**
	 * Holds the player's running coin total between levels. While a results screen is up,
	 * initLevelComplete sets it to the coins won in that level alone, which getPercent and the
	 * missed-coin text read. freeLevelComplete then restores the running total.
	 */
	int lastCoins				= 0;
	
	GameObjectContainer textScreen                      = null;
	TextComponent		textComponent;
	BitmapFont			font;
	GameObjectContainer gameobjects						= null;
	Level				level								= null;
	bb_graphics_Image				background							= null;
	/**
	 * Three parallax land layers, filled by initBackgroundLand1 or initBackgroundLand2. updateGame
	 * null-checks them because m_OnLeave clears them.
	 */
	ScrollImage[]		land								= new ScrollImage[3];
	/**
	 * This starts empty so the loops over it run zero times until level.setUp() fills it.
	 */
	int [][] 			savedData							= new int[0][];
	ScrollImage			foregroundGrass						= null;
	Score				score								= null;
	/**
	 * Static, so shared by every instance. initLevel starts the counter one below startLevel, and
	 * initNextLevel stops offering levels past endLevel.
	 */
	static int			startLevel;
	static int			endLevel;
	
	static int			levelPack;
	/**
	 * Sum of attainable points in the current level, recomputed by initNextLevel. getPercent
	 * divides by it.
	 */
	int 				maxPoints							= 0;
	
	@Override
	public SceneGame init() {
		super.init();
		return this;
	}	
		
	/**
	 * Builds the Level once and keeps it across levels. Starting currentLevel at startLevel-1 lets
	 * the increment in initNextLevel land on startLevel. m_OnLeave nulls level, so re-entering the
	 * scene starts over from startLevel.
	 */
	public void initLevel() {
		if (level==null) {
			level = new Level().init("map/level1.json");
			level.currentLevel = startLevel-1;
		}
	}
	
	public void initMoon() {
		FixedImage moon = new FixedImage().init();
		moon.posX = 840;
		moon.posY = 26;
		moon.img = bb_graphics.bb_graphics_LoadImage("gfx/world2/moon.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(moon);		
	}
	
	/**
	 * Four cloud layers, each lower one scrolling slower: speeds 1, 0.5, 1/3 and 0.25 at y 0, 80,
	 * 220 and 300. Paths are built from the world number, so initClouds(2) loads cloud1 to cloud4
	 * from gfx/world2.
	 */
	public void initClouds(int world) {
		ScrollImage cloud;
		cloud = new ScrollImage().init();
		cloud.scrollSpeed = 1.0f;
		cloud.y = 0;
		cloud.img = bb_graphics.bb_graphics_LoadImage("gfx/world"+String.valueOf(world)+"/cloud1.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(cloud);
		
		cloud = new ScrollImage().init();
		cloud.scrollSpeed = 0.5f;
		cloud.y = 80;
		cloud.img = bb_graphics.bb_graphics_LoadImage("gfx/world"+String.valueOf(world)+"/cloud2.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(cloud);
		
		cloud = new ScrollImage().init();
		cloud.scrollSpeed =1.0f/3.0f;
		cloud.y = 220;
		cloud.img = bb_graphics.bb_graphics_LoadImage("gfx/world"+String.valueOf(world)+"/cloud3.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(cloud);

		cloud = new ScrollImage().init();
		cloud.scrollSpeed = 0.25f;
		cloud.y = 300; // lowest cloud layer
		cloud.img = bb_graphics.bb_graphics_LoadImage("gfx/world"+String.valueOf(world)+"/cloud4.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(cloud);		
	}
	
	/**
	 * Speed stays 0 because updateGame moves these layers through offsetX, derived from level.x.
	 */
	public void initBackgroundLand2() {
		land[0] = new ScrollImage().init();
		land[0].img = bb_graphics.bb_graphics_LoadImage("gfx/world2/bg1.png",1,bb_graphics_Image.g_DefaultFlags);
		land[0].y = 330;
		land[0].scrollSpeed = 0;
		
		land[1] = new ScrollImage().init();
		land[1].img = bb_graphics.bb_graphics_LoadImage("gfx/world2/bg2.png",1,bb_graphics_Image.g_DefaultFlags);
		land[1].y = 420;
		land[1].scrollSpeed = 0;
		
		land[2] = new ScrollImage().init();
		land[2].img = bb_graphics.bb_graphics_LoadImage("gfx/world2/bg3.png",1,bb_graphics_Image.g_DefaultFlags);
		land[2].y = 527;
		land[2].scrollSpeed = 0;
		
		gameobjects.add(land[0]);
		gameobjects.add(land[1]);
		gameobjects.add(land[2]);
	}
	
	/**
	 * Reuses level.player when it is set, so the player's coin total carries over between levels.
	 * Only the first call creates a player and loads the avatar as 11 frames of 90x147. In both
	 * cases the player is added to the current, freshly built container.
	 */
	public Player initPlayer() {
		Player player;
		if (level.player!=null) {
			player = level.player;
		} else {
			player = new Player().init();
			player.level = level;
			player.img = bb_graphics.bb_graphics_LoadImage2("gfx/avatar.png", 90, 147, 11, bb_graphics_Image.g_DefaultFlags);
		}
		
		gameobjects.add(player);
		return player;		
	}
	
	public void initForegroundGrass(int world) {
		foregroundGrass = new ScrollImage().init();
		foregroundGrass.img = bb_graphics.bb_graphics_LoadImage("gfx/world"+String.valueOf(world)+"/grass.png", 1, bb_graphics_Image.g_DefaultFlags);
		// Bottom-aligns the grass: y is screen height minus image height, so a 768-high screen and
		// a 120-high image give 648.
		foregroundGrass.y = bb_application_Application.g_GetInstance().f_height-foregroundGrass.img.m_Height();

		foregroundGrass.scrollSpeed = 0;
		gameobjects.add(foregroundGrass);
	}
	
	public void initWorld2() {
		background = bb_graphics.bb_graphics_LoadImage("gfx/world2/bg.jpg",1,bb_graphics_Image.g_DefaultFlags);
		
		initMoon();
		initClouds(2);
		initBackgroundLand2();
		
		level.player = initPlayer();
		gameobjects.add(level);
		
		// Replaces savedData. initNextLevel scans it for maxPoints and startGame restores tiles
		// from it, so it must be set before either runs.
		savedData = level.setUp();
		
		initForegroundGrass(2);
	}
	
	public void initSun() {
		FixedImage sun = new FixedImage().init();
		sun.posX = 0;
		sun.posY = 0;
		sun.img = bb_graphics.bb_graphics_LoadImage("gfx/world1/sun.png", 1, bb_graphics_Image.g_DefaultFlags);
		gameobjects.add(sun);		
	}
	
	public void initBackgroundLand1() {
		land[0] = new ScrollImage().init();
		land[0].img = bb_graphics.bb_graphics_LoadImage("gfx/world1/land3.png",1,bb_graphics_Image.g_DefaultFlags);
		land[0].y = 300;
		land[0].scrollSpeed = 0;
		
		land[1] = new ScrollImage().init();
		land[1].img = bb_graphics.bb_graphics_LoadImage("gfx/world1/land2.png",1,bb_graphics_Image.g_DefaultFlags);
		land[1].y = 490;
		land[1].scrollSpeed = 0;
		
		land[2] = new ScrollImage().init();
		land[2].img = bb_graphics.bb_graphics_LoadImage("gfx/world1/land1.png",1,bb_graphics_Image.g_DefaultFlags);
		land[2].y = 583;
		land[2].scrollSpeed = 0;
		
		gameobjects.add(land[0]);
		gameobjects.add(land[1]);
		gameobjects.add(land[2]);
	}
	
	public void initWorld1() {
		background = bb_graphics.bb_graphics_LoadImage("gfx/world1/bg.jpg",1,bb_graphics_Image.g_DefaultFlags);
		initSun();
		initClouds(1);
		initBackgroundLand1();
		
		level.player = initPlayer();
		gameobjects.add(level);
		
		savedData = level.setUp();		
		initForegroundGrass(1);
	}
	
	/**
	 * Score is created and loaded once, then reattached with the current player to each new
	 * container. This is needed because initNextLevel replaces gameobjects every level.
	 */
	public void initScoreboard(Player player) {
		if (score==null) {
			score = new Score().init();
			score.bg = bb_graphics.bb_graphics_LoadImage("gfx/score/bg.png", 1, bb_graphics_Image.g_DefaultFlags);
			score.heart = bb_graphics.bb_graphics_LoadImage("gfx/score/heart.png", 1, bb_graphics_Image.g_DefaultFlags);
			score.coin = bb_graphics.bb_graphics_LoadImage("gfx/score/coin.png", 1, bb_graphics_Image.g_DefaultFlags);
			score.fnt = new BitmapFont().init("fonts/backwater48.txt", false);
		}
		score.player = player;	
		gameobjects.add(score);
	}
	
	public void initNextLevel() {
		// A fresh container drops every object of the previous level. Everything is re-added by
		// the world setup below.
		gameobjects = new GameObjectContainer().init();
		
		initLevel();
		level.currentLevel++;
		
		// Even levels use world 2 and odd levels world 1. For example, startLevel 3 makes
		// currentLevel 3, which calls initWorld1.
		if ((level.currentLevel % 2)==0) {
			initWorld2();
		} else {
			initWorld1();
		}	
		initScoreboard(level.player);
		
		level.player.restart();
		// Get Ready follows only when the map has a layer named after the level number and the
		// level is not past endLevel. Otherwise the world-completed state is set. The scenery
		// above is built in either case.
		if ((level.map.getLayer(String.valueOf(level.currentLevel))!=null) && (level.currentLevel<=endLevel)) {
			level.state = 0; // Get Ready!
			SoundManager.playJingle("getready");
			
			// Show RevMob banner while waiting for the level to start
            if (SceneMenu.showAds()) {
                RevmobBridge.ShowBanner();
                bb_std_lang.print("SHOW BANNER RevMob");
            }
		} else {
			level.state = 4;
			SoundManager.playJingle("gameover");
			
			// Show RevMob popup at the end of the world
            if (SceneMenu.showAds())
                    RevmobBridge.ShowPopup();
		}
		
		// Calculate max points
		maxPoints = 0;
		int x;
		int y;
		// Each coin cell adds 1 and each treasure cell 3, so 12 coins and 2 treasures give 18. An
		// empty savedData leaves 0.
		for (x = 0; x<=bb_std_lang.arrayLength(savedData)-1; x++) {
			for (y = 0; y<=bb_std_lang.arrayLength(savedData[x])-1; y++) {

				// Coins
				if (savedData[x][y]==16) {
					maxPoints += 1;
				}
				
				// Treasure
				if (savedData[x][y]==6) {
					maxPoints += 3;
				}
			}
		}
		
		// Resetting fader lets the next level-complete fade start from transparent. It also ends
		// the fade-out that led to this call.
		fader = 0;
	}
	
	@Override
	public void m_OnEnter() {
		// Load audio
		SoundManager.load();
		
		// Load images
		Slug.g_img = bb_graphics.bb_graphics_LoadImage2("gfx/enemies/slug.png", 134, 112, 3, bb_graphics_Image.g_DefaultFlags);
		// These images live in static fields, shared by all instances of those classes, and are
		// loaded before initNextLevel runs.
		Ball.g_img = bb_graphics.bb_graphics_LoadImage2("gfx/enemies/ball.png", 82, 82, 3, bb_graphics_Image.g_DefaultFlags);
		Bat.g_img = bb_graphics.bb_graphics_LoadImage2("gfx/enemies/bat.png", 185, 83, 2, bb_graphics_Image.g_DefaultFlags);
		Bullet.img = bb_graphics.bb_graphics_LoadImage2("gfx/enemies/bullet.png", 15, 15, 3, bb_graphics_Image.g_DefaultFlags);
		Turtle.g_timg = bb_graphics.bb_graphics_LoadImage2("gfx/enemies/turtle.png", 87, 67, 3, bb_graphics_Image.g_DefaultFlags);
		
		lastCoins = 0;
		
		textScreen = new GameObjectContainer().init();
		textComponent = new TextComponent().init();
		// Centred horizontally. initLevelComplete later also places this same component on the
		// results screen.
		textComponent.x = bb_application_Application.g_GetInstance().f_width / 2.0f;
		textComponent.y = 165;
		textComponent.font = new BitmapFont().init("fonts/backwater48.txt", false);
		font = textComponent.font;
		textScreen.add(textComponent);
		
		// Run the first level, initNextLevel() advances to the start level
		initNextLevel();
		// Forces the Get Ready state for the first level, whatever initNextLevel set.
		level.state = 0; // Get Ready!
		level.player.controls = bb_graphics.bb_graphics_LoadImage("gfx/controls.png", 1, 1);
		
		// Play and Exit buttons for the ready screen. They are created after initNextLevel, and
		// the ready branch of m_OnUpdate touches them. Only Play gets a doubled hitbox.
		readyPlay = new Sprite().g_new2("gfx/border.png", 1);
		readyPlay.f_x = bb_application_Application.g_GetInstance().f_width / 2.0f;
		readyPlay.f_y = 300;
		readyPlay.f_hitboxFactor = 2.0f;
		
		readyExit = new Sprite().g_new2("gfx/border.png", 1);
		readyExit.f_x = bb_application_Application.g_GetInstance().f_width / 2.0f;
		readyExit.f_y = 450;
	}
	
	@Override
	public void m_OnLeave() {
		// Drops the scene's references. Because level becomes null, the next m_OnEnter makes
		// initLevel build a new Level starting at startLevel.
		textScreen = null;
		textComponent = null;
		gameobjects = null;
		lvlComplete = null;
		textScreen = null;
		coinText = null;
		foregroundGrass = null;
		land[0] = null;
		land[1] = null;
		land[2] = null;
		level = null;
		score = null;
	}
	
	/**
	 * Updates all objects, then derives parallax offsets from level.x: land layers move at 1/8,
	 * 1/4 and 1/2, grass at twice the rate. For example, level.x 80 gives -10, -20, -40 and -160.
	 */
	public void updateGame() {
		gameobjects.updateAll();
		
		if (foregroundGrass!=null) {
			foregroundGrass.offsetX = -level.x * 2;
		}
		if (land[0]!=null) {
			land[0].offsetX = -level.x / 8;
		}
		if (land[1]!=null) {
			land[1].offsetX = -level.x / 4;
		}
		if (land[2]!=null) {
			land[2].offsetX = -level.x / 2;
		}
	}
	
	Sprite readyPlay, readyExit;
	
	public void startGame() {
		// Restoring the Map
		int[][] data = level.map.getLayer(String.valueOf(level.currentLevel)).f_data;
		int x, y;
		for (x = 0; x<=bb_std_lang.arrayLength(savedData)-1; x++) {
			for (y = 0; y<=bb_std_lang.arrayLength(savedData[x])-1; y++) {
				if (savedData[x][y]==18) {
					data[x][y] = 18;
				}
				if (savedData[x][y]==25) {
					data[x][y] = 25;
				}
			}
		}
		
		// Objects are rebuilt from the restored map before switching to playing, so updateGame
		// runs from the next frame.
		level.initOrRestoreMapObjects();
		level.state = 3; // Playing
	}
	
	public String getLevelString() {
		// With levelPack 2, startLevel 3 and currentLevel 4, this gives "2 - 2".
		return String.valueOf(levelPack)+" - "+String.valueOf(level.currentLevel-startLevel+1);
	}
	
	GameObjectContainer lvlComplete 	= null;
	TextComponent		coinText	= null;
	bb_graphics_Image				lvlCplButton	= null;
	bb_graphics_Image				lvlCplStar	= null;
	/**
	 * Alpha, from 0 to 1, of the black overlay drawn in the complete state. It rises by 0.05 per
	 * frame to fade out and falls to fade in.
	 */
	float fader							= 0;
	int coins							= 0;
	/**
	 * Number of stars awarded so far on the results screen, 0 to 3.
	 */
	int reached							= 0;
	boolean fadeOut						= false;
	/**
	 * Counts countdown steps so a sound plays on every second one. It is not reset between
	 * screens.
	 */
	int subtractCoins					= 0;
		
	public int initLevelComplete() {
		// Builds the results screen. The three button backgrounds sit at x 310, 460 and 610, and
		// the stars are drawn over them at 364, 514 and 664.
		lvlComplete = new GameObjectContainer().init();
		FixedImage sprite;
		
		// Background Image
		sprite = new FixedImage().init();
		sprite.img = bb_graphics.bb_graphics_LoadImage("gfx/levelcomplete.jpg", 1, bb_graphics_Image.g_DefaultFlags);
		lvlComplete.add(sprite);
		
		// Text "Level Complete"
		sprite = new FixedImage().init();
		sprite.img = bb_graphics.bb_graphics_LoadImage("gfx/border.png", 1, 1);
		sprite.posX = bb_application_Application.g_GetInstance().f_width / 2.0f;
		sprite.posY = 180;
		textComponent.y = sprite.posY - 15;
		lvlComplete.add(sprite);
		lvlComplete.add(textComponent);
		
		// Coins
		sprite = new FixedImage().init();
		sprite.img = bb_graphics.bb_graphics_LoadImage("gfx/lvlcomplete_coin.png", 1, bb_graphics_Image.g_DefaultFlags);
		sprite.posX = 400;
		sprite.posY = 445;
		lvlComplete.add(sprite);
		
		coinText = new TextComponent().init();
		coinText.x = sprite.posX + 65;
		coinText.y = 455;
		coinText.font = textComponent.font;
		coinText.center = false;
		lvlComplete.add(coinText);
		
		// Star buttons
		
		lvlCplButton = bb_graphics.bb_graphics_LoadImage("gfx/lvlcomplete_button.png", 1, bb_graphics_Image.g_DefaultFlags);
		lvlCplStar = bb_graphics.bb_graphics_LoadImage2("gfx/star.png", 63, 61, 2, 1);
		
		// Controls button
		
		sprite = new FixedImage().init();
		sprite.img = bb_graphics.bb_graphics_LoadImage("gfx/controls.png", 1, bb_graphics_Image.g_DefaultFlags);
		sprite.posX = 990;
		sprite.posY = 610;
		// A scaleX of -1 mirrors the controls image horizontally.
		sprite.scaleX = -1;
		lvlComplete.add(sprite);
		
		// Blinking touch prompt
		TextComponent text = new TextComponent().init();
		text.x = 620;
		text.y = 655;
		text.center = false;
		text.font = coinText.font;
		text.txt = "Touch!";
		text.blink = true;
		lvlComplete.add(text);
		
		sprite = new FixedImage().init();
		sprite.img = lvlCplButton;
		sprite.posX = 310;
		sprite.posY = 282;
		lvlComplete.add(sprite);
		
		sprite = new FixedImage().init();
		sprite.img = lvlCplButton;
		sprite.posX = 460;
		sprite.posY = 282;
		lvlComplete.add(sprite);
		
		sprite = new FixedImage().init();
		sprite.img = lvlCplButton;
		sprite.posX = 610;
		sprite.posY = 282;
		lvlComplete.add(sprite);
		
		level.state = 2;
		// Gives this level's takings: a total of 25 with lastCoins 10 yields coins 15 and
		// lastCoins 15. updateLevelComplete then counts coins down.
		coins = (level.player.coins - lastCoins);
		lastCoins = coins;
		reached = 0;
		return 0;
	}
	
	/**
	 * Pads to three digits: 7 becomes "x 007", 42 becomes "x 042" and 123 becomes "x 123".
	 * Negative counts return early, so the text stays at its last value, "x 000".
	 */
	public void updateCoinTxt() {
		if (coins < 0) {
			return;
		}
		
		coinText.txt = String.valueOf(coins);
		if (coins < 10) { coinText.txt = "0"+coinText.txt; }
		if (coins < 100) { coinText.txt = "0"+coinText.txt; }
		coinText.txt = "x "+coinText.txt;
	}
	
	/**
	 * Percent of maxPoints counted so far, where lastCoins minus realCoins is the number already
	 * counted down. With maxPoints 20 and lastCoins 10, coins 4 means 6 counted, giving 100 -
	 * 14/20*100 = 30. Coins 3 gives 35. Clamping at 0 keeps the result fixed once the countdown
	 * passes zero.
	 */
	public int getPercent() {
		int realCoins = bb_math.bb_math_Max(0, coins);
		return (int) (100.0f - (float) (maxPoints - (lastCoins-realCoins)) / maxPoints * 100.0f);
	}
	
	public void updateLevelComplete() {
		updateCoinTxt();
		// Counting waits until the fade-in has ended.
		if (fader > 0) return;
		
		// Drops by one per frame. While it is positive, music is stopped and every second step
		// plays a sound. It keeps going negative afterwards, and the jingle plays at -100, 100
		// frames after reaching zero.
		coins--;
		if (coins>0) {			
			bb_audio.bb_audio_StopMusic();
			subtractCoins++;
			if ((subtractCoins % 2) == 0) {
				SoundManager.play(5);
			}
		} else {
			if (coins==-100) {
				SoundManager.playJingle("levelcomplete");
			}
		}
		
		int percent = getPercent();
		// The else-if chain awards at most one star per frame, in order, each needing the previous
		// one. The third needs exactly 100. Each tween starts at its star's position and grows to
		// three times its size while fading out over 30.
		if ((percent > 30) && (reached==0)) {
			reached = 1;
			ImageTweenComponent tween = new ImageTweenComponent().init();
			tween.img = lvlCplStar;
			tween.x = 364;
			tween.y = 336;
			tween.time = 30;
			tween.scaleDest = 3.0f;
			tween.alphaDest = 0;
			lvlComplete.add(tween);
			
			SoundManager.play(11);
		} else if ((percent > 60) && (reached==1)) {
			reached = 2;
			ImageTweenComponent tween = new ImageTweenComponent().init();
			tween.img = lvlCplStar;
			tween.x = 364+150;
			tween.y = 336;
			tween.time = 30;
			tween.scaleDest = 3.0f;
			tween.alphaDest = 0;
			lvlComplete.add(tween);
			
			SoundManager.play(11);			
		} else if (((percent==100) && (reached == 2))) {
			reached = 3;
			ImageTweenComponent tween = new ImageTweenComponent().init();
			tween.img = lvlCplStar;
			tween.x = 364+300;
			tween.y = 336;
			tween.time = 30;
			tween.scaleDest = 3.0f;
			tween.alphaDest = 0;
			lvlComplete.add(tween);
			
			SoundManager.play(11);				
		}
		
	}
	
	/**
	 * Uses hit counts rather than held state, so a held key or touch fires once.
	 */
	public boolean buttonPressed() {
		// first touch or the X key
		return  (bb_input.bb_input_TouchHit(0) != 0) || (bb_input.bb_input_KeyHit(88) != 0);
	}
	
	public int freeLevelComplete() {
		// Restoring the running total makes the next level's difference per-level again. Dropping
		// lvlComplete makes the next complete state rebuild the screen.
		lastCoins = level.player.coins;
		lvlComplete = null;
		return 0;
	}
	
	@Override
	public void m_OnUpdate() {		
		// N key skips to the level complete screen
		if (bb_input.bb_input_KeyHit(78) != 0) {
			// Set before the switch, so the forced state is handled in this same frame.
			level.state = 2;
		}

		switch (level.state) {
			case 3: {//Playing
				updateGame();
			} break;
			case 0: { // Ready!
				if (readyPlay.touchHit()) {
					startGame();
					RevmobBridge.HideBanner();
					SoundManager.play(2);
					// For odd levels ((currentLevel+1)%2)+1 gives 1, and for even levels it gives
					// 2, matching the world chosen by initNextLevel.
					SoundManager.playMusic(((level.currentLevel+1) % 2)+1);
				}
				if (readyExit.touchHit()) {
					bb_application_Application.g_GetInstance().m_SetNextScene("menu");
					RevmobBridge.HideBanner();
					SoundManager.play(2);
				}
				
				textComponent.txt = "GET READY FOR LEVEL "+getLevelString();
				textScreen.updateAll();
			} break;
			case 2: { // Complete
				// First phase: fader rises by 0.05 per frame and the method returns before
				// anything else, so gameplay stays frozen. Once fader passes 1, after about 20
				// frames, the screen is built and fader is clamped to 1.
				if (lvlComplete==null) {
					fader += 0.05f;
					if (fader>1) {
						fader = 1;
						initLevelComplete();
						fadeOut = false;
					} else {
						return;
					}
				}
				
				// Second phase: fades in back to 0, after which updateLevelComplete starts
				// counting.
				if (fadeOut == false) {
					fader -= 0.05f;
					if (fader<0) { 
						fader = 0;
					}
				}				
				
				updateLevelComplete();
				textComponent.txt = "LEVEL "+getLevelString() + " COMPLETED";
				lvlComplete.updateAll();
				
				if (buttonPressed()) {
					RevmobBridge.HideBanner();
					if (SceneMenu.showAds()) {
						RevmobBridge.ShowFullscreen();
					}
					fadeOut = true;
					SoundManager.play(2);
				}
				
				// Checked before the increment below, so the next level starts on the frame after
				// fader reaches 1. initNextLevel resets fader to 0.
				if ((fadeOut == true) && (fader>=1)) {
					freeLevelComplete();
					initNextLevel();
				}
				
				if (fadeOut == true) {
					fader += 0.05f;
				}
			} break;
			case 4: { // World completed
				if (buttonPressed()) {
					bb_application_Application.g_GetInstance().m_SetNextScene("menu");
					SoundManager.play(2);
				}				
				textComponent.txt = "WORLD COMPLETED";
				textScreen.updateAll();
			} break;
			case 1: { // Game Over
				if (buttonPressed()) {
					bb_application_Application.g_GetInstance().m_SetNextScene("menu");
					SoundManager.play(2);
					RevmobBridge.HideBanner();
				}
				
				textComponent.txt = "GAME OVER";
				textScreen.updateAll();
			} break;
		}
	}
	
	public void renderGame() {
		// Background first, then all objects, then the player's controls.
		bb_graphics.bb_graphics_DrawImage(background, 0,0,0);
		gameobjects.renderAll();
		level.player.drawControls();
		
		// D key shows the debug hitboxes
		if (bb_input.bb_input_KeyDown(68)!=0) {
			bb_graphics.bb_graphics_PushMatrix();
				// Shifting by -level.x lines up the world-space hitboxes with the scrolled scene.
				bb_graphics.bb_graphics_Translate(-level.x,0);
				bb_graphics.bb_graphics_SetColor(255,0,0);
				level.badPlatforms.debugDraw();
				
				bb_graphics.bb_graphics_SetColor(0,255,0);
				level.blockLayer.debugDraw();
				
				bb_graphics.bb_graphics_SetColor(0,0,255);
				level.enemyLayer.debugDraw();
				
				bb_graphics.bb_graphics_SetColor(255,0,255);
				level.trampolineLayer.debugDraw();
				
				bb_graphics.bb_graphics_SetColor(255,255,255);
				level.groundLayer.debugDraw();
				
				bb_graphics.bb_graphics_SetColor(0,255,255);
				level.player.debugDraw();
			bb_graphics.bb_graphics_PopMatrix();
		}
	}
	
	@Override
	public void m_OnRender() {
		switch (level.state) {
			case 3: {
				renderGame();
			} break;
			case 0: { // Ready!
				bb_graphics.bb_graphics_Cls(0,0,0);
				textScreen.renderAll();
				readyPlay.render();
				readyExit.render();
				
				font.drawText("Play", 512, readyPlay.f_y-15, 2);
				font.drawText("Exit", 512, readyExit.f_y-15, 2);
			} break;
			case 2: {
				bb_graphics.bb_graphics_Cls(0,0,0);
				// The game shows only during the fade to black, before the results screen exists.
				if (lvlComplete==null) {
					renderGame();
				}

				if (lvlComplete != null) {
					lvlComplete.renderAll();
					
					int percent = getPercent();
					
					// The star image has two frames: frame 1 when the threshold is met. These
					// thresholds match the ones in updateLevelComplete.
					bb_graphics.bb_graphics_DrawImage(lvlCplStar, 364, 336, (percent > 30) ? 1 : 0);
					bb_graphics.bb_graphics_DrawImage(lvlCplStar, 364+150, 336, (percent > 60) ? 1 : 0);
					bb_graphics.bb_graphics_DrawImage(lvlCplStar, 364+300, 336, (percent==100) ? 1 : 0);
					
					// The summary appears only after the countdown ends. Missed coins are
					// maxPoints minus lastCoins, for example 20 - 15 = 5.
					if (coins <= 0) {
						bb_graphics.bb_graphics_PushMatrix();
							bb_graphics.bb_graphics_Translate(bb_application_Application.g_GetInstance().f_width/2.0f+20,550);
							bb_graphics.bb_graphics_Scale(0.6f, 0.6f);
							if (percent>=100) {
								coinText.font.drawText("Perfect! All coins collected.", 0,0, 2);
							} else {
								int missed = maxPoints - lastCoins;
								
								coinText.font.drawText(String.valueOf(missed)+" Coins missed!", 0,0, 2);
							}
						bb_graphics.bb_graphics_PopMatrix();
					}
				}
				
				// Draws a full 1024x768 black rectangle at alpha fader, then resets colour and
				// alpha so later drawing is unaffected.
				bb_graphics.bb_graphics_SetAlpha(fader);
				bb_graphics.bb_graphics_SetColor(0,0,0);
				bb_graphics.bb_graphics_DrawRect(0,0,1024,768);
				bb_graphics.bb_graphics_SetColor(255,255,255);
				bb_graphics.bb_graphics_SetAlpha(1);				
			} break;
			case 1: case 4: {
				bb_graphics.bb_graphics_Cls(0,0,0);
				textScreen.renderAll();
			} break;
		}
		
	}	
}
