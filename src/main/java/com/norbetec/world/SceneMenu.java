/*
 * init must run before m_OnEnter, because the buttons and updateProducts use the static products
 * it creates and shares with Player. m_OnEnter loads the art, builds the pack, sale and music
 * buttons and reads each product's purchase state. Each m_OnUpdate then either waits out a
 * purchase in progress or advances the tweens and handles taps. m_OnRender hides the buttons of
 * products already bought.
 */
package com.norbetec.world;

/**
 * The first scene: the level packs (free, and one for each of the level products), a button for
 * each other product for sale, and the music switch. A purchase in progress shows the
 * Application's waiting overlay until it ends.
 */
class SceneMenu extends Scene {
	static boolean g_ADBASED;
	static PaymentService g_paymentService;
	static UniversalProduct g_iap_level1;
	static UniversalProduct g_iap_level2;
	static UniversalProduct g_iap_unlockall;
	static UniversalProduct g_iap_unlimitedlives;
	static UniversalProduct g_iap_removeads;

	bb_graphics_Image background = null;
	LevelButton[] packs = null;
	UniversalProduct[] forSale = null;
	Sprite[] forSaleButtons = null;
	Sprite music = null;
	TweenContainer tweens = null;

	@Override
	public SceneMenu init() {
		super.init();
		g_paymentService = new PaymentService().init();
		g_iap_level1 = product("level1");
		g_iap_level2 = product("level2");
		g_iap_unlockall = product("unlockall");
		g_iap_unlimitedlives = product("unlimitedlives");
		g_iap_removeads = product("removeads");
		// Player receives this same product object, so purchase state read here is what Player
		// sees.
		Player.unlimitedLivesIap = g_iap_unlimitedlives;
		return this;
	}

	static UniversalProduct product(String name) {
		// Both ids are the package prefix plus the name, so "level1" yields the same string twice.
		UniversalProduct p = new UniversalProduct().g_new("com.norbetec.world." + name, "com.norbetec.world." + name);
		p.setService(g_paymentService);
		return p;
	}

	static boolean showAds() {
		// Ads show only when the ad flag is set and the remove-ads product is not bought.
		return g_ADBASED && !g_iap_removeads.isProductPurchased();
	}

	LevelButton pack(int startLevel, int endLevel, int levelPack, UniversalProduct product) {
		// A free pack has a null product and gets an empty locked-image path.
		LevelButton b = new LevelButton().init(product == null ? "" : "gfx/menu/pack" + levelPack + "_locked.png", "gfx/menu/pack" + levelPack + ".png");
		b.startLevel = startLevel;
		b.endLevel = endLevel;
		b.levelPack = levelPack;
		b.product = product;
		// Each pack starts off-screen to the left and is tweened to x 512; pack 2 lands at y 200 +
		// 2×90 = 380, with 20 + 2×10 = 40 as the tween's fourth argument.
		b.imgUnlocked.f_x = -300;
		b.imgUnlocked.f_y = 200 + levelPack * 90;
		tweens.m_MoveTo(b.imgUnlocked, 512, b.imgUnlocked.f_y, 20 + levelPack * 10, 0);
		return b;
	}

	/** After a purchase ends: a bought unlock-all opens both level packs. */
	void updateProducts() {
		for (UniversalProduct p : new UniversalProduct[]{g_iap_level1, g_iap_level2, g_iap_unlockall, g_iap_unlimitedlives, g_iap_removeads}) {
			p.updatePurchasedState();
		}
		// Buying unlock-all marks both level products as purchased.
		if (g_iap_unlockall.purchased) {
			g_iap_level1.setPurchased = true;
			g_iap_level2.setPurchased = true;
		}
	}

	@Override
	public void m_OnEnter() {
		SoundManager.load();
		SoundManager.g_PlayTitle();
		background = bb_graphics.bb_graphics_LoadImage("gfx/menu/bg.jpg", 1, bb_graphics_Image.g_DefaultFlags);
		bb_application_Application.g_GetInstance().m_SetWaitingImage(bb_graphics.bb_graphics_LoadImage("gfx/waiting.png", 8, bb_graphics_Image.g_DefaultFlags));
		// The tween container must exist before pack() is called on the next line.
		tweens = new TweenContainer().g_new();
		packs = new LevelButton[]{pack(1, 2, 1, null), pack(3, 4, 2, g_iap_level1), pack(5, 6, 3, g_iap_level2)};
		forSale = new UniversalProduct[]{g_iap_unlockall, g_iap_unlimitedlives, g_iap_removeads};
		String[] names = {"unlockall", "unlimitedlives", "removeads"};
		forSaleButtons = new Sprite[names.length];
		for (int i = 0; i < names.length; i++) {
			forSaleButtons[i] = new Sprite().g_new2("gfx/menu/" + names[i] + ".png", 1);
			// The three sale buttons sit at x 212, 512 and 812, all at y 660.
			forSaleButtons[i].f_x = 212 + i * 300;
			forSaleButtons[i].f_y = 660;
		}
		music = new Sprite().g_new2("gfx/menu/music.png", 2);
		music.f_x = 960;
		music.f_y = 64;
		// Reads the stored purchase state so buttons for products already bought are hidden from
		// the first frame.
		updateProducts();
	}

	@Override
	public void m_OnUpdate() {
		bb_application_Application app = bb_application_Application.g_GetInstance();
		// While a purchase runs, the app stays deactivated and the rest of the update is skipped;
		// once the count reaches 60, the flag is cleared, the app is reactivated and the purchase
		// state is reread.
		if (bb_iap.bb_iap_iapPurchaseInProgress) {
			app.m_Deactivate();
			bb_iap.bb_iap_iapCount++;
			if (bb_iap.bb_iap_iapCount >= 60) {
				bb_iap.bb_iap_iapPurchaseInProgress = false;
				app.m_Activate();
				updateProducts();
			}
			return;
		}
		tweens.m_Update();
		for (LevelButton b : packs) {
			b.update();
		}
		for (int i = 0; i < forSale.length; i++) {
			// A bought product's button neither reacts to taps nor draws.
			if (!forSale[i].isProductPurchased() && forSaleButtons[i].touchHit()) {
				SoundManager.play(2);
				forSale[i].buy();
			}
		}
		if (music.touchHit()) {
			// Toggles between 1 and 0 and saves the new value as the app's state string.
			SoundManager.g_playMusic = SoundManager.g_playMusic != 0 ? 0 : 1;
			bb_app.bb_app_SaveState(String.valueOf(SoundManager.g_playMusic));
			if (SoundManager.g_playMusic != 0) {
				SoundManager.g_PlayTitle();
			} else {
				SoundManager.g_StopMusic();
			}
		}
	}

	@Override
	public void m_OnRender() {
		bb_graphics.bb_graphics_DrawImage(background, 0, 0, 0);
		for (LevelButton b : packs) {
			b.render();
		}
		for (int i = 0; i < forSale.length; i++) {
			if (!forSale[i].isProductPurchased()) {
				forSaleButtons[i].render();
			}
		}
		// Frame 0 shows music on and frame 1 shows music off.
		music.f_frame = SoundManager.g_playMusic != 0 ? 0 : 1;
		music.render();
	}
}
