/*
 * Loads thirteen sound effects into a static table once, reads a saved music on/off flag, and
 * plays effects, looping music tracks and one-shot jingles from the sfx folder. load must run
 * before play, because play indexes the table that load fills. g_PlayTitle and playMusic do
 * nothing while the flag read by load is zero.
 */
package com.norbetec.world;

class SoundManager {
	static boolean g_loaded;
	static int g_playMusic;
	static bb_audio_Sound[] g_sfx;

	public static void load() {
		// g_loaded makes repeat calls a no-op, so the sounds and the saved flag are read only
		// once.
		if (!g_loaded) {
			String format = ".mp3";
			g_sfx[0] = bb_audio.bb_audio_LoadSound("sfx/ball" + format);
			g_sfx[1] = bb_audio.bb_audio_LoadSound("sfx/bullet" + format);
			g_sfx[2] = bb_audio.bb_audio_LoadSound("sfx/click" + format);
			g_sfx[3] = bb_audio.bb_audio_LoadSound("sfx/coin" + format);
			g_sfx[4] = bb_audio.bb_audio_LoadSound("sfx/coin1" + format);
			g_sfx[5] = bb_audio.bb_audio_LoadSound("sfx/coinshort" + format);
			g_sfx[6] = bb_audio.bb_audio_LoadSound("sfx/collide" + format);
			g_sfx[7] = bb_audio.bb_audio_LoadSound("sfx/enemyjump" + format);
			g_sfx[8] = bb_audio.bb_audio_LoadSound("sfx/ground" + format);
			g_sfx[9] = bb_audio.bb_audio_LoadSound("sfx/jump" + format);
			g_sfx[10] = bb_audio.bb_audio_LoadSound("sfx/trampoline" + format);
			g_sfx[11] = bb_audio.bb_audio_LoadSound("sfx/hit" + format);
			g_sfx[12] = bb_audio.bb_audio_LoadSound("sfx/scream" + format);
			// Any slot still null after loading stops the program with its index, e.g. "Sound 3
			// not loaded" for the coin sound.
			for (int i = 0; i <= 12; i = i + 1) {
				if (g_sfx[i] == null) {
					bb_std_lang.error("Sound " + String.valueOf(i) + " not loaded");
				}
			}
			// The saved state holds the music on/off flag; music is on by default
			String state = bb_app.bb_app_LoadState();
			if (state.length() == 0) {
				g_playMusic = 1;
			} else {
				// A non-empty state must parse as an integer: "0" turns music off, and any other
				// number leaves it on.
				g_playMusic = Integer.parseInt(state.trim());
			}
			g_loaded = true;
		}
	}

	public static void g_PlayTitle() {
		if (g_playMusic != 0) {
			bb_audio.bb_audio_PlayMusic("sfx/title.mp3", 1);
		}
	}

	public static void playJingle(String jingle) {
		// Jingles play without looping (last argument 0), unlike title and in-game music, which
		// pass 1; they also ignore the music flag.
		bb_audio.bb_audio_PlayMusic("sfx/" + jingle + ".mp3", 0);
	}

	/**
	 * The index picks both the effect and the audio channel, so each effect plays on the channel
	 * with its own number; always returns 0.
	 */
	public static int play(int channel) {
		bb_audio.bb_audio_PlaySound(g_sfx[channel], channel, 0);
		return 0;
	}

	public static void g_StopMusic() {
		bb_audio.bb_audio_StopMusic();
	}

	public static void playMusic(int num) {
		if (g_playMusic != 0) {
			bb_audio.bb_audio_PlayMusic("sfx/ingame" + String.valueOf(num) + ".mp3", 1);
		}
	}
}
